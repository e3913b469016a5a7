/*
 * Wraps android.util.Log so that every message goes out under the single tag "LogUtils", with the
 * caller's tag as a prefix. Messages are written only when the build is not marked as an external
 * release.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.util.Log;

import com.dorsarex.sevendoor.MyApplication;

public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * Read once when the class is initialised, so every later log call uses this same value of
     * MyApplication.EXTERNAL_RELEASE.
     */
    private static final boolean LOGGER = !MyApplication.EXTERNAL_RELEASE;

    /**
     * For example, v("Net", "ok") logs "Net-->ok" at verbose level under the tag "LogUtils".
     */
    public static void v(String tag, String msg) {
        if (LOGGER) {
            Log.v(TAG, tag + "-->" + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOGGER) {
            Log.d(TAG, tag + "-->" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LOGGER) {
            Log.i(TAG, tag + "-->" + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOGGER) {
            Log.w(TAG, tag + "-->" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOGGER) {
            Log.e(TAG, tag + "-->" + msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (LOGGER) {
            Log.e(TAG, tag + "-->" + msg, tr);
        }
    }
}
