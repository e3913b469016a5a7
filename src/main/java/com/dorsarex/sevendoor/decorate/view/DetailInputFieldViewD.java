/*
 * Builds a labeled text-entry row: the constructors read XML attributes, inflate a layout holding
 * a label, an EditText and a bottom divider, and apply text, hint, colors, input type and an
 * optional length limit to them. Callers then read the trimmed value through getText, reach the
 * EditText directly, or attach TextWatchers to it. The inner filter checks the limit on every edit
 * and shows a toast when input is cut short.
 */
package com.dorsarex.sevendoor.decorate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.R;

/**
 * 展示文本以及编辑用户文本
 * 设置输入类型和最大文本长度
 *
 */
public class DetailInputFieldViewD extends RelativeLayout {
    // 输入类型
    public static final int TEXT = 0;
    /**
     * Values of the inputType XML attribute; init maps them to InputType flags, and any other
     * value leaves the plain text default in place.
     */
    public static final int TEXT_NUMBER = 1;
    public static final int TEXT_NUMBER_DECIMAL = 2;

    private TextView mLabelTv;
    private EditText mInputEt;
    private View mLineView;
    /**
     * 输入的最大长度
     */
    private int maxlength = -1;

    /**
     * Both shorter constructors chain here, so all attribute reading and layout setup happen in
     * this one path.
     */
    public DetailInputFieldViewD(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DetailInputFieldViewD(Context context) {
        this(context, null);
    }

    public DetailInputFieldViewD(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        String labelText = "";
        String valueText = "";
        String hintText = "";

        boolean hasBottomLine = true;
        int labelTextColor = getResources().getColor(R.color.deep_gray);
        int valueTextColor = getResources().getColor(R.color.field_value);
        int inputType = InputType.TYPE_CLASS_TEXT;

        // TypedArray.getString yields null for an attribute that is not set, so the empty-string
        // defaults above hold only when attrs is null.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DetailInputFieldView);
            labelText = ta.getString(R.styleable.DetailInputFieldView_labelText);
            valueText = ta.getString(R.styleable.DetailInputFieldView_valueText);
            hintText = ta.getString(R.styleable.DetailInputFieldView_hintText);
            hasBottomLine = ta.getBoolean(R.styleable.DetailInputFieldView_hasBottomLine, true);
            labelTextColor = ta.getColor(R.styleable.DetailInputFieldView_labelTextColor, labelTextColor);
            valueTextColor = ta.getColor(R.styleable.DetailInputFieldView_valueTextColor, valueTextColor);
            // The default -1 means no filter is installed; a value of 0 still installs one, and
            // that filter rejects all typed input.
            maxlength = ta.getInt(R.styleable.DetailInputFieldView_maxTextLength, -1);
            int inputTypeInt =  ta.getInt(R.styleable.DetailInputFieldView_inputType, 0);
            switch (inputTypeInt){
                case TEXT:
                    inputType = InputType.TYPE_CLASS_TEXT;
                    break;
                case TEXT_NUMBER:
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                case TEXT_NUMBER_DECIMAL:
                    inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                    break;
            }
            // The TypedArray must be recycled after the last read from it.
            ta.recycle();
        }
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById lookups below search inside this row.
        View mRoot = LayoutInflater.from(context).inflate(R.layout.d_view_detail_input_field, this);
        mLabelTv = (TextView) mRoot.findViewById(R.id.view_detail_input_field_label_tv);
        mInputEt = (EditText) mRoot.findViewById(R.id.view_detail_input_field_value_et);
        mLineView = mRoot.findViewById(R.id.view_detail_input_field_line_view);

        mLabelTv.setText(labelText);
        // The initial value is set before the length filter is installed below, so the filter does
        // not cut it to maxlength.
        mInputEt.setText(valueText);
        mInputEt.setHint(hintText);
        mInputEt.setInputType(inputType);
        if (hasBottomLine) {
            mLineView.setVisibility(VISIBLE);
        } else {
            mLineView.setVisibility(GONE);
        }
        mLabelTv.setTextColor(labelTextColor);
        mInputEt.setTextColor(valueTextColor);
        if (maxlength>=0){
            //设置了最大输入的长度限制
            InputFilter[] filters = {new MaxTextLengthFilter(maxlength)};
            mInputEt.setFilters(filters);
        }
    }

    public EditText getEditText() {
        return mInputEt;
    }

    public String getText() {
        return mInputEt.getText().toString().trim();
    }

    /**
     * 增加一个TextWatcher
     */
    public void addTextWatcher(TextWatcher watcher) {
        mInputEt.addTextChangedListener(watcher);
    }

    /**
     * 输入最大长度限制
     */

    private class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;
        /**
         * One Toast is built per filter and shown again on each overflow.
         */
        private Toast toast;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
            toast = Toast.makeText(getContext(),"最多输入"+max+"字",Toast.LENGTH_SHORT);
        }

        /**
         * keep is the room left once the replaced range dstart..dend is taken out of dest; with a
         * limit of 10, an 8-character dest and 5 characters typed at the cursor, keep is 10 - 8 =
         * 2, so the toast shows and only the first 2 typed characters are kept.
         */
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
//params  依次解释 (输入的文字，起点，终点，目标文本，起点，终点）
            int keep = mMaxLength - (dest.length() - (dend - dstart));

            // The toast fires whenever the insertion does not fit whole, including when none of it
            // fits.
            if(keep<(end-start)){
                toast.show();
            }
            // Returning an empty string drops the whole insertion.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                // Keeps only the first keep characters of the insertion.
                return source.subSequence(start, start + keep);
            }
        }

    }
}
