/*
 * Converts between the Chinese labels shown in the UI and the string codes for education level,
 * car owner type and gender, one method per direction. Each lookup is an exact string switch, so a
 * null argument throws a NullPointerException, and an unmatched one falls to the default branch.
 */
package com.solbedor.yunzhuang.util;

/**
 * Code值转换
 */

public class CodeUtils {

    /**
     * Codes run from "0" to "10" in case order; for example "本科" gives "5", and
     * getEducationName("5") gives "本科" back. Any other label returns "".
     */
    public static String getEducationCode(String name) {
        String code = "";
        switch (name) {
            case "小学":
                code = "0";
                break;
            case "初中":
                code = "1";
                break;
            case "高中":
                code = "2";
                break;
            case "中专":
                code = "3";
                break;
            case "专科":
                code = "4";
                break;
            case "本科":
                code = "5";
                break;
            case "硕士":
                code = "6";
                break;
            case "博士":
                code = "7";
                break;
            case "博士后":
                code = "8";
                break;
            case "其他":
                code = "9";
                break;
            case "保密":
                code = "10";
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * Inverse of getEducationCode; any code outside "0" to "10", including the "" from a failed
     * lookup, yields "".
     */
    public static String getEducationName(String code) {
        String name = "";
        switch (code) {
            case "0":
                name = "小学";
                break;
            case "1":
                name = "初中";
                break;
            case "2":
                name = "高中";
                break;
            case "3":
                name = "中专";
                break;
            case "4":
                name = "专科";
                break;
            case "5":
                name = "本科";
                break;
            case "6":
                name = "硕士";
                break;
            case "7":
                name = "博士";
                break;
            case "8":
                name = "博士后";
                break;
            case "9":
                name = "其他";
                break;
            case "10":
                name = "保密";
                break;
            default:
                break;
        }
        return name;
    }



    /**
     * Unlike the other lookups, an unknown code, including "", returns the label "+绑定车型" rather
     * than "". getOwnerTypeCode maps that label back to "".
     */
    public static String getOwnerTypeName(String code) {
        String name = "";
        switch (code) {
            case "0":
                name = "运营车主";
                break;
            case "1":
                name = "私家车主";
                break;
            default:
                name = "+绑定车型";
                break;
        }
        return name;
    }

    public static String getOwnerTypeCode(String name) {
        String code = "";
        switch (name) {
            case "运营车主":
                code = "0";
                break;
            case "私家车主":
                code = "1";
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * "男" gives "0", "女" gives "1" and "保密" gives "2"; getGenderName reverses these, and both
     * return "" for anything else.
     */
    public static String getGenderCode(String name) {
        String code = "";
        switch (name) {
            case "男":
                code = "0";
                break;
            case "女":
                code = "1";
                break;
            case "保密":
                code = "2";
                break;
            default:
                break;
        }
        return code;
    }

    public static String getGenderName(String code) {
        String name = "";
        switch (code) {
            case "0":
                name = "男";
                break;
            case "1":
                name = "女";
                break;
            case "2":
                name = "保密";
                break;
            default:
                break;
        }
        return name;
    }
}
