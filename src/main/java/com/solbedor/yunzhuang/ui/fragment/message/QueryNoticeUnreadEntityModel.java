/*
 * Serializable holder of unread counters in public int fields that default to zero. toString
 * prints count, the comment, like and chat counters and totalUnreadCount, but leaves out
 * applyRequstUnreadCount and atMsgUnreadCount.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import java.io.Serializable;

public class QueryNoticeUnreadEntityModel implements Serializable {

    public int count;
    public int commentMsgUnreadCount;
    public int likeMsgUnreadCount;
    public int chatMsgCount;
    public int totalUnreadCount;
    public int applyRequstUnreadCount;

    public int atMsgUnreadCount;


    @Override
    public String toString() {
        return "QueryNoticeUnreadEntityModel{" +
                "count=" + count +
                ", commentMsgUnreadCount=" + commentMsgUnreadCount +
                ", likeMsgUnreadCount=" + likeMsgUnreadCount +
                ", chatMsgCount=" + chatMsgCount +
                ", totalUnreadCount=" + totalUnreadCount +
                '}';
    }
}
