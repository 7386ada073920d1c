/*
 * Date helpers that use the device clock and default time zone, and format and parse with
 * SimpleDateFormat in Locale.CHINA. getTimeFormatText chains stringToDate and the millisecond
 * constants to turn a yyyy-MM-dd HH:mm:ss timestamp into a relative label, falling back to the raw
 * string or a plain date.
 */
package com.base.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String DEF_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Millisecond units; DAY works out to 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTime(String format) {
        return getTime(new Date(), format);
    }

    public static String getTime(Date date, String format) {
        // SimpleDateFormat holds mutable state, so a new formatter is created for each call
        // instead of one being shared.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar的月份，从0开始
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 解析失败返回null
     */
    public static Date stringToDate(String time, String format) {
        try {
            // parse(String) may stop before the end of the text, so a valid date followed by extra
            // characters still parses.
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 今天加上distanceDay天的日期，yyyy-MM-dd
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        // A negative distanceDay goes back in time, and Calendar carries across month and year
        // boundaries: -1 on the first of March gives the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return getTime(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 距time是否已超过一天
     */
    public static boolean getTimeStampMuch(long time) {
        // The difference must be strictly greater than 24 hours; two times exactly one day apart
        // return false.
        return getCurTimeLong() - time > DAY;
    }

    /**
     * 发布时间：刚刚、n分钟前、n小时前、n天前，超过一个月显示日期
     */
    public static String getTimeFormatText(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = stringToDate(time, DEF_FORMAT);
        if (date == null) {
            return time;
        }
        // A future time gives a negative diff, which falls into the first branch and shows 刚刚.
        long diff = getCurTimeLong() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division truncates: a diff of 150,000 ms is 2 minutes 30 seconds and shows
            // 2分钟前.
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // For example, 90 minutes is under a day and shows 1小时前.
            return diff / HOUR + "小时前";
        }
        // Uses thirty days, not a calendar month: 29 days 23 hours shows 29天前, while 30 days falls
        // through to the plain date.
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return getTime(date, "yyyy-MM-dd");
    }
}
