/*
 * Holds paging values and a list of topic ids for requesting dynamics, as public fields with a
 * toString.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @program: myproject
 * @description: 动态请求参数
 */
public class DynamicsRequestBody implements Serializable {
    /**
     * size : 10
     * current : 1
     * topicIdList : []
     */

    public String size;
    public String current;
    /**
     * Starts as an empty ArrayList rather than null, so toString prints [] and callers can add ids
     * at once without creating a list.
     */
    public List<String> topicIdList = new ArrayList<>();

    @Override
    public String toString() {
        return "DynamicsRequestBody{" +
                "size='" + size + '\'' +
                ", current='" + current + '\'' +
                ", topicIdList=" + topicIdList +
                '}';
    }
}
