/*
 * Holds one page of order data: paging values total, size, current and pages (all Strings), a
 * search-count flag, an untyped orders list and a list of RecordsBean entries. Each RecordsBean
 * describes one order: buyer, shop and consignee address, amounts, payment and status fields, item
 * lines of type DeliverOrderItemListEntityModel, and OrderPaymentApplyListBean payment-apply
 * entries. Every method in these classes only stores or returns one field; none computes,
 * validates or converts anything. Getters hand back the stored reference, lists included, so
 * changes made through a returned list show up in the object. Object fields never set read as
 * null, double and int fields as 0 and the boolean as false.
 */
package com.solbedor.yunzhuang.model.response;

import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;

import java.util.List;

/**
 * Paging values are kept as Strings, so arithmetic on them needs parsing first. Integer.parseInt
 * throws NumberFormatException on null or non-numeric text, for example when a paging field was
 * never set.
 */
public class MyOrderInfoBody {

    private String total;
    private String size;
    private String current;
    /**
     * With a wildcard element type, elements can only be read as Object, and adding anything
     * except null is rejected at compile time.
     */
    private List<?> orders;
    /**
     * Nothing here derives pages from total and size, or the reverse. Setting one of these fields
     * leaves the others unchanged, so a caller that changes one must keep the rest consistent
     * itself.
     */
    private String pages;
    /**
     * Primitive boolean, so it reads false until set, whether or not a source ever supplied a
     * value.
     */
    private boolean searchCount;
    /**
     * Null until setRecords is called. An empty list and a null list are different states, so
     * readers should check for null before iterating.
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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this page.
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

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list are seen through getRecords.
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
     * One order entry. Its id, memberId and shopId are Strings, while the nested payment-apply
     * entries carry ids as int. Matching the two therefore needs a conversion, for example
     * String.valueOf(orderId).equals(getId()).
     */
    public static class RecordsBean {

        private String id;
        private String orderNo;
        private String distributionShopId;
        private String memberId;
        private String memberNickName;
        private String memberHeadImg;
        private String shopId;
        private String shopName;
        private String shopLogo;
        private String shopType;
        private String userAddressId;
        private String consigneeName;
        private String consigneeMobile;
        private String consigneeProvince;
        private String consigneeProvinceName;
        private String consigneeCity;
        private String consigneeCityName;
        private String consigneeDistrict;
        private String consigneeDistrictName;
        private String consigneeAddress;
        /**
         * Coordinates are text. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on non-numeric text, so parse them with those cases handled before
         * any numeric use.
         */
        private String consigneeAddrLongitude;
        private String consigneeAddrLatitude;
        private String consigneeZipCode;
        /**
         * The four amounts and freight are binary doubles, not decimals. Adding 0.1 and 0.2 yields
         * 0.30000000000000004, so values shown to users need rounding or conversion to BigDecimal,
         * and unset amounts read as 0.0.
         */
        private double originalTotalAmount;
        private double discountTotalAmount;
        private double freight;
        private double orderTotalAmount;
        private double goodsTotalAmount;
        /**
         * Unlike the double amounts just above, this total is a String, so adding it to other
         * values needs parsing first.
         */
        private String goodsTotalIntegral;
        private String remark;
        private String createTime;
        private String paymentTime;
        private String paymentType;
        private String paymentChannelDesc;
        private String paymentStatus;
        /**
         * The PENDING_ codes declared below are Strings of the same type, so compare with equals;
         * == tests reference identity and can fail for equal text built at runtime. The codes are
         * "0", "1", "2" and "5", so values 3 and 4 have no named constant here.
         */
        private String orderStatus;
        private String pickupStatus;
        /**
         * The three turnover fields and shopOrderCount are Strings beside the double amounts
         * above, so summing them across records requires parsing each one.
         */
        private String countTurnover;
        private String todayTurnover;
        private String monthTurnover;
        private String shopOrderCount;
        private String deliveryFinishTime;
        private String totalGoodsQuantity;
        private String memberCurrentRank;
        private String memberCurrentIntegral;
        private String updateTime;
        /**
         * Item lines of this order. The field is null if never set, and getOrderItemList returns
         * this same list instance.
         */
        private List<DeliverOrderItemListEntityModel> orderItemList;
        /**
         * Payment-apply entries. Like orderItemList, this list is stored and returned by
         * reference, with no copy.
         */
        private List<OrderPaymentApplyListBean> orderPaymentApplyList;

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

