/*
 * Wraps a response made of an int code, a message and an Integer payload.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * data 为整数的返回。
 */
public class BaseIntegerInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Boxed, so it can be null even when code is set, and unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
