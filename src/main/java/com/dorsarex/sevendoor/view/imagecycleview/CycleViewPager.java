package com.dorsarex.sevendoor.view.imagecycleview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of a banner; the banner's adapter decides which picture each page shows.
 */
public class CycleViewPager extends ViewPager {
    public CycleViewPager(Context context) {
        super(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
