/*
 * Holds one record of seven fields as private state behind getter and setter pairs, with no logic,
 * validation or links to other types. Instances start from the implicit no-argument constructor
 * with Strings null and ints 0, and setters fill them in any order.
 */
package com.solbedor.yunzhuang.model.response;

public class QueryExpressListInfoBody {

    private String createTime;
    private String expressCode;
    private String expressName;
    /**
     * homeUrl is stored as a plain String with no check that it is well formed.
     */
    private String homeUrl;
    private int id;
    private int status;
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
