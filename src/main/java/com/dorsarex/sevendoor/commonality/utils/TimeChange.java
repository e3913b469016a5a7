/*
 * Converts between Unix-second timestamps, formatted date strings and time-of-day buckets. Seconds
 * are multiplied by 1000 or cut down to match Java's milliseconds. Each call builds a new
 * SimpleDateFormat, so formatting and parsing use the device's default time zone and locale.
 */
package com.dorsarex.sevendoor.commonality.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeChange {
    /**
     * 传入秒时间
     *
     * @param timestamp
     * @param formats
     *
     *            时间格式
     */
    public static String formatUnixTime(long timestamp, String formats) {
        SimpleDateFormat form = new SimpleDateFormat(formats);
        // The seconds value is scaled to milliseconds, so 90 becomes 90000 ms.
        return form.format(new Date(timestamp * 1000L));
    }
    public static String getStrTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A non-numeric cc_time makes Long.valueOf throw NumberFormatException. SimpleDateFormat
        // formats the java.sql.Date here like any other Date.
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new java.sql.Date(lcc_time * 1000L));
    }

    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            // Keeping the first 10 of the 13 digits of a present-day millisecond value drops the
            // last three digits, which turns it into seconds. On a parse failure the method
            // returns null.
            re_time = str.substring(0, 10);

        } catch (ParseException e) {

            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * 将字符串转为Long型的时间
     */
    public static long getStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        try {
            // If parsing fails, date keeps the current time, so the method then returns the
            // present moment in milliseconds.
            date = dateFormat.parse(dateString);
        } catch(ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }
    /**
     * 判断时间是在今天11点之前、11点到17点之间还是17点之后
     */
    public static int ratioTime(String user_time) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in the default time zone anchors both the 11:00 and the 17:00 boundary.
        String time=sdf.format(date);
        String elevenAm= time+" 11:00:00";
        String fivePm = time+" 17:00:00";
        // With the pattern "yy", SimpleDateFormat takes a year of more than two digits literally,
        // so the four-digit years in elevenAm and fivePm parse unchanged. user_time must match "yy-MM-dd
        // HH:mm:ss".
        DateFormat df = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        Calendar userCalendar = Calendar.getInstance();
        Calendar elevenAmCalendar = Calendar.getInstance();
        Calendar fivePmCalendar = Calendar.getInstance();
        try {
            // If user_time fails to parse, an IllegalArgumentException is thrown.
            userCalendar.setTime(df.parse(user_time));
            elevenAmCalendar.setTime(df.parse(elevenAm));
            fivePmCalendar.setTime(df.parse(fivePm));
        }
        catch(ParseException e){
            System.err.println("格式不正确");
            throw new IllegalArgumentException(e);
        }
        int result = userCalendar.compareTo(elevenAmCalendar);
        int result2 = userCalendar.compareTo(fivePmCalendar);

        /**
         * -1 今天11点前
         * 1 今天11点～17点
         * 2 今天17点后
         * 0 正好是11点或17点
         */
        if (result < 0) {
            return -1;
        } else if (result > 0 && result2 < 0) {
            return 1;
        } else if (result2 > 0){
            return 2;
        }else
        {
            return 0;
        }
    }
    public static String getStrTimesf(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Same conversion as getStrTime, but only hours and minutes are kept, so the date part is
        // dropped.
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new java.sql.Date(lcc_time * 1000L));
    }
}
