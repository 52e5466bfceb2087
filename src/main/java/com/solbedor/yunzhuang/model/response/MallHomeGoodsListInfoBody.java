/*
 * Plain serializable data holder for one paged result, with four String counters, a boolean flag
 * and an untyped order list beside a list of RecordsBean records. Data nests by reference in three
 * levels: each record holds a list of GoodsSkuListBean entries, each of those holds a list of
 * GoodsSpecAttributeListBean entries, and a record also holds an empty GoodsSpecAttributeMapBean.
 * Every accessor reads or replaces exactly one field with no checks, parsing or copying, so
 * setters may be called in any order. Only the implicit no-argument constructor exists, so objects
 * start with null, 0, 0.0 or false and are filled by setters.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives one from the class's
 * shape; adding, removing or retyping a field changes it, and bytes written before such a change
 * fail to read back with InvalidClassException.
 */
public class MallHomeGoodsListInfoBody implements Serializable {

    /**
     * current, pages, size and total are Strings, so a caller must parse them before arithmetic;
     * compared as strings they order by character, so "10" sorts before "9". Left unset they are
     * null, and Integer.parseInt(null) throws NumberFormatException.
     */
    private String current;
    /**
     * Declared List<?>, so elements come out typed as Object and nothing except null can be added
     * through this reference; no element type is fixed anywhere in this class.
     */
    private List<?> orders;
    private String pages;
    private String size;
    private String total;
    /**
     * Primitive boolean: if never set it reads false, so an unset flag and an explicit false
     * cannot be told apart; its getter takes the is-prefix form, isSearchCount.
     */
    private boolean searchCount;
    /**
     * Top of the nesting: each RecordsBean element carries its own SKU list, which carries its own
     * attribute lists; the field is null until setRecords is called.
     */
    private List<RecordsBean> records;

