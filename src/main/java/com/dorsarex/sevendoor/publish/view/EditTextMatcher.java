package com.dorsarex.sevendoor.publish.view;

import android.text.Editable;
import android.widget.EditText;

import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;

/**
 * Keeps a name field to Chinese characters and letters: anything else typed or pasted is taken
 * out again.
 */
public class EditTextMatcher extends TextWatcherImpl {
    private static final String NOT_NAME = "[^\\u4e00-\\u9fa5a-zA-Z]";
    private final EditText mEditText;

    public EditTextMatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String clean = text.replaceAll(NOT_NAME, "");
        if (!clean.equals(text)) {
            s.replace(0, s.length(), clean);
            mEditText.setSelection(s.length());
        }
    }
}
