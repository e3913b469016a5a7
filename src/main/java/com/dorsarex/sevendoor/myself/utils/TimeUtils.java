/*
 * Converts between formatted date strings and numeric timestamp strings with SimpleDateFormat in
 * the device's default time zone. The two parsing methods return seconds as text, or print the
 * stack trace and return null when the text cannot be parsed.
 */
package com.dorsarex.sevendoor.myself.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    //自己编写的正常时间格式转换成时间戳的工具类
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d;
        try {
            d = sdf.parse(user_time);
            // Integer division drops the milliseconds, so 1500000000123 becomes 1500000000.
            long l = d.getTime()/1000;
            re_time = String.valueOf(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    //自己编写的正常时间格式转换成时间戳的工具类
    public static String getTimeData(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime()/1000;
            re_time = String.valueOf(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    //自己编写的时间戳获取正常时间的工具类
    public static String getStrTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Throws NumberFormatException for non-numeric text, and the parsed value is passed to
        // Date as milliseconds.
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time ));
    }
}
