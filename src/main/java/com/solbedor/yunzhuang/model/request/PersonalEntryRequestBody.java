/*
 * Holds the bank name, account holder name and account number for a personal entry's receiving
 * account. All three are plain Strings with no format check, trimming or masking, so the number is
 * stored and returned exactly as set.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

/**
 * 个人入驻的收款账户。
 */
public class PersonalEntryRequestBody implements Serializable {
    private String bankName;
    private String bankAccountName;
    private String bankAccountNumber;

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
