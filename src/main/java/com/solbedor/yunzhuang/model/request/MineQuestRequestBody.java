/*
 * Holds a member id and the paging values current and size as Strings with plain accessors; the
 * class checks neither that the paging values are numeric nor that any field is set.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class MineQuestRequestBody implements Serializable {
    private String current;
    private String memberId;
    private String size;

    public String getCurrent() {
        return current;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSize() {
        return size;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
