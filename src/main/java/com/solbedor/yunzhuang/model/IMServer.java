/*
 * Holds a server address as an ip string and an int port; an unset port reads 0 and an unset ip
 * reads null.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 分配给客户端的 IM 服务节点。
 */
public class IMServer implements Serializable {
    private String ip;
    private int serverPort;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
}
