/*
 * Forwards the runnable to View.postOnAnimation, which runs it on the view's next animation frame.
 */
package com.dorsarex.sevendoor.view.scaleview;

import android.view.View;

/**
 * SDK16 兼容处理类
 */
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
