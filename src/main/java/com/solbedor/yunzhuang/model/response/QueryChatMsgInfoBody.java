package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;

import java.io.Serializable;

/**
 * 聊天记录查询的返回。
 */
public class QueryChatMsgInfoBody extends queryFriendChatMsg.RecordsBean implements Serializable {
}
