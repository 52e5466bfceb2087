/*
 * Wraps a payParams object whose String fields hold a payment request payload: appid, partnerid,
 * prepayid, noncestr, timestamp, sign and package.
 */
package com.solbedor.yunzhuang.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WXEntityModelBody implements Serializable {

    public payParamsEntityModel payParams;

    @Override
    public String toString() {
        return "WXEntityModelBody{" +
                "payParams=" + payParams +
                '}';
    }

    public static class payParamsEntityModel {
        /**
         * package is a Java keyword, so the field is named packageX, and Gson's SerializedName
         * maps it to and from the JSON key package.
         */
        @SerializedName("package")
        public String packageX;
        public String appid;
        public String sign;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;

        @Override
        public String toString() {
            return "payParamsEntityModel{" +
                    "packageX='" + packageX + '\'' +
                    ", appid='" + appid + '\'' +
                    ", sign='" + sign + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }
}
