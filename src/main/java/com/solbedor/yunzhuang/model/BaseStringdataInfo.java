/*
 * Reply envelope whose data is held as raw text, with parsing into objects left to the caller.
 * Code and msg are plain values, and no success check happens here.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * data 为字符串的返回（如天气接口返回的 JSON 文本，由调用方再解析）。
 */
public class BaseStringdataInfo implements Serializable {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
