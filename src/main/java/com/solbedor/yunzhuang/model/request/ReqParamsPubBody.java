/*
 * Holds common paging and member id values as public String fields without accessors.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class ReqParamsPubBody implements Serializable {
    public String current;//当前页码
    public String size;//每页数量
    public String currentMemberId;//当前会员ID
    public String memberId;

    @Override
    public String toString() {
        // Prints current, size and currentMemberId, each quoted; memberId is not printed.
        return "HomeBaseHeadRequestBody{" +
                "current='" + current + '\'' +
                ", size='" + size + '\'' +
                ", currentMemberId='" + currentMemberId + '\'' +
                '}';
    }
}
