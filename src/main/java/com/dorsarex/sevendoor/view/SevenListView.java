package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circle list: an XListView (pull-down refresh, load-more footer) under its own name, so its
 * layouts can be styled apart.
 */
public class SevenListView extends XListView {
    public SevenListView(Context context) {
        super(context);
    }

    public SevenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
