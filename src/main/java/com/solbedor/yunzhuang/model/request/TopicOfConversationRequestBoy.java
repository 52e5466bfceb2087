/*
 * Holds one public topic category id String; toString quotes it, printing null when unset.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class TopicOfConversationRequestBoy implements Serializable {

    public String topicCategoryId;

    @Override
    public String toString() {
        return "TopicOfConversationRequestBoy{" + "topicCategoryId='" + topicCategoryId + '\'' + '}';
    }
}
