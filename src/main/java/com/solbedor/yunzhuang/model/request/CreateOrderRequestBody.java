/*
 * Builds the body for creating an order: member, shop, delivery address, payment type, freight and
 * amounts, a remark, and the item lines held as CreateOrderItemList entries. Amounts here are text
 * while item prices are doubles, and nothing in this class sums the items or checks that the
 * totals agree.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * @program: yunzhuang
 * @description:创建订单实体类
 */
public class CreateOrderRequestBody implements Serializable {

    /**
     * freight : 1  // 运费
     * goodsTotalAmount : 1
     * memberId : 1
     * orderItemList : [{"goodsId":"1","goodsPrice":1,"goodsQuantity":"1","goodsSkuId":"1","goodsTotalAmount":1}]
     * orderTotalAmount : 1
     * paymentType : 1
     * shopId : 1
     * userAddressId : 1
     */
    public String remark;    // 备注

    /**
     * remark above is a public field with no accessor, while every field from here on is private
     * and reached only through its getter and setter.
     */
    private String freight;
    private String goodsTotalAmount;
    private String memberId;
    /**
     * Kept as text with no link to goodsTotalAmount or freight, so with goods 1 and freight 1 the
     * caller still sets the order total itself.
     */
    private String orderTotalAmount;
    private String paymentType;
    private String shopId;
    private String userAddressId;
    /**
     * Null until setOrderItemList runs, the getter returns the same list, and an empty list is
     * stored as given without complaint.
     */
    private List<CreateOrderItemList> orderItemList;

    public String getFreight() {
        return freight;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<CreateOrderItemList> getOrderItemList() {
        return orderItemList;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderItemList(List<CreateOrderItemList> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

}
