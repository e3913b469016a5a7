/*
 * Shows a version-update prompt over a host window, naming AppConstant.version as the new version.
 * Callers construct it, call showPopupWindow, and then call setContent. Showing dims the window to
 * 0.3 and disables the caller's button. Only the "no" path dismisses the popup, restores both the
 * alpha and the button, and clears AppConstant.update. The "yes" path opens DownAppActivity and
 * leaves the popup shown.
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

import com.dorsarex.sevendoor.DownAppActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

public class PopWindowBBGX implements View.OnClickListener {
    private Context mContext;
    private View mView;
    private TextView yes;
    private TextView no;
    private TextView content;
    private View mLine;
    private PopupWindow pop;
    private Window mWindow;
    /**
     * The caller's button. It is made unclickable while the prompt is up and made clickable again
     * only from the "no" case.
     */
    private View btn;

    public PopWindowBBGX(Context c, Window window, View button) {
        mContext = c;
        mWindow = window;
        btn = button;
    }
    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.bbgx_pop_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        content = (TextView) mView.findViewById(R.id.content);
        mLine = mView.findViewById(R.id.line);

        //申请PopupWindow弹出对象并且设置属性
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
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
     * Dismisses the popup only; window alpha and the button's clickable state are left as they
     * are.
     */
    public void close(){
        pop.dismiss();
    }
    /**
     * Must follow showPopupWindow, because the views are assigned there. If it is called earlier,
     * the resulting exception is swallowed by the empty catch and nothing changes. With onlyBtn
     * true, both buttons get yes/no labels. With false, the "no" button and the divider are
     * hidden, and "yes" becomes the single download action.
     */
    public void setContent(boolean onlyBtn) {
        try {
            content.setText("发现新版本"+AppConstant.version+"是否前往下载");
            if (onlyBtn) {
                yes.setText("是");
                no.setText("否");
            } else {
                no.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                yes.setText("去下载");
            }
        } catch (Exception e) {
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
                Intent intent = new Intent(mContext, DownAppActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                // Clears the shared update flag after the popup is dismissed and the host is
                // restored.
                AppConstant.update = false;
                break;
        }
    }
}
