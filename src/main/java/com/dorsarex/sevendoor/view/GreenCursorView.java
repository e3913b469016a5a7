/*
 * Draws a bar one cell wide, where the view's width is split into counts cells, at a horizontal
 * offset derived from page scrolling; setXY moves it and onDraw paints it.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GreenCursorView extends View {
    private Paint paint;
    private int cursorColor = Color.parseColor("#60ac3b");
    /**
     * Must be non-zero, since both setXY and onDraw divide the width by it; setCounts alone does
     * not redraw.
     */
    private int counts = 4;
    private float posX = 0;

    public GreenCursorView(Context ctx) {
        super(ctx);
        init();
    }

    public GreenCursorView(Context ctx, AttributeSet a) {
        super(ctx, a);
        init();
    }

    public GreenCursorView(Context ctx, AttributeSet a, int i) {
        super(ctx, a, i);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(this.cursorColor);
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setXY(int positionOffsetPixels, float positionOffset) {

        // Integer division: a width of 400 and counts of 4 give 100, so setXY(1, 0.5f) puts the
        // bar's left edge at 150.
        int itemWIdth = getMeasuredWidth() / counts;
        posX = (positionOffsetPixels * itemWIdth + itemWIdth * positionOffset);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is as thick as the view and centred on its vertical middle.
        paint.setStrokeWidth(getMeasuredHeight());
        // The bar is 2 px shorter than a cell, 98 in the example above.
        int width = getMeasuredWidth() / counts - 2;

        // posX为左边，右边为posX+width
        float centerY = getMeasuredHeight() / 2f;
        canvas.drawLine(posX, centerY, posX + width, centerY, paint);
    }
}
