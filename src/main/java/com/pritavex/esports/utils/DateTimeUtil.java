package com.pritavex.esports.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in the forms the screens show: days as "yyyy-MM-dd", times as "yyyy-MM-dd HH:mm",
 * all in the device's time zone.
 */
public class DateTimeUtil {

    public static Date parseStringToDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    /**
     * The day that many days before today, e.g. getOldDate(7) is a week ago.
     */
    public static String getOldDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * The weekday of a "yyyy-MM-dd" day, e.g. 星期四.
     */
    public static String getEEEE(String date) {
        Date day = new SimpleDateFormat("yyyy-MM-dd").parse(date, new ParsePosition(0));
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(day);
    }

    /**
     * Unix seconds as "yyyy-MM-dd HH:mm".
     */
    public static String getStrTime(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
