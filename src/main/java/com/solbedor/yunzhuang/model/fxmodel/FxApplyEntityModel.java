/*
 * A small Serializable holder of a page number, page size, shop id and distribution shop id. Its
 * toString prints all four fields.
 */
package com.solbedor.yunzhuang.model.fxmodel;

import java.io.Serializable;

public class FxApplyEntityModel implements Serializable {

    /**
     * current and size are ints, so an unset page reads as 0 rather than null.
     */
    public int current;
    public String shopId;
    public int size;
    public String distributionShopId;

    @Override
    public String toString() {
        return "FxApplyEntityModel{" +
                "current=" + current +
                ", shopId='" + shopId + '\'' +
                ", size=" + size +
                ", distributionShopId=" + distributionShopId +
                '}';
    }
}
