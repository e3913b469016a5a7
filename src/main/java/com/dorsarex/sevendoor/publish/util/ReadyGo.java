/*
 * Static helpers that build an explicit Intent for a class, copy any extras into it, and start it
 * either plainly or for a result; the shorter overloads pass a null bundle, which skips the
 * extras.
 */
package com.dorsarex.sevendoor.publish.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen, optionally with extras, optionally for a result.
 */
public class ReadyGo {
    public static void readyGo(Context context, Class<?> clazz) {
        readyGo(context, clazz, null);
    }

    public static void readyGo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-activity context needs a new task to start from.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void readyGoForResult(Activity activity, Class<?> clazz, int requestCode) {
        readyGoForResult(activity, clazz, requestCode, null);
    }

    /**
     * Takes an Activity because startActivityForResult is an Activity method; the result comes
     * back to its onActivityResult under requestCode.
     */
    public static void readyGoForResult(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
