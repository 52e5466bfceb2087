/*
 * Carries a list of size spec attribute values plus an add flag in one serializable object. It can
 * be built empty, from a list, or from the flag and a list.
 */
package com.solbedor.yunzhuang.model.events;

import com.solbedor.yunzhuang.model.querySpecInfoBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecificationSelectEvent implements Serializable {
    private boolean isAdd = false;
    /**
     * Starts as an empty list, but the list constructors and setSvSizeList replace it with the
     * caller's list reference, which may be null.
     */
    private List<querySpecInfoBody.SpecAttributeValueListBean> svSizeList = new ArrayList<>();

    /**
     * Leaves isAdd at false.
     */
    public SpecificationSelectEvent(List<querySpecInfoBody.SpecAttributeValueListBean> svSizeList) {
        this.svSizeList = svSizeList;
    }

    public List<querySpecInfoBody.SpecAttributeValueListBean> getSvSizeList() {
        return svSizeList;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setSvSizeList(List<querySpecInfoBody.SpecAttributeValueListBean> svSizeList) {
        this.svSizeList = svSizeList;
    }

    /**
     * Prints only svSizeList and leaves out isAdd.
     */
    @Override
    public String toString() {

        return "svSizeList=" + svSizeList +
                '}';
    }

    public SpecificationSelectEvent() {
    }

    public SpecificationSelectEvent(boolean isAdd, List<querySpecInfoBody.SpecAttributeValueListBean> svSizeList) {
        this.isAdd = isAdd;
        this.svSizeList = svSizeList;
    }
}
