package com.dorsarex.sevendoor.publish.util;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Empty checks, key/label lookups between parallel arrays, and list row lookup.
 */
public class CommonUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when the field shows no text. */
    public static boolean isEmpty(TextView tv) {
        return tv == null || tv.getText().length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    /** The entry of values at the position of key in keys; "" when key is not among keys. */
    public static String getValueByKey(String key, String[] keys, String[] values) {
        int i = getIndexByKey(key, keys);
        return i >= 0 && i < values.length ? values[i] : "";
    }

    /** As above for range keys such as {"0", "200"}. */
    public static String getValueByKey(String[] key, String[][] keys, String[] values) {
        if (key != null) {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                if (Arrays.equals(key, keys[i])) {
                    return values[i];
                }
            }
        }
        return "";
    }

    /** Position of key in keys, or -1. */
    public static int getIndexByKey(String key, String[] keys) {
        if (key != null) {
            for (int i = 0; i < keys.length; i++) {
                if (key.equals(keys[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The row view of an adapter position, whether on screen or not. */
    public static View getViewByPosition(int position, ListView listView) {
        int first = listView.getFirstVisiblePosition();
        int last = first + listView.getChildCount() - 1;
        if (position < first || position > last) {
            return listView.getAdapter().getView(position, null, listView);
        }
        return listView.getChildAt(position - first);
    }

    /** True when s holds at least minLength characters. */
    public static boolean validationStrLen(String s, int minLength) {
        return s != null && s.trim().length() >= minLength;
    }
}
