/* Stand-in for the circular image view the UI kit (com.hyphenate.easeui) ships: an ImageView whose
 * picture is drawn cropped to a circle. It is the served de.hdodenhof CircleImageView under the
 * kit's name, so one layout view serves code that casts to either (group_commont_pop_layout:
 * PopGroupCommand and GroupCommandActivity). */
package com.hyphenate.easeui.circleimageview;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
