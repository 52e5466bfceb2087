/*
 * Holds an address record's id, name, region ids, street address and mobile as public String
 * fields, with toString printing each value in quotes, null when unset.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class UpdateAddressMemberReqBody implements Serializable {


    public String id;
    public String name;
    public String provinceId;
    public String cityId;
    public String districtId;
    public String address;
    public String mobile;

    @Override
    public String toString() {
        return "CreateAddressMemberReqBody{" + "id='" + id + "'name='" + name + "'provinceId='" + provinceId + "'cityId='" + cityId + "'districtId='" + districtId +
                "'address='" + address + "'mobile='" + mobile + "'}";
    }
}
