/*
 * Carries a user id and a device id for requesting an IM server node.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * 分配 IM 服务节点的请求参数。
 */
public class ServerBody implements Serializable {
    private String userId;
    private String deviceId;

    /**
     * This is the only constructor, so every instance starts with both values supplied; the
     * setters can still replace them later.
     */
    public ServerBody(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
