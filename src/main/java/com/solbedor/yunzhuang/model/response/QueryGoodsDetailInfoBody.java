/*
 * Holds the detail of one goods item: shop, price, stock, media, location and counter fields, plus
 * nested types for spec attribute rows and per-SKU records. One row type, ModelBean, is used in
 * three places: in the map bean's Model list, in the item's own goodsSpecAttributeList, and inside
 * each SKU's goodsSpecAttributeList. Most fields are private with plain getters and setters. A few
 * are public, and distance, goodsType and shopSaleGoodsCount have no accessors at all, so callers
 * read and write those directly. No method computes or checks anything: every value is exactly
 * what was last set, and lists stay null until a setter fills them.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * Objects and lists start as null, ints as 0 and doubles as 0.0, and nothing records whether a
 * field was ever set, so a reader cannot tell a missing count or price from a real zero.
 */
public class QueryGoodsDetailInfoBody {

    /*商品id*/
    private int id;
    /*商品编号*/
    private String goodsSn;
    /*名称*/
    private String name;
    /*商品主图*/
    private String pictures;
    /*商品 分类id*/
    private int goodsCategoryId;
    /*商品分类名称*/
    private String goodsCategoryName;
    /*品牌id*/
    private int brandId;
    /*商品描述*/
    private String goodsDesc;
    /*市场价*/
    private double marketPrice;
    /*邮费*/
    private int postage;
    /*购买者等级*/
    private int buyerGrade;
    /*积分*/
    private int integral;
    /*销售价*/
    private double salePrice;
    /*库存*/
    private int inventory;
    /*库存单位*/
    private String inventoryUnit;
    /*销量*/
    private int salesVolume;
    /*商品状态*/
    private int status;
    /*导入状态*/
    private int importStatus;
    /*距离*/
    public String distance;
    /*评论数*/
    private int commentCount;
    /*被收藏数*/
    private int collectionCount;
    /*被浏览数*/
    private int viewCount;
    /*上下架时间*/
    private String saleTime;
    /*商品创建时间*/
    private String createTime;
    /*更新时间*/
    private String updateTime;
    /*商品已添加过的规格信息*/
    private String specAttributes;
    /*店铺id*/
    private int shopId;
    /*店铺类型*/
    private int shopType;
    /**
     * Has no inline note like its neighbours; outside its own getter and setter, only toString
     * reads it, and as an int it shows 0 when never set.
     */
    private int memberAddressId;
    /*商品所属店铺分类id*/
    private int shopGoodsCategoryId;
    /*商品视频*/
    private String video;
    /*视频封面图*/
    private String videoCover;
    /*经度*/
    private double longitude;
    /*纬度*/
    private double latitude;
    /*最小销售价格*/
    private double minSalePrice;
    /*最大销售价格*/
    private double maxSalePrice;
    /*置顶状态*/
    private int topStatus;
    /*省市区 名称*/
    private String location;
    /*商品类型*/
    public int goodsType;
    /**
     * Wraps spec rows in a one-field object whose list is named Model. The flat
     * goodsSpecAttributeList below holds rows of the same ModelBean type, and neither is derived
     * from the other here, so the two can disagree.
     */
    private GoodsSpecAttributeMapBean goodsSpecAttributeMap;
    /*店铺logo*/
    private String shopLogo;
    /*店铺上架商品数量*/
    public int shopSaleGoodsCount;
    /*店铺名称*/
    private String shopName;
    /*条码*/
    private String barCode;
    /*佣金比例*/
    public double commissionRatio;
    /*会员价*/
    public double vipPrice ;
    /*折扣率*/
    private double discountRate;
    /**
     * Item-level spec rows, held apart from the per-SKU rows inside goodsSkuList; the setter
     * stores the given reference rather than copying it.
     */
    private List<GoodsSpecAttributeMapBean.ModelBean> goodsSpecAttributeList;
    /**
     * The element type is left open as List<?>, so any reader has to cast each element to whatever
     * the mapping produced; no code in this class assumes a shape.
     */
    private List<?> goodsAttributeList;
    /**
     * One entry per sellable spec combination, each with its own price, stock and spec rows. The
     * item-level salePrice, inventory and min/max sale prices are separate fields and are never
     * recomputed from these entries.
     */
    private List<GoodsSkuListBean> goodsSkuList;
    /*商品评论*/
    private List<OrderHaveEvaluateBody.RecordsBean> goodsCommentList;

