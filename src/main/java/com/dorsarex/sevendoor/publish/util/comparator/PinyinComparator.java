/*
 * Compares any two objects by the string their public getSortLetters() returns, found by
 * reflection; a null return or any failure counts as "#". Equal letters give 0, "@" sorts first,
 * "#" last, and other letters compare as plain strings.
 */
package com.dorsarex.sevendoor.publish.util.comparator;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Orders rows by their sort letter (the getSortLetters() of cities, contacts...): "@" first,
 * "#" last, the rest alphabetically.
 */
public class PinyinComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        String l1 = letters(o1);
        String l2 = letters(o2);
        if (l1.equals(l2)) {
            return 0;
        }
        // Checked after equality, so two "@" or two "#" rows still compare equal.
        if (l1.equals("@") || l2.equals("#")) {
            return -1;
        }
        if (l1.equals("#") || l2.equals("@")) {
            return 1;
        }
        return l1.compareTo(l2);
    }

    private static String letters(Object o) {
        try {
            Method m = o.getClass().getMethod("getSortLetters");
            Object v = m.invoke(o);
            return v == null ? "#" : v.toString();
        } catch (Exception e) {
            return "#";
        }
    }
}
