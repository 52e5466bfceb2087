/*
 * Carries three int identifiers, member, source and source type, set at once through the
 * three-argument constructor or filled later through setters after the no-argument constructor.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class ShareGainExp implements Serializable {

    private int memberId;
    private int sourceId;
    private int sourceType;

    public ShareGainExp(int memberId, int sourceId, int sourceType) {
        this.memberId = memberId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Leaves every field at the int default 0, so a caller must set all three before use.
     */
    public ShareGainExp() {
    }
}
