/*
 * Draws one circle per page in a centred row and repaints when the pager reports a new page.
 * setViewPager supplies the count and the current index; until it gives a count above zero,
 * nothing is drawn.
 */
package com.dorsarex.sevendoor.decorate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CircleIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, int count) {
        mCount = count;
        mCurrent = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        invalidate();
    }

    /** As tall as the dots and their margin (wrap_content would take all the height left). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp in pixels, for example 32 px at density 2; resolveSize still obeys an exact or
        // capped height from the parent.
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or less draws nothing. An index outside 0..count-1 leaves every dot
        // unfilled.
        if (mCount <= 0) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float radius = 3 * dp;
        float gap = 8 * dp;
        // Row width example: with 3 dots at density 2, a radius of 6 and a gap of 16 give 36 + 32
        // = 68 px. On a 200 px view the first centre is at (200 - 68) / 2 + 6 = 72, then 100 and
        // 128.
        float total = mCount * radius * 2 + (mCount - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? Color.parseColor("#ff9900") : Color.parseColor("#cccccc"));
            canvas.drawCircle(x, y, radius, mPaint);
            x += radius * 2 + gap;
        }
    }
}
