package com.dorsarex.sevendoor.publish.util;

import android.text.Editable;

/**
 * Keeps a number field to at most two digits after the decimal point.
 */
public class KeepTwoDecimal extends TextWatcherImpl {
    @Override
    public void afterTextChanged(Editable s) {
        keepDecimals(s, 2);
    }

    /** Drops digits beyond `digits` after the point and puts a 0 before a leading point. */
    static void keepDecimals(Editable s, int digits) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot < 0) {
            return;
        }
        if (dot == 0) {
            s.insert(0, "0");
            return;
        }
        if (text.length() - dot - 1 > digits) {
            s.delete(dot + digits + 1, text.length());
        }
    }
}
