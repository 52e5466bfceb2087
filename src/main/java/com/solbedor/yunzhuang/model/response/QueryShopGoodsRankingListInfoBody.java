/*
 * Holds one page of goods-ranking results as plain mutable data. The outer class carries page
 * counters and a list of RecordsBean items, each item carries its own list of GoodsSkuListBean
 * entries, and each of those carries GoodsSpecAttributeListBean entries. No method computes,
 * checks or links any value. Every getter returns exactly what the matching setter last stored, or
 * the Java default (0, false or null) if that setter was never called. Field names follow the keys
 * of the sample shapes in the comment blocks, so data flows one way: something fills the tree
 * through setters, and callers read it back through getters.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * Top-level page wrapper whose only constructor is the implicit no-argument one, so a new instance
 * has zero counters, searchCount false and null lists until the setters run.
 */
public class QueryShopGoodsRankingListInfoBody {

    /**
     * current : 0
     * orders : []
     * pages : 0
     * records : [{"brandId":0,"buyerGrade":0,"collectionCount":0,"commentCount":0,"createTime":"string","distance":0,"goodsAttributeList":[],"goodsCategoryId":0,"goodsDesc":"string","goodsSkuList":[{"createTime":"string","goodsId":0,"goodsSkuNo":"string","goodsSn":"string","goodsSpecAttributeList":[],"goodsSpecAttributes":"string","goodsSpecIds":"string","id":0,"integral":0,"inventory":0,"salePrice":0,"salesVolume":0,"status":0,"updateTime":"string","wholesalePrice":0}],"goodsSn":"string","goodsSpecAttributeList":[],"goodsSpecAttributeMap":{},"id":0,"integral":0,"inventory":0,"inventoryUnit":"string","latitude":0,"location":"string","longitude":0,"marketPrice":0,"maxSalePrice":0,"memberAddressId":0,"minSalePrice":0,"name":"string","paymentPeopleCount":0,"pictures":"string","postage":0,"salePrice":0,"saleTime":"string","salesVolume":0,"shopGoodsCategoryId":0,"shopId":0,"shopLogo":"string","shopName":"string","shopType":0,"specAttributes":"string","status":0,"supplierGoodsId":0,"supplierId":0,"topStatus":0,"turnoverTotal":0,"updateTime":"string","video":"string","videoCover":"string","viewCount":0,"wholesalePrice":0}]
     * searchCount : true
     * size : 0
     * total : 0
     */

    private int current;
    /**
     * The paging counters are independent ints; nothing here derives pages from total and size, so
     * setting total to 45 with size 10 leaves pages at whatever was stored, 0 by default.
     */
    private int pages;
    /**
     * Read through isSearchCount rather than a get method, which under JavaBeans naming still
     * exposes it as the property searchCount.
     */
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Elements are typed only by a wildcard, so reading yields Object and no non-null element can
     * be added through this reference; the sample shows it empty.
     */
    private List<?> orders;
    /**
     * May be null, not just empty, when setRecords was never called, so callers iterating it must
     * check for null first.
     */
    private List<RecordsBean> records;


