/*
 * Describes a request for a page of comments: the source and its type, paging, the current member,
 * an id, a parent id, a like source type and a list of sort rules. Single values are text with
 * accessor pairs, and sorting is a list of nested OrdersBean entries that each hold a column name
 * and an ascending flag.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * @program: yunzhuang
 * @description: 评论列表
 */
public class CommentListRequestBody implements Serializable {

    /**
     * commentSourceId :
     * commentSourceType :
     * current :
     * currentMemberId :
     * id :
     * likeSourceType :
     * orders : [{"asc":"false","column":""}]
     * parentId :
     * size :
     */

    private String commentSourceId;
    private String commentSourceType;
    private String current;
    private String currentMemberId;
    private String id;
    private String likeSourceType;
    /**
     * parentId is kept apart from id, so a request can carry either or both, and this class
     * applies no rule between them.
     */
    private String parentId;
    private String size;
    /**
     * Null until setOrders runs, and getOrders returns this same list object rather than a copy,
     * so adding an entry to the returned list changes the request.
     */
    private List<OrdersBean> orders;

    public String getCommentSourceId() {
        return commentSourceId;
    }

    public String getCommentSourceType() {
        return commentSourceType;
    }

    public String getCurrent() {
        return current;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getId() {
        return id;
    }

    public String getLikeSourceType() {
        return likeSourceType;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSize() {
        return size;
    }

    public void setCommentSourceId(String commentSourceId) {
        this.commentSourceId = commentSourceId;
    }

    public void setCommentSourceType(String commentSourceType) {
        this.commentSourceType = commentSourceType;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeSourceType(String likeSourceType) {
        this.likeSourceType = likeSourceType;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * One sort rule, where asc is a primitive boolean that starts false and column starts null
     * until setColumn runs.
     */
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
