/*
 * Holds a shop's discount status string and discount rate. The rate is kept even when the status
 * is not "1", so readers must check the status before applying it.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 店铺配置：折扣开关（"1" 开启）与折扣率。
 */
public class ShopConfigInfoInfoBody implements Serializable {
    private String discountSettingStatus;
    private double discountRate;

    public String getDiscountSettingStatus() {
        return discountSettingStatus;
    }

    public void setDiscountSettingStatus(String discountSettingStatus) {
        this.discountSettingStatus = discountSettingStatus;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }
}
