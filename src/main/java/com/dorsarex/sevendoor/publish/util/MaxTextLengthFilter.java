/*
 * Caps a field at mMaxLength characters: each edit is kept whole, cut to the room left, or
 * dropped, with a toast whenever text is cut.
 */
package com.dorsarex.sevendoor.publish.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Limits a field to maxLength characters and tells the user when input is cut.
 */
public class MaxTextLengthFilter implements InputFilter {
    private final Context mContext;
    private final int mMaxLength;

    public MaxTextLengthFilter(Context context, int maxLength) {
        mContext = context;
        mMaxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room is the limit minus the text that stays outside the replaced span; with limit 10, 8
        // chars present and 2 replaced, 4 remain, so a 6-char paste keeps 4.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Null keeps the input as typed.
            return null;
        }
        Toast.makeText(mContext, "最多输入" + mMaxLength + "个字", Toast.LENGTH_SHORT).show();
        if (keep <= 0) {
            return "";
        }
        return source.subSequence(start, start + keep);
    }
}
