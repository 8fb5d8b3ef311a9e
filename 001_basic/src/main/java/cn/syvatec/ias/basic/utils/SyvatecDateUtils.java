/*
 * Static date helpers: formatting a date with a pattern in the JVM's default time zone, and
 * shifting a date by whole hours.
 */
package cn.syvatec.ias.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class SyvatecDateUtils {

    public static String dateToStr(Date date, String pattern) {
        // A new SimpleDateFormat per call, since that class is not thread-safe and cannot be
        // shared between threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date addHours(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }
}
