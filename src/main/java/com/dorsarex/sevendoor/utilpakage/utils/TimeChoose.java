/*
 * Opens a wheel-style date and time picker as soon as an instance is constructed and writes the
 * picked moment into the given TextView as "yyyy-MM-dd HH:mm". The constructor stores the Activity
 * and TextView before calling initTimeChoose, because the selection callback reads the view field
 * later. Each further call to initTimeChoose builds and shows another picker.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeChoose {
    private Activity mContext;
    private TextView view;
    private long currentTime;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public TimeChoose(Activity mContext, TextView contactName) {
        this.mContext = mContext;
        this.view = contactName;
        currentTime = System.currentTimeMillis();
        initTimeChoose();
    }

    public void initTimeChoose() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long seletetime = date.getTime();//选中时间戳

                view.setText(getTime(date));
            }
        })
                .setDate(Calendar.getInstance())//默认日期
                .setSubmitColor(0xff00af36)//确定按钮文字颜色
                .setCancelColor(0xffaaaaaa)//取消按钮文字颜色
                .setLineSpacingMultiplier(1.5f)//滚轮文字行间距
                .setTextColorCenter(0xff333333)
                .setTextColorOut(0xffaaaaaa)
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xfff6f6f6)//滚轮背景颜色
                .setDividerColor(0xffaaaaaa)
                .setType(new boolean[]{true, true, true, true, true, false})//年月日时分秒 的显示与否
                .setSubCalSize(16)
                .setContentSize(16)
                .build();
        // Positions the wheels at the current moment right before showing. The setType flags show
        // the year, month, day, hour and minute wheels and hide seconds, which matches the minute
        // precision of getTime.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new SimpleDateFormat is built on every call, so formatting shares no state with the
        // dateFormat field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

}
