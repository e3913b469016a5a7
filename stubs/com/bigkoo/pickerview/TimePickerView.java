/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview.TimePickerView): a bottom
 * dialog built from platform NumberPickers, one per field that setType switches on (year, month,
 * day, hour, minute, second), opening at the given date. "确定" hands the picked date to the
 * OnTimeSelectListener; "取消" closes it. Colours and sizes of the header buttons and background
 * are applied; the wheel text colours, divider colour and line spacing are taken but the platform
 * wheel draws its own. */
package com.bigkoo.pickerview;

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

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int submitColor = 0xff057dff;
        private int cancelColor = 0xff057dff;
        private int titleBgColor = 0xfff5f5f5;
        private int bgColor = Color.WHITE;
        private int subCalSize = 17;
        private int contentSize = 18;
        private float lineSpacingMultiplier = 1.6f;
        private int textColorCenter = 0xff2a2a2a;
        private int textColorOut = 0xffa8a8a8;
        private int dividerColor = 0xffd5d5d5;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private Calendar mDate;

    public TimePickerView(Builder builder) {
        mBuilder = builder;
        mDate = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
    }

    public void setDate(Calendar date) {
        mDate = date != null ? (Calendar) date.clone() : Calendar.getInstance();
    }

    public void show() {
        final Context context = mBuilder.context;
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBuilder.bgColor);

        LinearLayout header = new LinearLayout(context);
        header.setBackgroundColor(mBuilder.titleBgColor);
        TextView cancel = button(context, "取消", mBuilder.cancelColor);
        final TextView submit = button(context, "确定", mBuilder.submitColor);
        header.addView(cancel);
        header.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(submit);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= mBuilder.type.length || !mBuilder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            int value = mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            picker.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], value)));
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(mBuilder.labels[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize);
            wheels.addView(label);
        }
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays(pickers);
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(fixDays);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(fixDays);
        }
        fitDays(pickers);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker opens here in a platform Dialog placed at the bottom of the window; by
        // default the library adds its own view to the activity's decor view and slides it in.
        final Dialog dialog = new Dialog(context);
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
                Calendar picked = (Calendar) mDate.clone();
                picked.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < FIELDS.length; i++) {
                    if (pickers[i] != null && i != 2) {
                        picked.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
                    }
                }
                int day = pickers[2] != null ? pickers[2].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
                picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                picked.set(Calendar.MILLISECOND, 0);
                mDate = picked;
                dialog.dismiss();
                if (mBuilder.listener != null) {
                    // The second argument is the "确定" button here; the library passes the view
                    // that was handed to its show(View) call, or null after a plain show().
                    mBuilder.listener.onTimeSelect(picked.getTime(), submit);
                }
            }
        });
        dialog.show();
    }

    private void fitDays(NumberPicker[] pickers) {
        if (pickers[2] == null) {
            return;
        }
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) {
            c.set(Calendar.YEAR, pickers[0].getValue());
        }
        if (pickers[1] != null) {
            c.set(Calendar.MONTH, pickers[1].getValue() - 1);
        }
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.subCalSize);
        view.setPadding(40, 28, 40, 28);
        return view;
    }
}
