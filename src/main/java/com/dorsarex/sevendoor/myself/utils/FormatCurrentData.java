package com.dorsarex.sevendoor.myself.utils;

/**
 * Day-range labels for list headers. Times are Unix seconds (millisecond values are accepted too).
 */
public class FormatCurrentData {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static long ageMillis(long time) {
        long millis = time < 100000000000L ? time * 1000L : time;
        return System.currentTimeMillis() - millis;
    }

    /** "一天之内", "一天前", "两天前" or "三天前". */
    public static String getTimeRange(long time) {
        long age = ageMillis(time);
        if (age < DAY) {
            return "一天之内";
        } else if (age < 2 * DAY) {
            return "一天前";
        } else if (age < 3 * DAY) {
            return "两天前";
        }
        return "三天前";
    }

    /** "近三天" within three days, otherwise "三天前". */
    public static String getTimeFriend(long time) {
        return ageMillis(time) < 3 * DAY ? "近三天" : "三天前";
    }
}
