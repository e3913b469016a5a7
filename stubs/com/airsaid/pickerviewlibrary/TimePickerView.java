/* Stand-in for the airsaid PickerView library (com.airsaid.pickerviewlibrary.TimePickerView): a
 * bottom dialog of platform NumberPickers whose fields follow the Type (ALL: year to minute,
 * YEAR_MONTH_DAY, YEAR_MONTH, WORK_START_DATE/WORK_END_DATE: year and month). Years run over
 * setRange (an end year before the start means up to this year), else 1900-2100. WORK_END_DATE
 * ends its year wheel with "至今" (present). The submit button hands the pick to
 * OnTimeSelectListener, or to OnWorkTimeSelectListener with isPresent and the picked text
 * ("至今" or yyyy-MM). setTextSize is taken but the platform wheel keeps its own size. */
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The last submitted date is kept in mDate, so each show() builds a new dialog whose wheels start
 * on it, clamped into range. On submit, the day is cut to the month's length (31 in a 28-day
 * February gives 28). Wheels that are not shown count as day 1 and 00:00, and seconds are zeroed.
 * Picking "至今" leaves mDate as it was and passes the current time; the year wheel then holds
 * yearCount, e.g. 21 for 2000 to 2020. The work types use the work listener when one is set, else
 * the plain one.
 */
public class TimePickerView {
    private static final String PRESENT = "至今";

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH, WORK_START_DATE, WORK_END_DATE
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public interface OnWorkTimeSelectListener {
        void onTimeSelect(Date date, boolean isPresent, String time);
    }

    private final Context mContext;
    private final Type mType;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private String mSubmitText = "确定";
    private int mSubmitTextColor = 0xff057dff;
    private float mSubmitTextSize = 16;
    private int mCancelTextColor = 0xff057dff;
    private float mCancelTextSize = 16;
    private float mTextSize;
    private int mHeadBackgroundColor = 0xfff5f5f5;
    private OnTimeSelectListener mTimeListener;
    private OnWorkTimeSelectListener mWorkListener;
    private Calendar mDate = Calendar.getInstance();
    private Dialog mDialog;

    public TimePickerView(Context context, Type type) {
        mContext = context;
        mType = type != null ? type : Type.ALL;
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear >= startYear ? endYear : Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setSubmitText(String text) {
        mSubmitText = text;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setSubmitTextSize(float size) {
        mSubmitTextSize = size;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setCancelTextSize(float size) {
        mCancelTextSize = size;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setHeadBackgroundColor(int color) {
        mHeadBackgroundColor = color;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mTimeListener = listener;
    }

    public void setOnWorkTimeSelectListener(OnWorkTimeSelectListener listener) {
        mWorkListener = listener;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(mContext);
        header.setBackgroundColor(mHeadBackgroundColor);
        TextView cancel = button("取消", mCancelTextColor, mCancelTextSize);
        final TextView submit = button(mSubmitText, mSubmitTextColor, mSubmitTextSize);
        header.addView(cancel);
        header.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(submit);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final boolean work = mType == Type.WORK_START_DATE || mType == Type.WORK_END_DATE;
        final int yearCount = mEndYear - mStartYear + 1;
        final boolean present = mType == Type.WORK_END_DATE;
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, 0, yearCount - 1 + (present ? 1 : 0),
                Math.max(0, Math.min(yearCount - 1, mDate.get(Calendar.YEAR) - mStartYear)), "年");
        String[] years = new String[yearCount + (present ? 1 : 0)];
        for (int i = 0; i < yearCount; i++) {
            years[i] = String.valueOf(mStartYear + i);
        }
        if (present) {
            years[yearCount] = PRESENT;
        }
        year.setDisplayedValues(years);
        final NumberPicker month = wheel(wheels, 1, 12, mDate.get(Calendar.MONTH) + 1, "月");
        final NumberPicker day = mType == Type.ALL || mType == Type.YEAR_MONTH_DAY
                ? wheel(wheels, 1, 31, mDate.get(Calendar.DAY_OF_MONTH), "日") : null;
        final NumberPicker hour = mType == Type.ALL ? wheel(wheels, 0, 23, mDate.get(Calendar.HOUR_OF_DAY), "时") : null;
        final NumberPicker minute = mType == Type.ALL ? wheel(wheels, 0, 59, mDate.get(Calendar.MINUTE), "分") : null;
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPresent = present && year.getValue() == yearCount;
                Calendar picked = Calendar.getInstance();
                if (!isPresent) {
                    picked.set(Calendar.DAY_OF_MONTH, 1);
                    picked.set(Calendar.YEAR, mStartYear + year.getValue());
                    picked.set(Calendar.MONTH, month.getValue() - 1);
                    int maxDay = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
                    picked.set(Calendar.DAY_OF_MONTH, day != null ? Math.min(day.getValue(), maxDay) : 1);
                    picked.set(Calendar.HOUR_OF_DAY, hour != null ? hour.getValue() : 0);
                    picked.set(Calendar.MINUTE, minute != null ? minute.getValue() : 0);
                    picked.set(Calendar.SECOND, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    mDate = picked;
                }
                dialog.dismiss();
                if (work && mWorkListener != null) {
                    String text = isPresent ? PRESENT
                            : new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(picked.getTime());
                    mWorkListener.onTimeSelect(picked.getTime(), isPresent, text);
                } else if (mTimeListener != null) {
                    mTimeListener.onTimeSelect(picked.getTime());
                }
            }
        });
        mDialog = dialog;
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout wheels, int min, int max, int value, String label) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker);
        TextView text = new TextView(mContext);
        text.setText(label);
        wheels.addView(text);
        return picker;
    }

    private TextView button(String text, int color, float size) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setPadding(40, 28, 40, 28);
        return view;
    }
}
