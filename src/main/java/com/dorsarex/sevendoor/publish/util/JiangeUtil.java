package com.dorsarex.sevendoor.publish.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Types a text into a TextView one character at a time, in the given colour.
 */
public class JiangeUtil {
    private static final long STEP_MILLIS = 50;
    private final TextView mTextView;
    private final String mText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public JiangeUtil(TextView textView, String text, int color) {
        mTextView = textView;
        mText = text == null ? "" : text;
        mTextView.setTextColor(color);
    }

    /** Shows the first `index` characters, then one more each step until the whole text shows. */
    public void startTv(final int index) {
        if (index > mText.length()) {
            return;
        }
        mTextView.setText(mText.substring(0, index));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTv(index + 1);
            }
        }, STEP_MILLIS);
    }
}
