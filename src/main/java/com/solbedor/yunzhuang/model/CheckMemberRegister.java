/*
 * Holds one int status. An unset field reads 0, which is not the registered value 1.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 手机号是否已注册：registerStatus 为 1 表示已注册。
 */
public class CheckMemberRegister implements Serializable {
    private int registerStatus;

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }
}
