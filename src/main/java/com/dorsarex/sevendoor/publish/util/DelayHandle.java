package com.dorsarex.sevendoor.publish.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay in milliseconds.
 */
public class DelayHandle {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void delay(long delayMillis, Runnable runnable) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
