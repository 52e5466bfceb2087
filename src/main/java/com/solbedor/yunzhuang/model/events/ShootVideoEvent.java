/*
 * Holds a recorded video path and a location JSON string, both null until set through the public
 * fields or the setters.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class ShootVideoEvent implements Serializable {

    public String vlogPath;// 录制视频地址
    /**
     * Stored as raw text, and nothing here parses or validates it.
     */
    public String locationJson;// 定位json数据

    public String getLocationJson() {
        return locationJson;
    }

    public String getVlogPath() {
        return vlogPath;
    }

    public void setLocationJson(String locationJson) {
        this.locationJson = locationJson;
    }

    public void setVlogPath(String vlogPath) {
        this.vlogPath = vlogPath;
    }
}
