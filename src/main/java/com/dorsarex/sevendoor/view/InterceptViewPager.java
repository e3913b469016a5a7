/*
 * A pager whose paging can be switched off. When isScroll is true, both touch methods return false
 * without calling the superclass, so the pager neither intercepts nor handles touches and they
 * stay with its children. The default, false, pages normally.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptViewPager extends ViewPager {

    /**
     * Public and also set through setScroll; true disables paging.
     */
    public boolean isScroll = false;

    public InterceptViewPager(Context context) {
        super(context);
    }
    public InterceptViewPager(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScroll() {
        return isScroll;
    }
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event also means the rest of that gesture is not sent here.
        if (isScroll) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(event);

    }

}
