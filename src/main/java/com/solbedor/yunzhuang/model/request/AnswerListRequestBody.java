/*
 * Holds the paging, member, question and sort values for requesting a list of answers. Single
 * values are plain text fields with accessor pairs, and sort rules are a list of nested OrdersBean
 * entries that each name a column and a direction. The object only stores what it is given and
 * does no validation or defaulting.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * @program: yunzhuang
 * @description: 回答问题列表
 */
public class AnswerListRequestBody implements Serializable {

    /**
     * current :
     * currentMemberId :
     * orders : [{"asc":"false","column":""}]
     * questionId :
     * size :
     */

    private String current;
    private String currentMemberId;
    private String questionId;
    private String size;
    /**
     * Stays null until setOrders is called, and getOrders hands back this same list reference, so
     * changes made through the returned list show in this object.
     */
    private List<OrdersBean> orders;

    public String getCurrent() {
        return current;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSize() {
        return size;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public static class OrdersBean {
        /**
         * asc : false
         * column :
         */

        private boolean asc;
        private String column;

        public String getColumn() {
            return column;
        }

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setColumn(String column) {
            this.column = column;
        }
    }
}
