/*
 * Converts between epoch milliseconds and formatted strings using the TYPE_ patterns, and compares
 * formatted times by parsing them back to milliseconds. A new SimpleDateFormat is built per call,
 * using the device's default time zone and locale. Parse failures give 0 rather than an exception.
 */
package com.lanbenex.ssfw_commonlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    /*
        年  月  日  时  分  秒
     */
    public static final String TYPE_YEAR_TO_SECOND = "yyyy-MM-dd HH:mm:ss"; //年-秒
    public static final String TYPE_YEAR_TO_MINUTE = "yyyy-MM-dd HH:mm"; //年-分
    public static final String TYPE_YEAR_TO_DATE = "yyyy-MM-dd"; //年-日
    public static final String TYPE_HOUR_TO_SECOND = "HH:mm:ss"; //时-秒
    public static final String TYPE_HOUR_TO_MINUTE = "HH:mm"; //时-分

    /*
        把时间戳转换为 时间字符串 ,传入 格式为 TYPE_***
     */
    public static String parseLongTimeToStr (long longTime ,String type) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(longTime);
        return dateFormat.format(calendar.getTime());
    }

    /*
        把时间字符串转换为时间戳
     */
    public static long parseStrTimeToLong (String strTime,String strType) {
        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat(strType);
            Date date = simpleDate.parse(strTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not parse gives 0, the epoch itself, so it compares as earlier
            // than any later time, and two such strings compare equal.
            return 0l;
        }
    }

    /*
        传入时间格式 TYPE_*** 获取 当前时间字符串
     */
    public static String getNowTime(String strType) {
        long nowTime = System.currentTimeMillis();
        return parseLongTimeToStr(nowTime,strType);
    }

    /*
        比较 时间大小
        time1 > time2 , return 1
        time1 < time2 , return -1
        time1 == time2, return 0
     */
    public static int compareTime (String time1 ,String time2, String strType) {
        long time1Long = parseStrTimeToLong(time1, strType);
        long time2Long = parseStrTimeToLong(time2, strType);
        if (time1Long == time2Long) {
            return 0;
        }else if (time1Long > time2Long) {
            return 1;
        }else{
            return -1;
        }
    }

    /*
        比较 当前时间
     */
    public static int compareNowTime (String time, String strType) {
        // Now is formatted with the same pattern before comparing, so precision stops at that
        // pattern: with TYPE_YEAR_TO_DATE any time on the current day returns 0.
        return compareTime(time,getNowTime(strType),strType);
    }

    /*
        类型转换
     */
    public static int getDayNumForMonth(String year ,String month) {
        // Non-numeric text returns 0, the same value as a month outside 1 to 12.
        try {
            int yearInt = Integer.parseInt(year);
            int monthInt = Integer.parseInt(month);
            return getDayNumForMonth(yearInt,monthInt);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /*
        获得一个月有几天
     */
    public static int getDayNumForMonth (int year ,int month) {
        int day = 0;
        // Months outside 1 to 12 match no case and return 0.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2://闰年2月为29天，平年2月为28天
                // && binds tighter than ||, so this reads (divisible by 4 and not by 100) or
                // divisible by 400: year 2000 gives 29, 1900 gives 28.
                if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                    day = 29;
                else
                    day = 28;
                break;
        }
        return day;
    }
}
