/* Stand-in for the Aliyun VOD player's logger (com.aliyun.vodplayer.utils.VcPlayerLog): writes to Android's Log. */
package com.aliyun.vodplayer.utils;

import android.util.Log;

public class VcPlayerLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
