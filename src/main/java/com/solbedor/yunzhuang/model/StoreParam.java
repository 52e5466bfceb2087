/*
 * Describes a payment setup: payChannelCode and payTypeCode select a channel and type, and params
 * carries the settings as one String. The nested payParams class holds individual credential
 * values as separate String fields. This file has no code that turns params into a payParams or
 * back.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

public class StoreParam implements Serializable {
    /**
     * The fields are public and also have accessors, so both routes read and write the same
     * storage.
     */
    public String payChannelCode;
    public String payTypeCode;
    public String params;

    public String getParams() {
        return params;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    /**
     * appid and appSecret have no getter or setter and can only be reached through the public
     * fields. appId and appid are two distinct fields that differ only in letter case.
     */
    public static class payParams  implements Serializable {
        public String appId;
        public String appid;
        public String private_key;
        public String alipay_public_key;
        public String mchId;
        public String mchKey;
        public String appSecret;

        public String getAlipay_public_key() {
            return alipay_public_key;
        }

        public String getAppId() {
            return appId;
        }

        public String getMchId() {
            return mchId;
        }

        public String getMchKey() {
            return mchKey;
        }

        public String getPrivate_key() {
            return private_key;
        }

        public void setAlipay_public_key(String alipay_public_key) {
            this.alipay_public_key = alipay_public_key;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setMchKey(String mchKey) {
            this.mchKey = mchKey;
        }

        public void setPrivate_key(String private_key) {
            this.private_key = private_key;
        }

        @Override
        public String toString() {
            // Prints every field as given, showing null for any that were never set.
            return "payParams{" +
                    "appId='" + appId + '\'' +
                    ", appid='" + appid + '\'' +
                    ", private_key='" + private_key + '\'' +
                    ", alipay_public_key='" + alipay_public_key + '\'' +
                    ", mchId='" + mchId + '\'' +
                    ", mchKey='" + mchKey + '\'' +
                    ", appSecret='" + appSecret + '\'' +
                    '}';
        }
    }
}
