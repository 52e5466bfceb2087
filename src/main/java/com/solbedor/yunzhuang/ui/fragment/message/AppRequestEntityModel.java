/*
 * Request fields for paging received applications: the receiver id, the page number and page size
 * as strings, and the list of applyType values to include, although toString leaves out
 * applyTypeList.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import java.io.Serializable;
import java.util.List;

public class AppRequestEntityModel implements Serializable {
    public String receiveMemberId;
    public String current;
    public String size;
    public List<Integer> applyTypeList;

    @Override
    public String toString() {
        return "AppRequestEntityModel{" +
                "receiveMemberId='" + receiveMemberId + '\'' +
                ", current='" + current + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