        public double getDiscountTotalAmount() {
            return discountTotalAmount;
        }

        public String getDistributionShopId() {
            return distributionShopId;
        }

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

        /**
         * Returns the live list, so sorting or filtering the result in place changes the entries
         * every other holder of this record sees.
         */
        public List<DeliverOrderItemListEntityModel> getOrderItemList() {
            return orderItemList;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Returns the stored list itself; the field is null if setOrderPaymentApplyList was never
         * called, so check before iterating.
         */
        public List<OrderPaymentApplyListBean> getOrderPaymentApplyList() {
            return orderPaymentApplyList;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public double getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public double getOriginalTotalAmount() {
            return originalTotalAmount;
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

        public void setDiscountTotalAmount(double discountTotalAmount) {
            this.discountTotalAmount = discountTotalAmount;
        }

        public void setDistributionShopId(String distributionShopId) {
            this.distributionShopId = distributionShopId;
        }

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

        /**
         * Keeps the passed reference; passing null clears the item lines, after which
         * getOrderItemList returns null.
         */
        public void setOrderItemList(List<DeliverOrderItemListEntityModel> orderItemList) {
            this.orderItemList = orderItemList;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Keeps the passed reference without copying; passing null makes getOrderPaymentApplyList
         * return null.
         */
        public void setOrderPaymentApplyList(List<OrderPaymentApplyListBean> orderPaymentApplyList) {
            this.orderPaymentApplyList = orderPaymentApplyList;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTotalAmount(double orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public void setOriginalTotalAmount(double originalTotalAmount) {
            this.originalTotalAmount = originalTotalAmount;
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
         * 待支付
         */
        public static final String PENDING_PAY = "0";
        /**
         * 待发货
         */
        public static final String PENDING_SHIPPING = "1";
        /**
         * 待收货
         */
        public static final String PENDING_RECEIVE = "2";
        /**
         * 待评价
         */
        public static final String PENDING_EVALUATE = "5";


        /**
         * Payment-apply entry nested in an order record. Its ids and status are primitive ints,
         * while its picture, remark and times are Strings; all fields are plain stored values.
         */
        public static class OrderPaymentApplyListBean {

            /**
             * The int fields default to 0, so an entry whose id reads 0 cannot be told apart from
             * one whose id was never set.
             */
            private int id;
            private int memberId;
            private int shopId;
            /**
             * Held as int while RecordsBean.id is a String, so linking an entry to its order needs
             * a conversion on one side.
             */
            private int orderId;
            /**
             * Stored exactly as given; nothing in this class checks its format or whether it is
             * empty.
             */
            private String paymentVoucherPicture;
            private String remark;
            private String createTime;
            private String updateTime;
            /**
             * Status is an int code with no named constants in this class. It differs from
             * orderStatus in RecordsBean, which is a String with PENDING_ constants declared
             * beside it.
             */
            private int status;

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getMemberId() {
                return memberId;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getPaymentVoucherPicture() {
                return paymentVoucherPicture;
            }

            public String getRemark() {
                return remark;
            }

            public int getShopId() {
                return shopId;
            }

            /**
             * Returns 0 when never set, the same value a real status of 0 would give.
             */
            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPaymentVoucherPicture(String paymentVoucherPicture) {
                this.paymentVoucherPicture = paymentVoucherPicture;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            /**
             * Accepts any int, negative values included; no range check is made.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
