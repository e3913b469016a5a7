/*
 * Lets the user drag this image view within its parent and still tap it. ACTION_DOWN records the
 * start point. A move of more than CLICK_SLOP pixels turns the touch into a drag, and from then on
 * each move shifts the view by the finger's step. ACTION_UP calls performClick only when no drag
 * happened.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A floating button the finger can drag inside its parent; a touch that does not move is a click.
 */
public class DragFloatActionButton extends ImageView {
    private static final int CLICK_SLOP = 10;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragged;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDragged = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mDownX) > CLICK_SLOP || Math.abs(y - mDownY) > CLICK_SLOP) {
                    mDragged = true;
                }
                View parent = (View) getParent();
                if (mDragged && parent != null) {
                    // Shifts the view by the step since the last event, bounded to the parent: a
                    // view at x 50 moved 30 px, with a 400 px parent and a 100 px view, lands at
                    // 80 and never goes above 300.
                    setX(clamp(getX() + x - mLastX, parent.getWidth() - getWidth()));
                    setY(clamp(getY() + y - mLastY, parent.getHeight() - getHeight()));
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragged) {
                    performClick();
                }
                return true;
            // Cancel and other actions clear the pressed look without a click.
            default:
                setPressed(false);
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static float clamp(float v, float max) {
        // A negative max, for a view larger than its parent, pins the value at 0.
        return Math.max(0, Math.min(v, Math.max(0, max)));
    }
}
