/*
 * Runs runnables on one shared static Handler, created with the looper of whichever thread first
 * loads this class; posts can be single, repeated at fixed spacing, or cancelled.
 */
package com.hyphenate.easeui.utils;

import android.os.Handler;

public class EaseDelayHandle {
    private static final Handler mHandle = new Handler();

    public static final void delay(long delayMillis,Runnable r){
        mHandle.postDelayed(r,delayMillis);
    }

    public static final void remove(Runnable r){
        mHandle.removeCallbacks(r);
    }

    public static final void delay(long delayMillis,long spaceMillis,int count,Runnable r){
        for (int i=0;i<count;i++){
            // Post i runs at delayMillis + i*spaceMillis, e.g. 100, 50, 3 gives runs at 100, 150
            // and 200 ms; the product is long arithmetic because spaceMillis is long.
            mHandle.postDelayed(r,delayMillis+i*spaceMillis);
        }
    }
}
