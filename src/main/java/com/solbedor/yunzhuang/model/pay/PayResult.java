/*
 * Copies three entries out of a string map into fields that have no setters. A null map leaves all
 * three null, and any absent key gives null for that field.
 */
package com.solbedor.yunzhuang.model.pay;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝支付结果，按 SDK 返回的 Map 取
 * resultStatus、result、memo。
 */
public class PayResult implements Serializable {
    private String resultStatus;
    private String result;
    private String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        // The order differs from the field order: values "A", "m" and "r" print as
        // resultStatus={A};memo={m};result={r}, and null fields print as the text null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
