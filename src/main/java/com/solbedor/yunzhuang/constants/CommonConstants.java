/*
 * App-wide request codes, intent extra keys and a buffer size, all public static and not final, so
 * any code can reassign them.
 */
package com.solbedor.yunzhuang.constants;

public class CommonConstants {

    public static int requestCodeFirst = 0x87;
    public static int requestCodeSecond = 0xeb;

    /**
     * Intent传值键值
     */
    public static String intentFriendListPersonKey = "intent_friend_list_person";
    public static String intentFriendListChatKey = "intent_friend_list_chat";
    public static String intentFriendChatKey = "intent_friend_chat";
    /**
     * 举报页的 intention，目前举报页不读取它。
     */
    public static String REPORT_INTENTION = "intent_report";

    /**
     * 20 × 1024 = 20480.
     */
    public static int bufferSize = 20 * 1024;

}
