/*
 * A popup base class that slides a bottom panel up and fades in a background when shown, and runs
 * both in reverse before it really closes. Subclasses supply the two views through bgView and
 * bottomInView. showAtLocation animates them in and makes a background tap call dismiss. dismiss
 * runs the exit animation, and only its end calls the superclass close.
 */
package com.dorsarex.sevendoor.findnew.uiutile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;

public abstract class DismissPopupWindow extends PopupWindow {

    /**
     * Length in milliseconds shared by the entry and exit animations.
     */
    public static final int DURATION = 300;

    public DismissCallback callback;

    public DismissPopupWindow(Context context) {
        super(context);
    }

    public DismissPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DismissPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DismissPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DismissPopupWindow() {
    }


    public DismissPopupWindow(View contentView) {
        super(contentView);
    }

    public DismissPopupWindow(int width, int height) {
        super(width, height);
    }

    public DismissPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public DismissPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }


    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Measuring with 0 specs (UNSPECIFIED) gives a measured height before layout. For example,
        // a 400 px panel jumps to translationY 400 at once, then animates by -400 back to 0.
        bottomInView().measure(0, 0);
        ObjectAnimator.ofFloat(bottomInView(), "translationY", new float[]{0.0F, bottomInView().getMeasuredHeight()}).setDuration(0).start();
        // alphaBy adds 1 to the current alpha, so the background reaches full opacity only if it
        // starts near 0.
        ViewPropertyAnimator.animate(bgView()).setDuration(DURATION).alphaBy(1.0f).start();
        // Clearing the listener removes the one dismiss() attaches to this view's animator, so the
        // end of the slide-in does not close the window.
        ViewPropertyAnimator.animate(bottomInView()).setDuration(DURATION).translationYBy(-bottomInView().getMeasuredHeight()).setListener(null).start();

        bgView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        ObjectAnimator.ofFloat(bgView(), "alpha", new float[]{1.0F, 0.0F}).setDuration(DURATION).start();
        // The panel slides down by its measured height, and the window stays open until the slide
        // ends. If the animation is cancelled, realDismiss is never called.
        ViewPropertyAnimator.animate(bottomInView()).setDuration(DURATION).translationYBy(bottomInView().getMeasuredHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                realDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    private void realDismiss() {
        // Calls PopupWindow.dismiss directly, because calling the overridden dismiss would start
        // the exit animation again.
        super.dismiss();
    }

    /**
     * Both abstract methods are called several times in each show and dismiss, so each must return
     * the same non-null view every time.
     */
    protected abstract View bgView();

    protected abstract View bottomInView();

    public interface DismissCallback {
        void callback();
    }
}
