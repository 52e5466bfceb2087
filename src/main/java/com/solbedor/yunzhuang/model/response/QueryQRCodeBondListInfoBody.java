/*
 * Holds one payment method of a shop as four strings: a payment type code, the bank name, the
 * account holder name and the account number. Each setter stores its argument unchanged and each
 * getter returns it, so a field never set reads as null.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 店铺的收款方式（收款码、银行卡）。
 */
public class QueryQRCodeBondListInfoBody implements Serializable {
    /**
     * Nothing here checks or lists the accepted code values; any string, including null, is
     * stored.
     */
    private String paymentTypeCode;
    private String bankName;
    private String bankAccountName;
    private String bankAccountNumber;

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }
}
