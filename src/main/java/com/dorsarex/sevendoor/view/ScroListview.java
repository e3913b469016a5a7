/*
 * A ListView that never scrolls on its own: it measures itself tall enough for every row, so it
 * can sit inside another scrolling container with a fixed full height.
 */
package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 重写该listview，不可滑动，可以固定高度且高度不变
 */
public class ScroListview extends ListView {

	public ScroListview(Context context) {
		super(context);
	}
	
	public ScroListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ScroListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two
		// bits hold the mode; AT_MOST with that size lets ListView add up all row heights.
		int expandSpecTwo = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpecTwo); 
    } 

}
