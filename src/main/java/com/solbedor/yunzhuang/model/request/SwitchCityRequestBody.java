/*
 * Pairs a city id with a member id, both kept as Strings, for a city switch request; each stays
 * null until its setter is called.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class SwitchCityRequestBody implements Serializable {

    private String cityId;
    private String memberId;

    public String getCityId() {
        return cityId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
