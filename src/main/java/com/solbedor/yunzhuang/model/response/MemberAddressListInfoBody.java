/*
 * Serializable address record with public fields and no accessors, so callers read and write the
 * fields directly; a toString override renders most of them.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

public class MemberAddressListInfoBody implements Serializable {

    public String id;
    public String houseNumber;
    public String districtCode;
    public String name;
    public String memberId;
    public String mobile;
    public String zipCode;
    public String provinceId;
    public String cityId;
    public String districtId;
    public String address;
    /**
     * An int, not a boolean; toString still wraps it in quotes, so 1 prints as isDefault='1'.
     */
    public int isDefault;
    public String status;
    public String createTime;
    public String updateTime;

    public String provinceName;
    public String cityName;
    public String districtName;
    /**
     * Coordinates are Strings; parse them, e.g. with Double.parseDouble, before any distance math,
     * and expect null if unset.
     */
    public String longitude;
    public String latitude;

    /**
     * 是否刷新
     */
    public boolean refresh;

    public int type;
    /**
     * Builds one line with every value in single quotes, ints included, and a null field prints as
     * the text null, e.g. id='null'; it lists houseNumber and districtCode near the end and does
     * not include refresh.
     */
    @Override
    public String toString() {
        return "MemberAddressListInfoBody{" +
                "id='" + id + '\'' +
                ", memberId='" + memberId + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", address='" + address + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", districtCode='" + districtCode + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
