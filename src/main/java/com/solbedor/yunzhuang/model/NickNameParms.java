/*
 * Holds a member id together with the new nickname to set. Both are plain text, null until set,
 * with no length or blank checks.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 修改昵称的请求参数。
 */
public class NickNameParms implements Serializable {
    private String id;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
