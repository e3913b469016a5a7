/* Stand-in for FlycoDialog (com.flyco.dialog.widget.base.BaseDialog): a title-less Dialog filling
 * the window; the view from onCreateView sits centred in mLlControlHeight (widthScale of the screen
 * width) inside mLlTop, and a tap on mLlTop outside it dismisses while mCancel is set.
 * setUiBeforShow runs when the dialog's window is attached. */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.StatusBarUtils;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected String mTag;
    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    /** Whether a tap outside the content dismisses the dialog. */
    protected boolean mCancel = true;
    /** Content width as a share of the screen width; 0 means wrap the content. */
    protected float mWidthScale = 1f;
    /** Window height less the status bar. */
    protected float mMaxHeight;
    protected LinearLayout mLlTop;
    protected LinearLayout mLlControlHeight;
    protected View mOnCreateView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mTag = getClass().getSimpleName();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    /** Called once the dialog's window is attached, just before it is shown. */
    public abstract void setUiBeforShow();

    public void onViewCreated(View inflate) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        mMaxHeight = mDisplayMetrics.heightPixels - StatusBarUtils.getHeight(mContext);

        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(Gravity.CENTER);

        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        mOnCreateView = onCreateView();
        mLlControlHeight.addView(mOnCreateView);
        // Taps on the content stay in it and do not reach mLlTop.
        mLlControlHeight.setClickable(true);

        mLlTop.addView(mLlControlHeight);
        onViewCreated(mOnCreateView);
        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancel) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        if (mLlControlHeight != null && mDisplayMetrics != null) {
            int width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (mDisplayMetrics.widthPixels * mWidthScale);
            mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    /** Width of the content as a share (0 to 1) of the screen width. */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    /** Closes at once; a subclass's dismiss() may animate first and then call this. */
    public void superDismiss() {
        super.dismiss();
    }
}
