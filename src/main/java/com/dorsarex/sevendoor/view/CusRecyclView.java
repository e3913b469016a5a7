package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that is as tall as all its items and leaves scrolling to its parent.
 */
public class CusRecyclView extends RecyclerView {
    public CusRecyclView(Context context) {
        super(context);
    }

    public CusRecyclView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusRecyclView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setNestedScrollingEnabled(false);
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
