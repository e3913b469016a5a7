/* Stand-in for the AutoLayout library (com.zhy.autolayout.utils.AutoUtils). The app's layouts give
 * their sizes in dp, which Android already fits to the screen, so the design scale is 1. */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    private AutoUtils() {
    }

    /** Fits an inflated view's sizes to the screen: at a design scale of 1 they stay as inflated. */
    public static void auto(View view) {
        if (view == null) {
            return;
        }
        view.requestLayout();
    }
}
