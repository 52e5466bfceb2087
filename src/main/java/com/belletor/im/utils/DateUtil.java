package com.belletor.im.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    // 默认格式, the same form as the sendTime strings of the chat history
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间戳转日期字符串. The stamp is epoch milliseconds as a decimal string (ChatMsg.sendTime); a
     * null or empty format means DEFAULT_FORMAT. A string that is not a number throws
     * NumberFormatException.
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        if (TextUtils.isEmpty(format)) {
            format = DEFAULT_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(Long.parseLong(timeStamp.trim())));
    }
}
