/*
 * Pairs a remark name with two member ids, memberId and targetMemberId, each a private String with
 * plain accessors.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class RemarkNameRequestBody implements Serializable {
    private String memberId;
    private String remarkName;
    /**
     * Nothing here stops targetMemberId from equalling memberId or either from being null.
     */
    private String targetMemberId;

    public String getMemberId() {
        return memberId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getTargetMemberId() {
        return targetMemberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setTargetMemberId(String targetMemberId) {
        this.targetMemberId = targetMemberId;
    }
}
