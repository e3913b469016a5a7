/*
 * Draws a framed row of LENGTH cells with one dot per typed digit, while the EditText holds the
 * real text and hides it. The constructor restricts input and sets the paints, and onDraw redraws
 * the frame and dots from the text length on each pass.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for the six-digit pay password: a row of six boxes that shows one dot per digit typed
 * instead of the digits. The text itself is the password (getText()).
 */
public class PasswordInputView extends EditText {
    protected static final int LENGTH = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        setMinimumHeight((int) (44 * getResources().getDisplayMetrics().density));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        // borderColor is called while this constructor runs, before a subclass's own fields are
        // set, so an override must not depend on them.
        mBorderPaint.setColor(borderColor());
        mDotPaint.setColor(Color.BLACK);
    }

    /** Colour of the boxes' lines. */
    protected int borderColor() {
        return Color.parseColor("#CCCCCC");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float cell = w / LENGTH;
        // Inset by 1 px so that the 2 px stroke, which is centred on the line, stays inside the
        // view.
        canvas.drawRect(new RectF(1, 1, w - 1, h - 1), mBorderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, h, mBorderPaint);
        }
        int len = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the cell's smaller side: a 300 px wide view has 50 px
        // cells, and at 88 px high that gives a radius of 6.25.
        float r = Math.min(cell, h) / 8;
        for (int i = 0; i < len && i < LENGTH; i++) {
            canvas.drawCircle(cell * i + cell / 2, h / 2, r, mDotPaint);
        }
    }
}
