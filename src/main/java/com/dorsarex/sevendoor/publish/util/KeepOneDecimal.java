package com.dorsarex.sevendoor.publish.util;

import android.text.Editable;

/**
 * Keeps a number field to at most one digit after the decimal point.
 */
public class KeepOneDecimal extends TextWatcherImpl {
    @Override
    public void afterTextChanged(Editable s) {
        KeepTwoDecimal.keepDecimals(s, 1);
    }
}
