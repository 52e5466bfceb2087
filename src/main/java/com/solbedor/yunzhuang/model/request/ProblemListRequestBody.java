/*
 * Holds paging values and the current member id for a list query as private Strings with plain
 * accessors. current and size are not checked to be numbers, so a value such as "abc" is stored
 * unchanged.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class ProblemListRequestBody implements Serializable {
    private String current;
    private String currentMemberId;//当前会员ID
    private String size;

    public String getCurrent() {
        return current;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getSize() {
        return size;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
