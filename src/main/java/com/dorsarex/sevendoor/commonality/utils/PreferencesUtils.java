package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, kept in one private preferences file. A missing string reads as null unless
 * a default is given, a missing number as -1 and a missing flag as false.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "sevendoor";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return sp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static boolean putLong(Context context, String key, long value) {
        return sp(context).edit().putLong(key, value).commit();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    /** Stores a copy, so later changes to the caller's set do not leak into the stored one. */
    public static boolean putStringSet(Context context, String key, Set<String> value) {
        return sp(context).edit().putStringSet(key, value == null ? null : new HashSet<>(value)).commit();
    }

    /** Returns a modifiable copy, never null. */
    public static Set<String> getStringSet(Context context, String key) {
        return new HashSet<>(sp(context).getStringSet(key, new HashSet<String>()));
    }
}
