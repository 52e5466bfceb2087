/*
 * Holds one shop's profile and trading summary as a mutable bean: ids, seller and certificate
 * details, contacts, status, timestamps, today's and this month's sales, pending order counts,
 * shop type and a pay channel list. Each getter hands back its field as stored, and each setter
 * overwrites it with no checks. An unset field keeps Java's default of 0, 0.0 or null. No method
 * calls another, so calls may come in any order, and toString joins the fields into one readable
 * line.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * 店铺详情
 */

public class ShopDetailInfoBody {

    /**
     * Ids are plain ints; an id that was never set reads as 0, which looks the same as an id that
     * really is 0.
     */
    private int id;
    private int memberId;
    private int merchantId;
    private String shopName;
    private String shopLogo;
    /**
     * Seller fields are kept exactly as set; the certificate type is a bare int code that this
     * class gives no meaning.
     */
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
     * Bare int code; no values are defined or checked here.
     */
    private int status;
    /**
     * Times are text, so this class neither parses nor compares them; callers that need ordering
     * must parse them first.
     */
    private String createTime;
    private String updateTime;
    /**
     * Sale amounts are double, so fractions are kept, with the usual binary rounding: adding 0.1
     * and 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double todaySaleAmount;
    private double monthSaleAmount;
    /**
     * Today's paid customer and order counts are set separately; nothing here keeps the customer
     * count at or below the order count.
     */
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
    private int pendingPaymentAuditOrderCount;
    private int pendingShippingOrderCount;
    private int pendingReceiveOrderCount;
    private int shopType;
    /**
     * The wildcard element type lets any list be stored, but callers can read entries only as
     * Object and can add nothing except null.
     */
    private List<?> payChannelList;

    /**
     * Getters return the field itself, so a returned list is the very object held here, and
     * changes made through it show up in this bean.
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

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public double getMonthSaleAmount() {
        return monthSaleAmount;
    }

    /**
     * Returns null until setPayChannelList has been called with a list.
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

    public double getTodaySaleAmount() {
        return todaySaleAmount;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMonthSaleAmount(double monthSaleAmount) {
        this.monthSaleAmount = monthSaleAmount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * through this bean.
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

    public void setTodaySaleAmount(double todaySaleAmount) {
        this.todaySaleAmount = todaySaleAmount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Strings are wrapped in single quotes and numbers are left bare. A null string prints as
     * 'null' inside the quotes, e.g. shopName='null', and the pay channel list prints through its
     * own toString or as null.
     */
    @Override
    public String toString() {
        return "ShopDetailInfoBody{" +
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
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", todaySaleAmount=" + todaySaleAmount +
                ", monthSaleAmount=" + monthSaleAmount +
                ", todayPaidCustomerCount=" + todayPaidCustomerCount +
                ", todayPaidOrderCount=" + todayPaidOrderCount +
                ", todayPerCustomerTransaction=" + todayPerCustomerTransaction +
                ", pendingPaymentOrderCount=" + pendingPaymentOrderCount +
                ", pendingPaymentAuditOrderCount=" + pendingPaymentAuditOrderCount +
                ", pendingShippingOrderCount=" + pendingShippingOrderCount +
                ", pendingReceiveOrderCount=" + pendingReceiveOrderCount +
                ", shopType=" + shopType +
                ", payChannelList=" + payChannelList +
                '}';
    }
}