    /**
     * Returns the item-level barcode. Each SKU in goodsSkuList has its own barCode, and no code
     * here links the two.
     */
    public String getBarCode() {
        return barCode;
    }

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

    /**
     * commissionRatio is public, so this getter and direct field access read the same value. It is
     * a raw double with no range check: 0.05 and 5.0 are both held unchanged.
     */
    public double getCommissionRatio() {
        return commissionRatio;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Like commissionRatio, this is a bare double with no scale implied by the code, and toString
     * does not print it.
     */
    public double getDiscountRate() {
        return discountRate;
    }

    /**
     * Returns the stored list itself, so changing it through this reference changes this object's
     * data as well.
     */
    public List<?> getGoodsAttributeList() {
        return goodsAttributeList;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    /**
     * Comment records reuse OrderHaveEvaluateBody.RecordsBean rather than a type of their own, so
     * a change to that type changes what this list holds. The list is left out of toString.
     */
    public List<OrderHaveEvaluateBody.RecordsBean> getGoodsCommentList() {
        return goodsCommentList;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * Null until setGoodsSkuList is called, so a caller looping over SKUs must check for null
     * first.
     */
    public List<GoodsSkuListBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    /**
     * Its elements have the same type as each SKU's goodsSpecAttributeList, so item rows and SKU
     * rows can be matched on specAttributeId and specAttributeValueId.
     */
    public List<GoodsSpecAttributeMapBean.ModelBean> getGoodsSpecAttributeList() {
        return goodsSpecAttributeList;
    }

    public GoodsSpecAttributeMapBean getGoodsSpecAttributeMap() {
        return goodsSpecAttributeMap;
    }

    public int getId() {
        return id;
    }

    public int getImportStatus() {
        return importStatus;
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

    /**
     * latitude and longitude default to 0.0, which is itself a valid coordinate, so a zero does
     * not show the value was missing. distance is a separate public String and is not derived from
     * them.
     */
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

    /**
     * minSalePrice, maxSalePrice and salePrice are stored as given. Nothing checks that min is at
     * most max or that salePrice falls between them, so min 10.0, max 8.0 and sale 12.0 are held
     * unchanged.
     */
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

    public String getPictures() {
        return pictures;
    }

    /**
     * Postage is an int while the prices are doubles, so only whole amounts fit here; a value such
     * as 6.5 cannot be stored in this field.
     */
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

    /**
     * A single String rather than a list of rows, and nothing in this class parses its format.
     */
    public String getSpecAttributes() {
        return specAttributes;
    }

    public int getStatus() {
        return status;
    }

    public int getTopStatus() {
        return topStatus;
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

    /**
     * vipPrice is also public and is not printed by toString, so logged output of this object will
     * not show it.
     */
    public double getVipPrice() {
        return vipPrice;
    }

    /**
     * Stores the argument as given. None of the setters in this class trim, validate or copy what
     * they receive.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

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

    public void setCommissionRatio(double commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Accepts a list of any element type, and the field keeps that exact reference.
     */
    public void setGoodsAttributeList(List<?> goodsAttributeList) {
        this.goodsAttributeList = goodsAttributeList;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public void setGoodsCommentList(List<OrderHaveEvaluateBody.RecordsBean> goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Replaces the whole SKU list; no method adds a single SKU, so callers build the full list
     * before setting it.
     */
    public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setGoodsSpecAttributeList(List<GoodsSpecAttributeMapBean.ModelBean> goodsSpecAttributeList) {
        this.goodsSpecAttributeList = goodsSpecAttributeList;
    }

    public void setGoodsSpecAttributeMap(GoodsSpecAttributeMapBean goodsSpecAttributeMap) {
        this.goodsSpecAttributeMap = goodsSpecAttributeMap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImportStatus(int importStatus) {
        this.importStatus = importStatus;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Accepts any int, including negatives, and does not keep the item-level stock in step with
     * the SKU inventories.
     */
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

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    /**
     * Leaves minSalePrice and maxSalePrice untouched; each price field is set on its own.
     */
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

    public void setSpecAttributes(String specAttributes) {
        this.specAttributes = specAttributes;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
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

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * A one-field holder whose only content is the Model list of spec rows; its toString prints
     * that list through each ModelBean's toString.
     */
    public static class GoodsSpecAttributeMapBean {


        /**
         * The field keeps its capital M. Any mapping that binds by field name through reflection
         * depends on that exact spelling, so renaming the field would leave the list unfilled
         * under such a mapping.
         */
        private List<ModelBean> Model;

        /**
         * Under bean naming rules this getter and setter pair gives the property model, in lower
         * case, while the field itself is Model.
         */
        public List<ModelBean> getModel() {
            return Model;
        }

        public void setModel(List<ModelBean> Model) {
            this.Model = Model;
        }
    /**
     * Prints Model through List.toString, which calls ModelBean.toString for each element, or
     * prints Model=null when the list was never set.
     */
    @Override
    public String toString() {
        return "GoodsSpecAttributeMapBean{" +
                "Model=" + Model +
                '}';
    }
        /**
         * One spec attribute row for a goods item. specAttributeId identifies the attribute and
         * specAttributeValueId the chosen value, with attributeName and attributeValue held as
         * text alongside those ids.
         */
        public static class ModelBean {

            private int id;
            /**
             * Ties the row to an item id; nothing checks that it matches the id of the item or SKU
             * that holds the row.
             */
            private int goodsId;
            private int specAttributeId;
            private int specAttributeValueId;
            private String attributeName;
            private String attributeValue;
            private String specPicture;
            /**
             * A raw int with no constants defined in this class.
             */
            private int status;
            private String createTime;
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

            /**
             * String fields are wrapped in single quotes and ints are left bare, so a null String
             * prints as quoted text, for example attributeName='null'.
             */
            @Override
            public String toString() {
                return "ModelBean{" +
                        "id=" + id +
                        ", goodsId=" + goodsId +
                        ", specAttributeId=" + specAttributeId +
                        ", specAttributeValueId=" + specAttributeValueId +
                        ", attributeName='" + attributeName + '\'' +
                        ", attributeValue='" + attributeValue + '\'' +
                        ", specPicture='" + specPicture + '\'' +
                        ", status=" + status +
                        ", createTime='" + createTime + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        '}';
            }
        }
    }

    /**
     * One sellable variant of the item, with its own price, stock, barcode and spec rows. goodsId
     * links it back to the item, and goodsSpecIds holds the spec combination as one
     * colon-separated string; for example, "3:7" splits into the ids 3 and 7.
     */
    public static class GoodsSkuListBean {
        /*规格商品id*/
        private int id;
        /*店铺商品id*/
        private int goodsId;
        /*商品编号*/
        private String goodsSn;
        /*商品规格编号*/
        private String goodsSkuNo;
        /*销售价*/
        private double salePrice;
        /*销量*/
        private int salesVolume;
        /*库存*/
        private int inventory;
        /*积分*/
        private int integral;
        /*状态*/
        private int status;
        /*条形码*/
        private String barCode;
        /*创建时间*/
        private String createTime;
        /*更新时间*/
        private String updateTime;
        /*规格id 以:分隔*/
        private String goodsSpecIds;
        /*市场价*/
        private double marketPrice;
        /**
         * Spec rows for this SKU alone, using the same ModelBean type as the item-level list;
         * toString prints the whole list.
         */
        private List<GoodsSpecAttributeMapBean.ModelBean> goodsSpecAttributeList;

        public String getBarCode() {
            return barCode;
        }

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

        public List<GoodsSpecAttributeMapBean.ModelBean> getGoodsSpecAttributeList() {
            return goodsSpecAttributeList;
        }

        /**
         * Returned unparsed. A caller that wants the individual ids must split on ':' itself and
         * handle null when the value was never set.
         */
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

        public double getMarketPrice() {
            return marketPrice;
        }

        /**
         * This SKU's own sale price, separate from the item's salePrice and from its min/max
         * range.
         */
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

        public void setBarCode(String barCode) {
            this.barCode = barCode;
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

        public void setGoodsSpecAttributeList(List<GoodsSpecAttributeMapBean.ModelBean> goodsSpecAttributeList) {
            this.goodsSpecAttributeList = goodsSpecAttributeList;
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

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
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

        /**
         * Prints every field except barCode and marketPrice, so two SKUs that differ only in those
         * fields produce the same text.
         */
        @Override
        public String toString() {
            return "GoodsSkuListBean{" +
                    "id=" + id +
                    ", goodsId=" + goodsId +
                    ", goodsSn='" + goodsSn + '\'' +
                    ", goodsSkuNo='" + goodsSkuNo + '\'' +
                    ", salePrice=" + salePrice +
                    ", salesVolume=" + salesVolume +
                    ", inventory=" + inventory +
                    ", integral=" + integral +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", goodsSpecIds='" + goodsSpecIds + '\'' +
                    ", status=" + status +
                    ", goodsSpecAttributeList=" + goodsSpecAttributeList +
                    '}';
        }
    }
    /**
     * Prints most fields in declaration order, including the accessor-less public fields distance,
     * goodsType and shopSaleGoodsCount, and nests the spec and SKU lists through their own
     * toString. goodsCategoryName, barCode, commissionRatio, vipPrice, discountRate and
     * goodsCommentList are not printed.
     */
    @Override
    public String toString() {
        return "QueryGoodsDetailInfoBody{" +
                "id=" + id +
                ", goodsSn='" + goodsSn + '\'' +
                ", name='" + name + '\'' +
                ", pictures='" + pictures + '\'' +
                ", goodsCategoryId=" + goodsCategoryId +
                ", brandId=" + brandId +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", marketPrice=" + marketPrice +
                ", postage=" + postage +
                ", buyerGrade=" + buyerGrade +
                ", integral=" + integral +
                ", salePrice=" + salePrice +
                ", inventory=" + inventory +
                ", inventoryUnit='" + inventoryUnit + '\'' +
                ", salesVolume=" + salesVolume +
                ", status=" + status +
                ", distance='" + distance + '\'' +
                ", commentCount=" + commentCount +
                ", collectionCount=" + collectionCount +
                ", viewCount=" + viewCount +
                ", saleTime='" + saleTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", specAttributes='" + specAttributes + '\'' +
                ", shopId=" + shopId +
                ", shopType=" + shopType +
                ", memberAddressId=" + memberAddressId +
                ", shopGoodsCategoryId=" + shopGoodsCategoryId +
                ", video='" + video + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", minSalePrice=" + minSalePrice +
                ", maxSalePrice=" + maxSalePrice +
                ", topStatus=" + topStatus +
                ", location='" + location + '\'' +
                ", goodsType=" + goodsType +
                ", goodsSpecAttributeMap=" + goodsSpecAttributeMap +
                ", shopLogo='" + shopLogo + '\'' +
                ", shopSaleGoodsCount=" + shopSaleGoodsCount +
                ", shopName='" + shopName + '\'' +
                ", goodsSpecAttributeList=" + goodsSpecAttributeList +
                ", goodsAttributeList=" + goodsAttributeList +
                ", goodsSkuList=" + goodsSkuList +
                '}';
    }
}
