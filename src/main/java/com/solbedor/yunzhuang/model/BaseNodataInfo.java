/*
 * Reply envelope in which only code and msg matter. Data is kept untyped as Object, so a caller
 * that needs it must cast it itself.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 无业务数据的返回：只看 code 与 msg；data 原样保留为解析出的对象（通常为 null）。
 */
public class BaseNodataInfo implements Serializable {

    private int code;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