    public int getCurrent() {
        return current;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this object.
     */
    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Hands back the same list instance given to setRecords, so mutating it alters this page's
     * contents.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Boolean getter using the is prefix; renaming it to getSearchCount would change how bean
     * tools find this property.
     */
    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Stores the reference as given with no copy or null check, so later changes to the caller's
     * list show up here.
     */
    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    /**
     * No check ties this to total or size, and any int, including a negative one, is kept.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Keeps the caller's list reference; passing null leaves getRecords returning null.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One ranked goods item. It is static nested, so it can be created without an outer page
     * instance, and its values are independent of the page counters around it.
     */
    public static class RecordsBean {
        /**
         * brandId : 0
         * buyerGrade : 0
         * collectionCount : 0
         * commentCount : 0
         * createTime : string
         * distance : 0
         * goodsAttributeList : []
         * goodsCategoryId : 0
         * goodsDesc : string
         * goodsSkuList : [{"createTime":"string","goodsId":0,"goodsSkuNo":"string","goodsSn":"string","goodsSpecAttributeList":[],"goodsSpecAttributes":"string","goodsSpecIds":"string","id":0,"integral":0,"inventory":0,"salePrice":0,"salesVolume":0,"status":0,"updateTime":"string","wholesalePrice":0}]
         * goodsSn : string
         * goodsSpecAttributeList : []
         * goodsSpecAttributeMap : {}
         * id : 0
         * integral : 0
         * inventory : 0
         * inventoryUnit : string
         * latitude : 0
         * location : string
         * longitude : 0
         * marketPrice : 0
         * maxSalePrice : 0
         * memberAddressId : 0
         * minSalePrice : 0
         * name : string
         * paymentPeopleCount : 0
         * pictures : string
         * postage : 0
         * salePrice : 0
         * saleTime : string
         * salesVolume : 0
         * shopGoodsCategoryId : 0
         * shopId : 0
         * shopLogo : string
         * shopName : string
         * shopType : 0
         * specAttributes : string
         * status : 0
         * supplierGoodsId : 0
         * supplierId : 0
         * topStatus : 0
         * turnoverTotal : 0
         * updateTime : string
         * video : string
         * videoCover : string
         * viewCount : 0
         * wholesalePrice : 0
         */

        private int brandId;
        /**
         * Stored as an int with no range check; nothing here restricts it to a known set of
         * values.
         */
        private int buyerGrade;
        private int collectionCount;
        private int commentCount;
        /**
         * Time values stay as raw Strings; nothing here parses or validates them, so any format
         * check falls to the caller.
         */
        private String createTime;
        private int distance;
        private int goodsCategoryId;
        private String goodsDesc;
        private String goodsSn;
        /**
         * Typed as GoodsSpecAttributeMapBean, which declares no fields, so this object can carry
         * no map entries; only its presence or absence (null) is held.
         */
        private GoodsSpecAttributeMapBean goodsSpecAttributeMap;
        private int id;
        private int integral;
        private int inventory;
        private String inventoryUnit;
        /**
         * Coordinates are doubles while distance is an int, so a distance can hold only whole
         * numbers, and this code fixes no unit for it.
         */
        private double latitude;
        private String location;
        private double longitude;
        /**
         * marketPrice, maxSalePrice, minSalePrice and wholesalePrice are ints while salePrice is a
         * double, so among these prices only salePrice can keep a fractional amount such as 12.5.
         */
        private int marketPrice;
        private int maxSalePrice;
        private int memberAddressId;
        private int minSalePrice;
        private String name;
        private int paymentPeopleCount;
        private String pictures;
        private int postage;
        /**
         * The one fractional price at item level; nothing keeps it between minSalePrice and
         * maxSalePrice.
         */
        private double salePrice;
        private String saleTime;
        private int salesVolume;
        private int shopGoodsCategoryId;
        private int shopId;
        private String shopLogo;
        private String shopName;
        private int shopType;
        private String specAttributes;
        private int status;
        private int supplierGoodsId;
        private int supplierId;
        private int topStatus;
        private int turnoverTotal;
        private String updateTime;
        private String video;
        private String videoCover;
        private int viewCount;
        /**
         * Integer like the other item prices except salePrice.
         */
        private int wholesalePrice;
        /**
         * Wildcard-typed, so its elements are read as Object; unlike the SKU level, no element
         * type is given.
         */
        private List<?> goodsAttributeList;
        /**
         * Each element is a GoodsSkuListBean; item-level inventory and salesVolume are stored
         * separately and are not summed from these entries.
         */
        private List<GoodsSkuListBean> goodsSkuList;
        /**
         * Same name as the SKU field but typed List<?> here, so item-level entries are not read as
         * GoodsSpecAttributeListBean.
         */
        private List<?> goodsSpecAttributeList;

        /**
         * Getters in this class return the stored value directly; references such as lists and
         * strings are the same instances that were passed to the setters.
         */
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

        /**
         * Returns null unless setGoodsSpecAttributeMap stored an instance, so callers must not
         * assume a non-null value.
         */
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

        /**
         * Zero is both the default and a real coordinate, so an unset value cannot be told apart
         * from 0.0 here.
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

        public int getMarketPrice() {
            return marketPrice;
        }

        public int getMaxSalePrice() {
            return maxSalePrice;
        }

        public int getMemberAddressId() {
            return memberAddressId;
        }

        public int getMinSalePrice() {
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

        /**
         * Returns a double, so sums of several prices follow floating-point rounding; for example,
         * 0.1 plus 0.2 gives 0.30000000000000004.
         */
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

        public String getSpecAttributes() {
            return specAttributes;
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

        public int getWholesalePrice() {
            return wholesalePrice;
        }

        /**
         * Returns the wildcard list itself; a caller must cast its elements to use them as
         * anything more than Object.
         */
        public List<?> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        /**
         * Returns null when no SKU list was set, which is distinct from an empty list, meaning an
         * item with no SKUs.
         */
        public List<GoodsSkuListBean> getGoodsSkuList() {
            return goodsSkuList;
        }

        public List<?> getGoodsSpecAttributeList() {
            return goodsSpecAttributeList;
        }

        /**
         * Setters in this class assign without validation, so negative, zero or duplicate ids are
         * all accepted as given.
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
         * Accepts null, which clears the map object.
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

        /**
         * No range check, so values outside -90 to 90 are kept as given.
         */
        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMarketPrice(int marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setMaxSalePrice(int maxSalePrice) {
            this.maxSalePrice = maxSalePrice;
        }

        public void setMemberAddressId(int memberAddressId) {
            this.memberAddressId = memberAddressId;
        }

        public void setMinSalePrice(int minSalePrice) {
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

        /**
         * Nothing updates minSalePrice or maxSalePrice when this changes.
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

        public void setWholesalePrice(int wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        /**
         * Accepts a list of any element type because of the wildcard parameter.
         */
        public void setGoodsAttributeList(List<?> goodsAttributeList) {
            this.goodsAttributeList = goodsAttributeList;
        }

        /**
         * Stores the caller's list; no link from each SKU back to this item is set, so goodsId on
         * the SKUs is not filled in here.
         */
        public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
            this.goodsSkuList = goodsSkuList;
        }

        public void setGoodsSpecAttributeList(List<?> goodsSpecAttributeList) {
            this.goodsSpecAttributeList = goodsSpecAttributeList;
        }

        /**
         * Declares no members, so the item's spec attribute map holds no data beyond whether an
         * instance exists.
         */
        public static class GoodsSpecAttributeMapBean {
        }

        /**
         * One SKU of an item. Its goodsId and goodsSn are held on their own, and nothing checks
         * that they equal the parent item's id and goodsSn.
         */
        public static class GoodsSkuListBean {
            /**
             * createTime : string
             * goodsId : 0
             * goodsSkuNo : string
             * goodsSn : string
             * goodsSpecAttributeList : []
             * goodsSpecAttributes : string
             * goodsSpecIds : string
             * id : 0
             * integral : 0
             * inventory : 0
             * salePrice : 0.0
             * salesVolume : 0
             * status : 0
             * updateTime : string
             * wholesalePrice : 0
             */

            private String createTime;
            /**
             * Not set from the enclosing item; matching it to RecordsBean.id is up to whoever
             * fills the data.
             */
            private int goodsId;
            private String goodsSkuNo;
            private String goodsSn;
            private String goodsSpecAttributes;
            private String goodsSpecIds;
            private int id;
            private int integral;
            private int inventory;
            /**
             * Double at SKU level too, while wholesalePrice below stays an int.
             */
            private double salePrice;
            private int salesVolume;
            private int status;
            private String updateTime;
            /**
             * Whole numbers only, unlike salePrice.
             */
            private int wholesalePrice;
            /**
             * Typed with GoodsSpecAttributeListBean elements, so reading them gives the attribute
             * name, value and ids without casting.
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

            /**
             * Returned as the raw String; nothing here splits it into separate ids.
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

            public int getWholesalePrice() {
                return wholesalePrice;
            }

            /**
             * Returns the stored list, or null if setGoodsSpecAttributeList was never called.
             */
            public List<GoodsSpecAttributeListBean> getGoodsSpecAttributeList() {
                return goodsSpecAttributeList;
            }

            /**
             * As at item level, setters store values directly with no checks or copying.
             */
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

            public void setWholesalePrice(int wholesalePrice) {
                this.wholesalePrice = wholesalePrice;
            }

            /**
             * Keeps the caller's list instance.
             */
            public void setGoodsSpecAttributeList(List<GoodsSpecAttributeListBean> goodsSpecAttributeList) {
                this.goodsSpecAttributeList = goodsSpecAttributeList;
            }

            /**
             * One spec attribute of a SKU, pairing a name with a value plus its numeric ids and a
             * picture string.
             */
            public static class GoodsSpecAttributeListBean {
                /**
                 * attributeName : string
                 * attributeValue : string
                 * createTime : string
                 * goodsId : 0
                 * id : 0
                 * specAttributeId : 0
                 * specAttributeValueId : 0
                 * specPicture : string
                 * status : 0
                 * updateTime : string
                 */

                private String attributeName;
                private String attributeValue;
                private String createTime;
                /**
                 * Held independently of the enclosing SKU's goodsId; nothing aligns the two.
                 */
                private int goodsId;
                private int id;
                private int specAttributeId;
                private int specAttributeValueId;
                private String specPicture;
                private int status;
                private String updateTime;

                /**
                 * Returns null when no name was set.
                 */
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
                 * Stores the value without trimming or checking for an empty string.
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

                /**
                 * Last setter of the innermost level; like every setter in the tree, it only
                 * assigns its field.
                 */
                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }

    }
}
