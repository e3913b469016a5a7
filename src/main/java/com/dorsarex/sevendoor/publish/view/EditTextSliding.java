package com.dorsarex.sevendoor.publish.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a many-line text field inside a scrolling page scroll its own text: while the finger is
 * on a field that can scroll, the page does not take the move.
 */
public class EditTextSliding implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
