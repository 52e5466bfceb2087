/*
 * Names a like by the liked source's id and type and the member's id. All three are private
 * strings set one at a time, since the class has only the implicit constructor.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * Description : 点赞
 */
public class LikeCancelRequestBody implements Serializable {

    private String likeSourceId;
    /**
     * A free string; nothing here limits which type values are accepted.
     */
    private String likeSourceType;
    private String memberId;

    public String getLikeSourceId() {
        return likeSourceId;
    }

    public String getLikeSourceType() {
        return likeSourceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setLikeSourceId(String likeSourceId) {
        this.likeSourceId = likeSourceId;
    }

    public void setLikeSourceType(String likeSourceType) {
        this.likeSourceType = likeSourceType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
