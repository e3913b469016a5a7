/*
 * Shows a short toast through the static application context, and does nothing when the message or
 * that context is null.
 */
package com.dorsarex.sevendoor.publish.util;

import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;

/**
 * Short toasts on the application context.
 */
public class To {
    public static void toast(String msg) {
        if (msg == null || MyApplication.context == null) {
            return;
        }
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}