    public String getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Returns null before setRecords is called, so iterate only after a null check; otherwise it
     * hands back the same list the setter received, so changes made through either reference show
     * in both.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    /**
     * Stores the string as given; nothing checks that it parses as a number or that it lies within
     * pages.
     */
    public void setCurrent(String current) {
        this.current = current;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Keeps the caller's list rather than a copy, and passing null clears the records.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, so it holds no hidden reference to an enclosing
     * MallHomeGoodsListInfoBody and can be created on its own; it declares Serializable itself and
     * also lacks a serialVersionUID, so the same rule about changing its fields applies.
     */
    public static class RecordsBean  implements Serializable{

        private String brandId;
        private String buyerGrade;
        private String collectionCount;
        private String commentCount;
        private String createTime;
        /**
         * discountRate and vipPrice are primitive doubles, unlike the String price fields beside
         * them, so a value never set reads as 0.0 and cannot be told from a real zero.
         */
        private double discountRate;
        private String distance;
        private String goodsCategoryId;
        private String goodsDesc;
        /**
         * Typed list of GoodsSkuListBean, each with its own salePrice, inventory and
         * goodsSpecAttributeList; nothing here keeps those in step with this record's own
         * salePrice or inventory.
         */
        private List<GoodsSkuListBean> goodsSkuList;
        private String goodsSn;
        /**
         * Its type declares no members, so an instance carries no data; only whether this field is
         * null or not says anything.
         */
        private GoodsSpecAttributeMapBean goodsSpecAttributeMap;
        /**
         * The only public field and the only one with no getter or setter, so code reads and
         * writes it directly; as an int it defaults to 0, while GoodsSkuListBean and
         * GoodsSpecAttributeListBean store goodsId as a String, so matching needs a conversion,
         * e.g. String.valueOf(42) gives "42", which does not equal "042".
         */
        public int goodsId;
        private String id;
        private String inventory;
        private String inventoryUnit;
        private String location;
        /**
         * marketPrice, maxSalePrice, minSalePrice and salePrice are Strings, so they must be
         * parsed before comparison: as text "100.00" sorts before "99.00" because '1' precedes
         * '9'. No rule here keeps minSalePrice at or below maxSalePrice.
         */
        private String marketPrice;
        private String maxSalePrice;
        private String memberAddressId;
        private String minSalePrice;
        private String name;
        private String paymentPeopleCount;
        /**
         * A single String despite the plural name; this class holds it as given and does no
         * splitting or validation.
         */
        private String pictures;
        private String postage;
        private String salePrice;
        private String saleTime;
        private String salesVolume;
        private String shopGoodsCategoryId;
        private String shopId;
        private String shopLogo;
        private String shopName;
        private int shopType;
        private String specAttributes;
        private String status;
        /**
         * The field name starts with a capital S and its accessors mirror it as getStringegral and
         * setStringegral; renaming it changes the derived serialVersionUID, so records serialized
         * earlier no longer read back.
         */
        private String Stringegral;
        private String topStatus;
        private String turnoverTotal;
        private String updateTime;
        private String video;
        private String videoCover;
        private String viewCount;
        private double vipPrice;
        /**
         * goodsAttributeList and goodsSpecAttributeList are untyped List<?>, whereas
         * GoodsSkuListBean declares a goodsSpecAttributeList of GoodsSpecAttributeListBean; the
         * same name thus yields Object elements here and typed elements one level down.
         */
        private List<?> goodsAttributeList;
        private List<?> goodsSpecAttributeList;


        public String getBrandId() {
            return brandId;
        }

        public String getBuyerGrade() {
            return buyerGrade;
        }

        public String getCollectionCount() {
            return collectionCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public String getDistance() {
            return distance;
        }

        public List<?> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        public String getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        /**
         * Returns the stored list itself, or null if it was never set, so a null check must come
         * before iterating the SKUs.
         */
        public List<GoodsSkuListBean> getGoodsSkuList() {
            return goodsSkuList;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public List<?> getGoodsSpecAttributeList() {
            return goodsSpecAttributeList;
        }

        public GoodsSpecAttributeMapBean getGoodsSpecAttributeMap() {
            return goodsSpecAttributeMap;
        }

        public String getId() {
            return id;
        }

        public String getInventory() {
            return inventory;
        }

        public String getInventoryUnit() {
            return inventoryUnit;
        }

        public String getLocation() {
            return location;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMaxSalePrice() {
            return maxSalePrice;
        }

        public String getMemberAddressId() {
            return memberAddressId;
        }

        public String getMinSalePrice() {
            return minSalePrice;
        }

        public String getName() {
            return name;
        }

        public String getPaymentPeopleCount() {
            return paymentPeopleCount;
        }

        public String getPictures() {
            return pictures;
        }

        public String getPostage() {
            return postage;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleTime() {
            return saleTime;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getShopGoodsCategoryId() {
            return shopGoodsCategoryId;
        }

        public String getShopId() {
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

        public String getStatus() {
            return status;
        }

        public String getStringegral() {
            return Stringegral;
        }

        public String getTopStatus() {
            return topStatus;
        }

        public String getTurnoverTotal() {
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

        public String getViewCount() {
            return viewCount;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        /**
         * This setter and those after it store the argument unchanged, with no null check,
         * trimming, parsing or copying, and each touches only its own field.
         */
        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBuyerGrade(String buyerGrade) {
            this.buyerGrade = buyerGrade;
        }

        public void setCollectionCount(String collectionCount) {
            this.collectionCount = collectionCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Accepts any double, including negative values and NaN; no range is enforced.
         */
        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setGoodsAttributeList(List<?> goodsAttributeList) {
            this.goodsAttributeList = goodsAttributeList;
        }

        public void setGoodsCategoryId(String goodsCategoryId) {
            this.goodsCategoryId = goodsCategoryId;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list by the caller show up
         * here.
         */
        public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
            this.goodsSkuList = goodsSkuList;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public void setGoodsSpecAttributeList(List<?> goodsSpecAttributeList) {
            this.goodsSpecAttributeList = goodsSpecAttributeList;
        }

        public void setGoodsSpecAttributeMap(GoodsSpecAttributeMapBean goodsSpecAttributeMap) {
            this.goodsSpecAttributeMap = goodsSpecAttributeMap;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public void setInventoryUnit(String inventoryUnit) {
            this.inventoryUnit = inventoryUnit;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setMaxSalePrice(String maxSalePrice) {
            this.maxSalePrice = maxSalePrice;
        }

        public void setMemberAddressId(String memberAddressId) {
            this.memberAddressId = memberAddressId;
        }

        public void setMinSalePrice(String minSalePrice) {
            this.minSalePrice = minSalePrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaymentPeopleCount(String paymentPeopleCount) {
            this.paymentPeopleCount = paymentPeopleCount;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setSaleTime(String saleTime) {
            this.saleTime = saleTime;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public void setShopGoodsCategoryId(String shopGoodsCategoryId) {
            this.shopGoodsCategoryId = shopGoodsCategoryId;
        }

        public void setShopId(String shopId) {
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

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStringegral(String stringegral) {
            this.Stringegral = stringegral;
        }

        public void setTopStatus(String topStatus) {
            this.topStatus = topStatus;
        }

        public void setTurnoverTotal(String turnoverTotal) {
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

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public static class GoodsSpecAttributeMapBean {
        }

        /**
         * One entry of a record's goodsSkuList in which every field is a String, including
         * goodsId, inventory, salePrice and salesVolume, except the typed goodsSpecAttributeList.
         * As a static nested class it can be built without a RecordsBean.
         */
        public static class GoodsSkuListBean {

            private String createTime;
            /**
             * Held as a String here, whereas RecordsBean.goodsId is a public int; nothing sets
             * this from the owning record, so the two can differ.
             */
            private String goodsId;
            private String goodsSkuNo;
            private String goodsSn;
            private List<GoodsSpecAttributeListBean> goodsSpecAttributeList;
            /**
             * goodsSpecAttributes and goodsSpecIds are single Strings kept apart from
             * goodsSpecAttributeList; setting any of the three leaves the others unchanged, so the
             * class does not keep them in step.
             */
            private String goodsSpecAttributes;
            private String goodsSpecIds;
            private String id;
            /**
             * inventory and salesVolume are Strings; parse before comparing to zero, and expect
             * null if never set.
             */
            private String inventory;
            private String salePrice;
            private String salesVolume;
            private String status;
            /**
             * Separate from the RecordsBean field of the same name: setting one never changes the
             * other.
             */
            private String Stringegral;
            private String updateTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsSkuNo() {
                return goodsSkuNo;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public List<GoodsSpecAttributeListBean> getGoodsSpecAttributeList() {
                return goodsSpecAttributeList;
            }

            public String getGoodsSpecAttributes() {
                return goodsSpecAttributes;
            }

            public String getGoodsSpecIds() {
                return goodsSpecIds;
            }

            public String getId() {
                return id;
            }

            public String getInventory() {
                return inventory;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public String getStatus() {
                return status;
            }

            public String getStringegral() {
                return Stringegral;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Setters from here on assign their argument straight to one field each, so they can
             * run in any order.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsSkuNo(String goodsSkuNo) {
                this.goodsSkuNo = goodsSkuNo;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public void setGoodsSpecAttributeList(List<GoodsSpecAttributeListBean> goodsSpecAttributeList) {
                this.goodsSpecAttributeList = goodsSpecAttributeList;
            }

            public void setGoodsSpecAttributes(String goodsSpecAttributes) {
                this.goodsSpecAttributes = goodsSpecAttributes;
            }

            public void setGoodsSpecIds(String goodsSpecIds) {
                this.goodsSpecIds = goodsSpecIds;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInventory(String inventory) {
                this.inventory = inventory;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public void setSalesVolume(String salesVolume) {
                this.salesVolume = salesVolume;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStringegral(String stringegral) {
                this.Stringegral = stringegral;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Static nested two levels down, so it can be built without a GoodsSkuListBean or
             * RecordsBean; each instance holds one attributeName and attributeValue pair with the
             * ids around it, all as Strings.
             */
            public static class GoodsSpecAttributeListBean {

                private String attributeName;
                private String attributeValue;
                private String createTime;
                /**
                 * goodsId is a String here, as in GoodsSkuListBean, so these two compare with
                 * equals; against RecordsBean.goodsId, which is an int, convert first.
                 */
                private String goodsId;
                private String id;
                /**
                 * specAttributeId and specAttributeValueId are stored as given; nothing checks
                 * that they agree with attributeName and attributeValue.
                 */
                private String specAttributeId;
                private String specAttributeValueId;
                private String specPicture;
                private String status;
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

                public String getGoodsId() {
                    return goodsId;
                }

                public String getId() {
                    return id;
                }

                public String getSpecAttributeId() {
                    return specAttributeId;
                }

                public String getSpecAttributeValueId() {
                    return specAttributeValueId;
                }

                public String getSpecPicture() {
                    return specPicture;
                }

                public String getStatus() {
                    return status;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Setters below assign without checks; null is accepted and overwrites any earlier
                 * value.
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

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSpecAttributeId(String specAttributeId) {
                    this.specAttributeId = specAttributeId;
                }

                public void setSpecAttributeValueId(String specAttributeValueId) {
                    this.specAttributeValueId = specAttributeValueId;
                }

                public void setSpecPicture(String specPicture) {
                    this.specPicture = specPicture;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
