/*
 * Static click throttle shared by every caller in the process; the method is synchronized so two
 * threads cannot both read the old time and both pass.
 */
package com.dorsarex.sevendoor.home.advert.utils;

/**
 * 防重复点击: 距上一次点击不到 1 秒算快速点击.
 */
public class ButtonUtils {
    private static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Only a click that is not fast moves lastClickTime, so taps at 0, 600 and 1200 ms give
        // false, true, false, because 1200 is measured from 0.
        boolean fast = time - lastClickTime < MIN_CLICK_DELAY;
        if (!fast) {
            lastClickTime = time;
        }
        return fast;
    }
}
