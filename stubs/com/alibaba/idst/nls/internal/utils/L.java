/* Stand-in for the Aliyun speech SDK's logger (com.alibaba.idst.nls.internal.utils.L): writes to Android's Log. */
package com.alibaba.idst.nls.internal.utils;

import android.util.Log;

public class L {

    private static final String TAG = "NLS";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
