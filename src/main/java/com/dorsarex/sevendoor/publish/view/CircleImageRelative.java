package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageRelative whose picture is round (an avatar with a close mark).
 */
public class CircleImageRelative extends ImageRelative {
    public CircleImageRelative(Context context) {
        super(context);
    }

    public CircleImageRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ImageView createPhoto(Context context) {
        return new CircleImageView(context);
    }
}
