package com.dorsarex.sevendoor.commonality.utils;

/**
 * Text checks.
 */
public class TextUtil {

    /** True for null, "" and text made only of blanks. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
