package com.dorsarex.sevendoor.myself.activity.viewpager;

import android.content.Context;

/**
 * dp to pixel conversion for the identity card pager.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
