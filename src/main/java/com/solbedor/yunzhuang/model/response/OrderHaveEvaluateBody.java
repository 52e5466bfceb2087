/*
 * Holds one page of order reviews: a records list plus total, current and pages counters. Each
 * RecordsBean is one review with its text, a pictures string, a float goodsScore, the reviewer's
 * nickname and avatar, and an OrderItemBean describing the reviewed goods. All fields are private
 * behind getters and setters, and every nested type implements Serializable so the whole graph can
 * be serialized together.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 已评价/待评价订单分页列表。
 */
public class OrderHaveEvaluateBody implements Serializable {
    /**
     * The getter returns this very list, not a copy; null until setRecords runs.
     */
    private List<RecordsBean> records;
    /**
     * total, current and pages default to 0 when unset.
     */
    private int total;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class RecordsBean implements Serializable {
        private String id;
        private String content;
        /**
         * A single String rather than a list, so any per-picture handling must split or parse it
         * outside this class.
         */
        private String pictures;
        /**
         * A float: widening it to double shows 4.3f as 4.300000190734863, so format it from the
         * float itself or round before display.
         */
        private float goodsScore;
        private String createTime;
        private String memberNickName;
        private String memberHeadImg;
        /**
         * Null until setOrderItem runs; callers reading goodsName through it need a null check.
         */
        private OrderItemBean orderItem;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public float getGoodsScore() {
            return goodsScore;
        }

        public void setGoodsScore(float goodsScore) {
            this.goodsScore = goodsScore;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public void setMemberNickName(String memberNickName) {
            this.memberNickName = memberNickName;
        }

        public String getMemberHeadImg() {
            return memberHeadImg;
        }

        public void setMemberHeadImg(String memberHeadImg) {
            this.memberHeadImg = memberHeadImg;
        }

        public OrderItemBean getOrderItem() {
            return orderItem;
        }

        public void setOrderItem(OrderItemBean orderItem) {
            this.orderItem = orderItem;
        }

        /**
         * 被评价的订单商品。
         */
        public static class OrderItemBean implements Serializable {
            private String goodsId;
            private String goodsName;
            private String goodsPictures;
            /**
             * The price is a String, so it keeps its text form and needs parsing, with null
             * handling, before any arithmetic or comparison.
             */
            private String goodsPrice;
            private String specAttributeInfo;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPictures() {
                return goodsPictures;
            }

            public void setGoodsPictures(String goodsPictures) {
                this.goodsPictures = goodsPictures;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getSpecAttributeInfo() {
                return specAttributeInfo;
            }

            public void setSpecAttributeInfo(String specAttributeInfo) {
                this.specAttributeInfo = specAttributeInfo;
            }
        }
    }
}
