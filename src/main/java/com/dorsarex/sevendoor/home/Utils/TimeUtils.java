/*
 * Formats a count of seconds as clock-style text for playback progress.
 */
package com.dorsarex.sevendoor.home.Utils;

/**
 * 录音播放进度的时间文字.
 */
public class TimeUtils {

    /**
     * 秒数 -> "mm:ss", 一小时以上 "h:mm:ss".
     */
    public static String calculateTime(int seconds) {
        if (seconds < 0) seconds = 0;
        // For example, 3725 gives hour 1, minute 2 and second 5, so "1:02:05", while 125 gives
        // "02:05". Negative input was clamped to 0 above, giving "00:00".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format("%d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }
}
