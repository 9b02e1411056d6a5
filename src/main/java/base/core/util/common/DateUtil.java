package base.core.util.common;

import com.lanbenex.ssfw_commonlib.util.TimeUtil;

import java.util.Date;

/**
 * Dates as text in a SimpleDateFormat pattern (default locale and time zone), through
 * {@link TimeUtil}; a text that does not parse reads as the epoch.
 */
public class DateUtil {

    /** Now, in the pattern. */
    public static String format(String pattern) {
        return TimeUtil.getNowTime(pattern);
    }

    public static String formatNow(String pattern) {
        return TimeUtil.getNowTime(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return TimeUtil.getNowTime(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return TimeUtil.getNowTime(pattern);
    }

    public static String format(Date date, String pattern) {
        return TimeUtil.parseLongTimeToStr(date.getTime(), pattern);
    }

    public static Date parse(String text, String pattern) {
        return new Date(TimeUtil.parseStrTimeToLong(text, pattern));
    }

    /** Milliseconds since the epoch. */
    public static long parseTime(String text, String pattern) {
        return TimeUtil.parseStrTimeToLong(text, pattern);
    }

    public static String formatTime(long time, String pattern) {
        return TimeUtil.parseLongTimeToStr(time, pattern);
    }

    /** Days in the month; 0 when year or month is no number or the month is out of 1-12. */
    public static int getDaysOfMonth(String year, String month) {
        return TimeUtil.getDayNumForMonth(year, month);
    }
}
