/*
 * Behaves exactly like EditText: each of its three constructors only hands its arguments to the
 * matching super constructor, so it inflates from layout XML as usual.
 */
package com.dorsarex.sevendoor.wheadline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the publish screens.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
