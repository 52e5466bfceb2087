/*
 * Holds the full detail of one shop as a mutable bean. It covers ids, seller and certificate
 * details, contacts, status, a remark, timestamps, sales figures, pending order counts, shop type,
 * distribution settings, total sales volume, an overall score, a nested bean of three text scores
 * and a pay channel list. Getters hand back fields as stored and setters overwrite them with no
 * checks, so unset fields stay 0 or null. The nested ShopScoreStatsVOBean is attached through
 * setShopScoreStatsVO and read back through getShopScoreStatsVO. toString prints the shop on one
 * line with the nested bean's own text inside it.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * 功能：根据shopId查询其详细信息
 */

public class ShopQueryDetailInfoBody {

    /**
     * Ids are plain ints; one that was never set reads as 0, the same as a real id of 0.
     */
    private int id;
    private int memberId;
    private int merchantId;
    private String shopName;
    private String shopLogo;
    private String sellerRealName;
    /**
     * Held as one String; this class neither splits it nor checks its content.
     */
    private String sellerCertificatePictrues;
    private int sellerCertificateType;
    private String sellerCertificateNo;
    private String businessLicencePicture;
    private String contactsName;
    private String contactsAddress;
    private String contactsPhone;
    /**
     * Bare int status code; no values are defined or checked here.
     */
    private int status;
    /**
     * Free text that stays null until setRemark is called.
     */
    private String remark;
    /**
     * Times are text, so they are neither parsed nor compared here; callers must parse them before
     * ordering.
     */
    private String createTime;
    private String updateTime;
    /**
     * Sale amounts here are int, so only whole values fit; the setters take int, so any rounding
     * happens before a value reaches this bean.
     */
    private int todaySaleAmount;
    private int monthSaleAmount;
    private int todayPaidCustomerCount;
    private int todayPaidOrderCount;
    /**
     * Stored as given; it is not worked out here from the sale amount and the paid customer count.
     */
    private int todayPerCustomerTransaction;
    /**
     * The four pending-order counters are independent; none is summed with or checked against
     * another here.
     */
    private int pendingPaymentOrderCount;
    private int pendingShippingOrderCount;
    private int pendingReceiveOrderCount;
    private int pendingPaymentAuditOrderCount;
    /**
     * Bare int code; this class gives its values no meaning.
     */
    private int shopType;
    /**
     * Public and without accessors, so code reads and writes it directly. It is a separate value
     * from the private distributionStatus, and nothing here keeps the two in step.
     */
    public int distributionFlag;
    private int totalSalesVolume;
    /**
     * The overall score is an int, while the three per-aspect scores in shopScoreStatsVO are
     * strings; nothing here derives one from the others.
     */
    private int score;
    /**
     * Null until setShopScoreStatsVO is called, so callers reading its scores must check for null
     * first.
     */
    private ShopScoreStatsVOBean shopScoreStatsVO;
    /**
     * The wildcard element type lets any list be stored, but callers can read entries only as
     * Object and can add nothing except null.
     */
    private List<?> payChannelList;

    /**
     * 分销状态
     */
    private int distributionStatus;

    /**
     * Getters return the field itself, so a returned list or score bean is the very object held
     * here, and changes made through it show up in this shop.
     */
    public String getBusinessLicencePicture() {
        return businessLicencePicture;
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

    /**
     * Reads the private distributionStatus field, not the public distributionFlag.
     */
    public int getDistributionStatus() {
        return distributionStatus;
    }

    public int getId() {
        return id;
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

    /**
     * Returns the nested bean itself, so calling its setters changes the scores this shop reports.
     */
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

    /**
     * Setters store the argument as given and replace any earlier value, with no null, range or
     * format checks.
     */
    public void setBusinessLicencePicture(String businessLicencePicture) {
        this.businessLicencePicture = businessLicencePicture;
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

    public void setDistributionStatus(int distributionStatus) {
        this.distributionStatus = distributionStatus;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * here.
     */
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
     * Keeps the caller's bean, not a copy; passing null detaches the scores, and toString then
     * prints shopScoreStatsVO=null.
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
     * Strings are wrapped in single quotes and numbers are left bare. The nested bean prints
     * through its own toString, e.g. shopScoreStatsVO=ShopScoreStatsVOBean{goodsDescScore='4.8',
     * serviceScore='4.9', logisticScore='5.0'}.
     */
    @Override
    public String toString() {
        return "ShopQueryDetailInfoBody{" +
                "id=" + id +
                ", memberId=" + memberId +
                ", merchantId=" + merchantId +
                ", shopName='" + shopName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", sellerRealName='" + sellerRealName + '\'' +
                ", sellerCertificatePictrues='" + sellerCertificatePictrues + '\'' +
                ", sellerCertificateType=" + sellerCertificateType +
                ", sellerCertificateNo='" + sellerCertificateNo + '\'' +
                ", businessLicencePicture='" + businessLicencePicture + '\'' +
                ", contactsName='" + contactsName + '\'' +
                ", contactsAddress='" + contactsAddress + '\'' +
                ", contactsPhone='" + contactsPhone + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", todaySaleAmount=" + todaySaleAmount +
                ", monthSaleAmount=" + monthSaleAmount +
                ", todayPaidCustomerCount=" + todayPaidCustomerCount +
                ", todayPaidOrderCount=" + todayPaidOrderCount +
                ", todayPerCustomerTransaction=" + todayPerCustomerTransaction +
                ", pendingPaymentOrderCount=" + pendingPaymentOrderCount +
                ", pendingShippingOrderCount=" + pendingShippingOrderCount +
                ", pendingReceiveOrderCount=" + pendingReceiveOrderCount +
                ", pendingPaymentAuditOrderCount=" + pendingPaymentAuditOrderCount +
                ", shopType=" + shopType +
                ", distributionFlag=" + distributionFlag +
                ", totalSalesVolume=" + totalSalesVolume +
                ", score=" + score +
                ", shopScoreStatsVO=" + shopScoreStatsVO +
                ", payChannelList=" + payChannelList +
                '}';
    }

    /**
     * Three per-aspect shop scores kept as text, so a value such as "4.8" is neither parsed nor
     * range-checked. As a static nested class, it can be created with new
     * ShopQueryDetailInfoBody.ShopScoreStatsVOBean() without any enclosing shop.
     */
    public static class ShopScoreStatsVOBean {

        private String goodsDescScore;
        private String serviceScore;
        private String logisticScore;

        public String getGoodsDescScore() {
            return goodsDescScore;
        }

        public String getLogisticScore() {
            return logisticScore;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setGoodsDescScore(String goodsDescScore) {
            this.goodsDescScore = goodsDescScore;
        }

        public void setLogisticScore(String logisticScore) {
            this.logisticScore = logisticScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
        }

        /**
         * Wraps each score in single quotes, so a null score prints as 'null'.
         */
        @Override
        public String toString() {
            return "ShopScoreStatsVOBean{" +
                    "goodsDescScore='" + goodsDescScore + '\'' +
                    ", serviceScore='" + serviceScore + '\'' +
                    ", logisticScore='" + logisticScore + '\'' +
                    '}';
        }
    }
}
