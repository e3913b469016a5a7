/*
 * An ImageView measured with its width constraint applied to both dimensions, so the height is
 * limited exactly like the width.
 */
package com.dorsarex.sevendoor.publish.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImage extends ImageView{
    public SquareImage(Context context) {
        super(context);
    }

    public SquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too. If the width spec is EXACTLY, for
        // example 300 px, both sides resolve to 300 px; with other modes the ImageView's own
        // sizing can still make them differ.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
