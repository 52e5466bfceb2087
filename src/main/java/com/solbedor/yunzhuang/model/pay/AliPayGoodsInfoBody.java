/*
 * Holds one payment order's data: merchant and channel ids, order numbers, amount and currency,
 * client details, signature, timestamps, error details and notification bookkeeping. Each private
 * field has one getter and one setter that only read or write it, so nothing is derived, converted
 * or validated here. Being Serializable, an instance can be passed around whole.
 */
package com.solbedor.yunzhuang.model.pay;

import java.io.Serializable;

public class AliPayGoodsInfoBody implements Serializable {

    /**
     * The numeric ids, status and counters are ints and read 0 until set.
     */
    private int id;
    private int status;
    private int merchantId;
    private String payTypeCode;
    private int channelId;
    private String channelOrderNo;
    private String merchantOrderNo;
    private String payOrderNo;
    private String channelMerchantId;
    /**
     * Stored as a plain int with no unit conversion, so getAmount returns exactly the value given
     * to setAmount, in whatever scale the caller used.
     */
    private int amount;
    private String currency;
    private String clientIp;
    private String subject;
    private String body;
    private String extra;
    /**
     * All timestamps are plain strings, so no format is parsed or checked here, and comparing two
     * times means parsing them outside this class.
     */
    private String createTime;
    private String updateTime;
    private String paySuccessTime;
    private String device;
    private String param1;
    private String param2;
    private String responseKey;
    /**
     * The signature is stored as given; nothing in this class computes or verifies it against the
     * other fields.
     */
    private String sign;
    private String expireTime;
    private String errorCode;
    private String errorMsg;
    /**
     * There is no increment method, so a caller counting another notification must write
     * setNotifyCount(getNotifyCount() + 1); from 2 this stores 3.
     */
    private int notifyCount;
    private String lastNotifyTime;
    private String notifyUrl;

    /**
     * The accessors below are in alphabetical order rather than field order, which matters when
     * looking for a field's pair.
     */
    public int getAmount() {
        return amount;
    }

    public String getBody() {
        return body;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDevice() {
        return device;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public String getLastNotifyTime() {
        return lastNotifyTime;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public String getResponseKey() {
        return responseKey;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The setters accept any value, including null strings and negative ints, without checks.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastNotifyTime(String lastNotifyTime) {
        this.lastNotifyTime = lastNotifyTime;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public void setResponseKey(String responseKey) {
        this.responseKey = responseKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
