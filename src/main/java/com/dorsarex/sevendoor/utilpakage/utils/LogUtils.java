/*
 * Debug logging helpers that write at error level under one of three fixed tags, picked by method
 * name. Every method first checks the static isShowLog switch and returns at once when it is
 * false. When enabled, each call writes three lines: a separator, the current thread's name, then
 * the message.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Master switch read at the start of every method; it starts false.
     */
    private static boolean isShowLog = false;

    private static final String TAG_WANG = "chao";
    private static final String TAG_GUO = "guo";
    private static final String TAG_MA = "ma";

    public static void guo(String message) {
        if (!isShowLog) {
            return;
        }
        String threadName = Thread.currentThread().getName();
        Log.e(TAG_GUO, "-----------------------");
        Log.e(TAG_GUO, "Thread: " + threadName);
        Log.e(TAG_GUO, message);
    }

    /**
     * Object overload: null becomes the text "null", and an Exception is logged by getMessage()
     * rather than toString(), so its class name is not printed.
     */
    public static void guo(Object message) {
        if (!isShowLog) {
            return;
        }
        String threadName = Thread.currentThread().getName();
        Log.e(TAG_GUO, "-----------------------");
        Log.e(TAG_GUO, "Thread: " + threadName);
        String msgString;
        if(message == null) {
            msgString = "null";
        } else if(message instanceof Exception){
            msgString = ((Exception) message).getMessage();
        } else {
            msgString = message.toString();
        }
        Log.e(TAG_GUO, msgString);
    }

    /**
     * Joins TAG_WANG, a dash and the caller's tag, so all three lines share that combined tag.
     */
    public static void wang(String tag, String message) {
        if (!isShowLog) {
            return;
        }
        String threadName = Thread.currentThread().getName();
        Log.e(TAG_WANG + " - " + tag, "-----------------------");
        Log.e(TAG_WANG + " - " + tag, "Thread: " + threadName);
        Log.e(TAG_WANG + " - " + tag, message);
    }

    /**
     * Null becomes "null" as in guo(Object), but every other value, Exceptions included, is logged
     * with toString().
     */
    public static void wang(Object message) {
        if (!isShowLog) {
            return;
        }
        String threadName = Thread.currentThread().getName();
        Log.e(TAG_WANG, "-----------------------");
        Log.e(TAG_WANG, "Thread: " + threadName);
        String msgString;
        if(message == null) {
            msgString = "null";
        } else {
            msgString = message.toString();
        }
        Log.e(TAG_WANG, msgString);
    }

    public static void ma(String message) {
        if (!isShowLog) {
            return;
        }
        String threadName = Thread.currentThread().getName();
        Log.e(TAG_MA, "-----------------------");
        Log.e(TAG_MA, "Thread: " + threadName);
        Log.e(TAG_MA, message);
    }

    /**
     * Same null handling as wang(Object), under TAG_MA.
     */
    public static void ma(Object message) {
        if (!isShowLog) {
            return;
        }
        String threadName = Thread.currentThread().getName();
        Log.e(TAG_MA, "-----------------------");
        Log.e(TAG_MA, "Thread: " + threadName);
        String msgString;
        if(message == null) {
            msgString = "null";
        } else {
            msgString = message.toString();
        }
        Log.e(TAG_MA, msgString);
    }
}
