/*
 * A Serializable holder of public string fields: shop and supply identifiers, a stats month,
 * paging values and a distribution shop id. The toString method prints each field quoted, in
 * declaration order.
 */
package com.solbedor.yunzhuang.model.fxmodel;

import java.io.Serializable;

public class CreateGoodsFxModel implements Serializable {

    public String shopId;
    public String supplyShopId;
    public String supplyGoodsId;

    public String statsMonth;
    /**
     * Paging values are strings here, so a caller passes "1" and "20" rather than numbers, and no
     * range is checked.
     */
    public String current;
    public String size;

    public String distributionShopId;

    @Override
    public String toString() {
        return "CreateGoodsFxModel{" +
                "shopId='" + shopId + '\'' +
                ", supplyShopId='" + supplyShopId + '\'' +
                ", supplyGoodsId='" + supplyGoodsId + '\'' +
                ", statsMonth='" + statsMonth + '\'' +
                ", current='" + current + '\'' +
                ", size='" + size + '\'' +
                ", distributionShopId='" + distributionShopId + '\'' +
                '}';
    }
}
