/*
 * Reformats date text between two SimpleDateFormat patterns, for example inFmt "yyyy-MM-dd
 * HH:mm:ss" to outFmt "MM-dd". New formatters are made on every call, so no formatter is shared
 * between threads.
 */
package com.project.renrenlexiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtils {

    /**
     * 把 inFmt 格式的日期文字转成 outFmt 格式；解析不了时原样返回
     */
    public static String getFormatDate(String date, String inFmt, String outFmt) {
        try {
            return new SimpleDateFormat(outFmt, Locale.CHINA).format(new SimpleDateFormat(inFmt, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
