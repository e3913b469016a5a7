package com.dorsarex.sevendoor.view.pickerview.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the screen an activity shows on, in pixels.
 */
public class ScreenInfo {
    private final DisplayMetrics mMetrics = new DisplayMetrics();

    public ScreenInfo(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
    }

    public int getWidth() {
        return mMetrics.widthPixels;
    }

    public int getHeight() {
        return mMetrics.heightPixels;
    }
}
