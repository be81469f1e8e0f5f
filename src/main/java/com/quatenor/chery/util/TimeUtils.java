/*
 * Formats and parses times with SimpleDateFormat in the China locale and the device's default time
 * zone. A new formatter is created on every call, so no formatter instance is shared between
 * threads. The class also checks an expiry stored in MySharedPreference, gives the date one month
 * back and builds relative labels for notifications.
 */
package com.quatenor.chery.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示与换算
 */
public class TimeUtils {

    /**
     * 毫秒时间按样式显示：
     * 1 "yyyy-MM-dd HH:mm:ss"，2 "yyyy-MM-dd"，3 "yyyy-MM-dd HH:mm"，4 "MM月dd日"，5 "yyyy年MM月"，
     * 6 "yyyy.MM.dd HH:mm"；其他样式同 1。
     */
    public static String timeToString(long time, int type) {
        String pattern;
        switch (type) {
            case 2:
                pattern = "yyyy-MM-dd";
                break;
            case 3:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            case 4:
                pattern = "MM月dd日";
                break;
            case 5:
                pattern = "yyyy年MM月";
                break;
            case 6:
                pattern = "yyyy.MM.dd HH:mm";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 按 pattern 解析时间文本，返回毫秒；无法解析时返回 0
     */
    public static long stringToTime(String time, String pattern) {
        try {
            // A null time or pattern throws NullPointerException, which is caught like a parse
            // failure, so callers get 0 in both cases.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 语音识别 token 是否仍在有效期内（有效期为 "speech_time_out" 中保存的秒级时间戳）
     */
    public static boolean isTimeOut() {
        long expireTime = MySharedPreference.getLong("speech_time_out", 0);
        // The stored value is in seconds while currentTimeMillis is in milliseconds, hence the
        // division. With no stored value, the default 0 makes the result false.
        return System.currentTimeMillis() / 1000 < expireTime;
    }

    /**
     * 一个月前的今天，"yyyy-MM-dd"
     */
    public static String lastMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day: from the 31st of a month, the result is the last day of a
        // shorter previous month.
        calendar.add(Calendar.MONTH, -1);
        return timeToString(calendar.getTimeInMillis(), 2);
    }

    /**
     * 通知时间：今天显示 "HH:mm"，昨天显示 "昨天 HH:mm"，今年显示 "MM-dd"，更早显示 "yyyy-MM-dd"
     */
    public static String notifyTimeRule(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar yesterday = Calendar.getInstance();
        // Subtracting one day through Calendar handles month and year boundaries, so the first day
        // of a year compares against the last day of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, now)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        if (sameDay(then, yesterday)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        // Other days of the current year, including future ones, also take this format.
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
