/*
 * Holds one page of shop orders: records plus total, current and pages counters. Each RecordsBean
 * carries order ids and times, the total amount as a String, an int goods quantity, and two lists
 * whose element types are defined elsewhere: DeliverOrderItemListEntityModel for line items and
 * the payment-apply bean nested in MyOrderInfoBody. Serializing a record writes those list
 * elements as well, which fails with NotSerializableException if an element type is not
 * Serializable.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺订单管理分页列表。
 */
public class OrderManagementInfoBody implements Serializable {
    /**
     * getRecords returns this same list; null until setRecords runs.
     */
    private List<RecordsBean> records;
    private int total;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class RecordsBean implements Serializable {
        private String id;
        private String orderNo;
        /**
         * shopId and distributionShopId are separate fields; the class does not relate them, so
         * either may be null on its own.
         */
        private String shopId;
        private String distributionShopId;
        private String createTime;
        private String paymentTime;
        /**
         * Kept as a String, so the amount is shown as received and must be parsed before
         * arithmetic; totalGoodsQuantity below is an int and defaults to 0.
         */
        private String orderTotalAmount;
        private int totalGoodsQuantity;
        /**
         * Both lists are stored and returned by reference, so adding to the list from
         * getOrderItemList changes this record; either may be null when never set.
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

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getDistributionShopId() {
            return distributionShopId;
        }

        public void setDistributionShopId(String distributionShopId) {
            this.distributionShopId = distributionShopId;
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

        public String getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(String orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public int getTotalGoodsQuantity() {
            return totalGoodsQuantity;
        }

        public void setTotalGoodsQuantity(int totalGoodsQuantity) {
            this.totalGoodsQuantity = totalGoodsQuantity;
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
}
