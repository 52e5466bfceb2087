/*
 * Holds one order's detail: identifiers, status, times, payment channel text, consignee contact
 * and address, amounts, line items and payment-apply records. distributionShopId is a public field
 * read directly; every other field is private behind a getter and setter. Amounts are mostly
 * Strings but discountTotalAmount is a double, so any total computed on the client must parse the
 * Strings and combine them with the double. Line items and payment applications use element types
 * defined in other classes, and serializing this object writes them too.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺端订单详情：收货人、金额、状态（0 待付款、7 待审核、1 待发货、2 已发货、4
 * 已完成）、商品与付款凭证。
 */
public class QueryOrderDetailInfoBody implements Serializable {
    /**
     * Public with no accessor; null when never assigned.
     */
    public String distributionShopId;
    private String id;
    private String orderNo;
    /**
     * An int that defaults to 0 when never set, and 0 is also a listed status, so a missing value
     * cannot be told apart from that state.
     */
    private int orderStatus;
    private String memberId;
    private String shopId;
    private String createTime;
    private String paymentTime;
    private String paymentChannelDesc;
    /**
     * Consignee name, mobile and the address pieces are separate Strings, so joining them for
     * display needs a null check on each part.
     */
    private String consigneeName;
    private String consigneeMobile;
    private String consigneeProvinceName;
    private String consigneeCityName;
    private String consigneeDistrictName;
    private String consigneeAddress;
    /**
     * goodsTotalAmount, freight and orderTotalAmount are Strings; nothing here checks that the
     * order total matches goods plus freight minus discount.
     */
    private String goodsTotalAmount;
    private String freight;
    /**
     * A double, so a decimal such as 0.1 is stored as about 0.1000000000000000055; round to two
     * places when showing or comparing money.
     */
    private double discountTotalAmount;
    private String orderTotalAmount;
    /**
     * Both lists are stored and returned by reference and are null until their setters run, so
     * check before iterating.
     */
    private List<DeliverOrderItemListEntityModel> orderItemList;
    private List<MyOrderInfoBody.RecordsBean.OrderPaymentApplyListBean> orderPaymentApplyList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentChannelDesc() {
        return paymentChannelDesc;
    }

    public void setPaymentChannelDesc(String paymentChannelDesc) {
        this.paymentChannelDesc = paymentChannelDesc;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeProvinceName() {
        return consigneeProvinceName;
    }

    public void setConsigneeProvinceName(String consigneeProvinceName) {
        this.consigneeProvinceName = consigneeProvinceName;
    }

    public String getConsigneeCityName() {
        return consigneeCityName;
    }

    public void setConsigneeCityName(String consigneeCityName) {
        this.consigneeCityName = consigneeCityName;
    }

    public String getConsigneeDistrictName() {
        return consigneeDistrictName;
    }

    public void setConsigneeDistrictName(String consigneeDistrictName) {
        this.consigneeDistrictName = consigneeDistrictName;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public double getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public void setDiscountTotalAmount(double discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public List<DeliverOrderItemListEntityModel> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<DeliverOrderItemListEntityModel> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public List<MyOrderInfoBody.RecordsBean.OrderPaymentApplyListBean> getOrderPaymentApplyList() {
        return orderPaymentApplyList;
    }

    public void setOrderPaymentApplyList(List<MyOrderInfoBody.RecordsBean.OrderPaymentApplyListBean> orderPaymentApplyList) {
        this.orderPaymentApplyList = orderPaymentApplyList;
    }
}
