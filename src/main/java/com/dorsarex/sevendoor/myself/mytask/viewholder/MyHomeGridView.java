/*
 * A GridView that is as tall as all of its rows and ignores drag movement, so it never scrolls by
 * itself.
 */
package com.dorsarex.sevendoor.myself.mytask.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

@SuppressWarnings("deprecation")
public class MyHomeGridView extends GridView {

	public MyHomeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyHomeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHomeGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec uses its top two bits for the mode, so MAX_VALUE >> 2 is the largest size
		// that fits. With AT_MOST, the grid measures every row instead of being capped by its
		// parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Move events are reported as handled and never reach the grid, so it cannot scroll. Down
		// and up events still pass through, so taps on items keep working.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

}
