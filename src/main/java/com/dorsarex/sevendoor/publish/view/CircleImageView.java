package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round picture (avatars) with an optional border (civ_border_width, civ_border_color).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
