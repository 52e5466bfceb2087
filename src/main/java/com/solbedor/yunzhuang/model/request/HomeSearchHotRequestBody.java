/*
 * Holds a list of shop records, all as public fields without accessors. Each record carries
 * identity, seller certificate, contact, sales counters, pending order counts, ratings, location
 * and payment-channel data. A record can also hold a list of goods names and a nested score
 * breakdown. Its toString prints most scalar fields and hands the nested score object and the
 * channel list to their own text forms.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeSearchHotRequestBody implements Serializable {

    /**
     * Starts null until a list is assigned.
     */
    public List<RecordsBeanEntity> records;

    /**
     * Only the implicit no-arg constructor exists. Ints start at 0 and strings and lists at null,
     * except goodsList.
     */
    public static class RecordsBeanEntity {

        public int id;
        public int memberId;
        public int merchantId;
        public String shopName;
        public String shopLogo;
        public String shopBackgroundPicture;
        public String sellerRealName;
        public String sellerCertificatePictrues;
        public String sellerCertificateType;
        public String sellerCertificateNo;
        public String businessLicencePicture;
        public String contactsName;
        public String contactsAddress;
        public String contactsPhone;
        public int status;
        public String remark;
        public String createTime;
        public String updateTime;
        /**
         * The sales and order counters are strings, so nothing here adds them up or compares them
         * numerically.
         */
        public String todaySaleAmount;
        public String monthSaleAmount;
        public String todayPaidCustomerCount;
        public String todayPaidOrderCount;
        public String todayPerCustomerTransaction;
        public String pendingPaymentOrderCount;
        public String pendingShippingOrderCount;
        public String pendingReceiveOrderCount;
        public String pendingPaymentAuditOrderCount;
        /**
         * shopType is a string here, while the commodity record in the home commodity body holds
         * shopType as an int.
         */
        public String shopType;

        public String totalSalesVolume; //	累计销售
        public String score;//商铺评分
        /**
         * Null until assigned; toString then prints shopScoreStatsVO=null.
         */
        public ShopScoreStatsVOBean shopScoreStatsVO;
        public String longitude;
        public String latitude;
        public String address;
        /**
         * provinceId is a String while cityId and districtId are ints. An unset province therefore
         * reads null, but an unset city or district reads 0.
         */
        public String provinceId;
        public int cityId;
        public int districtId;
        public String distance;
        /**
         * Wildcard element type: elements come out as Object, and nothing but null can be added
         * through this reference.
         */
        public List<?> payChannelList;

        @Override
        public String toString() {
            // Quotes some string fields and prints others bare. With shopName x and
            // todaySaleAmount 12 the text holds shopName='x' and todaySaleAmount=12, and an unset
            // bare field prints as todaySaleAmount=null.
            return "RecordsBeanEntity{" +
                    "id=" + id +
                    ", memberId=" + memberId +
                    ", merchantId=" + merchantId +
                    ", shopName='" + shopName + '\'' +
                    ", shopLogo='" + shopLogo + '\'' +
                    ", sellerRealName='" + sellerRealName + '\'' +
                    ", sellerCertificatePictrues='" + sellerCertificatePictrues + '\'' +
                    ", sellerCertificateType=" + sellerCertificateType +
                    ", sellerCertificateNo='" + sellerCertificateNo + '\'' +
                    ", businessLicencePicture='" + businessLicencePicture + '\'' +
                    ", contactsName='" + contactsName + '\'' +
                    ", contactsAddress='" + contactsAddress + '\'' +
                    ", contactsPhone='" + contactsPhone + '\'' +
                    ", status=" + status +
                    ", remark='" + remark + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", todaySaleAmount=" + todaySaleAmount +
                    ", monthSaleAmount=" + monthSaleAmount +
                    ", todayPaidCustomerCount=" + todayPaidCustomerCount +
                    ", todayPaidOrderCount=" + todayPaidOrderCount +
                    ", todayPerCustomerTransaction=" + todayPerCustomerTransaction +
                    ", pendingPaymentOrderCount=" + pendingPaymentOrderCount +
                    ", pendingShippingOrderCount=" + pendingShippingOrderCount +
                    ", pendingReceiveOrderCount=" + pendingReceiveOrderCount +
                    ", pendingPaymentAuditOrderCount=" + pendingPaymentAuditOrderCount +
                    ", shopType=" + shopType +
                    ", totalSalesVolume=" + totalSalesVolume +
                    ", score=" + score +
                    ", shopScoreStatsVO=" + shopScoreStatsVO +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", address='" + address + '\'' +
                    ", provinceId=" + provinceId +
                    ", cityId=" + cityId +
                    ", districtId=" + districtId +
                    ", distance=" + distance +
                    ", payChannelList=" + payChannelList +
                    '}';
        }


        /**
         * Starts as an empty ArrayList, so a fresh record can take goods at once. It stays
         * non-null unless something assigns null.
         */
        public List<MallGoods> goodsList=new ArrayList<>();

        /**
         * Only the one-argument constructor exists, so each MallGoods is built with a name, though
         * null is accepted.
         */
        public static class MallGoods{
            public String name;

            public MallGoods(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }


        /**
         * Three doubles that start at 0.0, so an unset score and a real zero look alike.
         */
        public static class ShopScoreStatsVOBean {

            public double goodsDescScore;
            public double serviceScore;
            public double logisticScore;

            @Override
            public String toString() {
                // Prints each double in Java's default form, for example goodsDescScore=4.5,
                // serviceScore=0.0.
                return "ShopScoreStatsVOBean{" +
                        "goodsDescScore=" + goodsDescScore +
                        ", serviceScore=" + serviceScore +
                        ", logisticScore=" + logisticScore +
                        '}';
            }
        }
    }
}
