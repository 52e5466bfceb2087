/*
 * Holds a page of member records as a public list. Each record is a flat set of profile, location,
 * social-count, real-name and login-token values. Callers reach a record's values either through
 * the public fields or through the getter and setter pairs, which read and write the same fields
 * with no checks or conversions. The token pair sits in a nested object reached through
 * memberLoginAuthVO, and each record's toString prints its values and calls into that nested
 * object for its part.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;
import java.util.List;

public class HomeUserRequestBody implements Serializable {

    /**
     * Starts null, so a body made with the implicit no-arg constructor has no list until one is
     * assigned, and iterating it first throws NullPointerException.
     */
    public List<RecordsBeanEntity> records;

    /**
     * Has only the implicit no-arg constructor, so a new record starts with every int at 0 and
     * every reference at null until a setter or direct assignment fills it.
     */
    public static class RecordsBeanEntity {

        public int id;
        public String memberAccount;
        public String name;
        /**
         * An int, so a record whose gender was never set reads back as 0, the same as one set to 0
         * on purpose. education and type behave the same way.
         */
        public int gender;
        public String mobile;
        public String nickName;
        public String headImg;
        /**
         * Kept as text, not a date type, and nothing here parses it. age is a separate int that
         * nothing in this class derives from birthday.
         */
        public String birthday;
        public String occupation;
        public int education;
        public String income;
        public int type;
        public int age;
        /**
         * The province, city and district ids are ints, while provinceName and cityName are
         * separate strings. Nothing here keeps ids and names in step, so setting cityId alone
         * leaves cityName unchanged.
         */
        public int provinceId;
        public int cityId;
        public int districtId;
        public String address;
        public String vehicleTypeName;
        public String registerTime;
        public String lastLoginTime;
        public String createTime;
        /**
         * Null unless assigned. getMemberLoginAuthVO returns this same instance, so changing its
         * token through the returned object changes this record.
         */
        public MemberLoginAuthVOBean memberLoginAuthVO;
        public String provinceName;
        public String cityName;
        /**
         * Both flags are plain ints with no range enforced here; any int value can be stored.
         */
        public int memberFollowFlag;
        public int memberFriendFlag;
        /**
         * fansCount has neither getter nor setter, so it is read and written only as a public
         * field.
         */
        public int fansCount;
        public int followCount;
        public int dynamicsCount;
        public int likeCount;
        /**
         * currentIntegral is an int, but currentRank is a string, so nothing here computes a rank
         * from the integral value.
         */
        public int currentIntegral;
        public String currentRank;
        public String realName;
        public String idCardNo;
        /**
         * realNameAuthStatus is an int with no range check. The ID card number and pictures beside
         * it are plain strings, and idCardPictures is a single string rather than a list.
         */
        public int realNameAuthStatus;
        public String idCardPictures;
        /**
         * The accessors use the same spelling, getSellerStauts and setSellerStauts, so renaming
         * the field means changing all three together.
         */
        public int sellerStauts;
        public int topicSettingStatus;
        public int deviceId;
        /**
         * Wildcard element type: elements read back as Object, and only null can be added through
         * this reference.
         */
        public List<?> roleNameList;

        /**
         * Each getter returns its field as stored. For reference fields the caller gets the same
         * object, not a copy.
         */
        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCurrentIntegral() {
            return currentIntegral;
        }

        public String getCurrentRank() {
            return currentRank;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public int getDynamicsCount() {
            return dynamicsCount;
        }

        public int getEducation() {
            return education;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getId() {
            return id;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getIdCardPictures() {
            return idCardPictures;
        }

        public String getIncome() {
            return income;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getMemberAccount() {
            return memberAccount;
        }

        public int getMemberFollowFlag() {
            return memberFollowFlag;
        }

        public int getMemberFriendFlag() {
            return memberFriendFlag;
        }

        /**
         * Returns the live nested object, or null when none was set, so callers reading token must
         * check for null first.
         */
        public MemberLoginAuthVOBean getMemberLoginAuthVO() {
            return memberLoginAuthVO;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOccupation() {
            return occupation;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRealName() {
            return realName;
        }

        public int getRealNameAuthStatus() {
            return realNameAuthStatus;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this record.
         */
        public List<?> getRoleNameList() {
            return roleNameList;
        }

        public int getSellerStauts() {
            return sellerStauts;
        }

        public int getTopicSettingStatus() {
            return topicSettingStatus;
        }

        public int getType() {
            return type;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        /**
         * Each setter stores its argument as given, with no null, format or range check; passing
         * null clears a reference field.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrentIntegral(int currentIntegral) {
            this.currentIntegral = currentIntegral;
        }

        public void setCurrentRank(String currentRank) {
            this.currentRank = currentRank;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setDynamicsCount(int dynamicsCount) {
            this.dynamicsCount = dynamicsCount;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIdCardPictures(String idCardPictures) {
            this.idCardPictures = idCardPictures;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setMemberAccount(String memberAccount) {
            this.memberAccount = memberAccount;
        }

        public void setMemberFollowFlag(int memberFollowFlag) {
            this.memberFollowFlag = memberFollowFlag;
        }

        public void setMemberFriendFlag(int memberFriendFlag) {
            this.memberFriendFlag = memberFriendFlag;
        }

        /**
         * Stores the caller's object itself, so later changes the caller makes to it show up in
         * this record.
         */
        public void setMemberLoginAuthVO(MemberLoginAuthVOBean memberLoginAuthVO) {
            this.memberLoginAuthVO = memberLoginAuthVO;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRealNameAuthStatus(int realNameAuthStatus) {
            this.realNameAuthStatus = realNameAuthStatus;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show up here.
         */
        public void setRoleNameList(List<?> roleNameList) {
            this.roleNameList = roleNameList;
        }

        public void setSellerStauts(int sellerStauts) {
            this.sellerStauts = sellerStauts;
        }

        public void setTopicSettingStatus(int topicSettingStatus) {
            this.topicSettingStatus = topicSettingStatus;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        @Override
        public String toString() {
            // Builds one line with string fields in single quotes and numbers bare. For a record
            // with id 7 and name A and nothing else set, the text starts RecordsBeanEntity{id=7,
            // memberAccount='null', name='A', gender=0. The nested token object prints through its
            // own toString, or as memberLoginAuthVO=null when absent.
            return "RecordsBeanEntity{" +
                    "id=" + id +
                    ", memberAccount='" + memberAccount + '\'' +
                    ", name='" + name + '\'' +
                    ", gender=" + gender +
                    ", mobile='" + mobile + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", occupation='" + occupation + '\'' +
                    ", education=" + education +
                    ", income='" + income + '\'' +
                    ", type=" + type +
                    ", age=" + age +
                    ", provinceId=" + provinceId +
                    ", cityId=" + cityId +
                    ", districtId=" + districtId +
                    ", address='" + address + '\'' +
                    ", vehicleTypeName='" + vehicleTypeName + '\'' +
                    ", registerTime='" + registerTime + '\'' +
                    ", lastLoginTime='" + lastLoginTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", memberLoginAuthVO=" + memberLoginAuthVO +
                    ", provinceName='" + provinceName + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", memberFollowFlag=" + memberFollowFlag +
                    ", memberFriendFlag=" + memberFriendFlag +
                    ", followCount=" + followCount +
                    ", dynamicsCount=" + dynamicsCount +
                    ", likeCount=" + likeCount +
                    ", currentIntegral=" + currentIntegral +
                    ", currentRank='" + currentRank + '\'' +
                    ", realName='" + realName + '\'' +
                    ", idCardNo='" + idCardNo + '\'' +
                    ", realNameAuthStatus=" + realNameAuthStatus +
                    ", idCardPictures='" + idCardPictures + '\'' +
                    ", sellerStauts=" + sellerStauts +
                    ", topicSettingStatus=" + topicSettingStatus +
                    ", deviceId=" + deviceId +
                    ", roleNameList=" + roleNameList +
                    '}';
        }

        /**
         * Holds token and refreshToken as public strings with no accessors, and only the implicit
         * no-arg constructor exists.
         */
        public static class MemberLoginAuthVOBean {

            public String token;
            public String refreshToken;

            @Override
            public String toString() {
                // Quotes both values, so an absent token prints as token='null'.
                return "MemberLoginAuthVOBean{" +
                        "token='" + token + '\'' +
                        ", refreshToken='" + refreshToken + '\'' +
                        '}';
            }
        }
    }


}
