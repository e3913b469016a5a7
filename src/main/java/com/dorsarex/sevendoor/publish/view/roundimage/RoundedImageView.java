/*
 * Clips the image's drawing to a rounded rectangle the size of the view, rebuilding the path on
 * each draw so it follows size changes.
 */
package com.dorsarex.sevendoor.publish.view.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose corners are rounded (8dp).
 */
public class RoundedImageView extends ImageView {
    private final Path mPath = new Path();
    private final float mRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, worked out once; for example, 16 px at density 2.
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        // The canvas is saved before clipping and restored afterwards, so the clip applies only to
        // the image drawn by super.onDraw.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
