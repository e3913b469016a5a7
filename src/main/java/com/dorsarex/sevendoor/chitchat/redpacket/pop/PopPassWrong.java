/*
 * Shows a full-screen popup reporting a wrong payment password, with retry and forgot-password
 * buttons. While the popup is up, the host window is dimmed to 30% alpha. Each button dismisses
 * the popup and restores full alpha, and the retry button also finishes the activity passed in.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.app.Activity;
import android.content.Context;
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

public class PopPassWrong implements View.OnClickListener {
    Activity mActivity;
    private Context mContext;
    /**
     * The window that backgroundAlpha dims; both buttons set its alpha back to 1.
     */
    private Window mWindow;
    private PopupWindow pop;
    private View mView;
    private TextView yes;
    private TextView no;
    private TextView content;

    public PopPassWrong(Context context, Activity activity, Window w) {
        mContext = context;
        mWindow = w;
        mActivity = activity;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_pass_wrong, null);
        yes = mView.findViewById(R.id.yes);
        no = mView.findViewById(R.id.no);
        content = mView.findViewById(R.id.content);
        content.setText("支付密码错误,请重试");
        yes.setText("重试");
        no.setText("忘记密码");
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        // The popup is neither focusable nor dismissed by outside touches, so its two buttons are
        // how it closes and how the dimming is undone.
        pop.setOutsideTouchable(false);//点击pop外部是否可消失
        pop.setFocusable(false);//允许焦点问题
        backgroundAlpha(0.3f);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

    }

    /**
     * content is assigned only in showPopupWindow, so calling this before it throws a
     * NullPointerException.
     */
    public void setContent(String str){

        content.setText(str);
    }
    /**
     * 设置背景灰色
     *
     * @param bgAlpha 1表示不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes://重试
                pop.dismiss();
                backgroundAlpha(1f);
                // The retry button closes the popup and then finishes mActivity.
                mActivity.finish();
                break;
            case R.id.no://忘记密码
                pop.dismiss();
                backgroundAlpha(1f);
                break;

        }

    }

}
