/*
 * Wraps the library TimePickerView. The format constant fixed at construction maps through getType
 * to a picker type, and initTimeChoose builds and styles the picker once. show, isShowing,
 * dismiss, setRange and both listener setters all delegate to that single picker. setListener
 * adapts it to a listener of the com.bigkoo TimePickerView interface.
 */
package com.dorsarex.sevendoor.publish.util;

import android.app.Activity;
import android.graphics.Color;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.dorsarex.sevendoor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeDialog {
    public static final int YMD = 0;
    public static final int YM = 1;
    public static final int YMDHM = 2;
    public static final int WORK_START_DATE = 3;
    public static final int WORK_END_DATE = 4;
    private Activity mContext;
    private TimePickerView mTimePickerView;
    private int mFormat;

    public TimeDialog(Activity mContext) {
        // Format 0 is YMD, so this constructor gives a year-month-day picker.
        this(mContext,0);
    }
    public TimeDialog(Activity context,int format) {
        this.mContext = context;
        this.mFormat = format;
        initTimeChoose();
    }
    public void show() {
        mTimePickerView.show();
    }
    public boolean isShowing(){
        return mTimePickerView.isShowing();
    }
    public void dismiss(){
        mTimePickerView.dismiss();
    }
    private void initTimeChoose() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        mTimePickerView = new TimePickerView(mContext, getType());
        mTimePickerView.setSubmitTextColor(mContext.getResources().getColor(R.color.green));
        mTimePickerView.setSubmitTextSize(16);
        mTimePickerView.setSubmitText("完成");
        mTimePickerView.setCancelTextSize(16);
        mTimePickerView.setCancelTextColor(mContext.getResources().getColor(R.color.gray));
        mTimePickerView.setTextSize(4f);
        mTimePickerView.setHeadBackgroundColor(Color.WHITE);
    }
    public void setRange(int startYear,int endYear){
        mTimePickerView.setRange(startYear,endYear);
    }
    public void setListener(final com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener listener){
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Forwards each pick to the outer listener, passing null as its second argument.
                listener.onTimeSelect(date,null);
            }
        });
    }


    public void setWorkTimeListener(TimePickerView.OnWorkTimeSelectListener listener) {
        mTimePickerView.setOnWorkTimeSelectListener(listener);
    }
    /**
     * Any format outside 0 to 4 yields null, and that null goes straight into the picker
     * constructor.
     */
    private TimePickerView.Type getType() {
        if (mFormat == YM) {
            return TimePickerView.Type.YEAR_MONTH;
        } else if (mFormat == YMD) {
            return TimePickerView.Type.YEAR_MONTH_DAY;
        }else if (mFormat == YMDHM) {
            return TimePickerView.Type.ALL;
        }else if (mFormat == WORK_START_DATE) {
            return TimePickerView.Type.WORK_START_DATE;
        }else if (mFormat == WORK_END_DATE) {
            return TimePickerView.Type.WORK_END_DATE;
        }
        return null;
    }
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Minute precision: seconds are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
