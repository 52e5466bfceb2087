/*
 * Holds the string keys under which app settings are stored and read through SPUtils, so each
 * value here is itself the storage slot. The IM client reads IMUSER_ID, USER_DEVICEID and TOKEN to
 * build its login request, and IMUSER_ID is a separate key from USER_ID. All values are distinct.
 * Changing a value means data saved under the old string can no longer be found under the new one.
 */
package com.belletor.im.constants;

public class SpConstants {

    // 用户ID
    public static final String USER_ID = "user_id";

    // 用户TOKEN
    public static final String TOKEN = "token";
    /**
     * LATITUDE and LONGITUDE are separate keys from the SELLER_, ADD_ADDRESS_, URBAN_CENTER_ and
     * OPEN_SHOP_ coordinate pairs, so writing one pair leaves the others unchanged.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String USER_REAL_NAME = "user_real_name";
    public static final String USER_ID_CARD = "user_id_card";

    /**
     * USER_MOBILE and USER_CONTACT_PHONE are different keys, so the feedback contact number is
     * stored apart from this one.
     */
    public static final String USER_MOBILE = "user_mobile";
    public static final String SELLER_LATITUDE ="seller_latitude";
    public static final String SELLER_LONGITUDE ="seller_longitude";

    /*定位的地址*/
    public static final String LOCATION_ADDRESS ="location_address";
    /*定位的城市*/
    public static final String LOCATION_CITY="location_city";

    //选地址
    public static final String ADD_ADDRESS_LATITUDE ="add_address_latitude";

    public static final String ADD_ADDRESS_LONGITUDE ="add_address_longitude";

    public static final String ADD_ADDRESS_CODE ="add_address_code";

    public static final String ADD_ADDRESS_CITY_NAME ="add_address_city_name";
    public static final String URBAN_CENTER_LATITUDE ="urban_center_latitude";
    public static final String URBAN_CENTER_LONGITUDE ="urban_center_longitude";
    public static final String URBAN_CENTER_CITY_NAME ="urban_center_city_name";

    //开店以及合伙人的地址信息
    public static final String OPEN_SHOP_ADDRESS ="open_shop_address";

    public static final String OPEN_SHOP_DISTRICTCODE ="open_shop_districtcode";

    public static final String OPEN_SHOP_LATITUDE ="open_shop_latitude";

    public static final String OPEN_SHOP_LONGITUDE ="open_shop_longitude";

    // 第一次进入App
    public static final String IS_FIRST_APP = "is_first_app";

    /**
     * Keys are case-sensitive strings. Most values are lowercase, but USER_SELLER_WECHAT,
     * USER_SELLER_ALIPAY and USER_DEVICEID are upper case, so a lookup must go through the
     * constant and not a retyped lowercase string.
     */
    public static final String USER_SPEED ="user_speed";

    public static final String ROUTE_STATUS ="route_status";

    public static final String ROUTE_NUM ="route_num";

    public static final String PROVINCES ="provinces";
    //用户是否启用过卖家功能
    public static final String USER_SELLER_STAUTS ="user_seller_stauts";
    //会员
    public static final String USER_MEMBER ="user_member";
    //是否是使用中的卖家身份
    public static final String USER_SELLER_START ="user_seller_start";
    //用户登录状态
    public static final String USER_LOGIN_STATUS ="user_login_status";

    //微信号
    public static final String USER_SELLER_WECHAT ="USER_SELLER_WECHAT";
    //支付宝账号
    public static final String USER_SELLER_ALIPAY ="USER_SELLER_ALIPAY";
    //用户实名认证
    public static final String USER_REAL_NAME_AUTHENTICATION  ="user_real_name_authentication";
    //用户反馈-联系人
    public static final String USER_CONTACT_NAME  ="user_contact_name";
    //用户反馈-联系电话
    public static final String USER_CONTACT_PHONE  ="user_contact_phone";
    //用户反馈-联系地址
    public static final String USER_CONTACT_ADDRESS  ="user_contact_address";
    //用户反馈-详细地址
    public static final String ADDRESS_DETAILS  ="address_details";
    //用户商铺
    public static final String USER_SHOP_ID ="user_shop_id";
    //用户商铺类型
    public static final String USER_SHOP_TYPE ="user_shop_type";

    //刷新令牌
    public static final String REFRESH_TOKEN ="refresh_token";

    //设备ID
    public static final String USER_DEVICEID ="USER_DEVICEID";

    //IM用户ID
    public static final String IMUSER_ID ="imuser_id";

    /**
     * USER_CENTER_DISTRICT_CODE, OPEN_SHOP_DISTRICTCODE and ADD_ADDRESS_CODE are three independent
     * keys; a code stored under one of them is not visible through the others.
     */
    public static final String USER_CENTER_DISTRICT_CODE ="user_center_district_code";
    // IM聊天室登录状态
    public static final String IM_CHAT_LOGIN_STATE = "im_chat_login_state";

    // 定位时间
    public static final String LOCATE_TIME = "locate_time";
    //用户认证类型
    public static final String USER_AUTHENTICATION_TYPE ="user_authentication_type";
    // mqtt 服务
    public static final String MQTT_SERVICE = "mqtt_service";
}
