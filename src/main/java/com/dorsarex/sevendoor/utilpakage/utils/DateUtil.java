package com.dorsarex.sevendoor.utilpakage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to text and back, in the formats the server uses.
 */
public class DateUtil {
    public static final String FORMAT_YM = "yyyy-MM";
    public static final String FORMAT_MY = "MM/yyyy";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The text in FORMAT_YMDHMS as a date, or null when it does not parse. */
    public static Date str2Date(String str) {
        return str2Date(str, FORMAT_YMDHMS);
    }

    /** The text in the given format as a date, or null when it is empty or does not parse. */
    public static Date str2Date(String str, String format) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date in the given format, or "" for no date. */
    public static String date2Str(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** The date in FORMAT_YMD. */
    public static String date2Str(Date date) {
        return date2Str(date, FORMAT_YMD);
    }

    /** The current time in FORMAT_YMDHMS. */
    public static String getTimeString() {
        return date2Str(new Date(), FORMAT_YMDHMS);
    }

    /**
     * True when the first date is the same as or later than the second, both read in format.
     * False when either does not parse.
     */
    public static boolean compare(String first, String second, String format) {
        Date a = str2Date(first, format);
        Date b = str2Date(second, format);
        if (a == null || b == null) {
            return false;
        }
        return !a.before(b);
    }

    /** The weekday name of the date, e.g. 星期一. */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The day of the month, 1 to 31. */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
