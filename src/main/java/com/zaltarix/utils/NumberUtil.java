package com.zaltarix.utils;

import java.util.Date;
import java.util.Locale;

/**
 * Number and time texts for the music screens.
 */
public class NumberUtil {

    /**
     * A play time in milliseconds as "mm:ss", or "h:mm:ss" from one hour up.
     */
    public static String formatTime(long millis) {
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    public static String formatTime(int millis) {
        return formatTime((long) millis);
    }

    /**
     * A count below ten thousand as it is, larger ones in units of 万 (or 亿) with two decimals,
     * e.g. 123456 gives "12.35万".
     */
    public static String twoDecimalOfTenThousandNumber(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        if (number < 100000000) {
            return String.format(Locale.CHINA, "%.2f万", number / 10000.0);
        }
        return String.format(Locale.CHINA, "%.2f亿", number / 100000000.0);
    }

    /**
     * How long ago the date was: 刚刚, n分钟前, n小时前, n天前, n个月前 or n年前.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 30 * day;
        long year = 365 * day;
        if (diff > year) {
            return diff / year + "年前";
        }
        if (diff > month) {
            return diff / month + "个月前";
        }
        if (diff > day) {
            return diff / day + "天前";
        }
        if (diff > hour) {
            return diff / hour + "小时前";
        }
        if (diff > minute) {
            return diff / minute + "分钟前";
        }
        return "刚刚";
    }
}
