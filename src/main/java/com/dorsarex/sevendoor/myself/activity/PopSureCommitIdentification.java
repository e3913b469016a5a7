/*
 * Shows a full-screen confirmation popup over the given window and dims that window to 30% opacity
 * while it is open. Either button dismisses the popup, restores full opacity and then calls
 * CommitCallBack's onCancle or onSure. showPopupWindow has to be called before any click, because
 * onClick uses the popup it creates, and each call inflates a fresh view.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.CommitCallBack;

public class PopSureCommitIdentification implements View.OnClickListener {

    private PopupWindow pop;
    private Context mContext;
    private View mView;
    private TextView tvCancle;
    private TextView tvSure;
    private Window mWindow;
    private CommitCallBack commitCallBack;

    /**
     * The window serves as the anchor for showing the popup and as the target of the dimming.
     */
    public PopSureCommitIdentification(Context context, Window window, CommitCallBack commitCallBack1) {
        mContext = context;
        this.mWindow = window;
        commitCallBack=commitCallBack1;
    }


    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_commit_indentification,
                null);
        tvCancle = (TextView) mView.findViewById(R.id.tv_cancle);
        tvSure = (TextView) mView.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // These are the shared ViewGroup MATCH_PARENT constants, so the popup covers the whole
        // window.
        pop = new PopupWindow(mView, RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.MATCH_PARENT);

        pop.setTouchable(true);
        // 透明背景
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mWindow.getDecorView(), Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // Dims the window behind the popup; both buttons set it back to 1 before calling the
        // callback.
        backgroundAlpha(0.3f);

    }

    /**
     * Sets the alpha of the whole window: 0.3 while the popup is showing and 1 once it is
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, Info_updateActivity.class);
        switch (v.getId()) {
            case R.id.tv_cancle:
                pop.dismiss();
                backgroundAlpha(1f);
                commitCallBack.onCancle();
                break;
            case R.id.tv_sure:
                pop.dismiss();
                backgroundAlpha(1f);
                commitCallBack.onSure();
                break;
        }

    }
}
