/*
 * Shows a content-sized two-button prompt over a host window that offers to open
 * Certifi_IdentityActivity. Callers construct it, call showPopupWindow (which dims the window to
 * 0.3 and disables the caller's button), and then call setContent. "yes" starts the activity and
 * re-enables the button but leaves the popup shown and the window dimmed. "no" dismisses the popup
 * and restores both.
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
import com.dorsarex.sevendoor.myself.activity.Certifi_IdentityActivity;

public class PopWindowIdentity implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private TextView yes;
    private TextView no;
    private TextView content;
    private PopupWindow pop;
    private Window mWindow;
    private View btn;

    public PopWindowIdentity(Context c, Window window,View button) {
        mContext = c;
        mWindow = window;
        btn = button;
    }

    // 显示弹窗
    public void showPopupWindow(){
        // Uses the same layout as PopWindowJiFen. Here the window wraps its content instead of
        // filling the screen.
        mView = LayoutInflater.from(mContext).inflate(R.layout.jifen_pop_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        content = (TextView) mView.findViewById(R.id.content);

        //申请PopupWindow弹出对象并且设置属性
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }
    /**
     * Call after showPopupWindow. When go is true, both button labels are replaced; when it is
     * false, the layout's own labels stay.
     */
    public void setContent(String message, boolean go) {
        content.setText(message);
        if (go){
            yes.setText("前往");
            no.setText("取消");
        }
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
                // The popup is not dismissed on this path, so it stays over the window at alpha
                // 0.3 while the new activity starts.
                mContext.startActivity(new Intent(mContext, Certifi_IdentityActivity.class));
                btn.setClickable(true);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }
    }
}
