/*
 * Names a member and the followed source, given by source id and source type, as three private
 * Strings with plain accessors.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class ProblemFocusedRequestBody implements Serializable {
    /**
     * The source id and type are set independently, and the class checks neither that both are set
     * nor which values they hold.
     */
    private String followSourceId;//关注来源ID
    private String followSourceType;//关注来源类型
    private String memberId;//会员ID

    public String getFollowSourceId() {
        return followSourceId;
    }

    public String getFollowSourceType() {
        return followSourceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setFollowSourceId(String followSourceId) {
        this.followSourceId = followSourceId;
    }

    public void setFollowSourceType(String followSourceType) {
        this.followSourceType = followSourceType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
