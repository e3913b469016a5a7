/*
 * Shows a number that a ValueAnimator moves from start to end, rewriting the text on each frame.
 * The setters only store the range, mode and duration; nothing moves until start(), which also
 * fires the end listener on the last frame.
 */
package com.dorsarex.sevendoor.decorate.risenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A counter that counts up from a start to an end number over the set duration when started.
 */
public class RiseNumberTextView extends TextView implements IRaiseNumber {

    public interface EndListener {
        void onEndFinish();
    }

    private boolean mIsFloat;
    private float mStart;
    private float mEnd;
    /**
     * In milliseconds; stays 1500 unless setDuration is called before start().
     */
    private long mDuration = 1500;
    private EndListener mEndListener;
    private ValueAnimator mAnimator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setDuration(long duration) {
        mDuration = duration;
    }

    @Override
    public void setFloat(float start, float end) {
        mIsFloat = true;
        mStart = start;
        mEnd = end;
    }

    @Override
    public void setInteger(int start, int end) {
        // Ints are kept as floats, so values above 16777216 may lose their lowest digits.
        mIsFloat = false;
        mStart = start;
        mEnd = end;
    }

    @Override
    public void setOnEndListener(EndListener end) {
        mEndListener = end;
    }

    @Override
    public void start() {
        // Cancelling the old animator keeps two runs from writing the text at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mStart, mEnd);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                show((Float) animation.getAnimatedValue());
                // On the last frame the exact end value is written, so the text always ends on
                // mEnd, whatever float the last frame produced.
                if (animation.getAnimatedFraction() >= 1f) {
                    show(mEnd);
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        show(mStart);
        mAnimator.start();
    }

    private void show(float value) {
        // The float branch gives two decimals with a dot (3.14159 shows as 3.14); the int branch
        // truncates toward zero (41.7 shows as 41).
        if (mIsFloat) {
            setText(String.format(Locale.US, "%.2f", value));
        } else {
            setText(String.valueOf((int) value));
        }
    }
}
