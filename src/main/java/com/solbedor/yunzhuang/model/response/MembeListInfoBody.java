/*
 * Serializable data holder for one fee entry: a String name, four double amounts, int period
 * values and int status codes, each with one getter and one setter that read or replace that field
 * alone, so no call order matters.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set alters the derived one and breaks
 * reading back bytes written before the change.
 */
public class MembeListInfoBody implements Serializable{

    /**
     * continuationStatus, periodType and status are ints with no named constants here, so an unset
     * value reads 0 just like an explicit 0.
     */
    private int continuationStatus;
    private String createTime;
    private int days;
    /**
     * Amounts are binary doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004; compare
     * with a tolerance or convert to BigDecimal before money arithmetic.
     */
    private double feeAmount;
    private String feeName;
    private double firstFeeAmount;
    private int id;
    /**
     * days and months are independent ints; nothing here derives one from the other or from
     * periodType.
     */
    private int months;
    private double openGiftValue;
    private double originalPrice;
    private int periodType;
    private int status;
    private String updateTime;

    public int getContinuationStatus() {
        return continuationStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDays() {
        return days;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public String getFeeName() {
        return feeName;
    }

    public double getFirstFeeAmount() {
        return firstFeeAmount;
    }

    public int getId() {
        return id;
    }

    public int getMonths() {
        return months;
    }

    public double getOpenGiftValue() {
        return openGiftValue;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getPeriodType() {
        return periodType;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setContinuationStatus(int continuationStatus) {
        this.continuationStatus = continuationStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setFeeAmount(double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setFirstFeeAmount(double firstFeeAmount) {
        this.firstFeeAmount = firstFeeAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setOpenGiftValue(double openGiftValue) {
        this.openGiftValue = openGiftValue;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
