/*
 * Holds a goods-checked flag and the id being edited as public fields, with defaults false and 0.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class ShopCartEvent implements Serializable {
    public boolean isGoodsCheck;
    /**
     * 当前编辑对象的id
     */
    public int singleSelectId;

    public int getSingleSelectId() {
        return singleSelectId;
    }

    public void setSingleSelectId(int singleSelectId) {
        this.singleSelectId = singleSelectId;
    }
}
