/*
 * Form row that inflates its layout into itself and reads the XML attributes once in the
 * constructor to fill the label, the text field and the bottom line. Callers and binding adapters
 * work on the field through getEditText, getText and addTextWatcher.
 */
package com.dorsarex.sevendoor.publish.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;

/**
 * A form row with a label and a text field. Attributes: labelText, valueText, hintText,
 * hasBottomLine, labelTextColor, valueTextColor, maxTextLength, inputType (text, number,
 * numberDecimal).
 */
public class DetailInputFieldView extends RelativeLayout {
    /**
     * The only view kept; the label and the line are set up in the constructor and cannot be
     * reached afterwards.
     */
    private final EditText mInputEt;

    public DetailInputFieldView(Context context) {
        this(context, null);
    }

    public DetailInputFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailInputFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children and returns this
        // view, so the lookups below search them.
        View root = LayoutInflater.from(context).inflate(R.layout.view_detail_input_field, this);
        TextView label = (TextView) root.findViewById(R.id.view_detail_input_field_label_tv);
        mInputEt = (EditText) root.findViewById(R.id.view_detail_input_field_value_et);
        View line = root.findViewById(R.id.view_detail_input_field_line_view);
        // Built from code with no attributes, the row keeps the layout's own texts and colours.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DetailInputFieldView);
        label.setText(ta.getString(R.styleable.DetailInputFieldView_labelText));
        mInputEt.setText(ta.getString(R.styleable.DetailInputFieldView_valueText));
        mInputEt.setHint(ta.getString(R.styleable.DetailInputFieldView_hintText));
        // The current colour is the default, so a missing attribute keeps the layout's colour.
        label.setTextColor(ta.getColor(R.styleable.DetailInputFieldView_labelTextColor, label.getCurrentTextColor()));
        mInputEt.setTextColor(ta.getColor(R.styleable.DetailInputFieldView_valueTextColor, mInputEt.getCurrentTextColor()));
        line.setVisibility(ta.getBoolean(R.styleable.DetailInputFieldView_hasBottomLine, true) ? View.VISIBLE : View.GONE);
        // inputType 1 gives digits, 2 gives digits with a decimal point, and any other value or
        // none gives plain text.
        switch (ta.getInt(R.styleable.DetailInputFieldView_inputType, 0)) {
            case 1:
                mInputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                mInputEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        // -1 means no limit; 0 or more installs a MaxTextLengthFilter that replaces the field's
        // existing filters.
        int max = ta.getInt(R.styleable.DetailInputFieldView_maxTextLength, -1);
        if (max >= 0) {
            mInputEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(context, max)});
        }
        // Reached only on this path; the early return above comes before the array is obtained.
        ta.recycle();
    }

    public EditText getEditText() {
        return mInputEt;
    }

    /** The text, trimmed. */
    public String getText() {
        return mInputEt.getText().toString().trim();
    }

    public void addTextWatcher(TextWatcher watcher) {
        mInputEt.addTextChangedListener(watcher);
    }
}
