/*
 * Holds an IM server address with the port as text, not an int, so an int port such as IMServer's
 * must be turned into text before the constructor.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * IM 服务地址（ip 与端口），以 JSON 数组交给 IM 连接。
 */
public class ImParams implements Serializable {
    private String ip;
    private String port;

    public ImParams(String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
