package com.dorsarex.sevendoor.view.pickerview.lib;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen heights for full-screen popups.
 */
public class DensityUtil {

    /** The whole height of the display, status and navigation bars included. */
    public static int getFullActivityHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** The height of the navigation bar the activity's screen shows; 0 when there is none. */
    public static int getNavigationBarHeight(Context context, Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        if (real.heightPixels <= usable.heightPixels) {
            return 0;
        }
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : real.heightPixels - usable.heightPixels;
    }
}
