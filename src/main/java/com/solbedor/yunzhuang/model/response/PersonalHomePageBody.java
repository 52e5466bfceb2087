/*
 * Holds a member's personal-center profile in public, mutable fields: identity and contact text,
 * region ids and names, social counts, real-name data, VIP values and nested seller and buyer
 * summaries. The class and each of its four nested classes implement Serializable, but
 * roleNameList holds unknown elements and shopInfo is a type from LoginBody, so whether a full
 * instance serializes also depends on what those carry. toString renders most fields on one line
 * for logging.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName PersonalHomePageBody
 * @Description 用户个人中心信息
 */
public class PersonalHomePageBody implements Serializable {

    /**
     * Most fields, including ids, age, dates and several counts, are strings that stay null until
     * assigned, so any numeric or date check needs parsing by the caller.
     */
    public String id;
    public String memberAccount;
    public String name;
    public String gender;
    public String mobile;
    public String nickName;
    public String headImg;
    public String birthday;
    public String occupation;
    public String education;
    public String income;
    public String type;
    public String age;
    public String provinceId;
    public String cityId;
    public String districtId;
    public String address;
    public String vehicleTypeName;
    public String registerTime;
    public String lastLogStringime;
    public String createTime;
    /**
     * memberLoginAuthVO is typed as a nested class with no fields, so it carries no data and
     * prints with Object's default toString when it is not null.
     */
    public MemberLoginAuthVOBean memberLoginAuthVO;
    public String provinceName;
    public String cityName;
    public String memberFollowFlag;
    public String memberFriendFlag;
    /**
     * The int counts here default to 0, while likeCount and newsCount are strings that default to
     * null, so an absent value reads differently in the two groups.
     */
    public int followCount;
    public int dynamicsCount;
    public String likeCount;
    public String currentStringegral;
    public String currentRank;
    public String realName;
    public String idCardNo;
    public String realNameAuthStatus;
    public String idCardPictures;
    public String sellerStauts;
    public String topicSettingStatus;
    public String deviceId;
    /**
     * shopInfo uses LoginBody.ShopInfoEntityModel, not the field-less ShopInfoBean declared in
     * this class.
     */
    public LoginBody.ShopInfoEntityModel shopInfo;
    public int videoBlogCount;
    public String newsCount;
    public int friendCount;
    public int fansCount;
    public int collectionCount;
    public String remarkName;
    public SellerInfoVOBean sellerInfoVO;
    public BuyerInfoVOBean buyerInfoVO;
    public int unreadMsgCount;
    /**
     * roleNameList is a wildcard list, so its elements can only be read as Object without a cast.
     */
    public List<?> roleNameList;
    /**
     * The explicit 0 is the same value an int field gets by default; it only makes the starting
     * value visible.
     */
    public int nickNameModifyFlag = 0;
    /**
     * The four VIP fields are ints and separate from the string fields currentRank and
     * currentStringegral above; setting one group does not change the other.
     */
    public int vipStatus;             //VIP状态
    public int currentIntegral;       //当前VIP积分
    public int currentExp;            //当前VIP经验值
    public int currentRankCode;          //当前VIP等级

    /**
     * Wraps every value in single quotes, ints included, so a follow count of 3 prints as
     * followCount='3', and nested beans print through their own toString or as null. The string
     * ends at roleNameList, so nickNameModifyFlag and the four VIP fields are left out.
     */
    @Override
    public String toString() {
        return "PersonalHomePageBody{" +
                "id='" + id + '\'' +
                ", memberAccount='" + memberAccount + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", birthday='" + birthday + '\'' +
                ", occupation='" + occupation + '\'' +
                ", education='" + education + '\'' +
                ", income='" + income + '\'' +
                ", type='" + type + '\'' +
                ", age='" + age + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", address='" + address + '\'' +
                ", vehicleTypeName='" + vehicleTypeName + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", lastLogStringime='" + lastLogStringime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", memberLoginAuthVO=" + memberLoginAuthVO +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", memberFollowFlag='" + memberFollowFlag + '\'' +
                ", memberFriendFlag='" + memberFriendFlag + '\'' +
                ", followCount='" + followCount + '\'' +
                ", dynamicsCount='" + dynamicsCount + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", currentStringegral='" + currentStringegral + '\'' +
                ", currentRank='" + currentRank + '\'' +
                ", realName='" + realName + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", realNameAuthStatus='" + realNameAuthStatus + '\'' +
                ", idCardPictures='" + idCardPictures + '\'' +
                ", sellerStauts='" + sellerStauts + '\'' +
                ", topicSettingStatus='" + topicSettingStatus + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", shopInfo=" + shopInfo +
                ", videoBlogCount='" + videoBlogCount + '\'' +
                ", newsCount='" + newsCount + '\'' +
                ", friendCount='" + friendCount + '\'' +
                ", fansCount='" + fansCount + '\'' +
                ", collectionCount='" + collectionCount + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", sellerInfoVO=" + sellerInfoVO +
                ", buyerInfoVO=" + buyerInfoVO +
                ", unreadMsgCount='" + unreadMsgCount + '\'' +
                ", roleNameList=" + roleNameList +
                '}';
    }

