/*
 * A vertical layout holding a text view and a toggle label below it that switches the text between
 * three lines and full length. setText stores the new state and calls apply, which sets the line
 * limit and the toggle's visibility and label. apply runs once more after layout, when line counts
 * are known. Only a tap on the toggle notifies the listener; setText does not.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows at most three lines until the user taps "全文", and all of it until "收起" is
 * tapped. The toggle shows only when the text is longer than three lines. The listener hears
 * each change of state.
 */
public class ExpandableTextView extends LinearLayout {
    /**
     * The collapsed line limit, also the threshold above which the toggle appears.
     */
    private static final int COLLAPSED_LINES = 3;
    private final TextView mTextView;
    private final TextView mToggle;
    private boolean mExpanded;
    private OnExpandStateChangeListener mListener;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#333333"));
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.parseColor("#00AF36"));
        mToggle.setVisibility(GONE);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before apply and before the listener, so the listener receives
                // the new state, e.g. true right after "全文" is tapped.
                mExpanded = !mExpanded;
                apply();
                if (mListener != null) {
                    mListener.onExpandStateChanged(mExpanded);
                }
            }
        });
    }

    public void setListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(CharSequence text) {
        setText(text, false);
    }

    public void setText(CharSequence text, boolean expanded) {
        mExpanded = expanded;
        mTextView.setText(text);
        apply();
        // Before the text view is laid out getLineCount can return 0, which would hide the toggle.
        // Posting runs apply again after layout, when the real count is known.
        mTextView.post(new Runnable() {
            @Override
            public void run() {
                apply();
            }
        });
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    private void apply() {
        // Integer.MAX_VALUE lifts the limit when expanded. The toggle then shows only if the
        // layout reports more than three lines, so a one-line text keeps it hidden in both states.
        mTextView.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        boolean longText = mTextView.getLineCount() > COLLAPSED_LINES;
        mToggle.setVisibility(longText || mExpanded && mTextView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
        mToggle.setText(mExpanded ? "收起" : "全文");
    }
}
