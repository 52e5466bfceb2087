/*
 * Holds one goods record with its SKU variants and spec attributes as plain mutable fields, with
 * no logic beyond get and set. Data nests three ways: the record keeps a list of GoodsSkuListBean,
 * each of which keeps its own list of GoodsSpecAttributeListBean; the record also keeps a
 * top-level list of GoodsSpecAttributeListBean; and GoodsSpecAttributeMapBean wraps a list of
 * u578bu53f7Bean, whose fields mirror GoodsSpecAttributeListBean. Nothing ties these together, so
 * keeping ids consistent across them is left to whoever fills the object. Getters and setters can
 * be called in any order.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument one is used and every field
 * starts at its default: 0 for int, 0.0 for double, and null for String, List and the map bean.
 * equals and hashCode are not overridden, so two instances with identical field values are still
 * unequal, and both stay in a HashSet.
 */
public class QueryDetailSKUInfoBody {

    /**
     * Ids and counters are plain int with no range check, so a setter keeps negatives unchanged.
     * An unset value reads as 0, which looks the same as an explicit 0.
     */
    private int brandId;
    private int buyerGrade;
    private int collectionCount;
    private int commentCount;
    /**
     * Timestamps are Strings and are never parsed here, so their format is whatever the caller
     * stores. compareTo on them orders by character, not by time; for example "9:00" sorts after
     * "10:00".
     */
    private String createTime;
    private int distance;
    private int goodsCategoryId;
    private String goodsDesc;
    private String goodsSn;
    /**
     * Null until setGoodsSpecAttributeMap is called, so code that reaches into it must check for
     * null first.
     */
    private GoodsSpecAttributeMapBean goodsSpecAttributeMap;
    private int id;
    private int integral;
    private int inventory;
    private String inventoryUnit;
    /**
     * Latitude and longitude are doubles with no bounds check, so values outside -90..90 or
     * -180..180 are kept as given.
     */
    private double latitude;
    private String location;
    private double longitude;
    /**
     * Prices are doubles, so arithmetic on them follows binary floating-point rounding; for
     * example 0.1 + 0.2 gives 0.30000000000000004. marketPrice, minSalePrice, maxSalePrice and
     * salePrice are each set on their own. Nothing here relates them to each other or to the SKU
     * prices.
     */
    private double marketPrice;
    private double maxSalePrice;
    private int memberAddressId;
    private double minSalePrice;
    private String name;
    private int paymentPeopleCount;
    /**
     * pictures is one String rather than a list, and this class does no splitting or per-item
     * handling of it.
     */
    private String pictures;
    private int postage;
    private double salePrice;
    private String saleTime;
    private int salesVolume;
    private int shopGoodsCategoryId;
    private int shopId;
    private String shopLogo;
    private String shopName;
    private int shopType;
    private int status;
    private int supplierGoodsId;
    private int supplierId;
    private int topStatus;
    private int turnoverTotal;
    private String updateTime;
    private String video;
    private String videoCover;
    private int viewCount;
    private double wholesalePrice;
    /**
     * Null until set. Both null and an empty list are accepted and kept as given, so code that
     * iterates over it must handle null.
     */
    private List<GoodsSkuListBean> goodsSkuList;
    /**
     * The wildcard hides the element type, so code that reads elements gets Object and must cast.
     */
    private List<?> goodsAttributeList;
    /**
     * Shares its element type with GoodsSkuListBean.goodsSpecAttributeList, so one attribute
     * object can sit in both lists. Because references are not copied, a shared object changed
     * through one list also shows in the other.
     */
    private List<GoodsSpecAttributeListBean> goodsSpecAttributeList;
    /**
     * specAttributes is a flat String kept beside the structured attribute lists. Nothing here
     * derives one from the other, so they can disagree.
     */
    private String specAttributes;

    public int getBrandId() {
        return brandId;
    }

