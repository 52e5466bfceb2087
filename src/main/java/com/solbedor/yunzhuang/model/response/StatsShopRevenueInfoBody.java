/*
 * Holds a three-level tree of plain data: a month string and a double revenue total at the top,
 * one page descriptor beneath it, a list of order records inside that page, and a list of item
 * lines inside each record. Nothing here computes or validates anything: each getter returns the
 * field as stored, and each setter overwrites it, so an object reflects whatever was last written.
 * Counters, times, identifiers and statuses are kept as String, while the amounts named freight,
 * goodsTotalAmount, orderTotalAmount, goodsPrice and totalRevenue are double. Callers must parse
 * the strings themselves before doing arithmetic.
 */
package com.solbedor.yunzhuang.model.response;

import java.util.List;

/**
 * A freshly constructed instance has a null page, a null month and a total of 0.0, so a caller
 * cannot tell an unset total from a real zero.
 */
public class StatsShopRevenueInfoBody {

    /**
     * Null until setOrderPageInfo is called, so code walking down to the records must check it
     * before going further.
     */
    private OrderPageInfoBean orderPageInfo;
    /**
     * Kept as free text; no format is checked or parsed here.
     */
    private String statsMonth;
    /**
     * A primitive double, so it defaults to 0.0 and can never be null; binary floating point
     * stores 0.1 + 0.2 as 0.30000000000000004, so round or format it before showing it as money.
     */
    private double totalRevenue;

    /**
     * Returns the stored object itself, so edits made through the returned page change this holder
     * as well.
     */
    public OrderPageInfoBean getOrderPageInfo() {
        return orderPageInfo;
    }

    public String getStatsMonth() {
        return statsMonth;
    }

    /**
     * Reads 0.0 both when never set and when set to zero.
     */
    public double getTotalRevenue() {
        return totalRevenue;
    }

    /**
     * Replaces the whole page; null is accepted and makes later getOrderPageInfo calls return
     * null.
     */
    public void setOrderPageInfo(OrderPageInfoBean orderPageInfo) {
        this.orderPageInfo = orderPageInfo;
    }

    public void setStatsMonth(String statsMonth) {
        this.statsMonth = statsMonth;
    }

