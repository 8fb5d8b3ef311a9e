/*
 * Converts between dates and strings with a new SimpleDateFormat on every call, so no formatter
 * state is shared between callers or threads.
 */
package cn.syvatec.ias.geo.twin.platform.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串互转
 */
public class SyvatecDateUtils {

    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date strToDate(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            // A string that doesn't fit the pattern becomes an unchecked IllegalArgumentException
            // that keeps the ParseException as its cause.
            throw new IllegalArgumentException("date " + str + " does not match " + pattern, e);
        }
    }
}
