/*
 * Writes messages to the Android error log under the fixed tag "LogU", logging "null" for a null
 * message.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.util.Log;

public class LogU {
    private final static String TAG = "LogU";

    public static void logE(String message) {
        Log.e(TAG, message == null ? "null" : message);

    }

    public static void logE(Object message) {
        Log.e(TAG, message == null ? "null" : message.toString());
    }
}
