package com.dorsarex.sevendoor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper while answers from the stand-in server arrive on other threads. */
public final class Idle {
    private Idle() {
    }

    /** Idles the main looper until condition holds or twenty seconds pass (a loaded machine's first
     * screen is slow); returns whether it held. */
    public static boolean until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return true;
                }
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
