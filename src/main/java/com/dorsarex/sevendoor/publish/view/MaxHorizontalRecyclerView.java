package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView as tall as all its items, for use inside a scrolling page; the page scrolls it.
 */
public class MaxHorizontalRecyclerView extends RecyclerView {
    public MaxHorizontalRecyclerView(Context context) {
        super(context);
    }

    public MaxHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setNestedScrollingEnabled(false);
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
