/*
 * Shows the remaining time as HH:mm:ss and runs one CountDownTimer at a time. start draws the full
 * time at once. Each tick then redraws the text and passes the remaining millis to the listener,
 * and the finish draws zero and calls onEnd. Detaching the view from its window cancels the timer.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down as HH:mm:ss and tells an OnCountdownEndListener when it reaches zero.
 */
public class BNCountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(BNCountdownView cv);

        void onTick(long millisUntilFinished);
    }

    private CountDownTimer mTimer;
    private OnCountdownEndListener mEndListener;

    public BNCountdownView(Context context) {
        super(context);
    }

    public BNCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts millis down to zero, redrawing every intervalMillis milliseconds. */
    public void start(long millis, long intervalMillis) {
        // Cancelling first stops an earlier timer from going on writing the text.
        if (mTimer != null) {
            mTimer.cancel();
        }
        show(millis);
        // An interval of 0 or less becomes 1 ms.
        mTimer = new CountDownTimer(millis, Math.max(1, intervalMillis)) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                if (mEndListener != null) {
                    mEndListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                show(0);
                if (mEndListener != null) {
                    mEndListener.onEnd(BNCountdownView.this);
                }
            }
        }.start();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void show(long millis) {
        // Parts below a second are dropped, so 3725000 ms shows as 01:02:05; hours do not wrap, so
        // 360000 s shows as 100:00:00.
        long s = millis / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }
}
