/*
 * A full-screen popup anchored to the bottom of a given view, offering three text choices whose
 * taps are forwarded to an OnPopClickListener. show dims the whole activity window to half
 * opacity, and the dismiss callback sets it back to full, so the dimming lasts only while the
 * popup is up. setOnPopClickListener must be called before the user taps a choice, or onClick
 * throws.
 */
package com.dorsarex.sevendoor.wheadline.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class PicurePop implements View.OnClickListener, PopupWindow.OnDismissListener {
    private PopupWindow pop;
    private Activity mActivity;
    private OnPopClickListener mListener;
    TextView tvPhone;
    TextView tvCamera;
    TextView tvCancel;

    public PicurePop(Activity activity) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_picture, null);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvCamera = view.findViewById(R.id.tv_camera);
        tvCancel = view.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // A background drawable, here a fully transparent color, is needed together with
        // outside-touchable so that taps outside the content dismiss the popup on older Android
        // versions.
        pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        pop.setOutsideTouchable(true);
        // Being focusable lets the popup take the back key, which dismisses it.
        pop.setFocusable(true);
        pop.setTouchable(true);
        // Every way of closing, whether by dimiss(), an outside tap or the back key, reaches
        // onDismiss, so the window alpha is always restored.
        pop.setOnDismissListener(this);
        pop.setContentView(view);
        tvPhone.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void dimiss() {
        pop.dismiss();
    }

    public void show(View contentView) {
        pop.showAtLocation(contentView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        // The alpha applies to the whole activity window, not just the area behind the popup.
        backgroundAlpha(0.5f);
    }

    @Override
    public void onClick(View view) {
        // A tap with no listener is treated as a programming error rather than ignored.
        if (mListener == null) {
            throw new RuntimeException("mListener must not be null");
        }
        // Choosing an option does not close the popup here, so the listener must call dimiss if it
        // wants it gone.
        switch (view.getId()) {
            case R.id.tv_phone:
                mListener.onPhoneImageClick();
                break;
            case R.id.tv_camera:
                mListener.onCameraClick();
                break;
            case R.id.tv_cancel:
                mListener.onCancelClick();
                break;
            default:
        }
    }

    public void setOnPopClickListener(OnPopClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * Rewrites the activity window's attributes with a new alpha: 1f is fully opaque and 0.5f is
     * half transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public interface OnPopClickListener {
        void onPhoneImageClick();

        void onCameraClick();

        void onCancelClick();
    }
}
