/*
 * Draws a single dashed stroke through the middle of the view, horizontal or vertical according to
 * its shape. The paint is set up once in the constructor, and only its colour changes afterwards.
 */
package com.dorsarex.sevendoor.decorate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line along the longer side of the view, in the colour given by setColor.
 */
public class DottedLine extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public DottedLine(Context context) {
        this(context, null);
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        float dp = context.getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(dp);
        // Dashes of 4dp with 3dp gaps on a 1dp stroke, all scaled by the screen density.
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * dp, 3 * dp}, 0));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing the path each time keeps lines from earlier frames from piling up in it.
        mPath.reset();
        // A square view counts as wide and gets a horizontal line.
        if (getWidth() >= getHeight()) {
            mPath.moveTo(0, getHeight() / 2f);
            mPath.lineTo(getWidth(), getHeight() / 2f);
        } else {
            mPath.moveTo(getWidth() / 2f, 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(mPath, mPaint);
    }
}
