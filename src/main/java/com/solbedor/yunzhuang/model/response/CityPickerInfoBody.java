/*
 * Models a three-level tree in which a province holds a list of CityBean and each city holds a
 * list of AreaBean. Each level has an id, a name and a getPickerViewText method that returns that
 * name, so the same call gives display text at any depth.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级数据中的省：id、名称、下属城市。
 */
public class CityPickerInfoBody implements Serializable {
    private String id;
    private String name;
    /**
     * Null until set, so code walking from province to city to area must check each list.
     */
    private List<CityBean> city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Returns name unchanged, or null if it is unset.
     */
    public String getPickerViewText() {
        return name;
    }
    /**
     * 城市及其下属区县。
     */
    public static class CityBean implements Serializable {
        private String id;
        private String name;
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        /**
         * Follows the same rule as the province level and returns this city's name.
         */
        public String getPickerViewText() {
            return name;
        }
        /**
         * 区县。
         */
        public static class AreaBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPickerViewText() {
                return name;
            }
        }
    }
}
