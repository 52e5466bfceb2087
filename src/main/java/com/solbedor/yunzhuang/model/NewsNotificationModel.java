/*
 * Bundles an int type with two lists of message records, mList and cList. toString prints all
 * three values.
 */
package com.solbedor.yunzhuang.model;

import com.solbedor.yunzhuang.model.response.MessageListBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsNotificationModel implements Serializable {


    /**
     * type : 0
     * mList : []
     * cList : []
     */

    private int type;
    /**
     * Both lists start empty, so the getters return non-null lists after the no-argument
     * constructor. The three-argument constructor replaces them with whatever is passed, including
     * null.
     */
    private List<MessageListBody.RecordsBean> mList = new ArrayList<>();
    private List<MessageListBody.RecordsBean> cList = new ArrayList<>();

    public NewsNotificationModel() {
    }

    public int getType() {
        return type;
    }

    public List<MessageListBody.RecordsBean> getcList() {
        return cList;
    }

    public List<MessageListBody.RecordsBean> getmList() {
        return mList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setcList(List<MessageListBody.RecordsBean> cList) {
        this.cList = cList;
    }

    public void setmList(List<MessageListBody.RecordsBean> mList) {
        this.mList = mList;
    }

    /**
     * The list contents are printed through each record's own toString.
     */
    @Override
    public String toString() {
        return "NewsNotificationModel{" +
                "type=" + type +
                ", mList=" + mList +
                ", cList=" + cList +
                '}';
    }

    /**
     * Keeps the given list references rather than copies, so the caller and this object share and
     * mutate the same lists.
     */
    public NewsNotificationModel(int type, List<MessageListBody.RecordsBean> mList, List<MessageListBody.RecordsBean> cList) {
        this.type = type;
        this.mList = mList;
        this.cList = cList;
    }
}
