/*
 * Listens to every global layout pass of a content view. When the bottom of the window's visible
 * area has moved, it sets the view's layout height to that value and requests a new layout. The
 * listener holds the only reference to each instance, so assistActivity just constructs one, and a
 * null view makes it do nothing.
 */
package com.dorsarex.sevendoor.chitchat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把给定的View高度调整为窗口可见区域的高度
 */
public class AndroidBug5497Workaround {


    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass applies a height unless the visible bottom is also 0.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }
    private AndroidBug5497Workaround(View content) {
        if (content != null) {
            mChildOfContent = content;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            possiblyResizeChildOfContent();
                        }
                    });
            // The layout params are read once, and later changes write the height straight into
            // this same object.
            frameLayoutParams = mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Comparing with the last value avoids calling requestLayout on every pass, since each
        // call would cause another layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge of the visible frame is used as the height: a frame from top 72 to
        // bottom 1200 gives 1200, not 1128.
        return (r.bottom);
    }
}
