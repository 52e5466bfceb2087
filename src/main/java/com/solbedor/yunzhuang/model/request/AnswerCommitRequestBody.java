/*
 * Bundles the question id, member id and answer text sent when committing an answer. All three are
 * Strings stored as given, with no check for null or empty values.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * 提交回答的请求参数。
 */
public class AnswerCommitRequestBody implements Serializable {
    private String questionId;
    private String memberId;
    private String content;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
