/*
 * Holds a district's id, name and coordinates, and through its base class takes part in a
 * pinyin-indexed list.
 */
package com.solbedor.yunzhuang.model.request;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 搜索到的城市（区县），按名称拼音建索引。
 */
public class SearchCityListInfoBody extends BaseIndexPinyinBean implements Serializable {
    private String id;
    private String districtName;
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Supplies the text the base class works from by returning districtName as read at call time,
     * so that field must be set before the base class uses it.
     */
    @Override
    public String getTarget() {
        return districtName;
    }
}
