/*
 * Plain holder with no logic. Position is an int that reads 0 when never set, which is also a
 * valid first position, while the string fields read null.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 分享链接唤醒时带来的参数：跳转类型（"topic" 等）、对象 id、位置、邀请码。
 */
public class OpenInstallParams implements Serializable {
    /**
     * Kept as free text such as "topic"; no set of allowed values is checked here.
     */
    private String type;
    private String id;
    private int position;
    private String invitationCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
