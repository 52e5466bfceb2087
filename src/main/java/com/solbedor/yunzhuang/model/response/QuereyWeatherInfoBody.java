package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * 实时天气: the data string of the weather query, parsed with fastjson. Only the live entries
 * and the fields the travel log shows are read.
 */
public class QuereyWeatherInfoBody {
    private List<LivesBean> lives;

    public List<LivesBean> getLives() {
        return lives;
    }

    public void setLives(List<LivesBean> lives) {
        this.lives = lives;
    }

    public static class LivesBean {
        private String city;
        private String weather;
        private String temperature;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
