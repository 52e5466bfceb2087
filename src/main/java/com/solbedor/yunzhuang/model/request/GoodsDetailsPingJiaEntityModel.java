/*
 * Holds paging values and a goods id as three public text fields.
 */
package com.solbedor.yunzhuang.model.request;

public class GoodsDetailsPingJiaEntityModel {

    /**
     * current : 1
     * goodsId : 2
     * size : 10
     */

    public String current;
    public String goodsId;
    public String size;
}
