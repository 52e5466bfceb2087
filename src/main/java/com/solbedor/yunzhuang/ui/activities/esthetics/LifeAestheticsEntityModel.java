/*
 * Holds the shop fields read from the shop-detail response: id and shopType go to the tab
 * fragments, shopName to the header, and shopLogo is JSON picture text.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import java.io.Serializable;

/**
 * 类的作用: 店铺信息实体
 */
public class LifeAestheticsEntityModel  implements Serializable {


    public int id;
    public String shopName;
    public String shopLogo;
    public int shopType;

    @Override
    public String toString() {
        return "LifeAestheticsEntityModel{" +
                "id=" + id +
                ", shopName='" + shopName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", shopType=" + shopType +
                '}';
    }

}
