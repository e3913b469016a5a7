/*
 * A LinearLayout whose touch interception can be switched on from outside. While the flag given to
 * setIntercept is true, it claims every touch event before its children see it. Otherwise the
 * standard LinearLayout decision applies.
 */
package com.dorsarex.sevendoor.wheadline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptLinerLayout extends LinearLayout {

    private boolean mIntercept;

    public InterceptLinerLayout(Context context) {
        super(context);
    }

    public InterceptLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the rest of the gesture from the child that held it and sends those
        // events to this layout's own onTouchEvent.
        if (mIntercept){
            return mIntercept;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean intercept){
        mIntercept=intercept;
    }
}
