/*
 * Holds one order-detail response as a flat set of values: consignee address and contact, member,
 * shop, payment and money totals, plus two lists of nested records. Nothing is computed or
 * checked; each setter writes its field unchanged and each getter returns it unchanged, so a value
 * read back is exactly the last one set. A fresh instance has null for every String and List field
 * and 0.0 for every double field, so code that reads a field before it is set gets those defaults.
 * The accessors need no call order among themselves.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and instances are filled
 * through the setters. No equals or hashCode is declared either, so two instances holding
 * identical values are still unequal under equals.
 */
public class QueryOrderDetailUserInfoBody {

    /**
     * Latitude and longitude are kept as text rather than numbers; any use that needs them as
     * coordinates has to parse them and handle null or non-numeric content itself.
     */
    private String consigneeAddrLatitude;
    private String consigneeAddrLongitude;
    private String consigneeAddress;
    /**
     * Province, city and district each appear twice, as a plain field and a field ending in Name;
     * the two are set independently and nothing here keeps them consistent.
     */
    private String consigneeCity;
    private String consigneeCityName;
    private String consigneeDistrict;
    private String consigneeDistrictName;
    private String consigneeMobile;
    private String consigneeName;
    private String consigneeProvince;
    private String consigneeProvinceName;
    private String consigneeZipCode;
    /**
     * These figures are stored as strings, so arithmetic on them needs parsing first, and a value
     * that was never set reads as null, not zero.
     */
    private String countTurnover;
    private String createTime;
    private String deliveryFinishTime;
    /**
     * An amount that is never set reads as 0.0, the same as a real zero. No total here is derived
     * from the others: with goods 100.0, freight 8.0 and discount 10.0, orderTotalAmount keeps
     * whatever was set, not 98.0.
     */
    private double discountTotalAmount;
    private double freight;
    private double goodsTotalAmount;
    private String goodsTotalIntegral;
    /**
     * id and orderNo are separate fields and nothing links them; setting one leaves the other
     * unchanged.
     */
    private String id;
    private String memberCurrentIntegral;
    private String memberCurrentRank;
    private String memberHeadImg;
    private String memberId;
    private String memberNickName;
    private String monthTurnover;
    private String orderNo;
    private String orderStatus;
    /**
     * orderTotalAmount and originalTotalAmount are independent doubles; no ordering between them,
     * such as original being the larger, is enforced.
     */
    private double orderTotalAmount;
    private double originalTotalAmount;
    private String paymentChannelDesc;
    private String paymentStatus;
    private String paymentTime;
    private String paymentType;
    private String pickupStatus;
    private String remark;
    private String shopId;
    private String shopLogo;
    private String shopName;
    private String shopOrderCount;
    private String shopType;
    private String todayTurnover;
    private String totalGoodsQuantity;
    private String updateTime;
    private String userAddressId;
    /**
     * The element type is a nested class of MyOrderInfoBody, referenced without an import, so
     * MyOrderInfoBody sits in this same package; moving or renaming that nested class breaks this
     * field and both of its accessors.
     */
    private List<MyOrderInfoBody.RecordsBean.OrderPaymentApplyListBean> orderPaymentApplyList;
    /**
     * Stays null until setOrderItemList is called; an empty list and an unset list are therefore
     * distinguishable by callers.
     */
    private List<DeliverOrderItemListEntityModel> orderItemList;

    /**
     * Getters from here down return fields in alphabetical order of name, not in declaration
     * order, which helps when locating one.
     */
    public String getConsigneeAddrLatitude() {
        return consigneeAddrLatitude;
    }

