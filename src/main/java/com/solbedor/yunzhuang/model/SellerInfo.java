/*
 * Holds a seller's shop profile together with its order and sales counters. It covers identity and
 * location fields, certificate fields, daily and monthly sales figures, pending-order counts by
 * stage, a nested bean with three score values and a list of payment channels. Every method only
 * reads or replaces one field, so no figure is derived from another here. The class and its nested
 * score bean both implement Serializable, so the object can be Java-serialized when the list in
 * payChannelList holds serializable elements.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.List;

public class SellerInfo implements Serializable {

    /**
     * Location is spread across address, contactsAddress, ids and names for province, city and
     * district, and a districtCode string. None of these is checked against another.
     */
    private String address;
    private String businessLicencePicture;
    private int cityId;
    private String cityName;
    private int completedOrderCount;
    private String contactsAddress;
    private String contactsName;
    private String contactsPhone;
    /**
     * createTime and updateTime are kept as raw strings, with no date parsing or ordering check
     * between them.
     */
    private String createTime;
    /**
     * distance is an int, so only whole numbers can be stored.
     */
    private int distance;
    private String districtCode;
    private int districtId;
    private String districtName;
    /**
     * id, memberId and merchantId are separate ints that default to 0, and nothing here ties one
     * to another.
     */
    private int id;
    /**
     * latitude and longitude are strings rather than numbers, so a caller must parse them before
     * any arithmetic and must handle text that does not parse.
     */
    private String latitude;
    private String longitude;
    private int memberId;
    private int merchantId;
    /**
     * The sales figures here and below are ints, so they carry no fractional part and top out at
     * 2147483647.
     */
    private int monthSaleAmount;
    /**
     * Four counters split pending orders by stage. Each defaults to 0, and no total across them is
     * kept.
     */
    private int pendingPaymentAuditOrderCount;
    private int pendingPaymentOrderCount;
    private int pendingReceiveOrderCount;
    private int pendingShippingOrderCount;
    private int provinceId;
    private String provinceName;
    private String remark;
    /**
     * score is an int held separately from the double ratings in shopScoreStatsVO, and no
     * conversion links the two.
     */
    private int score;
    private String sellerCertificateNo;
    private String sellerCertificatePictrues;
    private int sellerCertificateType;
    private String sellerRealName;
    private String shopLogo;
    private String shopName;
    /**
     * shopScoreStatsVO starts as null, so reading any of its ratings needs a null check first.
     */
    private ShopScoreStatsVOBean shopScoreStatsVO;
    /**
     * shopType, status and sellerCertificateType are plain int codes. No allowed values are
     * defined here, so any int is accepted.
     */
    private int shopType;
    private int status;
    private int todayPaidCustomerCount;
    private int todayPaidOrderCount;
    private int todayPerCustomerTransaction;
    private int todaySaleAmount;
    private int totalSalesVolume;
    private String updateTime;
    /**
     * payChannelList has an unknown element type, so callers see its entries only as Object. It is
     * null until set.
     */
    private List<?> payChannelList;

    public String getAddress() {
        return address;
    }

    public String getBusinessLicencePicture() {
        return businessLicencePicture;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCompletedOrderCount() {
        return completedOrderCount;
    }

    public String getContactsAddress() {
        return contactsAddress;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDistance() {
        return distance;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public int getMonthSaleAmount() {
        return monthSaleAmount;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this object.
     */
    public List<?> getPayChannelList() {
        return payChannelList;
    }

    public int getPendingPaymentAuditOrderCount() {
        return pendingPaymentAuditOrderCount;
    }

    public int getPendingPaymentOrderCount() {
        return pendingPaymentOrderCount;
    }

    public int getPendingReceiveOrderCount() {
        return pendingReceiveOrderCount;
    }

    public int getPendingShippingOrderCount() {
        return pendingShippingOrderCount;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }

    public String getSellerCertificateNo() {
        return sellerCertificateNo;
    }

    public String getSellerCertificatePictrues() {
        return sellerCertificatePictrues;
    }

    public int getSellerCertificateType() {
        return sellerCertificateType;
    }

    public String getSellerRealName() {
        return sellerRealName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public ShopScoreStatsVOBean getShopScoreStatsVO() {
        return shopScoreStatsVO;
    }

    public int getShopType() {
        return shopType;
    }

    public int getStatus() {
        return status;
    }

    public int getTodayPaidCustomerCount() {
        return todayPaidCustomerCount;
    }

    public int getTodayPaidOrderCount() {
        return todayPaidOrderCount;
    }

    /**
     * Returns the stored value as it is. For example, with todaySaleAmount 300 and
     * todayPaidCustomerCount 3 it still returns whatever was set, not 100.
     */
    public int getTodayPerCustomerTransaction() {
        return todayPerCustomerTransaction;
    }

    public int getTodaySaleAmount() {
        return todaySaleAmount;
    }

    public int getTotalSalesVolume() {
        return totalSalesVolume;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessLicencePicture(String businessLicencePicture) {
        this.businessLicencePicture = businessLicencePicture;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompletedOrderCount(int completedOrderCount) {
        this.completedOrderCount = completedOrderCount;
    }

    public void setContactsAddress(String contactsAddress) {
        this.contactsAddress = contactsAddress;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMonthSaleAmount(int monthSaleAmount) {
        this.monthSaleAmount = monthSaleAmount;
    }

    public void setPayChannelList(List<?> payChannelList) {
        this.payChannelList = payChannelList;
    }

    public void setPendingPaymentAuditOrderCount(int pendingPaymentAuditOrderCount) {
        this.pendingPaymentAuditOrderCount = pendingPaymentAuditOrderCount;
    }

    public void setPendingPaymentOrderCount(int pendingPaymentOrderCount) {
        this.pendingPaymentOrderCount = pendingPaymentOrderCount;
    }

    public void setPendingReceiveOrderCount(int pendingReceiveOrderCount) {
        this.pendingReceiveOrderCount = pendingReceiveOrderCount;
    }

    public void setPendingShippingOrderCount(int pendingShippingOrderCount) {
        this.pendingShippingOrderCount = pendingShippingOrderCount;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSellerCertificateNo(String sellerCertificateNo) {
        this.sellerCertificateNo = sellerCertificateNo;
    }

    public void setSellerCertificatePictrues(String sellerCertificatePictrues) {
        this.sellerCertificatePictrues = sellerCertificatePictrues;
    }

    public void setSellerCertificateType(int sellerCertificateType) {
        this.sellerCertificateType = sellerCertificateType;
    }

    public void setSellerRealName(String sellerRealName) {
        this.sellerRealName = sellerRealName;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Stores the given bean reference, so later changes to that bean are visible through this
     * seller.
     */
    public void setShopScoreStatsVO(ShopScoreStatsVOBean shopScoreStatsVO) {
        this.shopScoreStatsVO = shopScoreStatsVO;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTodayPaidCustomerCount(int todayPaidCustomerCount) {
        this.todayPaidCustomerCount = todayPaidCustomerCount;
    }

    public void setTodayPaidOrderCount(int todayPaidOrderCount) {
        this.todayPaidOrderCount = todayPaidOrderCount;
    }

    public void setTodayPerCustomerTransaction(int todayPerCustomerTransaction) {
        this.todayPerCustomerTransaction = todayPerCustomerTransaction;
    }

    public void setTodaySaleAmount(int todaySaleAmount) {
        this.todaySaleAmount = todaySaleAmount;
    }

    public void setTotalSalesVolume(int totalSalesVolume) {
        this.totalSalesVolume = totalSalesVolume;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Holds three double ratings, and the sample in the comment below shows 5.0 for each. On a
     * fresh instance each rating is 0.0, so 0.0 cannot be told apart from an unset rating.
     */
    public static class ShopScoreStatsVOBean implements Serializable {
        /**
         * goodsDescScore : 5.0
         * logisticScore : 5.0
         * serviceScore : 5.0
         */

        private double goodsDescScore;
        private double logisticScore;
        private double serviceScore;

        public double getGoodsDescScore() {
            return goodsDescScore;
        }

        public double getLogisticScore() {
            return logisticScore;
        }

        public double getServiceScore() {
            return serviceScore;
        }

        public void setGoodsDescScore(double goodsDescScore) {
            this.goodsDescScore = goodsDescScore;
        }

        public void setLogisticScore(double logisticScore) {
            this.logisticScore = logisticScore;
        }

        public void setServiceScore(double serviceScore) {
            this.serviceScore = serviceScore;
        }
    }
}
