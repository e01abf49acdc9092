/*
 * Date formatting and parsing helpers. Two ThreadLocal holders give each thread its own
 * SimpleDateFormat for full date-time and time-of-day. A set of static formatters with fixed
 * patterns act both as format choices and, in formatOrZero, as keys that pick a zero placeholder
 * when the date is missing. Calendar-based helpers compute midnight for a day offset from today
 * and whether a date is at or before today's noon.
 */
package com.ixvoro.android.zcjb.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    //单次实例并且线程安全
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormatLocal = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    public static final ThreadLocal<SimpleDateFormat> timeFormatLocal = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("HH:mm:ss");
        }
    };

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat monthDayMinuteFormat = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat dottedMinuteFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dottedDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat dottedMonthDayFormat = new SimpleDateFormat("MM.dd");
    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat monthDayCnFormat = new SimpleDateFormat("M月d日");
    public static final SimpleDateFormat monthDayTimeCnFormat = new SimpleDateFormat("M月d日 HH:mm");
    public static final SimpleDateFormat monthCnFormat = new SimpleDateFormat("M月");


    public static String formatTime(Date date) {
        return formatDate(date, timeFormatLocal.get());
    }

    public static String formatDate(Date date, SimpleDateFormat formatter) {
        // A null formatter falls back to the per-thread full date-time format, and a null date
        // gives "".
        formatter = formatter == null ? dateTimeFormatLocal.get() : formatter;
        return date == null ? "" : formatter.format(date);
    }

    public static Date parseDateTime(String date) {
        return parseDate(date, dateTimeFormatLocal.get());
    }

    /**
     * Unparseable text is logged and yields null, so callers must check the result.
     */
    private static Date parseDate(String date, SimpleDateFormat formatter) {
        formatter = formatter == null ? dateTimeFormatLocal.get() : formatter;
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The string must be epoch milliseconds; non-numeric input throws NumberFormatException from
     * parseLong before any formatting.
     */
    public static String formatTimestampDate(String epochTimestamp) {
        Long timestamp = Long.parseLong(epochTimestamp);
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // DateFormat.format accepts a Number as milliseconds, and the round trip through parse
            // still ends as the local calendar day in yyyy-MM-dd form.
            date = sdf.format(sdf.parse(sdf.format(timestamp)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Placeholders are chosen by reference identity. Only these exact static instances match, and
     * any other formatter, even one with an equal pattern, gets "" for a null date.
     */
    public static String formatOrZero(Date date, SimpleDateFormat formatter) {
        if (date == null) {
            if (formatter == dateFormat) return "0000-00-00";
            if (formatter == hourMinuteFormat) return "00:00";
            if (formatter == minuteFormat) return "0000-00-00 00:00";
            if (formatter == dateTimeFormat) return "0000-00-00 00:00:00";
            if (formatter == dottedMonthDayFormat) return "00.00";
            if (formatter == dottedDateFormat) return "0000.00.00";
            if (formatter == dottedMinuteFormat) return "0000.00.00 00:00";
            if (formatter == monthDayCnFormat) return "0月0日";
            if (formatter == chineseDateFormat) return "0000年00月00日";
            if (formatter == monthDayTimeCnFormat) return "0月0日 00:00";
            return "";
        } else {
            return formatter.format(date);
        }
    }

    /***
     * 距离当前日期，前后多少天，当天零点的毫秒数
     */
    public static long getDayStartMillisOffset(int day) {
        // Calendar is lenient by default, so days past the month's end roll over. For example, day
        // 30 of a 30-day month plus 5 becomes the 5th of the next month, and 0 gives today's local
        // midnight.
        Calendar localCalendar = Calendar.getInstance();
        int currentDay = localCalendar.get(Calendar.DATE);
        currentDay += day;
        localCalendar.set(Calendar.DATE, currentDay);
        localCalendar.set(Calendar.HOUR_OF_DAY, 0);
        localCalendar.set(Calendar.MINUTE, 0);
        localCalendar.set(Calendar.SECOND, 0);
        localCalendar.set(Calendar.MILLISECOND, 0);
        return localCalendar.getTimeInMillis();
    }

    /**
     * Noon is taken from today, not from the date's own day, so any earlier day counts as before
     * noon and exactly 12:00:00.000 today also returns true.
     */
    public static boolean isBeforeNoon(Date date) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date noon = c.getTime();
        return date.getTime() == noon.getTime() || date.before(noon);
    }

    public static String formatMonth(String dateTime) {
        // The output is the month number without a leading zero followed by 月.
        return monthCnFormat.format(TimeUtils.string2Date(dateTime));
    }
}
