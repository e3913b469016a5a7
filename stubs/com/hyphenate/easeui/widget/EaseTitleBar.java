/* Stand-in for the UI kit's (com.hyphenate.easeui) title bar, built in code: a left area (back
 * image), a centred title (with an optional image after it) and a right area (image). */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Built in code; unlike the kit's title bar, this stub reads none of the layout's title bar
 * attributes (title, left and right images, background), so these come only from the setters. Its
 * back image is a platform drawable rather than the kit's own.
 */
public class EaseTitleBar extends RelativeLayout {
    protected RelativeLayout leftLayout;
    protected ImageView leftImage;
    protected RelativeLayout rightLayout;
    protected ImageView rightImage;
    protected TextView titleView;
    private int titleImageRes;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        int size = (int) (48 * d);
        setMinimumHeight(size);
        setBackgroundColor(Color.WHITE);
        leftLayout = new RelativeLayout(context);
        leftImage = new ImageView(context);
        leftImage.setImageResource(android.R.drawable.ic_media_previous);
        leftLayout.addView(leftImage, centered((int) (24 * d)));
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftLayout, lp);

        rightLayout = new RelativeLayout(context);
        rightImage = new ImageView(context);
        rightLayout.addView(rightImage, centered((int) (24 * d)));
        LayoutParams rp = new LayoutParams(size, size);
        rp.addRule(ALIGN_PARENT_RIGHT);
        rp.addRule(CENTER_VERTICAL);
        addView(rightLayout, rp);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(CENTER_IN_PARENT);
        addView(titleView, tp);
    }

    private static LayoutParams centered(int size) {
        LayoutParams p = new LayoutParams(size, size);
        p.addRule(CENTER_IN_PARENT);
        return p;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Sets the title; the flag says whether the title's image (setTitleImageRes) is hidden. */
    public void setTitle(String title, boolean hideTitleImage) {
        titleView.setText(title);
        if (hideTitleImage) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (titleImageRes != 0) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, titleImageRes, 0);
        }
    }

    /** Sets the title text followed by a sub-text (nothing when empty); the title image stays. */
    public void setTitle(String title, String subTitle) {
        titleView.setText(subTitle == null || subTitle.length() == 0 ? title : title + " " + subTitle);
    }

    /** An image shown after the title text (e.g. a drop-down arrow). */
    public void setTitleImageRes(int resId) {
        titleImageRes = resId;
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setDrawablePadding(int padding) {
        titleView.setCompoundDrawablePadding(padding);
    }

    public void setTitleOnClick(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }
}
