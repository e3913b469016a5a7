package com.dorsarex.sevendoor.commonality.utils.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
	public NoScrollGridView(Context context) {
		super(context);
	}
	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let the grid take its full content height so it can sit inside a scrolling parent
		int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Shifting by two keeps the size inside a spec's 30 size bits, because the top two bits
		// carry the AT_MOST mode.
		super.onMeasure(widthMeasureSpec, measureSpec);
	}
}
