/*
 * Member profile data in one Serializable class with two access styles: the first block of fields
 * is public and read or written directly, while the rest are private behind getters and setters.
 * Two nested Serializable types carry the token pair and the owned-shop info, held in
 * memberLoginAuthVO and shopInfo. Counts appear both as int (likes, comments, fans, follows) and
 * as String (dynamicsCount, newsCount, videoBlogCount), so callers must parse the String ones
 * before arithmetic. No serialVersionUID is declared, so the runtime derives one from the class
 * shape, and adding, removing or retyping any field means earlier serialized copies no longer read
 * back.
 */
package com.solbedor.yunzhuang.model.response;

import java.io.Serializable;

/**
 * 登录/注册返回的会员信息，也用作会员主页与资料修改。
 */
public class LoginBody implements Serializable {
    /**
     * Renaming any of these public fields breaks every direct reference at compile time, since no
     * accessor stands between them and their callers.
     */
    public String memberId;
    public String imUserId;
    public String deviceId;
    public String invitationCode;
    /**
     * Flag and status values stored as int default to 0 when never assigned, so 0 cannot be told
     * apart from an absent value.
     */
    public int nickNameModifyFlag;
    public int topicSettingStatus;
    public int age;
    public String backgroundPicture;
    public int currentRankCode;
    public int vipStatus;
    public int memberShieldFlag;
    public String memberShopId;
    public String memberShopStatus;
    public int acquireLikeCount;
    public int acquireCommentCount;
    public int acquireCollectionCount;
    /**
     * The collection counters are independent ints; nothing here keeps collectionCount equal to
     * the sum of the news, dynamics and vlog counts.
     */
    public int collectionCount;
    public int newsCollectionCount;
    public int dynamicsCollectionCount;
    public int vlogCollectionCount;
    /**
     * Null unless assigned; reading shopInfo.shopId without a null check throws
     * NullPointerException when it was never set.
     */
    public ShopInfoEntityModel shopInfo;
    /**
     * Private fields from here on are reached only through the getter and setter pairs below.
     */
    private String id;
    private String mobile;
    private String nickName;
    private String headImg;
    private String gender;
    private String birthday;
    private String education;
    private String type;
    private String vehicleTypeName;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String idCardNo;
    private String realName;
    private String realNameAuthStatus;
    private String sellerStauts;
    private String remarkName;
    private String memberFollowFlag;
    private String memberFriendFlag;
    /**
     * These three counts are Strings, unlike fansCount, followCount and friendCount below, so they
     * can be shown as-is but must be parsed, with null handled, before comparing or adding.
     */
    private String dynamicsCount;
    private String newsCount;
    private String videoBlogCount;
    private int fansCount;
    private int followCount;
    private int friendCount;
    /**
     * Holds token and refreshToken; null until setMemberLoginAuthVO is called, so callers must
     * check it before reading either token.
     */
    private MemberLoginAuthVO memberLoginAuthVO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNameAuthStatus() {
        return realNameAuthStatus;
    }

    public void setRealNameAuthStatus(String realNameAuthStatus) {
        this.realNameAuthStatus = realNameAuthStatus;
    }

    public String getSellerStauts() {
        return sellerStauts;
    }

    public void setSellerStauts(String sellerStauts) {
        this.sellerStauts = sellerStauts;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getMemberFollowFlag() {
        return memberFollowFlag;
    }

    public void setMemberFollowFlag(String memberFollowFlag) {
        this.memberFollowFlag = memberFollowFlag;
    }

    public String getMemberFriendFlag() {
        return memberFriendFlag;
    }

    public void setMemberFriendFlag(String memberFriendFlag) {
        this.memberFriendFlag = memberFriendFlag;
    }

    public String getDynamicsCount() {
        return dynamicsCount;
    }

    public void setDynamicsCount(String dynamicsCount) {
        this.dynamicsCount = dynamicsCount;
    }

    public String getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(String newsCount) {
        this.newsCount = newsCount;
    }

    public String getVideoBlogCount() {
        return videoBlogCount;
    }

    public void setVideoBlogCount(String videoBlogCount) {
        this.videoBlogCount = videoBlogCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    /**
     * Returns the same MemberLoginAuthVO instance that is stored, so setting a token on the result
     * changes this object too.
     */
    public MemberLoginAuthVO getMemberLoginAuthVO() {
        return memberLoginAuthVO;
    }

    public void setMemberLoginAuthVO(MemberLoginAuthVO memberLoginAuthVO) {
        this.memberLoginAuthVO = memberLoginAuthVO;
    }

    /**
     * 登录凭证。
     */
    public static class MemberLoginAuthVO implements Serializable {
        /**
         * Both start null; even with memberLoginAuthVO set, either token stays null until its own
         * setter runs.
         */
        private String token;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }

    /**
     * 会员名下店铺：id、类型、状态（"2" 为已开通）。
     */
    public static class ShopInfoEntityModel implements Serializable {
        /**
         * Public String fields with no accessors; shopStatus is a String, so a status check needs
         * equals() against a String literal, because == compares references and an int literal
         * will not compile against it.
         */
        public String shopId;
        public String shopType;
        public String shopStatus;
    }
}
