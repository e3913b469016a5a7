/*
 * Draws a broker avatar as a relative layout with a 28dp circular image and a small white level
 * label pinned to the bottom-right corner. Both children are built in code, and callers fill them
 * through the two getters.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

/**
 * 经纪人头像
 */

public class BrokerView extends RelativeLayout {
    //经纪人头像
    private CircleImageView imageView;
    //经纪人级别
    private TextView levelTv;

    public BrokerView(Context context) {
        this(context, null);
    }

    public BrokerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so this is the only place the children
     * are created.
     */
    public BrokerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new CircleImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.dp2px(28), UiUtils.dp2px(28)));

        levelTv = new TextView(context);
        levelTv.setTextSize(7);
        levelTv.setTextColor(Color.WHITE);
        // Text size 7 is in sp, the TextView default unit; the 7dp left padding keeps the text off
        // the label's left edge.
        levelTv.setPadding(UiUtils.dp2px(7), 0, 0, 0);
        levelTv.setGravity(Gravity.CENTER_VERTICAL);
        // These params are also passed to addView, placing the label at the parent's bottom-right;
        // being added after the image, it is drawn on top of it.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        levelTv.setLayoutParams(params);
        addView(imageView);
        addView(levelTv, params);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getLevelTv() {
        return levelTv;
    }

}
