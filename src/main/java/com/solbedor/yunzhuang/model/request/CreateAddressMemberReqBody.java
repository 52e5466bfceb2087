/*
 * Holds a member's new address as seven public text fields with no accessors, and renders them as
 * text through toString.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class CreateAddressMemberReqBody implements Serializable {

    /**
     * memberId :
     * name :
     * provinceId :
     * cityId :
     * districtId :
     * address :
     * mobile :
     */

    public String memberId;
    public String name;
    public String provinceId;
    public String cityId;
    public String districtId;
    public String address;
    public String mobile;

    @Override
    public String toString() {
        // Concatenates each field as name='value' in declaration order, and a null field prints as
        // the word null, so a memberId of null yields memberId='null'.
        return "CreateAddressMemberReqBody{" +
                "memberId='" + memberId + '\'' +
                "name='" + name + '\'' +
                "provinceId='" + provinceId + '\'' +
                "cityId='" + cityId + '\'' +
                "districtId='" + districtId + '\'' +
                "address='" + address + '\'' +
                "mobile='" + mobile + '\'' +
                '}';
    }
}
