/*
 * Serializable query for the address list, holding a member id and an address type; toString
 * prints both fields.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag;

import java.io.Serializable;

/**
 * 我的地址列表查询
 */
public class MyAddressRequest implements Serializable {
    /**
     * 会员id
     */
    public String memberId;
    public int type;

    @Override
    public String toString() {
        return "MyAddressRequest{" +
                "memberId='" + memberId + '\'' +
                ", type=" + type +
                '}';
    }
}
