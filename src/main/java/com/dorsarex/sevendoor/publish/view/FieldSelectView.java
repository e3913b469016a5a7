/*
 * Form row that shows a value chosen elsewhere rather than typed. The constructor inflates the
 * layout into itself and reads the XML attributes once; later code sets and reads the value
 * through setValueText, getValueText and getValueTextView. Watchers added here fire when the value
 * text changes through setValueText.
 */
package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * A form row: label, value text (chosen elsewhere, e.g. from a picker) and an optional arrow.
 * Attributes: labelText, valueText, hintText, hasBottomLine, hasArrow, labelTextColor,
 * valueTextColor, valueTextGravity.
 */
public class FieldSelectView extends RelativeLayout {
    /**
     * Label and value are kept as fields; the arrow and the line are set up only in the
     * constructor.
     */
    private final TextView mLabelTv;
    private final TextView mValueTv;

    public FieldSelectView(Context context) {
        this(context, null);
    }

    public FieldSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.view_field_select, this);
        mLabelTv = (TextView) root.findViewById(R.id.view_field_select_label_tv);
        mValueTv = (TextView) root.findViewById(R.id.view_field_select_value_tv);
        ImageView arrow = (ImageView) root.findViewById(R.id.view_field_select_img);
        View line = root.findViewById(R.id.view_field_select_line_view);
        // Without attributes, as when built in code, the layout's defaults stay.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FieldSelectView);
        mLabelTv.setText(ta.getString(R.styleable.FieldSelectView_labelText));
        mValueTv.setText(ta.getString(R.styleable.FieldSelectView_valueText));
        mValueTv.setHint(ta.getString(R.styleable.FieldSelectView_hintText));
        // Each colour defaults to the view's current one, so leaving the attribute out keeps the
        // layout's colour.
        mLabelTv.setTextColor(ta.getColor(R.styleable.FieldSelectView_labelTextColor, mLabelTv.getCurrentTextColor()));
        mValueTv.setTextColor(ta.getColor(R.styleable.FieldSelectView_valueTextColor, mValueTv.getCurrentTextColor()));
        // The line shows unless hasBottomLine is false.
        line.setVisibility(ta.getBoolean(R.styleable.FieldSelectView_hasBottomLine, true) ? View.VISIBLE : View.GONE);
        // hasArrow: 0 shows the arrow, 1 hides it.
        arrow.setVisibility(ta.getInt(R.styleable.FieldSelectView_hasArrow, 0) == 0 ? View.VISIBLE : View.GONE);
        // valueTextGravity: 0 left, 1 right.
        if (ta.getInt(R.styleable.FieldSelectView_valueTextGravity, 0) == 1) {
            // Only the value 1 changes the gravity; otherwise the layout's gravity stays.
            mValueTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        ta.recycle();
    }

    /**
     * Text set here also reaches any watcher added through addTextWatcher.
     */
    public void setValueText(String text) {
        mValueTv.setText(text);
    }

    /** The value, trimmed. */
    public String getValueText() {
        return mValueTv.getText().toString().trim();
    }

    public TextView getValueTextView() {
        return mValueTv;
    }

    public void addTextWatcher(TextWatcher watcher) {
        mValueTv.addTextChangedListener(watcher);
    }
}
