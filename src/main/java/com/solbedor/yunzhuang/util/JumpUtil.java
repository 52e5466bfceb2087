/*
 * Starts the app's screens from one place. Most methods build an explicit Intent for a single
 * activity, put extras under the key names written here, and pass it to
 * ActivityUtils.startActivity, so a key changed here must change in the screen that reads it.
 * Several entry points first read the "user_login_status" flag from SPUtils and send a signed-out
 * user to LoginActivity instead. A few pass values through SPUtils rather than as extras, and
 * those values stay stored after the screen opens. Dispatch methods such as openNewsDetailByType
 * and openRotationItem choose among the other methods here by a type code.
 */
package com.solbedor.yunzhuang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.amap.LocationAmapActivity;
import com.solbedor.yunzhuang.amap.VlogAmapDetailsActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.im.activity.ChatActivity;
import com.solbedor.yunzhuang.im.activity.ChatCustomerServiceActivity;
import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.GoodsPriceInventory;
import com.solbedor.yunzhuang.model.release.VlogLithography;
import com.solbedor.yunzhuang.model.request.GoodsSkuJsonListJsonBody;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.model.response.VLogDetailsInfoBody;
import com.solbedor.yunzhuang.rn.MyIntegralMallActivity;
import com.solbedor.yunzhuang.rn.type.RouterType;
import com.solbedor.yunzhuang.type.CommentSourceType;
import com.solbedor.yunzhuang.type.MsgCodeType;
import com.solbedor.yunzhuang.type.NewsType;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.ProtocolActivity;
import com.solbedor.yunzhuang.ui.activities.community.AboutHomepageActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseDynamicActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationReplyListActivity;
import com.solbedor.yunzhuang.ui.activities.editspecifications.EditGoodsSpecificationsActivity;
import com.solbedor.yunzhuang.ui.activities.esthetics.LifeAestheticsActivity;
import com.solbedor.yunzhuang.ui.activities.esthetics.RotationGoodsListActivity;
import com.solbedor.yunzhuang.ui.activities.esthetics.rotation.LifeAestheticsRotationModel;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.GoodsLocationActivity;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.GoodsSpecificationsActivity;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.ProductDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeGoodsShareActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeInformationActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeLithoraphyActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeMSActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeNewsActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeSearchActivity;
import com.solbedor.yunzhuang.ui.activities.homeaddress.CityAddressActivity;
import com.solbedor.yunzhuang.ui.activities.homeaddress.SelectAddressActivity;
import com.solbedor.yunzhuang.ui.activities.login.InvitationCodeWayActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.login.PersonalityTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.login.VerifyLoginActivity;
import com.solbedor.yunzhuang.ui.activities.mall.AddAddressActivity;
import com.solbedor.yunzhuang.ui.activities.mall.AddressDistributionActivity;
import com.solbedor.yunzhuang.ui.activities.mall.PaySuccessActivity;
import com.solbedor.yunzhuang.ui.activities.mall.ShoppingCartActivity;
import com.solbedor.yunzhuang.ui.activities.mall.StoreEvaluateActivity;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleShopActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.UserOrderStatusDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.found.MallFoundSearchAboutActivity;
import com.solbedor.yunzhuang.ui.activities.mall.found.MallFoundSearchShopSquareListActivity;
import com.solbedor.yunzhuang.ui.activities.mall.found.MallSellerHotActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.SAuthorizedInstructionsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.SelectShopTypeActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmEditGoodsActivity;
import com.solbedor.yunzhuang.ui.activities.meisoon.MeisoonDetailActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineAttentionActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFansActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MinePhotoActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MyMSActivity;
import com.solbedor.yunzhuang.ui.activities.mine.ReportActivity;
import com.solbedor.yunzhuang.ui.activities.mine.ReqInvitationCodeActivity;
import com.solbedor.yunzhuang.ui.activities.release.TopicDetailActivity;
import com.solbedor.yunzhuang.ui.activities.search.SearchMallGoodsActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberActivity;
import com.solbedor.yunzhuang.ui.activities.smallshoporder.ShopSubmitOrderActivity;
import com.solbedor.yunzhuang.ui.activities.store.StoreSearchGoodsActivity;
import com.solbedor.yunzhuang.ui.activities.store.StoreWholesaleActivity;
import com.solbedor.yunzhuang.ui.activities.submitorder.PlaceOrderActivity;
import com.solbedor.yunzhuang.ui.activities.topic.HomeCircleActivity;
import com.solbedor.yunzhuang.ui.activities.topic.HomeTopicActivity;
import com.solbedor.yunzhuang.ui.activities.userevaluate.UserEvaluateListActivity;
import com.solbedor.yunzhuang.ui.activities.userevaluate.UserPublishCommentsActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootFilterVideoActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.ShopAllOrderActivity;
import com.solbedor.yunzhuang.util.release.PublishingFriendsActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no fields and only static methods. In most methods the context only supplies the package
 * for an explicit Intent; openUrl ignores it, and openLogin and openRnJumpLink take none.
 */
