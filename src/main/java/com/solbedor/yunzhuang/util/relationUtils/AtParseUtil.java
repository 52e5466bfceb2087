/*
 * Removes every "@name;" mention from a string with a lazy regex and trims the result, so "@Tom;hi
 * " becomes "hi"; the pattern is compiled again on each call.
 */
package com.solbedor.yunzhuang.util.relationUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AtParseUtil {
    /**
     * 通过正则表达式，将@联系人截取出来并去掉
     *
     * @param str
     * @return
     */
    public static String stripMentions(String str) throws PatternSyntaxException {
        Pattern MY_PATTERN = Pattern.compile("@(.*?);|");
        Matcher m = MY_PATTERN.matcher(str);
        str = m.replaceAll("").trim();
        return str;
    }
}
