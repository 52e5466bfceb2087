/*
 * Serializable data holder for one member's detail: int ids and status codes plus String times,
 * nickname, head image and payment type, each with a getter and setter touching only its own
 * field. Objects start with ints at 0 and Strings null and are filled by setters in any order.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

public class MemberDetailInfoBody implements Serializable {
    /**
     * autoRenewalStatus, currentRankCode, existVipAddrStatus, status and vipGiftShippingStatus are
     * primitive ints with no constants here, so a never-set value reads 0 and matches an explicit
     * 0.
     */
    private int autoRenewalStatus;
    private String createTime;
    private int currentRankCode;
    private int existVipAddrStatus;
    private String headImg;
    /**
     * id and memberId are separate ints; nothing here ties one to the other.
     */
    private int id;
    private int memberId;
    private String nickName;
    /**
     * The field keeps the spelling paymemtType, mirrored by getPaymemtType and setPaymemtType;
     * renaming any of them changes the derived serialVersionUID and breaks reading earlier
     * serialized objects.
     */
    private String paymemtType;
    /**
     * paymentTime, periodStartTime and periodEndTime are Strings whose format this class does not
     * fix; comparing them as text gives time order only if all share one fixed-width layout,
     * otherwise a month written as 9 sorts after one written as 10.
     */
    private String paymentTime;
    private String periodEndTime;
    private String periodStartTime;
    private int status;
    private String updateTime;
    private int vipFeeId;
    private int vipGiftShippingStatus;

    public int getAutoRenewalStatus() {
        return autoRenewalStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCurrentRankCode() {
        return currentRankCode;
    }

    public int getExistVipAddrStatus() {
        return existVipAddrStatus;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPaymemtType() {
        return paymemtType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPeriodEndTime() {
        return periodEndTime;
    }

    public String getPeriodStartTime() {
        return periodStartTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVipFeeId() {
        return vipFeeId;
    }

    public int getVipGiftShippingStatus() {
        return vipGiftShippingStatus;
    }

    public void setAutoRenewalStatus(int autoRenewalStatus) {
        this.autoRenewalStatus = autoRenewalStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentRankCode(int currentRankCode) {
        this.currentRankCode = currentRankCode;
    }

    public void setExistVipAddrStatus(int existVipAddrStatus) {
        this.existVipAddrStatus = existVipAddrStatus;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPaymemtType(String paymemtType) {
        this.paymemtType = paymemtType;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPeriodEndTime(String periodEndTime) {
        this.periodEndTime = periodEndTime;
    }

    public void setPeriodStartTime(String periodStartTime) {
        this.periodStartTime = periodStartTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVipFeeId(int vipFeeId) {
        this.vipFeeId = vipFeeId;
    }

    public void setVipGiftShippingStatus(int vipGiftShippingStatus) {
        this.vipGiftShippingStatus = vipGiftShippingStatus;
    }
}
