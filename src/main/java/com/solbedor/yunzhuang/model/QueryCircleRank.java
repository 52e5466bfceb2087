/*
 * Wraps a public list of TopicOfConversationInfoBody records. The list stays null until something
 * assigns it.
 */
package com.solbedor.yunzhuang.model;

import com.solbedor.yunzhuang.model.response.TopicOfConversationInfoBody;

import java.io.Serializable;
import java.util.List;

public class QueryCircleRank implements Serializable {
    public List<TopicOfConversationInfoBody> records;
}
