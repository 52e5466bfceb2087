/*
 * Holds a member id, a payment type and a fee id as public String fields without accessors.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class MemberIdReqBody implements Serializable {
    public String memberId;//会员Id
    public String paymentType;//购买类型
    public String vipFeeId;

    @Override
    public String toString() {
        // Only memberId is printed; the other two fields are left out.
        return "PreservationTabReqBody{" +
                "memberId='" + memberId + '\'' +
                '}';
    }
}
