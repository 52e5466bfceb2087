/*
 * A plain Serializable holder of ten public string fields, read and written directly with no
 * accessors or checks. Its toString prints every field, each one quoted, in declaration order.
 */
package com.solbedor.yunzhuang.model.fxmodel;

import java.io.Serializable;

public class CommitFxModel implements Serializable {

    public String id;
    public String status;
    public String distributionShopId;
    public String remark;
    public String requestShopId;
    public String requestShopkeeperMemberId;
    public String shopId;
    public String shopkeeperMemberId;
    public String opendId;
    public String unionId;

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so an unset status prints as
        // status='null' and cannot be told apart from the literal string "null".
        return "CommitFxModel{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", distributionShopId='" + distributionShopId + '\'' +
                ", remark='" + remark + '\'' +
                ", requestShopId='" + requestShopId + '\'' +
                ", requestShopkeeperMemberId='" + requestShopkeeperMemberId + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopkeeperMemberId='" + shopkeeperMemberId + '\'' +
                ", opendId='" + opendId + '\'' +
                ", unionId='" + unionId + '\'' +
                '}';
    }
}