    public String getConsigneeAddrLongitude() {
        return consigneeAddrLongitude;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeCity() {
        return consigneeCity;
    }

    public String getConsigneeCityName() {
        return consigneeCityName;
    }

    public String getConsigneeDistrict() {
        return consigneeDistrict;
    }

    public String getConsigneeDistrictName() {
        return consigneeDistrictName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeProvince() {
        return consigneeProvince;
    }

    public String getConsigneeProvinceName() {
        return consigneeProvinceName;
    }

    public String getConsigneeZipCode() {
        return consigneeZipCode;
    }

    public String getCountTurnover() {
        return countTurnover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryFinishTime() {
        return deliveryFinishTime;
    }

    /**
     * Returns the primitive value, so unlike the String getters this never yields null; an unset
     * discount reads as 0.0.
     */
    public double getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public double getFreight() {
        return freight;
    }

    public double getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public String getGoodsTotalIntegral() {
        return goodsTotalIntegral;
    }

    public String getId() {
        return id;
    }

    public String getMemberCurrentIntegral() {
        return memberCurrentIntegral;
    }

    public String getMemberCurrentRank() {
        return memberCurrentRank;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getMonthTurnover() {
        return monthTurnover;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing items through
     * the result changes this object's list directly.
     */
    public List<DeliverOrderItemListEntityModel> getOrderItemList() {
        return orderItemList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Same reference behaviour as getOrderItemList: changes made to the returned list are changes
     * to this object's list, and the result is null until the setter runs.
     */
    public List<MyOrderInfoBody.RecordsBean.OrderPaymentApplyListBean> getOrderPaymentApplyList() {
        return orderPaymentApplyList;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public double getOriginalTotalAmount() {
        return originalTotalAmount;
    }

    public String getPaymentChannelDesc() {
        return paymentChannelDesc;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPickupStatus() {
        return pickupStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopOrderCount() {
        return shopOrderCount;
    }

    public String getShopType() {
        return shopType;
    }

    public String getTodayTurnover() {
        return todayTurnover;
    }

    public String getTotalGoodsQuantity() {
        return totalGoodsQuantity;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    /**
     * Setters store the argument exactly as given, with no trimming, format check or null check,
     * so a null here makes the getter return null.
     */
    public void setConsigneeAddrLatitude(String consigneeAddrLatitude) {
        this.consigneeAddrLatitude = consigneeAddrLatitude;
    }

    public void setConsigneeAddrLongitude(String consigneeAddrLongitude) {
        this.consigneeAddrLongitude = consigneeAddrLongitude;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    public void setConsigneeCityName(String consigneeCityName) {
        this.consigneeCityName = consigneeCityName;
    }

    public void setConsigneeDistrict(String consigneeDistrict) {
        this.consigneeDistrict = consigneeDistrict;
    }

    public void setConsigneeDistrictName(String consigneeDistrictName) {
        this.consigneeDistrictName = consigneeDistrictName;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneeProvince(String consigneeProvince) {
        this.consigneeProvince = consigneeProvince;
    }

    public void setConsigneeProvinceName(String consigneeProvinceName) {
        this.consigneeProvinceName = consigneeProvinceName;
    }

    public void setConsigneeZipCode(String consigneeZipCode) {
        this.consigneeZipCode = consigneeZipCode;
    }

    public void setCountTurnover(String countTurnover) {
        this.countTurnover = countTurnover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryFinishTime(String deliveryFinishTime) {
        this.deliveryFinishTime = deliveryFinishTime;
    }

    /**
     * Any double is accepted, including negative values, NaN and infinities; nothing limits the
     * range of the money fields.
     */
    public void setDiscountTotalAmount(double discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setGoodsTotalAmount(double goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setGoodsTotalIntegral(String goodsTotalIntegral) {
        this.goodsTotalIntegral = goodsTotalIntegral;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberCurrentIntegral(String memberCurrentIntegral) {
        this.memberCurrentIntegral = memberCurrentIntegral;
    }

    public void setMemberCurrentRank(String memberCurrentRank) {
        this.memberCurrentRank = memberCurrentRank;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public void setMonthTurnover(String monthTurnover) {
        this.monthTurnover = monthTurnover;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up through getOrderItemList.
     */
    public void setOrderItemList(List<DeliverOrderItemListEntityModel> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Like setOrderItemList, this stores the passed list as is; passing null clears the field back
     * to its initial state.
     */
    public void setOrderPaymentApplyList(List<MyOrderInfoBody.RecordsBean.OrderPaymentApplyListBean> orderPaymentApplyList) {
        this.orderPaymentApplyList = orderPaymentApplyList;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Writing this total does not touch goodsTotalAmount, freight or discountTotalAmount, so
     * updating one money field never adjusts the others.
     */
    public void setOrderTotalAmount(double orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setOriginalTotalAmount(double originalTotalAmount) {
        this.originalTotalAmount = originalTotalAmount;
    }

    public void setPaymentChannelDesc(String paymentChannelDesc) {
        this.paymentChannelDesc = paymentChannelDesc;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPickupStatus(String pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopOrderCount(String shopOrderCount) {
        this.shopOrderCount = shopOrderCount;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setTodayTurnover(String todayTurnover) {
        this.todayTurnover = todayTurnover;
    }

    public void setTotalGoodsQuantity(String totalGoodsQuantity) {
        this.totalGoodsQuantity = totalGoodsQuantity;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The last setter; like the rest, it only assigns the field and has no side effect on any
     * other field.
     */
    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }
}