public class JumpUtil {

    /**
     * The int id is sent as a String ("id" + "", so 42 becomes "42"), while jumpType goes as an
     * int under "jumpComment". openNewsDetailByType forwards DYNAMICS items here.
     */
    public static void openMeisoonDetailWithComment(Context context, int id, int position, int jumpType) {
        ActivityUtils.startActivity(new Intent(context, MeisoonDetailActivity.class).putExtra("id", id + "").putExtra("position", position).putExtra("jumpComment", jumpType));
    }

    /**
     * Same extras as openMeisoonDetailWithComment except "jumpComment", which the screen then
     * finds absent.
     */
    public static void openMeisoonDetail(Context context, int id, int position) {
        ActivityUtils.startActivity(new Intent(context, MeisoonDetailActivity.class).putExtra("id", id + "").putExtra("position", position));
    }

    /**
     * The id is already a String, so id + "" leaves it unchanged, except that a null id becomes
     * the text "null".
     */
    public static void openVlogDetails(Context context, String id, int position) {
        ActivityUtils.startActivity(new Intent(context, VlogDetailsActivity.class).putExtra("id", id + "").putExtra("position", position));
    }

    public static void openHomeMs(Context context, int position) {
        ActivityUtils.startActivity(new Intent(context, HomeMSActivity.class).putExtra("position", position));
    }

    public static void openLifeAesthetics(Context context) {
        ActivityUtils.startActivity(new Intent(context, LifeAestheticsActivity.class));
    }

    public static void openHomeTopic(Context context, int topicType) {
        Intent intent = new Intent(context, HomeTopicActivity.class);
        intent.putExtra("topicType", topicType);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The "mActivityType" key is shared with openSelectAddressWithType and
     * openSelectAddressWithLocation, which add more extras for the same screen.
     */
    public static void openSelectAddress(Context context, int type) {
        ActivityUtils.startActivity(new Intent(context, SelectAddressActivity.class).putExtra("mActivityType", type));
    }

    /**
     * Sends only the id, with no "position" or "jumpComment" extra.
     */
    public static void openMeisoonDetailById(Context context, int id) {
        ActivityUtils.startActivity(new Intent(context, MeisoonDetailActivity.class).putExtra("id", id + ""));
    }

    public static void openMyOrder(Context context, int orderPosition) {
        ActivityUtils.startActivity(new Intent(context, MyOrderActivity.class).putExtra("orderPosition", orderPosition));
    }

    public static void openSelectMember(Context context, int type) {
        // SPUtils.getBoolean returns false when the key was never written, so a user who has not
        // logged in is sent to login. The requested type is dropped, and the caller must open the
        // screen again after login.
        boolean flag = SPUtils.getInstance().getBoolean("user_login_status");
        if (!flag) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(context, SelectMemberActivity.class);
            intent.putExtra("type", type);
            ActivityUtils.startActivity(intent);
        }
    }

    public static void openShopAllOrders(Context context, int orderPosition) {
        ActivityUtils.startActivity(new Intent(context, ShopAllOrderActivity.class).putExtra("orderPosition", orderPosition));
    }

