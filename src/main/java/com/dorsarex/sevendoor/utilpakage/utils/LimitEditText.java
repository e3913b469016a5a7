package com.dorsarex.sevendoor.utilpakage.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input filter for decimal numbers that limits the digits before and after the dot.
 */
public class LimitEditText implements TextWatcher {
    private int beforeDot;
    private int afterDot;


    public LimitEditText(int beforeDot, int afterDot) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Editing the Editable here fires the watcher again. Each pass makes at most one change
        // and returns, so the text settles over repeated calls.
        judge(s);
    }

    // Limits digits before and after the decimal point; -1 means no limit
    private void judge(Editable edt) {
        String temp = edt.toString();
        int posDot = temp.indexOf(".");
        // ".5" becomes "0.5".
        if (posDot == 0) {
            edt.insert(0, "0");
            return;
        }

        // "00" becomes "0".
        if (temp.equals("00")) {
            edt.delete(1, 2);
            return;
        }
        // "05" becomes "5". "0.5" is kept because the dot sits at index 1.
        if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
            edt.delete(0, 1);
            return;
        }

        if (posDot < 0 && beforeDot == -1) {
            return;
        }

        if (posDot < 0 && beforeDot != -1) {
            if (temp.length() > beforeDot) {
                // Removes the character at index beforeDot. For example, with beforeDot 3, "1234"
                // becomes "123".
                edt.delete(beforeDot, beforeDot + 1);
            }
            return;
        }
        // Once a dot is present the integer part is trimmed to beforeDot digits (at least the one
        // leading digit the "0." rule above keeps), then the fraction length is checked.
        if (beforeDot != -1 && posDot > Math.max(beforeDot, 1)) {
            edt.delete(beforeDot, beforeDot + 1);
            return;
        }
        // With afterDot 2, "1.234" becomes "1.23".
        if (temp.length() - posDot - 1 > afterDot && afterDot != -1) {
            edt.delete(posDot + afterDot + 1, posDot + afterDot + 2);
        }
    }
}
