/*
 * Holds one customer's purchase summary for a seller: customer member id, nickname and head image,
 * the seller member id, the latest purchase date as a string, a purchase count and a total amount.
 * Fields are private, and each getter and setter reads or writes one field with no checks, so the
 * count and amount are stored as given.
 */
package com.solbedor.yunzhuang.model.response;

public class QueryCustomerDetailInfoBody {

    private int customerMemberId;
    private String customerMemberNickName;
    private String customerMemberHeadImg;
    private int sellerMemberId;
    /**
     * recentPurchaseDate is a string, so ordering customers by it needs parsing first.
     */
    private String recentPurchaseDate;
    private int purchaseCount;
    /**
     * totalTransactionAmount is a double and purchaseCount an int; neither is checked for
     * negatives, and no per-purchase average is derived here.
     */
    private double totalTransactionAmount;

    public String getCustomerMemberHeadImg() {
        return customerMemberHeadImg;
    }

    public int getCustomerMemberId() {
        return customerMemberId;
    }

    public String getCustomerMemberNickName() {
        return customerMemberNickName;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public String getRecentPurchaseDate() {
        return recentPurchaseDate;
    }

    public int getSellerMemberId() {
        return sellerMemberId;
    }

    public double getTotalTransactionAmount() {
        return totalTransactionAmount;
    }

    public void setCustomerMemberHeadImg(String customerMemberHeadImg) {
        this.customerMemberHeadImg = customerMemberHeadImg;
    }

    public void setCustomerMemberId(int customerMemberId) {
        this.customerMemberId = customerMemberId;
    }

    public void setCustomerMemberNickName(String customerMemberNickName) {
        this.customerMemberNickName = customerMemberNickName;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public void setRecentPurchaseDate(String recentPurchaseDate) {
        this.recentPurchaseDate = recentPurchaseDate;
    }

    public void setSellerMemberId(int sellerMemberId) {
        this.sellerMemberId = sellerMemberId;
    }

    public void setTotalTransactionAmount(double totalTransactionAmount) {
        this.totalTransactionAmount = totalTransactionAmount;
    }
}
