/*
 * A ScrollView that, after init(Activity) has been called, first offers each touch event to a
 * PublishScrollUtil built for that activity. When the helper reports the event as handled, the
 * event stops there and the normal ScrollView scrolling never sees it. Before init is called, the
 * view behaves like a plain ScrollView.
 */
package com.dorsarex.sevendoor.publish.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.dorsarex.sevendoor.publish.util.PublishScrollUtil;

public class PublishScrollView extends ScrollView{
    private PublishScrollUtil           scrollUtil;
    public PublishScrollView(Context context) {
        super(context);
    }

    public PublishScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called with the hosting activity before the touch routing takes effect; calling it
     * again replaces the helper.
     */
    public void init(Activity activity){
        scrollUtil = new PublishScrollUtil(activity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(scrollUtil != null){

            // A true result consumes the event here, so super.dispatchTouchEvent and any child
            // views skip it.
            if(scrollUtil.dispatchTouchEvent(ev)){
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }




    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


}
