/*
 * Bundles user, friend, shop, device, type and paging values for chat requests as text fields with
 * getter and setter pairs. It can be built empty or from user id, paging values and shop id, and
 * any field not given stays null.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * @program: yunzhuang
 * @description: 聊天请求实体
 */
public class ChatRequestBody implements Serializable {
    /**
     * Java allows fields to be declared after the methods that use them, so the six fields further
     * down belong to this same object.
     */
    private String userId;

    public String getCurrent() {
        return current;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Parameters are taken in the order userId, current, size, shopId, which differs from the
     * declaration order of the fields, while friendId, type and userDeviceId stay null until their
     * setters run.
     */
    public ChatRequestBody(String userId, String current, String size, String shopId) {
        this.userId = userId;
        this.current = current;
        this.size = size;
        this.shopId = shopId;
    }

    /**
     * current :
     * friendId :
     * shopId :
     * size :
     * type :
     * userDeviceId :
     * userId :
     */


    private String current;
    private String friendId;
    private String shopId;
    private String size;
    private String type;
    private String userDeviceId;

    /**
     * Leaves every field null, so callers fill it through the setters.
     */
    public ChatRequestBody() {
    }


}
