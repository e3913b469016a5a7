package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;

/**
 * Density conversion.
 */
public class DpUtils {

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
