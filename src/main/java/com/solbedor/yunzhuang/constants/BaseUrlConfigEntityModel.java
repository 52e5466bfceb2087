/*
 * Serializable holder for remotely supplied endpoint addresses, user identity and version code,
 * all public mutable fields. toString prints USER_IDENTITY under the label HEAD_USER_IDENTITY, so
 * logs show that name rather than the field's.
 */
package com.solbedor.yunzhuang.constants;

import java.io.Serializable;

/**
 * 接口地址配置Entity
 */
public class BaseUrlConfigEntityModel implements Serializable {
    public String API_MEMBER;      // HTTP接口地址
    public String IMG_URL;         // 图片资源地址
    public String MQTT_URL;        // MQTT通讯服务器或地址
    public String SHARE_URL;       // 分享服务地址
    public String USER_IDENTITY; // 用户身份
    public int VERSION_CODE;        // 版本号

    @Override
    public String toString() {
        return "cje BaseUrlConfigEntityModel{" +
                "API_MEMBER='" + API_MEMBER + '\'' +
                ", IMG_URL='" + IMG_URL + '\'' +
                ", MQTT_URL='" + MQTT_URL + '\'' +
                ", SHARE_URL='" + SHARE_URL + '\'' +
                ", HEAD_USER_IDENTITY='" + USER_IDENTITY + '\'' +
                ", VERSION_CODE=" + VERSION_CODE +
                '}';
    }
}
