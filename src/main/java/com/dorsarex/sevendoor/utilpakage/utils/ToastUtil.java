/*
 * Shows a message in a short toast; every call makes and shows a new toast.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
