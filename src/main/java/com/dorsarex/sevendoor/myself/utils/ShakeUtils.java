/*
 * Keeps one shared Vibrator handle in a lazily created singleton and runs an endlessly repeating
 * pattern until stopViberate cancels it.
 */
package com.dorsarex.sevendoor.myself.utils;

import android.content.Context;
import android.os.Vibrator;

public class ShakeUtils {

    private static ShakeUtils instance;
    private Vibrator vibrator;

    public synchronized static ShakeUtils getInstance() {
        if (instance == null) {
            instance = new ShakeUtils();
        }
        return instance;
    }

    /**
     * 开始震动 一直震一直震
     */
    public void startVibrate(Context context) {

        if (vibrator==null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        //第一个｛｝里面是节奏数组， 第二个参数是重复起始下标，-1为不重复，0 -一直震
        long[] pattern = {1000, 1400};

        // The pattern means 1000 ms off, then 1400 ms on; repeat index 0 restarts it at once,
        // giving a 2400 ms cycle.
        vibrator.vibrate(pattern, 0);
    }
    public void stopViberate() {
        if (vibrator!=null) {

            vibrator.cancel();
        }
    }


}
