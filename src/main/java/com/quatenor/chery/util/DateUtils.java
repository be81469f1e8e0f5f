/*
 * Converts between millisecond times and pattern-formatted text, and derives month lengths,
 * adjacent months and weekdays from it. Every conversion uses SimpleDateFormat with Locale.CHINA
 * and the device's default time zone. Parse failures fall back to the current time, so callers get
 * a valid but wrong time rather than an error.
 */
package com.quatenor.chery.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期换算
 */
public class DateUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 毫秒时间按 pattern 显示
     */
    public static String getDateToString(long milSecond, String pattern) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milSecond));
    }

    /**
     * 按 pattern 解析日期文本，返回毫秒；无法解析时返回当前时间
     */
    public static long getStringToDate(String dateString, String pattern) {
        Date date = new Date();
        try {
            // When parsing fails, date keeps the current time set above.
            date = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 当前时间，"yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDate() {
        return getCurrentDate(DEFAULT_PATTERN);
    }

    public static String getCurrentDate(String pattern) {
        return getDateToString(System.currentTimeMillis(), pattern);
    }

    /**
     * 今天按 pattern 取整后的毫秒（如 "yyyy-MM-dd" 得到今天零点）
     */
    public static long getNowDate(String pattern) {
        // Formatting and reparsing with the same pattern drops the fields the pattern omits:
        // "yyyy-MM-dd" gives today at local midnight, and "yyyy-MM" gives the first of this month.
        return getStringToDate(getCurrentDate(pattern), pattern);
    }

    /**
     * "yyyy年M月" 所表示月份的天数
     */
    public static int getDaysOfMonth(String yearMonth) {
        Calendar calendar = Calendar.getInstance();
        // Parses to the first day of the month, and the calendar then reports that month's length,
        // so a February in a leap year gives 29.
        calendar.setTimeInMillis(getStringToDate(yearMonth, "yyyy年M月"));
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 给定月份（按 pattern 表示）的下一个月，同样按 pattern 表示
     */
    public static String getNextMonthOfGivenMonth(String month, String pattern) {
        return addMonths(month, pattern, 1);
    }

    /**
     * 给定月份（按 pattern 表示）的上一个月，同样按 pattern 表示
     */
    public static String getLastMonthOfGivenMonth(String month, String pattern) {
        return addMonths(month, pattern, -1);
    }

    private static String addMonths(String month, String pattern, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStringToDate(month, pattern));
        // Calendar carries over years: December plus one month gives January of the next year.
        calendar.add(Calendar.MONTH, amount);
        return getDateToString(calendar.getTimeInMillis(), pattern);
    }

    /**
     * 日期（"yyyy-M-d"）是星期几：星期日为 0，星期六为 6
     */
    public static int getWeekdayOfMonth(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStringToDate(date, "yyyy-M-d"));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 毫秒时间是星期几，如 "星期一"
     */
    public static String getWeek(long milSecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milSecond);
        // The same 0 to 6 index selects from WEEKS, which starts at Sunday.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
