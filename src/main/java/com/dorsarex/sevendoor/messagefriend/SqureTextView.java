/*
 * Makes a TextView that measures its width with its height spec, discarding the width spec the
 * parent gives.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SqureTextView extends TextView {

    public SqureTextView(Context context) {

        super(context);}

    public SqureTextView(Context context, AttributeSet attrs) {

        super(context, attrs);}

    public SqureTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);}
    /**
     * For a parent that allows at most 300px of width and exactly 48px of height, both specs
     * become exactly 48px, so the text must fit a 48px-wide box.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置View的宽度，等于高度
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