    /**
     * Any double is stored as given, including negative values and NaN; there is no range check.
     */
    public void setTotalRevenue(double totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    /**
     * One page of results, holding the paging counters and the records on that page. Because it is
     * a static nested class, it keeps no link to an outer StatsShopRevenueInfoBody and can be
     * built on its own.
     */
    public static class OrderPageInfoBean {

        /**
         * current, pages, size and total are Strings, so a check such as current < pages needs
         * Integer.parseInt first. Comparing the raw strings puts "10" before "9", because
         * "10".compareTo("9") is negative.
         */
        private String current;
        private String pages;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean searchCount;
        private String size;
        private String total;
        /**
         * The wildcard element type means elements can only be read as Object, and nothing but
         * null can be added through this reference.
         */
        private List<?> orders;
        /**
         * Null until set; a null list and an empty list are different states, and only the empty
         * one can be looped over without a null check.
         */
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        /**
         * Each element comes back as Object and must be cast before use.
         */
        public List<?> getOrders() {
            return orders;
        }

        public String getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, so adding or removing records through it changes this
         * page.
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

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * Stored as given; no check that the text is a number or that it agrees with current or
         * total.
         */
        public void setPages(String pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list itself, so later changes the caller makes to that list show
         * through getRecords.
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
         * One order record: consignee, member, payment and shop details, three double amounts, and
         * the order's item lines, each held in its own field with no cross-checks.
         */
        public static class RecordsBean {

            /**
             * Latitude and longitude are Strings, so turning them into numbers needs
             * Double.parseDouble. That call throws NumberFormatException on non-numeric text and
             * NullPointerException when the field was never set.
             */
            private String consigneeAddrLatitude;
            private String consigneeAddrLongitude;
            private String consigneeAddress;
            /**
             * The code fields and their Name counterparts for city, district and province are set
             * independently, and nothing keeps them in step.
             */
            private String consigneeCity;
            private String consigneeCityName;
            private String consigneeDistrict;
            private String consigneeDistrictName;
            private String consigneeMobile;
            private String consigneeName;
            private String consigneeProvince;
            private String consigneeProvinceName;
            private String consigneeZipCode;
            /**
             * countTurnover, monthTurnover, todayTurnover and shopOrderCount are Strings with no
             * numeric check, so summing them across records needs parsing first.
             */
            private String countTurnover;
            /**
             * Times are plain Strings; sorting records by them gives time order only if every
             * string uses the same fixed-width format.
             */
            private String createTime;
            private String deliveryFinishTime;
            /**
             * freight, goodsTotalAmount and orderTotalAmount are independent doubles; nothing here
             * checks that the order total equals goods plus freight.
             */
            private double freight;
            private double goodsTotalAmount;
            private String goodsTotalIntegral;
            private String id;
            private String memberCurrentIntegral;
            private String memberCurrentRank;
            private String memberHeadImg;
            private String memberId;
            private String memberNickName;
            private String monthTurnover;
            /**
             * Each item line has its own orderNo and orderId; no code here checks that they match
             * this record's orderNo and id.
             */
            private String orderNo;
            private String orderStatus;
            /**
             * Defaults to 0.0 when never set, like the other double amounts in this record.
             */
            private double orderTotalAmount;
            private String paymentChannelDesc;
            private String paymentStatus;
            private String paymentTime;
            private String paymentType;
            private String pickupStatus;
            private String remark;
            private String shopId;
            private String shopLogo;
            private String shopName;
            private String shopOrderCount;
            private String shopType;
            private String todayTurnover;
            private String totalGoodsQuantity;
            private String updateTime;
            private String userAddressId;
            /**
             * Item lines of this order; null until setOrderItemList is called.
             */
            private List<OrderItemListBean> orderItemList;
            /**
             * Wildcard list whose elements can only be read as Object.
             */
            private List<?> orderPaymentApplyList;

            public String getConsigneeAddrLatitude() {
                return consigneeAddrLatitude;
            }

            public String getConsigneeAddrLongitude() {
                return consigneeAddrLongitude;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getConsigneeCity() {
                return consigneeCity;
            }

            public String getConsigneeCityName() {
                return consigneeCityName;
            }

            public String getConsigneeDistrict() {
                return consigneeDistrict;
            }

            public String getConsigneeDistrictName() {
                return consigneeDistrictName;
            }

            public String getConsigneeMobile() {
                return consigneeMobile;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsigneeProvince() {
                return consigneeProvince;
            }

            public String getConsigneeProvinceName() {
                return consigneeProvinceName;
            }

            public String getConsigneeZipCode() {
                return consigneeZipCode;
            }

            public String getCountTurnover() {
                return countTurnover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeliveryFinishTime() {
                return deliveryFinishTime;
            }

            /**
             * Returns 0.0 when never set, which is the same value as a real zero freight.
             */
            public double getFreight() {
                return freight;
            }

            public double getGoodsTotalAmount() {
                return goodsTotalAmount;
            }

            public String getGoodsTotalIntegral() {
                return goodsTotalIntegral;
            }

            public String getId() {
                return id;
            }

            public String getMemberCurrentIntegral() {
                return memberCurrentIntegral;
            }

            public String getMemberCurrentRank() {
                return memberCurrentRank;
            }

            public String getMemberHeadImg() {
                return memberHeadImg;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getMemberNickName() {
                return memberNickName;
            }

            public String getMonthTurnover() {
                return monthTurnover;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public double getOrderTotalAmount() {
                return orderTotalAmount;
            }

            public String getPaymentChannelDesc() {
                return paymentChannelDesc;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public String getPickupStatus() {
                return pickupStatus;
            }

            public String getRemark() {
                return remark;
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

            public String getShopOrderCount() {
                return shopOrderCount;
            }

            public String getShopType() {
                return shopType;
            }

            public String getTodayTurnover() {
                return todayTurnover;
            }

            public String getTotalGoodsQuantity() {
                return totalGoodsQuantity;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserAddressId() {
                return userAddressId;
            }

            /**
             * Returns the stored list itself, so edits through it change this record's items.
             */
            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public List<?> getOrderPaymentApplyList() {
                return orderPaymentApplyList;
            }

            public void setConsigneeAddrLatitude(String consigneeAddrLatitude) {
                this.consigneeAddrLatitude = consigneeAddrLatitude;
            }

            public void setConsigneeAddrLongitude(String consigneeAddrLongitude) {
                this.consigneeAddrLongitude = consigneeAddrLongitude;
            }

            public void setConsigneeAddress(String consigneeAddress) {
                this.consigneeAddress = consigneeAddress;
            }

            public void setConsigneeCity(String consigneeCity) {
                this.consigneeCity = consigneeCity;
            }

            public void setConsigneeCityName(String consigneeCityName) {
                this.consigneeCityName = consigneeCityName;
            }

            public void setConsigneeDistrict(String consigneeDistrict) {
                this.consigneeDistrict = consigneeDistrict;
            }

            public void setConsigneeDistrictName(String consigneeDistrictName) {
                this.consigneeDistrictName = consigneeDistrictName;
            }

            public void setConsigneeMobile(String consigneeMobile) {
                this.consigneeMobile = consigneeMobile;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public void setConsigneeProvince(String consigneeProvince) {
                this.consigneeProvince = consigneeProvince;
            }

            public void setConsigneeProvinceName(String consigneeProvinceName) {
                this.consigneeProvinceName = consigneeProvinceName;
            }

            public void setConsigneeZipCode(String consigneeZipCode) {
                this.consigneeZipCode = consigneeZipCode;
            }

            public void setCountTurnover(String countTurnover) {
                this.countTurnover = countTurnover;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeliveryFinishTime(String deliveryFinishTime) {
                this.deliveryFinishTime = deliveryFinishTime;
            }

            /**
             * Stores any double, including negatives and NaN.
             */
            public void setFreight(double freight) {
                this.freight = freight;
            }

            public void setGoodsTotalAmount(double goodsTotalAmount) {
                this.goodsTotalAmount = goodsTotalAmount;
            }

            public void setGoodsTotalIntegral(String goodsTotalIntegral) {
                this.goodsTotalIntegral = goodsTotalIntegral;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMemberCurrentIntegral(String memberCurrentIntegral) {
                this.memberCurrentIntegral = memberCurrentIntegral;
            }

            public void setMemberCurrentRank(String memberCurrentRank) {
                this.memberCurrentRank = memberCurrentRank;
            }

            public void setMemberHeadImg(String memberHeadImg) {
                this.memberHeadImg = memberHeadImg;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setMemberNickName(String memberNickName) {
                this.memberNickName = memberNickName;
            }

            public void setMonthTurnover(String monthTurnover) {
                this.monthTurnover = monthTurnover;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            /**
             * No check ties this value to goodsTotalAmount or freight.
             */
            public void setOrderTotalAmount(double orderTotalAmount) {
                this.orderTotalAmount = orderTotalAmount;
            }

            public void setPaymentChannelDesc(String paymentChannelDesc) {
                this.paymentChannelDesc = paymentChannelDesc;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public void setPickupStatus(String pickupStatus) {
                this.pickupStatus = pickupStatus;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public void setShopOrderCount(String shopOrderCount) {
                this.shopOrderCount = shopOrderCount;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public void setTodayTurnover(String todayTurnover) {
                this.todayTurnover = todayTurnover;
            }

            public void setTotalGoodsQuantity(String totalGoodsQuantity) {
                this.totalGoodsQuantity = totalGoodsQuantity;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserAddressId(String userAddressId) {
                this.userAddressId = userAddressId;
            }

            /**
             * Keeps the caller's list itself rather than a copy, so later changes to that list
             * show through getOrderItemList.
             */
            public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                this.orderItemList = orderItemList;
            }

            public void setOrderPaymentApplyList(List<?> orderPaymentApplyList) {
                this.orderPaymentApplyList = orderPaymentApplyList;
            }

            /**
             * One item line within an order record, carrying goods, SKU, supplier and pickup
             * fields. Only goodsPrice is numeric.
             */
            public static class OrderItemListBean {

                private String createTime;
                private String goodsId;
                private String goodsIntegral;
                private String goodsName;
                private String goodsPictures;
                /**
                 * goodsPrice is a double, but wholesalePrice is a String, so comparing or
                 * subtracting them needs Double.parseDouble on the wholesale price first.
                 */
                private double goodsPrice;
                /**
                 * A line total needs Integer.parseInt on this String. For example, goodsPrice 12.5
                 * and goodsQuantity "3" give 12.5 * 3 = 37.5.
                 */
                private String goodsQuantity;
                private String goodsSkuId;
                private String id;
                private String orderId;
                private String orderNo;
                private String pickupCode;
                private String specAttributeInfo;
                private String supplierGoodsId;
                private String supplierId;
                private String supplierShippingStatus;
                private String updateTime;
                /**
                 * Text with no numeric check, unlike goodsPrice.
                 */
                private String wholesalePrice;

                public String getCreateTime() {
                    return createTime;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsIntegral() {
                    return goodsIntegral;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsPictures() {
                    return goodsPictures;
                }

                /**
                 * Returns 0.0 when never set.
                 */
                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoodsQuantity() {
                    return goodsQuantity;
                }

                public String getGoodsSkuId() {
                    return goodsSkuId;
                }

                public String getId() {
                    return id;
                }

                public String getOrderId() {
                    return orderId;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getPickupCode() {
                    return pickupCode;
                }

                public String getSpecAttributeInfo() {
                    return specAttributeInfo;
                }

                public String getSupplierGoodsId() {
                    return supplierGoodsId;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getSupplierShippingStatus() {
                    return supplierShippingStatus;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getWholesalePrice() {
                    return wholesalePrice;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsIntegral(String goodsIntegral) {
                    this.goodsIntegral = goodsIntegral;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsPictures(String goodsPictures) {
                    this.goodsPictures = goodsPictures;
                }

                /**
                 * Stores any double without a range check.
                 */
                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setGoodsQuantity(String goodsQuantity) {
                    this.goodsQuantity = goodsQuantity;
                }

                public void setGoodsSkuId(String goodsSkuId) {
                    this.goodsSkuId = goodsSkuId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setPickupCode(String pickupCode) {
                    this.pickupCode = pickupCode;
                }

                public void setSpecAttributeInfo(String specAttributeInfo) {
                    this.specAttributeInfo = specAttributeInfo;
                }

                public void setSupplierGoodsId(String supplierGoodsId) {
                    this.supplierGoodsId = supplierGoodsId;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public void setSupplierShippingStatus(String supplierShippingStatus) {
                    this.supplierShippingStatus = supplierShippingStatus;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Stored as given; nothing checks that the text parses as a number.
                 */
                public void setWholesalePrice(String wholesalePrice) {
                    this.wholesalePrice = wholesalePrice;
                }
            }
        }
    }
}
