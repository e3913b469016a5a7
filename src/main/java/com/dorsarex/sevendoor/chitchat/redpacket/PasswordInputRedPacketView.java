package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The pay-password boxes of the red packet payment screen: the same six boxes as
 * PasswordInputView, drawn in the red packet colour.
 */
public class PasswordInputRedPacketView extends PasswordInputView {

    public PasswordInputRedPacketView(Context context) {
        super(context);
    }

    public PasswordInputRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int borderColor() {
        return Color.parseColor("#E45B45");
    }
}
