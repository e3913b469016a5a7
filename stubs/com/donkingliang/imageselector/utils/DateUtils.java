/* Stand-in for the ImageSelector library (com.donkingliang.imageselector.utils.DateUtils): names
 * the period an image's time falls in ("本周" this week, "本月" this month, else yyyy/MM). The
 * time..time3 fields are plain static fields: the stand-in sets no value in them. */
package com.donkingliang.imageselector.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String time = "0";
    public static String time1 = "0";
    public static String time2 = "0";
    public static String time3 = "0";

    public static String getImageTime(long timeMillis) {
        Calendar week = Calendar.getInstance();
        week.set(Calendar.HOUR_OF_DAY, 0);
        week.set(Calendar.MINUTE, 0);
        week.set(Calendar.SECOND, 0);
        week.set(Calendar.MILLISECOND, 0);
        Calendar month = (Calendar) week.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
        if (timeMillis >= week.getTimeInMillis()) {
            week.add(Calendar.DAY_OF_MONTH, 7);
            if (timeMillis < week.getTimeInMillis()) {
                return "本周";
            }
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        if (then.get(Calendar.YEAR) == month.get(Calendar.YEAR) && then.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
            return "本月";
        }
        return new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(new Date(timeMillis));
    }
}
