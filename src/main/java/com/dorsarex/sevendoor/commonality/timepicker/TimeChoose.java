package com.dorsarex.sevendoor.commonality.timepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date (and time) choice written into a TextView. Building one opens the picker at once, starting
 * at the current time: a date, then, unless onlyDate, the hour and minute. The confirmed value is
 * written as "yyyy-MM-dd HH:mm" ("yyyy-MM-dd" with onlyDate) and the OnSureListener is told.
 */
public class TimeChoose {

    /** Told after a value was written into the TextView. */
    public interface OnSureListener {
        void onSure();
    }

    private final Activity mActivity;
    private final boolean mOnlyDate;
    private TextView mView;
    private OnSureListener mOnSureListener;
    private final Calendar mCalendar = Calendar.getInstance();

    public TimeChoose(Activity activity, TextView view) {
        this(activity, view, null, false);
    }

    /**
     * @param tag      names what the caller picks (e.g. "finance_time"); it does not change the picker
     * @param onlyDate true to pick a day without a time
     */
    public TimeChoose(Activity activity, TextView view, String tag, boolean onlyDate) {
        mActivity = activity;
        mView = view;
        mOnlyDate = onlyDate;
        show();
    }

    public void setOnSureListener(OnSureListener listener) {
        mOnSureListener = listener;
    }

    /** Points the choice at another TextView and opens the picker for it. */
    public void setView(TextView view) {
        mView = view;
        show();
    }

    /** The time last chosen, or the time the picker opened at, as "yyyy-MM-dd HH:mm". */
    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(mCalendar.getTime());
    }

    private void show() {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                mCalendar.set(year, month, day);
                if (mOnlyDate) {
                    deliver("yyyy-MM-dd");
                    return;
                }
                new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCalendar.set(Calendar.MINUTE, minute);
                        deliver("yyyy-MM-dd HH:mm");
                    }
                }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void deliver(String pattern) {
        mView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(mCalendar.getTime()));
        if (mOnSureListener != null) {
            mOnSureListener.onSure();
        }
    }
}
