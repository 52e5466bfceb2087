/*
 * Bundles, in one object, the fields for a range of mall requests: addresses and consignee
 * details, shop, goods and category ids, paging and keyword search, quantities, orders and monthly
 * statistics. The class requires no field and checks none, so anything not set stays null. Most
 * fields are private with a getter and setter, but distributionShopId, districtCode, houseNumber,
 * latitude, longitude and type are public with no accessors and are read and written directly.
 * orders is public and also has a getter and setter, both working on the same field.
 */
package com.solbedor.yunzhuang.model.request;

import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.GoodsFliter;

import java.io.Serializable;
import java.util.List;

public class MallRequestBody implements Serializable {
    /**
     * address is a separate field from consigneeAddress and the consignee province, city and
     * district; setting one never fills the others.
     */
    private String address;
    private String cityId;
    private String consigneeAddress;
    private String consigneeCity;
    private String consigneeDistrict;
    private String consigneeMobile;
    private String consigneeName;
    private String consigneeProvince;
    /**
     * Paging values current and size are Strings; nothing here checks that they hold numbers, so
     * "abc" is stored unchanged.
     */
    private String current;
    private String customerMemberId;
    /**
     * Public with no getter or setter, like districtCode and houseNumber below, so code reaches it
     * only as a field.
     */
    public String distributionShopId;
    public String districtCode;
    private String districtId;
    /**
     * The setter keeps the List reference it is given, not a copy, so later changes the caller
     * makes to that list show through here; a null stays null.
     */
    private List<GoodsBuyListInfo> goodsBuyList;
    private String goodsCategoryId;
    public String houseNumber;
    private String id;
    /**
     * A String rather than a boolean, so the accepted values are decided by the code that fills
     * and reads it.
     */
    private String isDefault;
    private String keyword;
    /**
     * Latitude and longitude are public text with no accessors; parse them before doing any
     * arithmetic.
     */
    public String latitude;
    public String longitude;
    private String memberId;
    private String mobile;
    private String name;
    /**
     * Quantity is text, so a value must be parsed before counting with it.
     */
    private String operationQuantity;
    private String operationType;
    private String orderId;
    /**
     * Reachable both as a public field and through getOrders and setOrders; all of them touch the
     * same reference.
     */
    public List<GoodsFliter> orders;
    private String parentId;
    private String provinceId;
    private String shopId;
    private String shopType;
    private String size;
    /**
     * The month is free text; its format is not checked here.
     */
    private String statsMonth;
    private String status;
    /**
     * Public with no accessor, unlike most fields in this class.
     */
    public String type;

    public String getAddress() {
        return address;
    }

    public String getCityId() {
        return cityId;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeCity() {
        return consigneeCity;
    }

    public String getConsigneeDistrict() {
        return consigneeDistrict;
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

    public String getCurrent() {
        return current;
    }

    public String getCustomerMemberId() {
        return customerMemberId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public List<GoodsBuyListInfo> getGoodsBuyList() {
        return goodsBuyList;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOperationQuantity() {
        return operationQuantity;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<GoodsFliter> getOrders() {
        return orders;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopType() {
        return shopType;
    }

    public String getSize() {
        return size;
    }

    public String getStatsMonth() {
        return statsMonth;
    }

    public String getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    public void setConsigneeDistrict(String consigneeDistrict) {
        this.consigneeDistrict = consigneeDistrict;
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

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCustomerMemberId(String customerMemberId) {
        this.customerMemberId = customerMemberId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setGoodsBuyList(List<GoodsBuyListInfo> goodsBuyList) {
        this.goodsBuyList = goodsBuyList;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationQuantity(String operationQuantity) {
        this.operationQuantity = operationQuantity;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrders(List<GoodsFliter> orders) {
        this.orders = orders;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatsMonth(String statsMonth) {
        this.statsMonth = statsMonth;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