    public int getBuyerGrade() {
        return buyerGrade;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDistance() {
        return distance;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public GoodsSpecAttributeMapBean getGoodsSpecAttributeMap() {
        return goodsSpecAttributeMap;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getInventory() {
        return inventory;
    }

    public String getInventoryUnit() {
        return inventoryUnit;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getMaxSalePrice() {
        return maxSalePrice;
    }

    public int getMemberAddressId() {
        return memberAddressId;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public String getName() {
        return name;
    }

    public int getPaymentPeopleCount() {
        return paymentPeopleCount;
    }

    public String getPictures() {
        return pictures;
    }

    public int getPostage() {
        return postage;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public int getShopGoodsCategoryId() {
        return shopGoodsCategoryId;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public int getStatus() {
        return status;
    }

    public int getSupplierGoodsId() {
        return supplierGoodsId;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public int getTurnoverTotal() {
        return turnoverTotal;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getViewCount() {
        return viewCount;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's SKU list.
     */
    public List<GoodsSkuListBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    /**
     * Elements come back typed as Object and need a cast. Adding anything other than null through
     * this wildcard type does not compile.
     */
    public List<?> getGoodsAttributeList() {
        return goodsAttributeList;
    }

    public List<GoodsSpecAttributeListBean> getGoodsSpecAttributeList() {
        return goodsSpecAttributeList;
    }

    public String getSpecAttributes() {
        return specAttributes;
    }

    /**
     * Setters store the value without validation or notification, and the last call wins.
     */
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBuyerGrade(int buyerGrade) {
        this.buyerGrade = buyerGrade;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    /**
     * Stores the reference as passed, including null, so later changes made to the passed bean
     * show through getGoodsSpecAttributeMap.
     */
    public void setGoodsSpecAttributeMap(GoodsSpecAttributeMapBean goodsSpecAttributeMap) {
        this.goodsSpecAttributeMap = goodsSpecAttributeMap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMaxSalePrice(double maxSalePrice) {
        this.maxSalePrice = maxSalePrice;
    }

    public void setMemberAddressId(int memberAddressId) {
        this.memberAddressId = memberAddressId;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentPeopleCount(int paymentPeopleCount) {
        this.paymentPeopleCount = paymentPeopleCount;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setShopGoodsCategoryId(int shopGoodsCategoryId) {
        this.shopGoodsCategoryId = shopGoodsCategoryId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierGoodsId(int supplierGoodsId) {
        this.supplierGoodsId = supplierGoodsId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public void setTurnoverTotal(int turnoverTotal) {
        this.turnoverTotal = turnoverTotal;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list are visible
     * here. Pass a fresh copy to keep the two apart.
     */
    public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    /**
     * Because the parameter is List<?>, it accepts a list of any element type, such as a
     * List<String> or a List<Integer>.
     */
    public void setGoodsAttributeList(List<?> goodsAttributeList) {
        this.goodsAttributeList = goodsAttributeList;
    }

    public void setGoodsSpecAttributeList(List<GoodsSpecAttributeListBean> goodsSpecAttributeList) {
        this.goodsSpecAttributeList = goodsSpecAttributeList;
    }

    public void setSpecAttributes(String specAttributes) {
        this.specAttributes = specAttributes;
    }

    /**
     * Being static, it is created with new QueryDetailSKUInfoBody.GoodsSpecAttributeMapBean() and
     * needs no outer instance. It holds a single list field and nothing else.
     */
    public static class GoodsSpecAttributeMapBean {
        /**
         * 型号 is a non-ASCII identifier, which Java allows. The source must be compiled with a
         * matching encoding such as UTF-8, or the identifier may be read as different characters.
         * Its accessors are get型号 and set型号.
         */
        private List<u578bu53f7Bean> 型号;

        /**
         * Returns the stored list reference, which is null until set.
         */
        public List<u578bu53f7Bean> get型号() {
            return 型号;
        }

        public void set型号(List<u578bu53f7Bean> 型号) {
            this.型号 = 型号;
        }

        /**
         * Has the same ten fields as GoodsSpecAttributeListBean but is a separate type. An
         * instance of one cannot be assigned or cast to the other, so moving data between them
         * means copying field by field.
         */
        public static class u578bu53f7Bean {

            /**
             * attributeName and attributeValue are free Strings, and specAttributeId and
             * specAttributeValueId are separate ints. Nothing here checks that the names match the
             * ids.
             */
            private String attributeName;
            private String attributeValue;
            private String createTime;
            private int goodsId;
            private int id;
            private int specAttributeId;
            private int specAttributeValueId;
            private String specPicture;
            /**
             * No set of allowed values is defined here, and 0 is also the unset default.
             */
            private int status;
            private String updateTime;

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getId() {
                return id;
            }

            public int getSpecAttributeId() {
                return specAttributeId;
            }

            public int getSpecAttributeValueId() {
                return specAttributeValueId;
            }

            public String getSpecPicture() {
                return specPicture;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSpecAttributeId(int specAttributeId) {
                this.specAttributeId = specAttributeId;
            }

            public void setSpecAttributeValueId(int specAttributeValueId) {
                this.specAttributeValueId = specAttributeValueId;
            }

            public void setSpecPicture(String specPicture) {
                this.specPicture = specPicture;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }

    /**
     * Like the other beans, it has only the implicit no-argument constructor and identity
     * equality. So contains or indexOf on a SKU list matches only the same instance, not one with
     * equal fields.
     */
    public static class GoodsSkuListBean {

        private String createTime;
        private int goodsId;
        /**
         * goodsSkuNo and goodsSn are Strings held apart from the int id and goodsId. Nothing
         * compares goodsId with the enclosing record's id, or goodsSn with its goodsSn.
         */
        private String goodsSkuNo;
        private String goodsSn;
        /**
         * goodsSpecAttributes and goodsSpecIds are flat Strings beside the structured
         * goodsSpecAttributeList. They are stored independently, so one can change without the
         * other.
         */
        private String goodsSpecAttributes;
        private String goodsSpecIds;
        private int id;
        private int integral;
        private int inventory;
        /**
         * These are independent of the same-named fields on the enclosing record, and nothing here
         * sums or copies them between levels. For example, record inventory stays 0 even if two
         * SKUs hold 5 each.
         */
        private double salePrice;
        private int salesVolume;
        private int status;
        private String updateTime;
        private double wholesalePrice;
        /**
         * This SKU's own attribute entries. The list is null until set and kept apart from the
         * record-level list, except where the same element objects are placed in both.
         */
        private List<GoodsSpecAttributeListBean> goodsSpecAttributeList;

        public String getCreateTime() {
            return createTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsSkuNo() {
            return goodsSkuNo;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getGoodsSpecAttributes() {
            return goodsSpecAttributes;
        }

        public String getGoodsSpecIds() {
            return goodsSpecIds;
        }

        public int getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public int getInventory() {
            return inventory;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        /**
         * Returns the stored reference, so changes through it alter this SKU's list.
         */
        public List<GoodsSpecAttributeListBean> getGoodsSpecAttributeList() {
            return goodsSpecAttributeList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSkuNo(String goodsSkuNo) {
            this.goodsSkuNo = goodsSkuNo;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public void setGoodsSpecAttributes(String goodsSpecAttributes) {
            this.goodsSpecAttributes = goodsSpecAttributes;
        }

        public void setGoodsSpecIds(String goodsSpecIds) {
            this.goodsSpecIds = goodsSpecIds;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        /**
         * Keeps the caller's list instance without copying it.
         */
        public void setGoodsSpecAttributeList(List<GoodsSpecAttributeListBean> goodsSpecAttributeList) {
            this.goodsSpecAttributeList = goodsSpecAttributeList;
        }

    }

    /**
     * Attribute entry used in the record's goodsSpecAttributeList and in each GoodsSkuListBean's
     * list. Lists hold references, so one instance can be in several lists at once.
     */
    public static class GoodsSpecAttributeListBean {

        private String attributeName;
        private String attributeValue;
        private String createTime;
        private int goodsId;
        private int id;
        private int specAttributeId;
        private int specAttributeValueId;
        private String specPicture;
        private int status;
        private String updateTime;

        public String getAttributeName() {
            return attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getId() {
            return id;
        }

        public int getSpecAttributeId() {
            return specAttributeId;
        }

        public int getSpecAttributeValueId() {
            return specAttributeValueId;
        }

        public String getSpecPicture() {
            return specPicture;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Strings are stored without trimming or checks, and null is allowed for every String
         * field.
         */
        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSpecAttributeId(int specAttributeId) {
            this.specAttributeId = specAttributeId;
        }

        public void setSpecAttributeValueId(int specAttributeValueId) {
            this.specAttributeValueId = specAttributeValueId;
        }

        public void setSpecPicture(String specPicture) {
            this.specPicture = specPicture;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
