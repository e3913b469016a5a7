/*
 * Draws through three matrices. The base matrix fits the picture centred in the view, the
 * supplementary one holds the user's zoom and pan, and the draw matrix is the base followed by the
 * supplementary. Pinch, drag and double tap change only the supplementary matrix; apply() then
 * shifts it so the picture covers or centres in the view and hands the result to the ImageView.
 * Setting a drawable or a new frame refits and drops the zoom, so zoom lasts only while the size
 * and picture stay the same.
 */
package com.dorsarex.sevendoor.view.scaleview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view for looking at a picture: it fits the picture, two fingers zoom it (1x to 4x),
 * one finger moves a zoomed picture, a double tap zooms in or back. A tap without moving is a click.
 */
public class ScaleView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Matrix mode makes the ImageView draw with the matrix given to setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the step so the zoom stays between 1x and 4x. At 3x, a factor of 1.5 is
                // cut to 4/3, reaching 4x; at 1.2x, a factor of 0.5 is raised to 1/1.2, reaching
                // 1x.
                factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // An unzoomed picture is not moved. dx and dy are the scroll distance, so they are
                // negated to follow the finger.
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above fit returns to fit; otherwise the picture doubles around the
                // tapped point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a double tap never counts as a
                // click.
                return performClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so pinches and taps are recognised from the same stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getScale() > 1f && getParent() != null) {
            // A zoomed picture keeps the finger; a pager around it must not take the swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // A new size refits the picture and drops any zoom.
        fit();
        return changed;
    }

    private float getScale() {
        float[] v = new float[9];
        mSuppMatrix.getValues(v);
        // Zoom relative to the fitted size, since the base scale sits in the other matrix; 1 means
        // fitted.
        return v[Matrix.MSCALE_X];
    }

    /** Fits the picture into the view, centred, and forgets any zoom. */
    private void fit() {
        Drawable d = getDrawable();
        // There is nothing to fit before layout, or for drawables without an intrinsic size such
        // as a plain colour.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the picture.
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mSuppMatrix.reset();
        apply();
    }

    /** Keeps the zoomed picture over the view, then draws it. */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // The picture's bounds on screen under the current zoom and pan.
            mDrawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // A picture narrower than the view is centred; a wider one is pulled back so no gap
            // shows at either edge. Example: in a view 1000 wide, a picture 800 wide at left 50
            // gets dx = (1000 - 800) / 2 - 50 = 50, so it lands at 100. At 2000 wide with left
            // 100, dx is -100.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into the supplementary matrix, so the next gesture starts from
            // the corrected place.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        // The matrix is set even when there is no drawable.
        setImageMatrix(mDrawMatrix);
    }
}