    /**
     * The checks run in order: signed out goes to login; no cached shop info goes to the
     * authorization instructions; a stored new shop id goes to HttpShopUtils.checkShopStatus; a
     * real-name flag of "1" goes to shop type selection; anything else goes to the authorization
     * instructions.
     */
    public static void openShopManagement(Context context) {
        boolean flag = SPUtils.getInstance().getBoolean("user_login_status");
        if (!flag) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            // DataKeeper's result is cast to the shop model, and null is the only value treated as
            // "no shop".
            LoginBody.ShopInfoEntityModel entityModel = (LoginBody.ShopInfoEntityModel) DataKeeper.get(context, "shopInfo");
            if (entityModel == null) {
                ActivityUtils.startActivity(SAuthorizedInstructionsActivity.class);
            } else {
                // The pending shop id is tested before the real-name flag. A user with both set
                // therefore goes to the status check, not the shop type screen.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_new_shop_id"))) {
                    HttpShopUtils.checkShopStatus(context);
                } else if (SPUtils.getInstance().getString("user_real_name_authentication").equals("1")) {
                    ActivityUtils.startActivity(SelectShopTypeActivity.class);
                } else {
                    ActivityUtils.startActivity(SAuthorizedInstructionsActivity.class);
                }
            }
        }
    }

    /**
     * A stored shop id of "-1" is sent as an empty "requestShopId", and any other value is sent
     * unchanged: "-1" gives "", "57" gives "57". The id goes as an int here, not a String.
     */
    public static void openStoreWholesale(Context context, int id) {
        ActivityUtils.startActivity(new Intent(context, StoreWholesaleActivity.class).putExtra("id", id).
                putExtra("requestShopId", SPUtils.getInstance().getString("user_shop_id").equals("-1") ? "" : SPUtils.getInstance().getString("user_shop_id")));
    }

    public static void openMainActivity(Context context, int position) {
        ActivityUtils.startActivity(new Intent(context, MainActivity.class).putExtra("position", position));
    }

    public static void openTopicDetail(Context context, int id) {
        ActivityUtils.startActivity(new Intent(context, TopicDetailActivity.class).putExtra("id", id + ""));
    }

    /**
     * The list is cast to Serializable for putExtra. The cast throws ClassCastException if the
     * runtime list type does not implement Serializable; ArrayList does.
     */
    public static void openVlogDetailsWithTopics(Context context, String id, int position, List<VlogLithography.TopicListBean> topicList) {
        ActivityUtils.startActivity(new Intent(context, VlogDetailsActivity.class).putExtra("id", id + "")
                .putExtra("position", position).putExtra("topicList", (Serializable) topicList));
    }

    /**
     * The report intention is fixed. The source type is sent as a String, where a null type
     * becomes "null".
     */
    public static void openReport(Context context, String type, String id, String targetMemberid) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("intention", CommonConstants.REPORT_INTENTION);
        intent.putExtra("reportSourceType", type + "");
        intent.putExtra("id", id);
        intent.putExtra("targetMemberid", targetMemberid);
        ActivityUtils.startActivity(intent);
    }

    public static void openRotationGoodsList(Context context, String goodsIdList, String title, String picture) {
        ActivityUtils.startActivity(new Intent(context, RotationGoodsListActivity.class).putExtra("goodsIdList", goodsIdList).putExtra("title", title).putExtra("picture", picture));
    }

    public static void openShopSquareSearch(Context context, String name) {
        ActivityUtils.startActivity(new Intent(context, MallFoundSearchShopSquareListActivity.class).putExtra("name", name));
    }

    /**
     * Uses the same login gate as openShoppingCart, redirecting through openLogin.
     */
    public static void openHomeNews(Context context, int newsType) {
        boolean flag = SPUtils.getInstance().getBoolean("user_login_status");
        if (!flag) {
            openLogin();
        } else {
            ActivityUtils.startActivity(new Intent(context, HomeNewsActivity.class).putExtra("newsType", newsType));
        }
    }

    public static void openMinePhoto(Context context) {
        ActivityUtils.startActivity(new Intent(context, MinePhotoActivity.class));
    }

    public static void openProductDetails(Context context, String id) {
        ActivityUtils.startActivity(new Intent(context, ProductDetailsActivity.class).putExtra("id", id));
    }

    public static void openMyMs(Context context) {
        ActivityUtils.startActivity(new Intent(context, MyMSActivity.class));
    }

    public static void openReqInvitationCode(Context context) {
        ActivityUtils.startActivity(new Intent(context, ReqInvitationCodeActivity.class));
    }

    public static void openShoppingCart(Context context) {
        boolean flag = SPUtils.getInstance().getBoolean("user_login_status");
        if (!flag) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(new Intent(context, ShoppingCartActivity.class));
        }
    }

    public static void openVerifyLoginRetrieve(Context context, String mobile) {
        // The retrieve-password mode is stored in preferences under "RegisterStatus" as an int,
        // not sent as an extra. It stays there until another call overwrites it.
        SPUtils.getInstance().put("RegisterStatus", MsgCodeType.MEMBER_RETRIEVE_LOGIN_PASSWORD.getCode().intValue());
        Intent intent = new Intent(context, VerifyLoginActivity.class);
        // A signed-out member has no stored mobile: the code goes to the number the login screen holds.
        intent.putExtra("member_phone", mobile);
        ActivityUtils.startActivity(intent);
    }

    public static void openVerifyLoginModify(Context context) {
        // Same as openVerifyLoginRetrieve, but it stores the modify-password code and the code goes
        // to the signed-in member's stored mobile.
        SPUtils.getInstance().put("RegisterStatus", MsgCodeType.MEMBER_MODIFY_LOGIN_PASSWORD.getCode().intValue());
        Intent intent = new Intent(context, VerifyLoginActivity.class);
        // The "" prefix makes the extra a non-null String even if the stored mobile is missing.
        intent.putExtra("member_phone", "" + SPUtils.getInstance().getString("user_mobile"));
        ActivityUtils.startActivity(intent);
    }

    public static void openMallSellerHot(Context context) {
        ActivityUtils.startActivity(new Intent(context, MallSellerHotActivity.class));
    }

    public static void openVlogDetailsWithComment(Context context, String id, int position, int jumpType) {
        ActivityUtils.startActivity(new Intent(context, VlogDetailsActivity.class).putExtra("id", id + "").putExtra("position", position).putExtra("jumpComment", jumpType));
    }

    public static void openHomeCircle(Context context) {
        ActivityUtils.startActivity(new Intent(context, HomeCircleActivity.class));
    }

    public static void openInvitationCodeWay(Context context) {
        ActivityUtils.startActivity(new Intent(context, InvitationCodeWayActivity.class));
    }

    public static void openMineFriends(Context context, String memberId) {
        Intent intent = new Intent(context, MineFriendActivity.class);
        // The friends screen is always opened with the personal friend-list intention.
        intent.putExtra("intention", CommonConstants.intentFriendListPersonKey);
        intent.putExtra("memberId", memberId);
        ActivityUtils.startActivity(intent);
    }

    public static void openIntegralMall(Context context) {
        Intent intent = new Intent(context, MyIntegralMallActivity.class);
        // The member id comes from the stored "user_id", not from a parameter.
        intent.putExtra("memberId", SPUtils.getInstance().getString("user_id"));
        intent.putExtra("routerName", RouterType.MEMBERROUTE.getRouter());
        ActivityUtils.startActivity(intent);
    }

    public static void openSmEditGoods(Context context, String id) {
        Intent intent = new Intent(context, SmEditGoodsActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    public static void openWholesaleShop(Context context, String retailAndWholesale) {
        Intent intent = new Intent(context, WholesaleShopActivity.class);
        intent.putExtra("shopType", retailAndWholesale);
        ActivityUtils.startActivity(intent);
    }

    public static void openMineFans(Context context, String memberId) {
        Intent intent = new Intent(context, MineFansActivity.class);
        intent.putExtra("memberId", memberId);
        ActivityUtils.startActivity(intent);
    }

    public static void openPublishingFriends(Context context) {
        ActivityUtils.startActivity(new Intent(context, PublishingFriendsActivity.class));
    }

    public static void openAboutHomepage(Context context, String memberId) {
        ActivityUtils.startActivity(new Intent(context, AboutHomepageActivity.class).putExtra("memberId", memberId + ""));
    }

    public static void openHomeLithography(Context context, int position) {
        ActivityUtils.startActivity(new Intent(context, HomeLithoraphyActivity.class).putExtra("position", position));
    }

    public static void openMineAttention(Context context, String memberId) {
        Intent intent = new Intent(context, MineAttentionActivity.class);
        intent.putExtra("memberId", memberId);
        ActivityUtils.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        // Builds an implicit VIEW intent, so the system picks the app that handles the URL.
        // Uri.parse throws NullPointerException on a null url.
        ActivityUtils.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public static void openSelectAddressWithType(Context context, int type, int addRessType) {
        ActivityUtils.startActivity(new Intent(context, SelectAddressActivity.class).putExtra("mActivityType", type).putExtra("addRessType", addRessType));
    }

    public static void openHomeInformation(Context context) {
        ActivityUtils.startActivity(new Intent(context, HomeInformationActivity.class));
    }

    public static void openMallSearchAbout(Context context, String jump) {
        ActivityUtils.startActivity(new Intent(context, MallFoundSearchAboutActivity.class).putExtra("jump", jump));
    }

    public static void openStoreSearchGoods(Context context, int id) {
        ActivityUtils.startActivity(new Intent(context, StoreSearchGoodsActivity.class).
                putExtra("id", id).putExtra("requestShopId", SPUtils.getInstance().getString("user_shop_id").equals("-1") ? "" : SPUtils.getInstance().getString("user_shop_id")).putExtra("distributionFlag", 0));
    }

    /**
     * Sends the same two ints as openSelectAddressWithType plus a city name and coordinates, which
     * go as Strings.
     */
    public static void openSelectAddressWithLocation(Context context, int activityType, int addres, String cityName, String latitude, String longitude) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra("mActivityType", activityType);
        intent.putExtra("addRessType", addres);
        intent.putExtra("cityNameSelect", cityName);
        intent.putExtra("latitudeSelect", latitude);
        intent.putExtra("longitudeSelect", longitude);
        ActivityUtils.startActivity(intent);
    }

    public static void openSearchMallGoods(Context context, String name, int position) {
        ActivityUtils.startActivity(new Intent(context, SearchMallGoodsActivity.class).putExtra("name", name).putExtra("position", position));
    }

    public static void openVlogShootWithTopic(Context context, String topicId, String topicName) {
        // The topic reaches the shooting screen through preferences keys "topicid" and "topicname"
        // rather than extras. The values remain stored after this call.
        SPUtils.getInstance().put("topicid", topicId);
        SPUtils.getInstance().put("topicname", topicName);
        ActivityUtils.startActivity(new Intent(context, VlogShootFilterVideoActivity.class));
    }

    public static void openInformationDetails(Context context, String id) {
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.putExtra("informationlist_id", id);
        ActivityUtils.startActivity(intent);
    }

    public static void openCityAddress(Context context, int activityType) {
        ActivityUtils.startActivity(new Intent(context, CityAddressActivity.class).putExtra("mActivityType", activityType));
    }

    public static void openOrderStatusDetails(Context context, String title, String id) {
        Intent intent = new Intent(context, UserOrderStatusDetailsActivity.class);
        intent.putExtra("title", "待付款");
        // id is already a String; + "" only turns a null id into "null".
        intent.putExtra("id", id + "");
        ActivityUtils.startActivity(intent);
    }

    public static void openAddAddress(Context context, MemberAddressListInfoBody memberAddressListInfoBody, boolean isEditType, int pageType) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("mMemberAddressListInfoBody", memberAddressListInfoBody);
        intent.putExtra("isEditType", isEditType);
        // pageType is sent under the key "orderType".
        intent.putExtra("orderType", pageType);
        ActivityUtils.startActivity(intent);
    }

    public static void openAddressDistribution(Context context, MemberAddressListInfoBody memberAddressListInfoBody, boolean isEditType) {
        Intent intent = new Intent(context, AddressDistributionActivity.class);
        intent.putExtra("mMemberAddressListInfoBody", memberAddressListInfoBody);
        intent.putExtra("isEditType", isEditType);
        ActivityUtils.startActivity(intent);
    }

    public static void openProtocol(Context context, int index) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("jump", index);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Converts a NewsType code into the matching CommentSourceType code before sending it. A code
     * that matches none of the branches is passed on unchanged, and the result goes as a decimal
     * String under "CommentSourceType".
     */
    public static void openInformationReplyList(Context context, String memberId, String memberNickName, String memberHeadImg,
                                                String commentSourceId, int commentSourceType, String publishTime, String content,
                                                String parentId, String islike) {
        if (commentSourceType == NewsType.NEWS.getCode()) {
            commentSourceType = CommentSourceType.NEWS.getCode();
        } else if (commentSourceType == NewsType.DYNAMICS.getCode()) {
            commentSourceType = CommentSourceType.DYNAMICS.getCode();
        } else if (commentSourceType == NewsType.VIDEO_BLOG.getCode()) {
            commentSourceType = CommentSourceType.VIDEO_BLOG.getCode();
        } else if (commentSourceType == NewsType.COMMENT.getCode()) {
            // comments keep the type they were given
        } else if (commentSourceType == NewsType.ACTIVITY_PROJECT.getCode()) {
            commentSourceType = CommentSourceType.ACTIVITY_PROJECT.getCode();
        }
        Intent intent = new Intent(context, InformationReplyListActivity.class);
        intent.putExtra("MemberId", memberId);
        intent.putExtra("CommentSourceId", commentSourceId);
        intent.putExtra("CommentSourceType", commentSourceType + "");
        intent.putExtra("MemberHeadImg", memberHeadImg);
        intent.putExtra("MemberNickName", memberNickName);
        intent.putExtra("PublishTime", publishTime);
        intent.putExtra("Content", content);
        intent.putExtra("ParentId", parentId);
        intent.putExtra("IsLike", islike);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Picks the detail screen by newsType and forwards id, position and jumpComment. NEWS builds
     * its intent here because openInformationDetails carries no "jumpComment". A code matching no
     * branch starts nothing.
     */
    public static void openNewsDetailByType(Context context, int newsType, int id, int postion, int jumpComment) {
        if (newsType == NewsType.NEWS.getCode()) {
            Intent intent = new Intent(context, InformationDetailsActivity.class);
            intent.putExtra("informationlist_id", id + "");
            intent.putExtra("jumpComment", jumpComment);
            ActivityUtils.startActivity(intent);
        } else if (newsType == NewsType.DYNAMICS.getCode()) {
            openMeisoonDetailWithComment(context, id, postion, jumpComment);
        } else if (newsType == NewsType.VIDEO_BLOG.getCode()) {
            openVlogDetailsWithComment(context, id + "", postion, jumpComment);
        } else if (newsType == NewsType.COMMENT.getCode()) {
            // comments have no detail page
        } else if (newsType == NewsType.ACTIVITY_PROJECT.getCode()) {
            openTopicDetail(context, id);
        }
    }

    /**
     * Takes shopId before id, while openGoodsSpecificationsAnimated takes id before shopId. Both
     * send the same three extras, so callers must watch the argument order.
     */
    public static void openGoodsSpecifications(Context context, int index, String shopId, String id) {
        ActivityUtils.startActivity(new Intent(context, GoodsSpecificationsActivity.class).
                putExtra("goodsType", index).putExtra("id", id).putExtra("shopId", shopId));
    }

    public static void openUserEvaluateList(Context context, String orderId, String shopName, List<DeliverOrderItemListEntityModel> mDeliverOrderItemListEntityModel) {
        // The item list is cast to Serializable, so its runtime type must implement it or the cast
        // throws.
        ActivityUtils.startActivity(new Intent(context, UserEvaluateListActivity.class).putExtra("orderId", orderId).putExtra("shopName", shopName).putExtra("mDeliverOrderItemListEntityModel", (Serializable) mDeliverOrderItemListEntityModel));
    }

    public static void openPublishComments(Context context, DeliverOrderItemListEntityModel deliverOrderItemListEntityModel) {
        ActivityUtils.startActivity(new Intent(context, UserPublishCommentsActivity.class).putExtra("mDeliverOrderItemListEntityModel", deliverOrderItemListEntityModel));
    }

    public static void openPaySuccess(Context context, int paytype, boolean isSuccess, String moeny, int orderId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("paymentType", paytype);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("paymentAmount", moeny);
        intent.putExtra("orderId", orderId);
        ActivityUtils.startActivity(intent);
    }

    public static void openShopSubmitOrder(Context context, ConfirmOrderInfoBody confirmOrderInfoBody, int index, String mOrderTotalAmount) {
        // This overload and openShopSubmitOrderById open the same screen with different extras:
        // this one sends the body, "orderId" and "remark", the other "shopId", "orderId" and
        // "mOrderTotalAmount".
        ActivityUtils.startActivity(new Intent(context, ShopSubmitOrderActivity.class).putExtra("mConfirmOrderInfoBody", confirmOrderInfoBody).putExtra("orderId", index).putExtra("remark", mOrderTotalAmount));
    }

    public static void openShopSubmitOrderById(Context context, int id, int index, String mOrderTotalAmount) {
        ActivityUtils.startActivity(new Intent(context, ShopSubmitOrderActivity.class).putExtra("shopId", id).putExtra("orderId", index).putExtra("mOrderTotalAmount", mOrderTotalAmount));
    }

    public static void openPlaceOrder(Context context, String shopId, List<GoodsBuyListInfo> goodsBuyListInfos) {
        // The same login gate as openShoppingCart: a missing flag reads as false and sends the
        // user to login, dropping the cart list.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(new Intent(context, PlaceOrderActivity.class).putExtra("shopId", shopId).putExtra("goodsBuyListInfos", (Serializable) goodsBuyListInfos));
        }

    }

    public static void openGoodsLocation(Context context, Double longitude, Double latitude, String address) {
        // The coordinates and address are sent as Strings, so a null Double or a null address
        // becomes the text "null".
        ActivityUtils.startActivity(new Intent(context, GoodsLocationActivity.class).putExtra("longitude", longitude + "").putExtra("latitude", latitude + "").putExtra("location", address + ""));
    }

    public static void openGoodsSpecificationsAnimated(Activity activity, int index, String id, String shopId) {
        ActivityUtils.startActivity(new Intent(activity, GoodsSpecificationsActivity.class).
                putExtra("goodsType", index).putExtra("id", id).putExtra("shopId", shopId));
        // Must follow startActivity to replace that transition. It slides the new screen in with
        // activity_down_in, and 0 gives the leaving screen no animation.
        activity.overridePendingTransition(R.anim.activity_down_in, 0);
    }


    public static void openStoreEvaluate(Context context, int shopId, String shopName) {
        ActivityUtils.startActivity(new Intent(context, StoreEvaluateActivity.class).
                putExtra("shopId", shopId).putExtra("shopname", shopName));
    }

    public static void openLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * Only position 1 opens MainActivity; any other value opens the personality topics screen.
     */
    public static void openMainOrPersonality(Activity context, int position) {
        if (position == 1) {
            ActivityUtils.startActivity(new Intent(context, MainActivity.class));
            // Finishing the caller removes it from the back stack, so Back from MainActivity does
            // not return to it. The topics branch leaves the caller open.
            context.finish();
        } else {
            ActivityUtils.startActivity(PersonalityTopicsActivity.class);
        }
    }

    public static void openRotationItem(Context context, List<LifeAestheticsRotationModel> skipBannerRelationList, int position) {
        // A null or empty list starts nothing. Otherwise position must index the list, or get
        // throws IndexOutOfBoundsException.
        if (skipBannerRelationList != null && skipBannerRelationList.size() > 0) {
            // skipType 1 opens the product page, 2 the goods list, and 3 the vlog at position 0.
            // Any other value falls back to the product page, the same as 1.
            switch (skipBannerRelationList.get(position).skipType) {
                case 1:
                    openProductDetails(context, skipBannerRelationList.get(position).goodsId + "");
                    break;
                case 2:
                    // The banner's goodsIdList is sent, so the list screen receives the goods ids
                    // the banner names.
                    openRotationGoodsList(context,
                            skipBannerRelationList.get(position).goodsIdList,
                            skipBannerRelationList.get(position).title,
                            skipBannerRelationList.get(position).picture);
                    break;
                case 3:
                    openVlogDetails(context, skipBannerRelationList.get(position).vlogId + "", 0);
                    break;
                default:
                    openProductDetails(context, skipBannerRelationList.get(position).goodsId + "");
                    break;
            }
        }
    }

    public static void openChat(Context context, String memberId, String nickName, String headImage) {
        // The peer's avatar is stored in preferences under "avatar", replacing any earlier value,
        // before the chat screen opens.
        SPUtils.getInstance().put("avatar", headImage);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("memberId", memberId + "");
        intent.putExtra("nickName", nickName + "");
        ActivityUtils.startActivity(intent);
    }

    public static void openCustomerServiceChat(Context context, String storeMainPhotoPath, String storeName, int id) {
        Intent intent = new Intent(context, ChatCustomerServiceActivity.class);
        intent.putExtra("memberId", storeMainPhotoPath + "");
        intent.putExtra("nickName", storeName + "");
        // The seller id goes as an int under the key "selle_id".
        intent.putExtra("selle_id", id);
        ActivityUtils.startActivity(intent);
    }

    public static void openRnJumpLink(int index) {
        // The index is appended as the mJumpType query value, so 3 gives
        // ...jumptransfer?mJumpType=3. The implicit VIEW intent is resolved by whichever activity
        // handles that URI.
        String url = "yzw://rnjump:8888/jumptransfer?mJumpType=" + index;
        ActivityUtils.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public static void openGoodsShare(Context context) {
        ActivityUtils.startActivity(new Intent(context, HomeGoodsShareActivity.class));
    }

    public static void openHomeSearch(Context context, String name, int position) {
        ActivityUtils.startActivity(new Intent(context, HomeSearchActivity.class).putExtra("name", name).putExtra("position", position));

    }

    public static void openEditGoodsSpecifications(Context context, String id, List<GoodsPriceInventory> gpiList, List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> goodsSpecAttributeListBeans, double discounrRate) {
        Intent intent = new Intent(context, EditGoodsSpecificationsActivity.class).putExtra("id", id);
        // Both lists are serialized to JSON strings with GsonUtils, so the screen must parse them
        // back. Their element types do not need to be Serializable or Parcelable.
        intent.putExtra("gpiList", GsonUtils.toJson(gpiList));
        intent.putExtra("selectGoodsSpecAttributeList", GsonUtils.toJson(goodsSpecAttributeListBeans));
        intent.putExtra("discounrRate", discounrRate);
        ActivityUtils.startActivity(intent);

    }

    /**
     * 地址地图
     */
    public static void openLocationAmap(Context context, double lat, double lon) {
        // The coordinates are sent as double extras, unlike openGoodsLocation, which sends them as
        // Strings.
        Intent intent = new Intent(context, LocationAmapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        ActivityUtils.startActivity(intent);
    }

    public static void openVlogAmapDetails(Context context, List<LatLng> latlngList, VLogDetailsInfoBody item) {
        Intent intent = new Intent(context, VlogAmapDetailsActivity.class);
        // The point list is cast to Serializable for putExtra, so its runtime type must implement
        // it.
        intent.putExtra("list", (Serializable) latlngList);
        intent.putExtra("item", item);
        ActivityUtils.startActivity(intent);
    }

    public static void openReleaseDynamic(Context context,String topicId,String topicName) {
        // Sends the topic as extras, while openVlogShootWithTopic passes its topic through
        // preferences.
        Intent intent = new Intent(context,ReleaseDynamicActivity.class);
        intent.putExtra("topicName",topicName);
        intent.putExtra("topicId",topicId);
        ActivityUtils.startActivity(intent);
    }
}
