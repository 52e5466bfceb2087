/*
 * Carries a report: the reporting member, the reported source by id and type, and the target
 * member's id, as four private Strings with plain accessors and no checks.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class ReportCommitRequestBody implements Serializable {
    private String memberId;
    /**
     * The source id and type are set separately; the class neither requires both nor checks the
     * type's value.
     */
    private String reportSourceId;//举报来源ID
    private String reportSourceType;//举报来源类型
    /**
     * The target member is held apart from the source, so the two are set independently and never
     * derived from one another.
     */
    private String targetMemberId;//举报目标会员ID

    public String getMemberId() {
        return memberId;
    }

    public String getReportSourceId() {
        return reportSourceId;
    }

    public String getReportSourceType() {
        return reportSourceType;
    }

    public String getTargetMemberId() {
        return targetMemberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setReportSourceId(String reportSourceId) {
        this.reportSourceId = reportSourceId;
    }

    public void setReportSourceType(String reportSourceType) {
        this.reportSourceType = reportSourceType;
    }

    public void setTargetMemberId(String targetMemberId) {
        this.targetMemberId = targetMemberId;
    }
}
