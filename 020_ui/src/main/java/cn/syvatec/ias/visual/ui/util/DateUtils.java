/*
 * Turns date text into a Date, choosing between an epoch-millisecond reading and hutool's format
 * detection.
 */
package cn.syvatec.ias.visual.ui.util;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 日期解析：纯数字（yyyyMMdd、yyyyMMddHHmmss 除外）按毫秒时间戳，其余交给 hutool 识别常见格式
 * （yyyy-MM-dd HH:mm:ss、ISO 等）。
 */
public class DateUtils {

    public static Date parseDate(String s) {
        String text = s.trim();
        // Lengths 8 and 14 skip this branch, so 20240620 reaches hutool while a 13-digit number
        // becomes milliseconds.
        if (text.matches("\\d+") && text.length() != 8 && text.length() != 14) {
            return new Date(Long.parseLong(text));
        }
        return DateUtil.parse(text);
    }
}
