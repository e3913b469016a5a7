/*
 * Builds a single white, one-line label on a rounded, translucent background. Once the view has a
 * non-zero width, it slides the label at a steady speed from just past the right edge to just past
 * the left edge over six seconds. The run's start and end events go to whatever listener is set at
 * that moment, and repeats are ignored.
 */
package com.dorsarex.sevendoor.view.danmu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows one barrage message that runs across the view from right to left once it is on the
 * screen; the AnimationListener hears when the run ends.
 */
public class BarrageView extends FrameLayout {
    /**
     * Time for one full crossing, whatever the view's width, so a wider view moves the text
     * faster.
     */
    private static final long RUN_MILLIS = 6000;
    private final TextView mText;
    private Animation.AnimationListener mAnimListener;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setSingleLine(true);
        // Padding is 8dp across and 4dp top and bottom; the corner radius is twice the padding,
        // 16dp.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mText.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(pad * 2);
        mText.setBackground(bg);
        // Anchored at the top-left so the animation's X offsets count from the left edge.
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    public void setContent(String content) {
        mText.setText(content);
    }

    public void setAnimListener(Animation.AnimationListener listener) {
        mAnimListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width means there is no layout yet, so no run starts.
        if (w == 0) {
            return;
        }
        // Posting puts the start after the current layout pass, so the text width used for the end
        // point is already measured. Any later size change with a non-zero width posts another
        // run.
        post(new Runnable() {
            @Override
            public void run() {
                startRun(getWidth());
            }
        });
    }

    private void startRun(int width) {
        // Lowers the text by a third of the view's height.
        mText.setTranslationY(getHeight() / 3f);
        // Example: for a view 1080 px wide and text 300 px wide, the X offset goes from 1080 to
        // -301. That is 1381 px in six seconds, so the text starts wholly off the right edge and
        // ends one pixel past the left.
        TranslateAnimation anim = new TranslateAnimation(width, -mText.getWidth() - 1, 0, 0);
        anim.setDuration(RUN_MILLIS);
        anim.setInterpolator(new LinearInterpolator());
        // Keeps the last offset after the end, so the text stays off-screen instead of jumping
        // back.
        anim.setFillAfter(true);
        // The listener is read when each event happens, so one set after the show still hears it.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mAnimListener != null) {
                    mAnimListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mAnimListener != null) {
                    mAnimListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mText.startAnimation(anim);
    }
}
