/* Stand-in for FlycoDialog (com.flyco.dialog.utils.StatusBarUtils): the status bar's height. */
package com.flyco.dialog.utils;

import android.content.Context;

public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Height in px of the system status bar, or 0 when the system does not say. */
    public static int getHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
