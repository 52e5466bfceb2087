/*
 * Holds paging values, two shop ids, a keyword and a list of sort orders for a shop query as
 * public fields with no accessors. Each sort order is an OrdersBean pairing a column name with a
 * direction flag.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class OnSaleShopRequestBody implements Serializable {

    /**
     * 当前页码
     */
    public String current;

    /**
     * 每页个数
     */
    public String size;

    /**
     * 门店的Id
     */
    public String shopId;

    /**
     * 当前门店的Id
     */
    public String currentShopId;

    /**
     * 排序值
     */
    public List<OrdersBean> orders;

    /**
     * 模糊搜索
     */
    public String keyword;


    @Override
    public String toString() {
        // Values are printed without quotes, so a null shows as null and an empty string as
        // nothing; keyword is not printed.
        return "OnSaleShopRequestBody{" +
                "current=" + current +
                ", size=" + size +
                ", shopId=" + shopId +
                ", currentShopId=" + currentShopId +
                ", orders=" + orders +
                '}';
    }

    public static class OrdersBean {
        public String column;//排序字段
        /**
         * A primitive boolean starts as false, so an order whose asc is never set reads as not
         * ascending.
         */
        public boolean asc;//是否升序

        @Override
        public String toString() {
            return "OrdersBean{" +
                    "column='" + column + '\'' +
                    ", asc=" + asc +
                    '}';
        }
    }
}