    /**
     * Buyer-side order counts for the four pending stages; each is an int that reads 0 until set.
     */
    public static class BuyerInfoVOBean implements Serializable {

        public int pendingPaymentOrderCount;        //待付款
        public int pendingShippingOrderCount;       //待发货
        public int pendingReceiveOrderCount;        //待收货
        public int pendingEvaluateOrderCount;       //待评价

        /**
         * Quotes each count, so a buyer with 2 unpaid orders prints pendingPaymentOrderCount='2'.
         */
        @Override
        public String toString() {
            return "BuyerInfoVOBean{" +
                    "pendingPaymentOrderCount='" + pendingPaymentOrderCount + '\'' +
                    ", pendingShippingOrderCount='" + pendingShippingOrderCount + '\'' +
                    ", pendingReceiveOrderCount='" + pendingReceiveOrderCount + '\'' +
                    ", pendingEvaluateOrderCount='" + pendingEvaluateOrderCount + '\'' +
                    '}';
        }
    }

    /**
     * Declares no fields; the profile's shopInfo field uses a LoginBody type instead.
     */
    public static class ShopInfoBean implements Serializable {
    }

    /**
     * Declares no fields, so memberLoginAuthVO can only be present or null.
     */
    public static class MemberLoginAuthVOBean implements Serializable {
    }

    /**
     * Seller-side shop summary: money amounts and shopType are strings, order and customer counts
     * are ints defaulting to 0, and the distribution-shipping count alone is a string.
     */
    public static class SellerInfoVOBean implements Serializable {

        public String shopId;
        public String shopName;
        public String shopLogo;
        public String todaySaleAmount;          //今日交易额
        public String monthSaleAmount;          //30天交易额
        public int todayPaidCustomerCount;      //7天买家数
        public int todayPaidOrderCount;         //7天订单数
        public String todayPerCustomerTransaction;//7天客单价
        public int pendingPaymentOrderCount;    //待付款
        public int pendingShippingOrderCount;   //待发货
        public int pendingReceiveOrderCount;    //待收货
        public int pendingPaymentAuditOrderCount;//待付款审核
        public int completedOrderCount;         //已完成单
        public String distributionShippingPendingAuditOrderCount;//配送待发货(待审核)
        public String shopType;

        /**
         * Prints all fifteen fields, each in single quotes, so an int count of 0 appears as '0'
         * and an unset string as 'null'.
         */
        @Override
        public String toString() {
            return "SellerInfoVOBean{" +
                    "shopId='" + shopId + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", shopLogo='" + shopLogo + '\'' +
                    ", todaySaleAmount='" + todaySaleAmount + '\'' +
                    ", monthSaleAmount='" + monthSaleAmount + '\'' +
                    ", todayPaidCustomerCount='" + todayPaidCustomerCount + '\'' +
                    ", todayPaidOrderCount='" + todayPaidOrderCount + '\'' +
                    ", todayPerCustomerTransaction='" + todayPerCustomerTransaction + '\'' +
                    ", pendingPaymentOrderCount='" + pendingPaymentOrderCount + '\'' +
                    ", pendingShippingOrderCount='" + pendingShippingOrderCount + '\'' +
                    ", pendingReceiveOrderCount='" + pendingReceiveOrderCount + '\'' +
                    ", pendingPaymentAuditOrderCount='" + pendingPaymentAuditOrderCount + '\'' +
                    ", completedOrderCount='" + completedOrderCount + '\'' +
                    ", distributionShippingPendingAuditOrderCount='" + distributionShippingPendingAuditOrderCount + '\'' +
                    ", shopType='" + shopType + '\'' +
                    '}';
        }
    }
}
