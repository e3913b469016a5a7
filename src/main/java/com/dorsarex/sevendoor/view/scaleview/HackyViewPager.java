/*
 * Passes touch interception to ViewPager but catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException. In those cases it answers false, so the pager does not take the
 * gesture and the child view goes on receiving it.
 */
package com.dorsarex.sevendoor.view.scaleview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 为了看图的ViewPager 防止控制双指缩放放图片崩溃的 ViewPager
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        } catch (ArrayIndexOutOfBoundsException e2) {
            return false;
        }
    }
}
