/*
 * Holds one page of nearby-shop results: the page counters current, pages, size, total and
 * searchCount, an untyped orders list, and a list of RecordsBean entries. Each entry holds one
 * shop's address and coordinates, seller and certificate details, order and sales counters, a
 * nested ShopScoreStatsVOBean with three scores, and a list of HotGoods. Setters only assign and
 * getters only return the field, with no checks, copies or derived values. Any agreement between
 * the counters and the list therefore depends on whatever code fills the object.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * RecordsBean, ShopScoreStatsVOBean and HotGoods implement Serializable as well, because Java
 * serialization walks the whole object graph and fails at the first non-serializable object. For
 * the same reason, the elements placed in the untyped orders and payChannelList lists must be
 * serializable too.
 */
public class NearbyShopBody implements Serializable {

    /**
     * Page counters are stored exactly as set and read as 0 until then. Nothing ties them to
     * records, so records.size() need not equal size or total.
     */
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * The wildcard leaves the element type open: elements can be read as Object, but nothing
     * except null can be added through this reference.
     */
    private List<?> orders;
    /**
     * This is null until setRecords is called, so readers must handle null as well as an empty
     * list.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it also changes
     * this object.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One shop in the page. It is static, so it can be created without a NearbyShopBody instance.
     * Fields left unset read as 0, 0.0 or null.
     */
    public static class RecordsBean implements Serializable {

        private String address;
        private String businessLicencePicture;
        private int cityId;
        private int completedOrderCount;
        private String contactsAddress;
        private String contactsName;
        private String contactsPhone;
        private String createTime;
        private int districtId;
        private int id;
        /**
         * An unset coordinate reads as 0.0, which cannot be told apart from a real zero latitude
         * or longitude.
         */
        private double latitude;
        private double longitude;
        private int memberId;
        private int merchantId;
        private int pendingPaymentAuditOrderCount;
        private int pendingPaymentOrderCount;
        private int pendingReceiveOrderCount;
        private int pendingShippingOrderCount;
        private int provinceId;
        private String remark;
        /**
         * This single score is stored on its own; nothing here computes it from the three scores
         * in shopScoreStatsVO, or the reverse.
         */
        private int score;
        private String sellerCertificateNo;
        private String sellerCertificatePictrues;
        private int sellerCertificateType;
        private String sellerRealName;
        private String shopLogo;
        private String shopName;
        /**
         * This is null until set, so getShopScoreStatsVO() can return null and its scores must be
         * read after a null check.
         */
        private ShopScoreStatsVOBean shopScoreStatsVO;
        private int shopType;
        private int status;
        private int todayPaidCustomerCount;
        private int todayPaidOrderCount;
        /**
         * Stored as given and not derived from todaySaleAmount and todayPaidCustomerCount. For
         * example, 300 and 3 do not force this field to 100.
         */
        private int todayPerCustomerTransaction;
        private int todaySaleAmount;
        private int totalSalesVolume;
        private String updateTime;
        /**
         * Element type is unknown here, so each element can only be read as Object.
         */
        private List<?> payChannelList;
        private int monthSaleAmount;
        /**
         * monthSaleAmount is an int with a getter and setter, while monthSalesVolume is a public
         * String with none, so this field is read and written directly.
         */
        public String monthSalesVolume;
        /**
         * The distance is kept as text, so ordering or comparing shops by distance needs it parsed
         * first; it is null when unset.
         */
        private String distance;
        /**
         * A public list with no accessors, read and assigned directly; it is null until some code
         * assigns it.
         */
        public List<HotGoods> hotSaleGoods;

        public String getAddress() {
            return address;
        }

        public String getBusinessLicencePicture() {
            return businessLicencePicture;
        }

        public int getCityId() {
            return cityId;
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

        public int getDistrictId() {
            return districtId;
        }

        public int getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getMemberId() {
            return memberId;
        }

        public int getMerchantId() {
            return merchantId;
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

        public List<?> getPayChannelList() {
            return payChannelList;
        }

        public int getMonthSaleAmount() {
            return monthSaleAmount;
        }

        /**
         * Returns the text exactly as stored, with no unit added or conversion applied.
         */
        public String getDistance() {
            return distance;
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

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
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

        public void setPayChannelList(List<?> payChannelList) {
            this.payChannelList = payChannelList;
        }

        public void setMonthSaleAmount(int monthSaleAmount) {
            this.monthSaleAmount = monthSaleAmount;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Static nested, so it can be created without a RecordsBean. Each of the three int scores
         * reads 0 until its setter is called.
         */
        public static class ShopScoreStatsVOBean implements Serializable {
            /**
             * goodsDescScore : 0
             * logisticScore : 0
             * serviceScore : 0
             */

            private int goodsDescScore;
            private int logisticScore;
            private int serviceScore;

            public int getGoodsDescScore() {
                return goodsDescScore;
            }

            public int getLogisticScore() {
                return logisticScore;
            }

            public int getServiceScore() {
                return serviceScore;
            }

            public void setGoodsDescScore(int goodsDescScore) {
                this.goodsDescScore = goodsDescScore;
            }

            public void setLogisticScore(int logisticScore) {
                this.logisticScore = logisticScore;
            }

            public void setServiceScore(int serviceScore) {
                this.serviceScore = serviceScore;
            }
        }

        /**
         * Declared without static, so each instance belongs to an enclosing RecordsBean and is
         * created as record.new HotGoods(). Serializing a HotGoods therefore writes that enclosing
         * record as well. Its id is a String, unlike the int id of RecordsBean.
         */
        public class HotGoods implements Serializable {
           public String id;
           public String pictures;
           public String name;

        }
    }
}
