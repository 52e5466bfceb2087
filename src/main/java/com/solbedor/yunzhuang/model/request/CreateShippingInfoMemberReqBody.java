/*
 * Holds a consignee's name, province, city, district, address and phone for a member, plus a
 * vipAddressId, as eight public text fields with a toString that prints them.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class CreateShippingInfoMemberReqBody implements Serializable {

    /**
     * memberId :
     * consigneeName :
     * consigneeProvince :
     * consigneeCity :
     * consigneeDistrict :
     * consigneeAddress :
     * consigneeMobile :
     * vipAddressId :
     */

    public String memberId;
    public String consigneeName;
    public String consigneeProvince;
    public String consigneeCity;
    public String consigneeDistrict;
    public String consigneeAddress;
    public String consigneeMobile;
    public String vipAddressId;

    @Override
    public String toString() {
        // Prints all eight fields as name='value' in declaration order, so a null vipAddressId
        // appears as vipAddressId='null'.
        return "CreateAddressMemberReqBody{" +
                "memberId='" + memberId + '\'' +
                "consigneeName='" + consigneeName + '\'' +
                "consigneeProvince='" + consigneeProvince + '\'' +
                "consigneeCity='" + consigneeCity + '\'' +
                "consigneeDistrict='" + consigneeDistrict + '\'' +
                "consigneeAddress='" + consigneeAddress + '\'' +
                "consigneeMobile='" + consigneeMobile + '\'' +
                "vipAddressId='" + vipAddressId + '\'' +
                '}';
    }
}
