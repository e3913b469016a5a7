/*
 * Converts a millisecond timestamp into display text for messages by comparing it with the current
 * time in the default calendar. Both methods write the timestamp into one shared static Date and
 * format the clock part with one shared HH:mm formatter, so each call overwrites what the previous
 * call left there.
 */
package com.dorsarex.sevendoor.messagefriend;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataUitls {
    private static Date sDate = new Date();
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to entry 0 and Saturday (7)
     * maps to entry 6.
     */
    private static String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static SimpleDateFormat hm = new SimpleDateFormat("HH:mm");

    /**
     * Returns the coarsest label that still fits. The same day gives the clock time, such as
     * 09:05. A day-of-year difference of exactly 1 gives the yesterday label. The same week gives
     * a weekday name. Any other day that year gives month-day without padding, such as 3-7. A
     * different year puts the year in front. MONTH is zero-based, so one is added.
     */
    public static String msgTime(long time) {
        sDate.setTime(time);
        Calendar calendar = Calendar.getInstance();
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        int nowWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int nowYear = calendar.get(Calendar.YEAR);

        calendar.setTime(sDate);
        int msgDay = calendar.get(Calendar.DAY_OF_YEAR);
        int msgWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int msgYear = calendar.get(Calendar.YEAR);
        int msgMonth = calendar.get(Calendar.MONTH);
        int msgDate = calendar.get(Calendar.DATE);

        if (msgYear == nowYear) {
            if (nowDay == msgDay) {
                return hm.format(sDate);
            } else if (nowDay - msgDay == 1) {
                return "昨天";
            } else if (nowWeek == msgWeek) {
                int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
                return weeks[weekDay - 1];
            } else {
                return (msgMonth + 1) + "-" + msgDate;
            }
        } else {
            return msgYear + "-" + (msgMonth + 1) + "-" + msgDate;
        }
    }

    /**
     * Always returns year-month-day, two spaces, then HH:mm, however recent the timestamp is.
     */
    public static String msgTimeAnnotation(long time) {
        sDate.setTime(time);
        Calendar calendar = Calendar.getInstance();
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        int nowWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int nowYear = calendar.get(Calendar.YEAR);
        calendar.setTime(sDate);
        int msgDay = calendar.get(Calendar.DAY_OF_YEAR);
        int msgWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int msgYear = calendar.get(Calendar.YEAR);
        int msgMonth = calendar.get(Calendar.MONTH);
        int msgDate = calendar.get(Calendar.DATE);

        return msgYear + "-" + (msgMonth + 1) + "-" + msgDate + "  " + hm.format(sDate);
    }
}
