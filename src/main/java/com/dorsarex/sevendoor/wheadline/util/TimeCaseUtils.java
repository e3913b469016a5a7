/*
 * Formats times for display. getTimestampString takes a time in seconds and picks a date pattern
 * by testing it, in this order, against the current year, today, yesterday and the current week,
 * each through a helper that reads the current time in the default time zone. getHMS and getMs
 * format millisecond counts as minutes:seconds or seconds alone.
 */
package com.dorsarex.sevendoor.wheadline.util;

import com.hyphenate.util.TimeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 转化时间格式工具类
 */
public class TimeCaseUtils {

    public static String getTimestampString(long time) {
        // The input is in seconds; for example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        long lDTime = time * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = formatter.format(lDTime);
        Date date = null;
        try {
            // Formatting and then parsing in the same default time zone yields a Date for the same
            // second.
            date = formatter.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = "";
        // str holds a SimpleDateFormat pattern, not the output text.
        if (isThisYear(date)) {
            //判断是今年
            if (isSameDay(date.getTime())) {
                //判断是今天 只需要判断大小
                Calendar instance = GregorianCalendar.getInstance();
                instance.setTime(date);
                instance.get(Calendar.HOUR_OF_DAY);
                str = "HH:mm";

            } else {
                if (IsYesterday(date)) {
                    //判断是否是昨天
                    str = "昨天";
                } else {
                    if (isThisMonth(date.getTime())) {
                        //本周内
                        str = "EEEE";

                    } else {
                        //本周以外
                        str = "M月d日";
                    }
                }
            }

        } else {
            //不是今年
            str = "y年M月d日";
        }
        // Locale.CHINA makes "EEEE" print the Chinese weekday name, and the non-letter characters
        // in patterns such as "昨天" or "M月d日" are printed as literal text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.CHINA);
        return simpleDateFormat.format(date);

    }

    /**
     * Compares only calendar years in the default time zone, so any date in the current year
     * passes, including one later in the year.
     */
    public static boolean isThisYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        Date date1 = new Date();
        calendar.setTime(date1);
        int current = calendar.get(Calendar.YEAR);
        Calendar today = Calendar.getInstance();
        today.setTime(date);
        int create = today.get(Calendar.YEAR);
        if (current == create) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isSameDay(long compareTime) {
        // The end bound is 23:59:59.999 and the test is strict, so that final millisecond of the
        // day is not counted as today.
        TimeInfo today_start_end_time = getTodayStartAndEndTime();
        // The start bound is inclusive, so a time of exactly 00:00:00.000 is counted as today.
        if (compareTime >= today_start_end_time.getStartTime() && compareTime < today_start_end_time.getEndTime()) {
            return true;
        }
        return false;
    }

    public static boolean IsYesterday(Date date) {
        Calendar today = Calendar.getInstance();
        Date date1 = new Date(System.currentTimeMillis());
        today.setTime(date1);
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        if (instance.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            // Example: with today as day 100 of the year and the date on day 99, diffDay is -1. On
            // January 1, December 31 falls in another year and fails the year check.
            int diffDay = instance.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
            if (diffDay == -1) {
                return true;
            }

        }
        return false;
    }

    public static TimeInfo getTodayStartAndEndTime() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        // Both bounds come from today's date in the default time zone, with the time fields
        // overwritten.
        long dayStartTime = todayStart.getTime().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        long dayEndTime = todayEnd.getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(dayStartTime);
        timeInfo.setEndTime(dayEndTime);
        return timeInfo;
    }

    /**
     * Tests the current week. The start is this week's Sunday at 00:00:00.000 and the end is its last
     * DAY_OF_WEEK (Saturday, 7) at the current time of day, with strict bounds.
     */
    private static boolean isThisMonth(long compareTime) {
        TimeInfo timeInfo = new TimeInfo();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStartTime = today.getTime().getTime();
        Calendar today1 = Calendar.getInstance();
        int actualMaximum = today1.getActualMaximum(Calendar.DAY_OF_WEEK);
        today1.set(Calendar.DAY_OF_WEEK, actualMaximum);
        // The end keeps the current time of day, because only DAY_OF_WEEK is changed on this
        // calendar.
        long dayEndTime = today1.getTime().getTime();
        timeInfo.setStartTime(dayStartTime);
        timeInfo.setEndTime(dayEndTime);
        if (timeInfo.getStartTime() < compareTime && timeInfo.getEndTime() > compareTime) {
            return true;
        } else {
            return false;
        }
    }

    //毫秒数转为分秒
    public static String getHMS(long millSec) {
        Calendar instance1 = Calendar.getInstance();
        instance1.setTimeInMillis(millSec);
        // The millisecond count is formatted as a clock time, so only the minutes and seconds
        // fields show. In a time zone offset by whole hours, 65,000 ms gives "01:05", and
        // 3,665,000 ms also gives "01:05", because the hour is dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        return simpleDateFormat.format(instance1.getTime());
    }

    public static String getMs(long millSec) {
        Calendar instance1 = Calendar.getInstance();
        instance1.setTimeInMillis(millSec);
        // Shows only the seconds field, from 00 to 59; for example, 65,000 ms gives "05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
        return simpleDateFormat.format(instance1.getTime());
    }


}
