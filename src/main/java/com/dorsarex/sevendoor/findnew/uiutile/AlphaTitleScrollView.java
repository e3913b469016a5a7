package com.dorsarex.sevendoor.findnew.uiutile;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose title bar fades in while the head view scrolls away: at the top the title is
 * transparent over a background of the start colour (rgb), once the head is gone it is opaque in
 * the given colour. Listeners hear every scroll position.
 */
public class AlphaTitleScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener mOnScrollListener;
    private View mTitle;
    private View mHead;
    private int mColor;
    private int[] mStartRgb;

    public AlphaTitleScrollView(Context context) {
        super(context);
    }

    public AlphaTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTitleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void initAlphaTitle(View title, View head, int color, int[] startRgb) {
        mTitle = title;
        mHead = head;
        mColor = color;
        mStartRgb = startRgb;
        updateTitle(getScrollY());
    }

    private void updateTitle(int scrollY) {
        if (mTitle == null || mHead == null) {
            return;
        }
        int headHeight = Math.max(1, mHead.getHeight() - mTitle.getHeight());
        float fraction = Math.max(0f, Math.min(1f, (float) scrollY / headHeight));
        int r = Color.red(mColor), g = Color.green(mColor), b = Color.blue(mColor);
        if (mStartRgb != null && mStartRgb.length >= 3) {
            r = (int) (mStartRgb[0] + (r - mStartRgb[0]) * fraction);
            g = (int) (mStartRgb[1] + (g - mStartRgb[1]) * fraction);
            b = (int) (mStartRgb[2] + (b - mStartRgb[2]) * fraction);
        }
        mTitle.setBackgroundColor(Color.rgb(r, g, b));
        mTitle.setAlpha(fraction);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTitle(t);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }
}
