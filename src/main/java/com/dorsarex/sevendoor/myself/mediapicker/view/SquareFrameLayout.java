/*
 * A FrameLayout that measures itself and its children as usual, then forces its height to equal
 * its measured width, giving a square cell.
 */
package com.dorsarex.sevendoor.myself.mediapicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 正方形FrameLayout
 */

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is overwritten only after super has measured, so a cell measured 300px wide
        // becomes 300x300. Children were measured against the original height spec, not the square
        // one.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
