package com.solbedor.yunzhuang.im;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Null-safe equality: two nulls are equal, a null and a string are not.
     */
    public static boolean isEqual(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }
        return s1.equals(s2);
    }
}
