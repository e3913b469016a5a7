/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view before the
 * normal image drawing runs; the open-packet popup uses it for its background image.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片控件,绘制时裁剪为圆角矩形
 */
public class RoundCornerImageView extends ImageView {

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // The corner radius is 10 raw pixels on both axes, not scaled by screen density.
        clipPath.addRoundRect(new RectF(0, 0, w, h), 10.0f, 10.0f, Path.Direction.CW);
        canvas.clipPath(clipPath);
        try {
            // Exceptions from drawing the image are swallowed, which leaves that frame blank
            // inside the clip.
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }
}
