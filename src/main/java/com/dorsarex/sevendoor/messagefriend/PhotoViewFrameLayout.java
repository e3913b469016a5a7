package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the big-image page that holds the small preview while the full image loads.
 */
public class PhotoViewFrameLayout extends FrameLayout {

    public PhotoViewFrameLayout(Context context) {
        super(context);
    }

    public PhotoViewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
