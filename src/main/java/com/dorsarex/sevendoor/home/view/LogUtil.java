/*
 * Static helpers that write debug and error messages to Android's Log under one shared tag.
 */
package com.dorsarex.sevendoor.home.view;

import android.util.Log;

/**
 * 调试日志, 统一的 tag.
 */
public class LogUtil {
    private static final String TAG = "sevendoor";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
