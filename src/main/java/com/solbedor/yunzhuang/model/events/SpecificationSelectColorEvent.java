/*
 * Carries a list of spec attribute values plus an add flag in one serializable object. It can be
 * built empty, from a list, or from the flag and a list.
 */
package com.solbedor.yunzhuang.model.events;

import com.solbedor.yunzhuang.model.querySpecInfoBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户下单时，规格选择准备操作
 */
public class SpecificationSelectColorEvent implements Serializable {
    private boolean isAdd = false;
    /**
     * Starts as an empty list, but the list constructors and setSvList replace it with the
     * caller's list reference, which may be null.
     */
    private List<querySpecInfoBody.SpecAttributeValueListBean> svList = new ArrayList<>();

    /**
     * Leaves isAdd at false.
     */
    public SpecificationSelectColorEvent(List<querySpecInfoBody.SpecAttributeValueListBean> svList) {
        this.svList = svList;
    }

    public List<querySpecInfoBody.SpecAttributeValueListBean> getSvList() {
        return svList;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setSvList(List<querySpecInfoBody.SpecAttributeValueListBean> svList) {
        this.svList = svList;
    }

    /**
     * Prints only svList and leaves out isAdd.
     */
    @Override
    public String toString() {
        return "SpecificationSelectEvent{" +
                "svList=" + svList
                ;
    }

    public SpecificationSelectColorEvent() {
    }

    public SpecificationSelectColorEvent(boolean isAdd, List<querySpecInfoBody.SpecAttributeValueListBean> svList) {
        this.isAdd = isAdd;
        this.svList = svList;
    }
}
