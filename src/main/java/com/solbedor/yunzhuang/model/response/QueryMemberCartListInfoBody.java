/*
 * Models a member's cart grouped by shop: each outer object is one shop with its list of cart
 * lines. Both levels carry a checked flag that starts false. The shop flag and the line flags are
 * stored separately and no code here keeps them in step, so setting one leaves the others
 * unchanged. Both classes implement Serializable, so a whole shop group, lines included, can go
 * through Java serialization.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

public class QueryMemberCartListInfoBody implements Serializable {

    /*Shop的id*/
    private int shopId;
    private String shopName;
    /**
     * Public with no accessor, unlike the other fields. Each CartListBean has its own private
     * specAttributeInfo, and the two are not linked.
     */
    public String specAttributeInfo;

    private List<CartListBean> cartList;

    /*店铺是否选中*/
    private boolean isShopCheck = false;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Under bean naming rules the accessor pair isShopCheck/setShopCheck gives the property
     * shopCheck, not isShopCheck, to any code that uses introspection.
     */
    public boolean isShopCheck() {
        return isShopCheck;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    /**
     * Sets only the shop flag. To select every line, the caller must also call setGoodsCheck on
     * each entry of cartList.
     */
    public void setShopCheck(boolean shopCheck) {
        isShopCheck = shopCheck;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * One cart line: a member's quantity of a chosen SKU at goodsPrice, repeating the shop id and
     * name of its group. It must itself be Serializable because the outer class holds a List of
     * these, and default Java serialization of the outer object fails on any element that is not.
     */
    public static class CartListBean implements Serializable {
        /*自己ID*/
        private int id;

    /**
     * Duplicates the enclosing group's shopId, and nothing checks that the two agree.
     */
    private int shopId;
        private String shopName;
        /*商品ID*/
        private int goodsId;
        /*商品名称*/
        private String goodsName;
        /*规格表Id*/
        private int goodsSkuId;
        /*规格图片*/
        private String goodsPictures;
        /*用户ID*/
        private int memberId;
        /*商品数量*/
        private int goodsQuantity;
        private String createTime;
        private String updateTime;
        /*商品价格*/
        private double goodsPrice;
        /*商品规格名称*/
        private String specAttributeInfo;
        /*商品是否被选中*/
        private boolean isGoodsCheck = false;

        public String getCreateTime() {
            return createTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPictures() {
            return goodsPictures;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public int getGoodsSkuId() {
            return goodsSkuId;
        }

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSpecAttributeInfo() {
            return specAttributeInfo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isGoodsCheck() {
            return isGoodsCheck;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsCheck(boolean goodsCheck) {
            isGoodsCheck = goodsCheck;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPictures(String goodsPictures) {
            this.goodsPictures = goodsPictures;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Accepts any int, including 0 or negative values; no bounds are enforced here.
         */
        public void setGoodsQuantity(int goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public void setGoodsSkuId(int goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSpecAttributeInfo(String specAttributeInfo) {
            this.specAttributeInfo = specAttributeInfo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Prints every field of the line, the checked flag included. The outer shop class has no
         * toString of its own, so printing a group shows only the default Object identity text.
         */
        @Override
        public String toString() {
            return "CartListBean{" + "id=" + id + ", shopId=" + shopId + ", shopName='" + shopName + '\'' + ", goodsId=" + goodsId + ", goodsName='" + goodsName + '\'' + ", goodsSkuId=" + goodsSkuId + ", goodsPictures='" + goodsPictures + '\'' + ", memberId=" + memberId + ", goodsQuantity=" + goodsQuantity + ", createTime='" + createTime + '\'' + ", updateTime='" + updateTime + '\'' + ", goodsPrice=" + goodsPrice + ", specAttributeInfo='" + specAttributeInfo + '\'' + ", isGoodsCheck=" + isGoodsCheck + '}';
        }
    }
}
