/*
 * Carries one name String used to look up topics, stored unchanged.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * 按名称查询话题的请求参数。
 */
public class DytopicListRequestBody implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
