/*
 * Keeps one process-wide Toast, created by the first init call, and reuses it for every message.
 * show throws a RuntimeException until init has run, and later init calls keep the first Toast.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    private static Toast sToast;

    public static void init(Context context) {
        if (sToast == null) {
            sToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }
    }

    public static void show(String msg) {
        if (sToast == null) {
            throw new RuntimeException("ToastUtils must be inited");
        }
        sToast.setText(msg);
        sToast.show();
    }

    public static void show(int msgId) {
        if (sToast == null) {
            throw new RuntimeException("ToastUtils must be inited");
        }
        sToast.setText(msgId);
        sToast.show();
    }

    /**
     * Only RuntimeException messages are shown; other throwables, and null, are ignored.
     */
    public static void show(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            show(throwable.getMessage());
        }
    }
}
