/*
 * Turns a list of strings into small green framed labels and adds them as children of a flow
 * layout, which wraps them into rows.
 */
package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Small framed labels in rows (a building's features, a circle's tags).
 */
public class TagCloudView extends FlowLayout {
    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        // Old tags are removed first, so null clears the view and a repeat call replaces the tags
        // instead of adding to them.
        removeAllViews();
        if (tags == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by screen density and cut to whole pixels; at density 3 the padding
        // is 15 px by 6 px.
        int padH = (int) (5 * density), padV = (int) (2 * density);
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(0xFF00AF36);
            tv.setPadding(padH, padV, padH, padV);
            GradientDrawable frame = new GradientDrawable();
            // The frame is half a dp wide but never under one pixel. For example, density 1.5
            // gives 0.75, which becomes 1 px.
            frame.setStroke((int) Math.max(1, density / 2), 0xFF00AF36);
            frame.setCornerRadius(2 * density);
            tv.setBackground(frame);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (5 * density);
            lp.bottomMargin = (int) (3 * density);
            addView(tv, lp);
        }
    }
}
