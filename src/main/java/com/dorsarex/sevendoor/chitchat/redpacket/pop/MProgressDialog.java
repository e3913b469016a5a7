/*
 * An AlertDialog in the MDialog style that inflates progress_dialog2 and spins its loading_img
 * with the fill_anim animation once created. The constructor flag decides, when onCreate runs,
 * whether the back key and outside touches can cancel it.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;

/**
 * 加载中的对话框
 */
public class MProgressDialog extends AlertDialog {
    private String message;
    private boolean mCancelAble = true;

    public MProgressDialog(Context context, boolean mCancelAble) {
        super(context, R.style.MDialog);
        this.mCancelAble = mCancelAble;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog2);
        ImageView loadingImg = (ImageView) findViewById(R.id.loading_img);
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.fill_anim);
        rotate.setDuration(1000);
        // Each cycle lasts 1000 ms and 2000 repeats give 2001 cycles, so the image keeps turning
        // for about 33 minutes unless the dialog goes away first.
        rotate.setRepeatCount(2000);
        loadingImg.startAnimation(rotate);
        setCancelable(mCancelAble);
        setCanceledOnTouchOutside(mCancelAble);
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    @Override
    public void dismiss() {
        // Calling dismiss while the dialog is not showing does nothing, and any exception thrown
        // by super.dismiss is swallowed.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
