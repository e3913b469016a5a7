/*
 * Shows a one-button notice over a host window with a message supplied by the caller. Callers
 * construct it, call showPopupWindow (which dims the window to 0.3 and disables the caller's
 * button), and then call setContent. Confirming dismisses the popup, opens JifenShopActivity, and
 * restores the alpha and the button.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.severdoor.home.jifenshop.JifenShopActivity;

public class PopWindowDuiHuan implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private TextView yes;
    private TextView content;
    private PopupWindow pop;
    private Window mWindow;
    private View btn;

    public PopWindowDuiHuan(Context context, Window window, View button) {
        mContext = context;
        mWindow = window;
        btn = button;
    }

    public void showPopupWindow(){
        // The layout must provide the yes and content ids; this popup has no "no" button.
        mView = LayoutInflater.from(mContext).inflate(R.layout.tixian_pop_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        content = (TextView) mView.findViewById(R.id.content);

        //申请PopupWindow弹出对象并且设置属性
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        // Disabled so the caller's button cannot be pressed again while the notice is up; it is
        // re-enabled only when "yes" is clicked.
        btn.setClickable(false);

        yes.setOnClickListener(this);
    }
    /**
     * content is assigned in showPopupWindow, so this must be called after it.
     */
    public void setContent(String message){
        content.setText(message);
    }
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // The popup is dismissed before the next activity starts, and the host window and
                // button are restored afterwards.
                pop.dismiss();
                mContext.startActivity(new Intent(mContext, JifenShopActivity.class));
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }
    }
}
