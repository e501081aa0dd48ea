package com.project.renrenlexiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtils {

    /** 服务器回复里也出现的日期格式，inFmt 解析不了时依次再试 */
    private static final String[] OTHER_FMTS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy/M/d H:mm:ss", "yyyy-MM-dd HH:mm"};

    /**
     * 把 inFmt 格式的日期文字转成 outFmt 格式；都解析不了时原样返回
     */
    public static String getFormatDate(String date, String inFmt, String outFmt) {
        if (date == null) {
            return "";
        }
        Date d = parse(date, inFmt);
        for (int i = 0; d == null && i < OTHER_FMTS.length; i++) {
            d = parse(date, OTHER_FMTS[i]);
        }
        return d == null ? date : new SimpleDateFormat(outFmt, Locale.CHINA).format(d);
    }

    private static Date parse(String date, String fmt) {
        try {
            return new SimpleDateFormat(fmt, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
