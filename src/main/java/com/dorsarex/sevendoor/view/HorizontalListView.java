package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A sideways-scrolling row of adapter views (see the publish HorizontalListView).
 */
public class HorizontalListView extends com.dorsarex.sevendoor.publish.view.HorizontalListView {
    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
