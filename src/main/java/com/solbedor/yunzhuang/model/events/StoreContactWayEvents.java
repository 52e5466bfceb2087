/*
 * Carries the store contact details entered in one form: a name, a number, an address and a free
 * text entry, all text and null until set.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 店铺联系方式填写完成的事件。
 */
public class StoreContactWayEvents implements Serializable {
    private String name;
    /**
     * Kept as text so leading zeros and symbols survive; no format is checked.
     */
    private String number;
    private String address;
    private String inputContent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }
}
