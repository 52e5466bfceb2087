/*
 * Holds one city name and returns it as the target text for the index list base class.
 */
package com.solbedor.yunzhuang.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 城市选择列表中的一个城市，按名称拼音建索引。
 */
public class MeiTuanBean extends BaseIndexPinyinBean implements Serializable {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the city so indexing reads the name; a null city gives a null target.
     */
    @Override
    public String getTarget() {
        return city;
    }
}
