/*
 * Sends error messages to Android's log under one fixed tag, but only while the static enabled
 * flag is set; the flag starts out false.
 */
package com.dorsarex.sevendoor.publish.activity.clipimage;

import android.util.Log;

public class Logger {
    private static final String TAG = "SimpleCropView";

    public static boolean enabled = false;

    public static void e(String message) {
        if (!enabled) return;
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable error) {
        if (!enabled) return;
        Log.e(TAG, message, error);
    }
}
