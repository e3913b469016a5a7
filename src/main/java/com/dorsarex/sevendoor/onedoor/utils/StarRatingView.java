/*
 * Draws a row of five five-pointed stars and fills the first rate of them while it outlines the
 * rest. setRate clamps the value and asks for a redraw. onMeasure asks for one 16dp square per
 * star plus padding, and onDraw fits the stars into whatever size the view was given.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars in a row showing a review's rating: the first rate stars are filled, the rest
 * outlined.
 */
public class StarRatingView extends View {
    private static final int STARS = 5;
    private int rate;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path reused for every star and reset before each one, so a draw pass creates no new
     * paths.
     */
    private final Path path = new Path();

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFFFFA200);
        empty.setColor(0xFFCCCCCC);
        empty.setStyle(Paint.Style.STROKE);
        empty.setStrokeWidth(2);
    }

    /** Rating from 0 to 5; values outside are clamped. */
    public void setRate(int rate) {
        // Example: setRate(7) stores 5 and setRate(-1) stores 0, so onDraw's i < rate test always
        // stays within the five stars.
        this.rate = Math.max(0, Math.min(STARS, rate));
        invalidate();
    }

    public int getRate() {
        return rate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp per star: at density 2.0 size is 32px, so the wanted width is 160px plus horizontal
        // padding; resolveSize lets the parent's measure spec override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each cell is a square, the smaller of one fifth of the inner width and the inner height,
        // so stars keep their shape when the view is stretched.
        float cell = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS,
                getHeight() - getPaddingTop() - getPaddingBottom());
        // An outer radius of 45% of the cell leaves a gap between neighbouring stars.
        float r = cell * 0.45f;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            float cy = getPaddingTop() + cell / 2;
            path.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points 36 degrees apart, starting straight up at minus 90 degrees; even k
                // are the tips at r and odd k are the inner corners at 0.45 r.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float pointRadius = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (Math.cos(a) * pointRadius);
                float y = cy + (float) (Math.sin(a) * pointRadius);
                if (k == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            // Stars with index below rate get the fill paint; with rate 3, stars 0 to 2 are filled
            // and 3 and 4 are stroked.
            canvas.drawPath(path, i < rate ? fill : empty);
        }
    }
}
