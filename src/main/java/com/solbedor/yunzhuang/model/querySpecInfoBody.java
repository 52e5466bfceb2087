/*
 * Describes one spec attribute with two lists of selectable values, one from the platform and one
 * customized, both using the same value type. Each value carries two mutable boolean flags.
 * Nothing here keeps the two lists disjoint or keeps flags in step between them, so those rules
 * live in the calling code.
 */
package com.solbedor.yunzhuang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 规格属性及其可选值（平台值与自定义值）。
 */
public class querySpecInfoBody implements Serializable {
    private String id;
    private String name;
    /**
     * Both lists share SpecAttributeValueListBean, so a value can move between them without
     * conversion; either list may be null until set.
     */
    private List<SpecAttributeValueListBean> specAttributeValueList;
    private List<SpecAttributeValueListBean> specAttributeValueListCustomize;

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

    public List<SpecAttributeValueListBean> getSpecAttributeValueList() {
        return specAttributeValueList;
    }

    public void setSpecAttributeValueList(List<SpecAttributeValueListBean> specAttributeValueList) {
        this.specAttributeValueList = specAttributeValueList;
    }

    public List<SpecAttributeValueListBean> getSpecAttributeValueListCustomize() {
        return specAttributeValueListCustomize;
    }

    public void setSpecAttributeValueListCustomize(List<SpecAttributeValueListBean> specAttributeValueListCustomize) {
        this.specAttributeValueListCustomize = specAttributeValueListCustomize;
    }

    public static class SpecAttributeValueListBean implements Serializable {
        /**
         * Ties the value to an attribute id; nothing checks that it matches the outer id.
         */
        private String specAttributeId;
        private String name;
        private String value;
        /**
         * Both flags default to false and change only through their setters.
         */
        private boolean select;
        private boolean add;

        public String getSpecAttributeId() {
            return specAttributeId;
        }

        public void setSpecAttributeId(String specAttributeId) {
            this.specAttributeId = specAttributeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
