/*
 * Pairs the id of the item to fetch with the current member's id, both private Strings with plain
 * accessors and no checks.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class NewsDetailsByIdRequestBody implements Serializable {
    private String currentMemberId;
    private String id;

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getId() {
        return id;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
