/*
 * Starts activities by explicit Intent, optionally carrying one typed extra and a house_id string.
 * The static start overloads do all the work: each builds the Intent from the given context and
 * class and calls startActivity on that same context. The two key/value overloads run inside a
 * block synchronized on one static lock, so those two never run at the same time.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.content.Context;
import android.content.Intent;


public class OpenActivity {
    private final Context mContext;
    private static final Object lock = new Object();

    private static OpenActivity openActivity;

    public OpenActivity(Context context) {
        this.mContext = context;
    }

    public static void start(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }
    public static void start(Context context, Class activity, String houseId) {
        Intent intent = new Intent(context, activity);
        intent.putExtra( "house_id",houseId);
        context.startActivity(intent);
    }
    /**
     * value is added only when it is a String, Integer or Boolean; null or any other type is left
     * out and the activity still starts.
     */
    public static void start(Context context, Class activity, String key, Object value) {
        synchronized (lock) {
            final Intent intent = new Intent(context, activity);
            if (value != null && value instanceof String) intent.putExtra(key, (String) value);
            else if (value != null && value instanceof Integer)
                intent.putExtra(key, (Integer) value);
            else if (value != null && value instanceof Boolean)
                intent.putExtra(key, (Boolean) value);

            context.startActivity(intent);
        }
    }
    /**
     * Same typed-extra rule, then house_id is added every time, even when houseId is null.
     */
    public static void start(Context context, Class activity, String key, Object value,String houseId) {
        synchronized (lock) {
            final Intent intent = new Intent(context, activity);
            if (value != null && value instanceof String) intent.putExtra(key, (String) value);
            else if (value != null && value instanceof Integer)
                intent.putExtra(key, (Integer) value);
            else if (value != null && value instanceof Boolean)
                intent.putExtra(key, (Boolean) value);
            intent.putExtra( "house_id",houseId);
            context.startActivity(intent);
        }
    }
}
