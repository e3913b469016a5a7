/*
 * A pager whose touch interception returns false when the superclass throws
 * IllegalArgumentException or ArrayIndexOutOfBoundsException, leaving that event to the children
 * instead of propagating the exception.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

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
		} catch (ArrayIndexOutOfBoundsException e1){
			return false;
		}
	}

	

}
