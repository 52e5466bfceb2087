/*
 * Carries a list of ids to delete and a checked flag; the list stays null until assigned, and
 * toString prints it through the list's own toString.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartListEntity implements Serializable {

    public List<String> mDeleteIdList;// 删除id的集合
    public boolean isGoodsCheck;// 是否选择状态

    @Override
    public String toString() {
        return "ShoppingCartListEntity{" +
                "mDeleteIdList=" + mDeleteIdList +
                ", isGoodsCheck=" + isGoodsCheck +
                '}';
    }
}
