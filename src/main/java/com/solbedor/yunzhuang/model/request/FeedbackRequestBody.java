/*
 * Carries a feedback message's member id, content, phone and title as text, with getters and
 * setters and two constructors. There is no constructor without arguments, so every instance is
 * created with at least a memberId argument, which may still be null.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description: 反馈请求参数
 */
public class FeedbackRequestBody implements Serializable {
    /**
     * memberId :
     * content :
     * memberPhone :
     * title :
     */


    private String memberId;
    private String content;
    private String memberPhone;
    private String title;

    /**
     * Sets all four values in one call, taking them in the order memberId, content, memberPhone,
     * title.
     */
    public FeedbackRequestBody(String memberId, String content, String memberPhone, String title) {
        this.memberId = memberId;
        this.content = content;
        this.memberPhone = memberPhone;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only memberId, while content, memberPhone and title stay null until their setters run.
     */
    public FeedbackRequestBody(String memberId) {
        this.memberId = memberId;
    }
}
