package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 接口返回的通用外层：code、msg、data。code 为 200 表示成功，data 的类型由接口决定。
 */
public class BaseInfo<T> implements Serializable {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data, also on most failures.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
