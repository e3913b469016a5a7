/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): switches the local client's logging on. */
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {

    private static volatile boolean sEnabled;

    public static void enableLog() {
        sEnabled = true;
    }

    public static void logDebug(String msg) {
        if (sEnabled) {
            Log.d("OSS-Android-SDK", msg);
        }
    }
}
