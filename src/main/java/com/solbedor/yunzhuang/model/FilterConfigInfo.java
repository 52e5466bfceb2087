/*
 * Holds one filter configuration string and a selected flag that starts false. Nothing here clears
 * other entries when one is selected, so single choice is up to the caller.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;

/**
 * 拍摄滤镜：滤镜配置串与是否选中。
 */
public class FilterConfigInfo implements Serializable {
    private String filterConfig;
    private boolean selected;

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
