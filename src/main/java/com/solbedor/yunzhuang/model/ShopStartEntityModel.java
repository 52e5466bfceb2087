/*
 * Groups seven int status values for one shop as public fields with no accessors, so any caller
 * can read or overwrite them directly.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class ShopStartEntityModel implements Serializable {
    public int shopId;
    public int shopType;
    public int shopStatus;
    public int realNameAuthStatus;
    public int alipayVerifyStatus;
    public int wxpayVerifyStatus;
    public int depositPayStatus;

    @Override
    public String toString() {
        // Prints all seven fields, each of which is 0 until assigned.
        return "ShopStartEntityModel{" +
                "shopId=" + shopId +
                ", shopType=" + shopType +
                ", shopStatus=" + shopStatus +
                ", realNameAuthStatus=" + realNameAuthStatus +
                ", alipayVerifyStatus=" + alipayVerifyStatus +
                ", wxpayVerifyStatus=" + wxpayVerifyStatus +
                ", depositPayStatus=" + depositPayStatus +
                '}';
    }

}
