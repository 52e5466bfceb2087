/*
 * Describes an order awaiting confirmation: the buyer's saved addresses, the goods grouped by
 * shop, the payment channels on offer, and the order-level totals. Data nests three levels deep.
 * The top object holds lists of MemberAddressListBean, ShopGoodBuysListBean and
 * PayChannelListBean, and each shop entry holds its own list of GoodsBuyListBean rows. No amount
 * is computed from the rows; each is stored as given, so the figures agree only if whoever fills
 * the object makes them agree. Each nested type also implements Serializable, as Java
 * serialization of the outer object requires of every object it reaches.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单信息：收货地址、按店铺分组的商品、支付渠道与金额。
 */
public class ConfirmOrderInfoBody implements Serializable {
    /**
     * distributionFlag is public and has no getter or setter, unlike the other fields, so code
     * reads and writes it directly. As an int it is 0 until assigned.
     */
    public int distributionFlag;
    /**
     * The two totals are Strings while the discount and freight are doubles. Any arithmetic across
     * them must first parse the strings, and a null or non-numeric string would make that parse
     * fail.
     */
    private String orderTotalAmount;
    private String goodsTotalAmount;
    /**
     * discountTotalAmount and freight read 0.0 when never set, which looks the same as a real zero
     * discount or zero freight.
     */
    private double discountTotalAmount;
    private double freight;
    /**
     * totalGoodsQuantity is its own field, not a sum over the rows' goodsQuantity, so setting row
     * quantities leaves it unchanged.
     */
    private int totalGoodsQuantity;
    /**
     * Each of the three lists is null until its setter runs, and each setter keeps the caller's
     * list rather than a copy.
     */
    private List<MemberAddressListBean> memberAddressList;
    private List<ShopGoodBuysListBean> shopGoodBuysList;
    private List<PayChannelListBean> payChannelList;

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public double getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public void setDiscountTotalAmount(double discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public int getTotalGoodsQuantity() {
        return totalGoodsQuantity;
    }

    public void setTotalGoodsQuantity(int totalGoodsQuantity) {
        this.totalGoodsQuantity = totalGoodsQuantity;
    }

    public List<MemberAddressListBean> getMemberAddressList() {
        return memberAddressList;
    }

    public void setMemberAddressList(List<MemberAddressListBean> memberAddressList) {
        this.memberAddressList = memberAddressList;
    }

    public List<ShopGoodBuysListBean> getShopGoodBuysList() {
        return shopGoodBuysList;
    }

    public void setShopGoodBuysList(List<ShopGoodBuysListBean> shopGoodBuysList) {
        this.shopGoodBuysList = shopGoodBuysList;
    }

    public List<PayChannelListBean> getPayChannelList() {
        return payChannelList;
    }

    public void setPayChannelList(List<PayChannelListBean> payChannelList) {
        this.payChannelList = payChannelList;
    }

    /**
     * Holds one saved address. Province, city and district names and the street address are
     * separate strings, so a full address line has to be joined by the caller.
     */
    public static class MemberAddressListBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Groups the rows bought from one shop. actualTotalAmount is a String like the order totals
     * above, while the rows inside goodsBuyList hold their amounts as doubles.
     */
    public static class ShopGoodBuysListBean implements Serializable {
        private String shopId;
        private String shopName;
        private String shopLogo;
        /**
         * shopType is an int code with no constants defined here, and its value is not checked
         * when set.
         */
        private int shopType;
        private String actualTotalAmount;
        private List<GoodsBuyListBean> goodsBuyList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public String getActualTotalAmount() {
            return actualTotalAmount;
        }

        public void setActualTotalAmount(String actualTotalAmount) {
            this.actualTotalAmount = actualTotalAmount;
        }

        public List<GoodsBuyListBean> getGoodsBuyList() {
            return goodsBuyList;
        }

        /**
         * Stores the given list itself, so rows added to it later appear under this shop.
         */
        public void setGoodsBuyList(List<GoodsBuyListBean> goodsBuyList) {
            this.goodsBuyList = goodsBuyList;
        }

        /**
         * 确认订单中的一行商品。
         */
        public static class GoodsBuyListBean implements Serializable {
            private String goodsId;
            private String goodsSkuId;
            private String goodsName;
            private String goodsPictures;
            private String specAttributeInfo;
            /**
             * goodsPrice and vipPrice are both kept on each row. Nothing here picks which one
             * applies; that choice belongs to whoever reads the row.
             */
            private double goodsPrice;
            private double vipPrice;
            private int goodsQuantity;
            /**
             * goodsTotalAmount is stored, not derived. With goodsPrice 12.5 and goodsQuantity 2 it
             * holds 25.0 only if the caller set that value.
             */
            private double goodsTotalAmount;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsSkuId() {
                return goodsSkuId;
            }

            public void setGoodsSkuId(String goodsSkuId) {
                this.goodsSkuId = goodsSkuId;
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

            public String getSpecAttributeInfo() {
                return specAttributeInfo;
            }

            public void setSpecAttributeInfo(String specAttributeInfo) {
                this.specAttributeInfo = specAttributeInfo;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }

            public int getGoodsQuantity() {
                return goodsQuantity;
            }

            public void setGoodsQuantity(int goodsQuantity) {
                this.goodsQuantity = goodsQuantity;
            }

            public double getGoodsTotalAmount() {
                return goodsTotalAmount;
            }

            public void setGoodsTotalAmount(double goodsTotalAmount) {
                this.goodsTotalAmount = goodsTotalAmount;
            }
        }
    }

    /**
     * Holds both a QR code picture and bank account fields. Each is a separate String that is null
     * until set, so readers must check the field they display.
     */
    public static class PayChannelListBean implements Serializable {
        private String payTypeCode;
        /**
         * payTypeCode and payChannelCode are two independent strings, and no code here checks that
         * they form a valid pair.
         */
        private String payChannelCode;
        private String qrCodePicture;
        private String bankName;
        private String bankAccountName;
        private String bankAccountNumber;

        public String getPayTypeCode() {
            return payTypeCode;
        }

        public void setPayTypeCode(String payTypeCode) {
            this.payTypeCode = payTypeCode;
        }

        public String getPayChannelCode() {
            return payChannelCode;
        }

        public void setPayChannelCode(String payChannelCode) {
            this.payChannelCode = payChannelCode;
        }

        public String getQrCodePicture() {
            return qrCodePicture;
        }

        public void setQrCodePicture(String qrCodePicture) {
            this.qrCodePicture = qrCodePicture;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }
    }
}
