/*
 * A GridView that ignores the height limit from its parent and measures tall enough to hold all
 * its rows.
 */
package com.dorsarex.sevendoor.home.advert.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
	}

    public MyGridView(Context context) {
        super(context);
	}

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any parent height spec is replaced by AT_MOST with a very large size, so every row is
        // measured. Shifting by 2 keeps that size within the bits a MeasureSpec holds.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}



}
