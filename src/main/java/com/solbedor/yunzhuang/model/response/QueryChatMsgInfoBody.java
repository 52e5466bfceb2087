package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 聊天记录查询的返回。
 */
public class QueryChatMsgInfoBody implements Serializable {
}
