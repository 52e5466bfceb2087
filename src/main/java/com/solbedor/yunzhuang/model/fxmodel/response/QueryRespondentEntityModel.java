/*
 * Models one page of query results: paging metadata (total, size, current, pages, searchCount), a
 * list of RecordsBean rows and an untyped orders list. Every field is public and is filled by
 * whatever assigns or deserializes it. The outer toString prints records through the list's own
 * toString, which calls each RecordsBean's toString in turn, so a single call logs the whole page.
 */
package com.solbedor.yunzhuang.model.fxmodel.response;

import java.io.Serializable;
import java.util.List;

public class QueryRespondentEntityModel implements Serializable {

    /**
     * The paging counters are ints, so a value that is never set reads as 0; a response with no
     * total gives total=0 and pages=0.
     */
    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    /**
     * Stays null until assigned, and toString then prints records=null rather than failing.
     */
    public List<RecordsBean> records;
    /**
     * The element type is unspecified, so entries can only be read as Object and need a cast
     * before use.
     */
    public List<?> orders;

    @Override
    public String toString() {
        return "QueryRespondentEntityModel{" +
                "total=" + total +
                ", size=" + size +
                ", current=" + current +
                ", searchCount=" + searchCount +
                ", pages=" + pages +
                ", records=" + records +
                ", orders=" + orders +
                '}';
    }

    /**
     * A static nested class, so rows can be created without an outer response instance.
     */
    public static class RecordsBean implements Serializable {

        /**
         * Ids and type codes here are ints, unlike the string ids in the request models, so a
         * missing value reads as 0.
         */
        public int id;
        public int shopId;
        public int requestShopId;
        public int shopkeeperMemberId;
        public int requestShopkeeperMemberId;
        public String remark;
        public int requestCount;
        public int requestType;
        public int status;
        public String createTime;
        public String updateTime;
        public String shopName;
        public String distributionShopName;
        public String sellerRealName;
        public int sellerCertificateType;
        public String sellerCertificateNo;
        public String businessLicencePicture;
        public String contactsName;
        public String contactsAddress;
        public String contactsPhone;
        public String address;
        public int provinceId;
        public int cityId;
        public int districtId;
        public int distributionShopId;
        public int cancelDistributionStatus;
        public String shopLogo;
        public String distributionShopLogo;
        public String sellerCertificatePictures;

        /**
         * The only constructor sets shopId and shopName and leaves every other field at its Java
         * default; new RecordsBean(5, "Shop") gives id 0, status 0 and remark null.
         */
        public RecordsBean(int shopId, String shopName) {
            this.shopId = shopId;
            this.shopName = shopName;
        }

        @Override
        public String toString() {
            // String fields are quoted and int fields are not; for the row above this prints
            // shopId=5, shopName='Shop', remark='null'.
            return "RecordsBean{" +
                    "id=" + id +
                    ", shopId=" + shopId +
                    ", requestShopId=" + requestShopId +
                    ", shopkeeperMemberId=" + shopkeeperMemberId +
                    ", requestShopkeeperMemberId=" + requestShopkeeperMemberId +
                    ", remark='" + remark + '\'' +
                    ", requestCount=" + requestCount +
                    ", requestType=" + requestType +
                    ", status=" + status +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", distributionShopName='" + distributionShopName + '\'' +
                    ", sellerRealName='" + sellerRealName + '\'' +
                    ", sellerCertificateType=" + sellerCertificateType +
                    ", sellerCertificateNo='" + sellerCertificateNo + '\'' +
                    ", businessLicencePicture='" + businessLicencePicture + '\'' +
                    ", contactsName='" + contactsName + '\'' +
                    ", contactsAddress='" + contactsAddress + '\'' +
                    ", contactsPhone='" + contactsPhone + '\'' +
                    ", address='" + address + '\'' +
                    ", provinceId=" + provinceId +
                    ", cityId=" + cityId +
                    ", districtId=" + districtId +
                    ", distributionShopId=" + distributionShopId +
                    ", cancelDistributionStatus=" + cancelDistributionStatus +
                    ", shopLogo='" + shopLogo + '\'' +
                    ", distributionShopLogo='" + distributionShopLogo + '\'' +
                    ", sellerCertificatePictures='" + sellerCertificatePictures + '\'' +
                    '}';
        }
    }
}
