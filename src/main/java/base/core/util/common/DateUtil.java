package base.core.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in a given pattern, e.g. "yyyy-MM-dd HH:mm".
 */
public class DateUtil {

    public static String getCurrentTime(String pattern) {
        return format(new Date(), pattern);
    }

    /** Null date gives "". */
    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Null when text does not fit the pattern. */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
