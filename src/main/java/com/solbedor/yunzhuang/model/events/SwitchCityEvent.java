/*
 * Carries only the new city name as text, null until set by the sender.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

/**
 * 切换城市的事件。
 */
public class SwitchCityEvent implements Serializable {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
