/*
 * Turns caller-supplied values into JSON request bodies for HTTP calls. Almost every method
 * follows the same three steps: create a fresh model object, fill only the fields that call needs,
 * then serialize it with fastjson and wrap the text in an OkHttp RequestBody tagged with
 * JSON_MEDIA_TYPE. Because fastjson leaves null properties out by default, the fields a method
 * does not set normally do not reach the JSON, so one model class can back many different request
 * shapes. A few methods add fixed values or read stored values through SPUtils, such as the device
 * id and user ids. buildCsUserJson builds a JSONObject by hand instead of using a model, and
 * mqttRouteStatusJson returns the raw JSON string instead of a body. The methods hold no state
 * between calls, so they can be called in any order.
 */
package com.solbedor.yunzhuang.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.belletor.im.chattype.ChatMsgType;
import com.belletor.im.chattype.ReceiverType;
import com.belletor.im.chattype.SenderType;
import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.GoodsCountByShopEntityModel;
import com.solbedor.yunzhuang.model.GoodsFliter;
import com.solbedor.yunzhuang.model.GoodsSpecificationBody;
import com.solbedor.yunzhuang.model.LatestOsVersionEntityModel;
import com.solbedor.yunzhuang.model.MallRequestEntityModel;
import com.solbedor.yunzhuang.model.NickNameParms;
import com.solbedor.yunzhuang.model.PopupAdvertisementModel;
import com.solbedor.yunzhuang.model.QueryGoodsListByEntityModel;
import com.solbedor.yunzhuang.model.ReqInvitationCode;
import com.solbedor.yunzhuang.model.SubmitToSaveEntityModel;
import com.solbedor.yunzhuang.model.fxmodel.CommitFxModel;
import com.solbedor.yunzhuang.model.fxmodel.CreateGoodsFxModel;
import com.solbedor.yunzhuang.model.fxmodel.FxApplyEntityModel;
import com.solbedor.yunzhuang.model.pubParams;
import com.solbedor.yunzhuang.model.request.AddToCartRequestBody;
import com.solbedor.yunzhuang.model.request.AnswerCommitRequestBody;
import com.solbedor.yunzhuang.model.request.AnswerListRequestBody;
import com.solbedor.yunzhuang.model.request.AttentionPersonRequestBody;
import com.solbedor.yunzhuang.model.request.AuditDiscountApplyReqBody;
import com.solbedor.yunzhuang.model.request.ChargeStationRequestBody;
import com.solbedor.yunzhuang.model.request.ChatRequestBody;
import com.solbedor.yunzhuang.model.request.CollectInformationRequestBody;
import com.solbedor.yunzhuang.model.request.CollectRequestBody;
import com.solbedor.yunzhuang.model.request.CommentCommitRequestBody;
import com.solbedor.yunzhuang.model.request.CommentListRequestBody;
import com.solbedor.yunzhuang.model.request.CreateAddressMemberReqBody;
import com.solbedor.yunzhuang.model.request.CreateOrderItemList;
import com.solbedor.yunzhuang.model.request.CreateOrderRequestBody;
import com.solbedor.yunzhuang.model.request.CreateShippingInfoMemberReqBody;
import com.solbedor.yunzhuang.model.request.DytopicListRequestBody;
import com.solbedor.yunzhuang.model.request.FeedbackRequestBody;
import com.solbedor.yunzhuang.model.request.FriendsValidationRequestBody;
import com.solbedor.yunzhuang.model.request.GoodsDetailsEntityModel;
import com.solbedor.yunzhuang.model.request.GoodsDetailsPingJiaEntityModel;
import com.solbedor.yunzhuang.model.request.GoodsUpdateDetailsEntityModel;
import com.solbedor.yunzhuang.model.request.HeadListRequestBody;
import com.solbedor.yunzhuang.model.request.HomeBaseHeadRequestBody;
import com.solbedor.yunzhuang.model.request.LabelEntityModel;
import com.solbedor.yunzhuang.model.request.LikeCancelRequestBody;
import com.solbedor.yunzhuang.model.request.LoginDeviceInfoBody;
import com.solbedor.yunzhuang.model.request.LoginRequestBody;
import com.solbedor.yunzhuang.model.request.MQTTSendMsgRequestBody;
import com.solbedor.yunzhuang.model.request.MallRequestBody;
import com.solbedor.yunzhuang.model.request.MemberIdReqBody;
import com.solbedor.yunzhuang.model.request.MemberInfoRequestBody;
import com.solbedor.yunzhuang.model.request.MessageListRequestBody;
import com.solbedor.yunzhuang.model.request.MineQuestRequestBody;
import com.solbedor.yunzhuang.model.request.NearbyDynamicsResquestBody;
import com.solbedor.yunzhuang.model.request.NearbyRequestBody;
import com.solbedor.yunzhuang.model.request.NewListRequestBody;
import com.solbedor.yunzhuang.model.request.NewsDetailsByIdRequestBody;
import com.solbedor.yunzhuang.model.request.OnSaleShopRequestBody;
import com.solbedor.yunzhuang.model.request.ParkingRequestBody;
import com.solbedor.yunzhuang.model.request.PreservationTabReqBody;
import com.solbedor.yunzhuang.model.request.ProblemFocusedRequestBody;
import com.solbedor.yunzhuang.model.request.ProblemListRequestBody;
import com.solbedor.yunzhuang.model.request.RegisterRequestBody;
import com.solbedor.yunzhuang.model.request.RemarkNameRequestBody;
import com.solbedor.yunzhuang.model.request.ReportCommitRequestBody;
import com.solbedor.yunzhuang.model.request.ReqParamsPubBody;
import com.solbedor.yunzhuang.model.request.RetrievePasswordRequestBody;
import com.solbedor.yunzhuang.model.request.RouteAggrRequestBody;
import com.solbedor.yunzhuang.model.request.SearchRequestBody;
import com.solbedor.yunzhuang.model.request.SendCheckCodeRequestBody;
import com.solbedor.yunzhuang.model.request.ServerBody;
import com.solbedor.yunzhuang.model.request.ShareGainExp;
import com.solbedor.yunzhuang.model.request.ShareItemRequestBody;
import com.solbedor.yunzhuang.model.request.ShopSquareRequestBody;
import com.solbedor.yunzhuang.model.request.SwitchCityRequestBody;
import com.solbedor.yunzhuang.model.request.TopicOfConversationRequestBoy;
import com.solbedor.yunzhuang.model.request.UpdateAddressMemberReqBody;
import com.solbedor.yunzhuang.model.response.CheckPaymentInfoBody;
import com.solbedor.yunzhuang.ui.activities.addmanag.MyAddressRequest;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverGoodsEntityModel;
import com.solbedor.yunzhuang.ui.activities.userevaluate.UserCheckShopCommentModel;
import com.solbedor.yunzhuang.ui.fragment.message.AppRequestEntityModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @类名称: JsonUtils
 * @包名称: com.solbedor.yunzhuang.util
 */
public class JsonUtils {
    /**
     * Every body built here carries this media type. The charset in it makes OkHttp encode each
     * JSON string as UTF-8 and send it with that Content-Type. The literal is a valid media type,
     * so MediaType.parse returns a usable value rather than null.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Builds a page request for one shop. current and size are copied as strings, so a call such
     * as ("7", "1", "20") sends them quoted, exactly as given. Fields of CreateGoodsFxModel that
     * stay null, such as distributionShopId, are left out by fastjson.
     */
    public static RequestBody shopPageBody(String shopId, String current, String size) {
        CreateGoodsFxModel body = new CreateGoodsFxModel();
        body.shopId = shopId;
        body.current = current;
        body.size = size;
        // fastjson reads the model's properties at this point, so any value assigned after this
        // line would not appear in the body.
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Uses the same model as shopPageBody, but fills distributionShopId instead of shopId. For the
     * same paging values, the two bodies differ only in which id key is present.
     */
    public static RequestBody distributionShopPageBody(String distributionShopId, String current, String size) {
        CreateGoodsFxModel body = new CreateGoodsFxModel();
        body.distributionShopId = distributionShopId;
        body.current = current;
        body.size = size;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * mobile and type are copied as given, with no check or trimming. mobileCheckCodeBody builds
     * the same model with only the mobile, so type is absent there.
     */
    public static RequestBody checkCodeSendBody(String mobile, String type) {
        SendCheckCodeRequestBody body = new SendCheckCodeRequestBody();
        body.setMobile(mobile);
        body.setType(type);
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Pairs the member id with the new nickname. Neither value is checked here, so an empty
     * nickname is sent as an empty string rather than omitted.
     */
    public static RequestBody nickNameBody(String id, String nickName) {
        NickNameParms body = new NickNameParms();
        body.setId(id);
        body.setNickName(nickName);
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Paging plus a shop type filter on MallRequestBody. The other MallRequestBody properties stay
     * null and are not serialized, which keeps this body distinct from the many other mall
     * builders below.
     */
    public static RequestBody mallShopTypePageBody(String current, String size, String shopType) {
        MallRequestBody body = new MallRequestBody();
        body.setCurrent(current);
        body.setSize(size);
        body.setShopType(shopType);
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Carries mobile, check code and new password together in one body. retrievePasswordTypeBody
     * fills the same model with a type in place of newPassword, so the two calls produce bodies
     * with different keys.
     */
    public static RequestBody retrievePasswordBody(String mobile, String checkCode, String newPassword) {
        RetrievePasswordRequestBody body = new RetrievePasswordRequestBody();
        body.setMobile(mobile);
        body.setCheckCode(checkCode);
        body.setNewPassword(newPassword);
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Builds a paged search. The keyword is optional, unlike in mallSearchBody, which always sets
     * it.
     */
    public static RequestBody searchKeywordBody(String current, String size, String keyword) {
        SearchRequestBody body = new SearchRequestBody();
        body.setCurrent(current);
        body.setSize(size);
        // TextUtils.isEmpty is true for both null and "", so an empty keyword leaves the property
        // unset and out of the JSON. For example, ("1", "10", "") yields only current and size,
        // while ("1", "10", "tea") adds the keyword.
        if (!TextUtils.isEmpty(keyword)) body.setKeyword(keyword);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The parameter order is size first, then current, which is the reverse of shopPageBody.
     * Callers must pass the arguments in this order, because both are plain strings and a swap
     * still compiles.
     */
    public static RequestBody homeBaseHeadBody(String size, String current, String currentMemberId) {
        HomeBaseHeadRequestBody body = new HomeBaseHeadRequestBody();
        body.size = size;
        body.current = current;
        body.currentMemberId = currentMemberId;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * id and memberId go through setters, but type is assigned to the public field directly.
     * fastjson still serializes it as long as the model exposes it as a property.
     */
    public static RequestBody mallIdMemberTypeBody(String id, String memberId, String type) {
        MallRequestBody body = new MallRequestBody();
        body.setId(id);
        body.setMemberId(memberId);
        body.type = type;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Names the member who sets the remark, the member being remarked on, and the remark text, in
     * that order.
     */
    public static RequestBody remarkNameBody(String memberId, String targetMemberId, String remarkName) {
        RemarkNameRequestBody body = new RemarkNameRequestBody();
        body.setMemberId(memberId);
        body.setTargetMemberId(targetMemberId);
        body.setRemarkName(remarkName);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The three strings are handed to the ShopSquareRequestBody constructor in the order received.
     * Which JSON keys they land in is decided by that constructor, not here.
     */
    public static RequestBody shopSquareBody(String first, String second, String third) {
        ShopSquareRequestBody body = new ShopSquareRequestBody(first, second, third);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Latitude comes before longitude in this parameter list. Callers passing coordinates from a
     * location object must keep that order, since swapping them still compiles.
     */
    public static RequestBody nearbyLocationMemberBody(String latitude, String longitude, String memberId) {
        NearbyRequestBody body = new NearbyRequestBody();
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Shares RetrievePasswordRequestBody with retrievePasswordBody. Here the third value goes to
     * type, and newPassword stays unset and out of the JSON.
     */
    public static RequestBody retrievePasswordTypeBody(String mobile, String checkCode, String type) {
        RetrievePasswordRequestBody body = new RetrievePasswordRequestBody();
        body.setMobile(mobile);
        body.setCheckCode(checkCode);
        body.setType(type);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Only the mobile is set. Unlike checkCodeSendBody, the type stays null and is not serialized.
     */
    public static RequestBody mobileCheckCodeBody(String mobile) {
        SendCheckCodeRequestBody body = new SendCheckCodeRequestBody();
        body.setMobile(mobile);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * current and size are ints here, so they are written as JSON numbers. For example, (1, "9",
     * 10) gives 1 and 10 unquoted, unlike the string paging of most other builders.
     */
    public static RequestBody fxApplyPageBody(int current, String shopId, int size) {
        FxApplyEntityModel body = new FxApplyEntityModel();
        body.current = current;
        body.shopId = shopId;
        body.size = size;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Links a member to one saved address id for shipping-info creation. Both values are copied
     * without checks.
     */
    public static RequestBody shippingInfoMemberBody(String memberId, String vipAddressId) {
        CreateShippingInfoMemberReqBody body = new CreateShippingInfoMemberReqBody();
        body.memberId = memberId;
        body.vipAddressId = vipAddressId;

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Seven address fields for a new address owned by memberId. updateAddressBody fills the same
     * set of fields on a different model and keys it by the address id instead of the member id.
     */
    public static RequestBody createAddressBody(String memberId, String name, String provinceId, String cityId, String districtId, String address, String mobile) {
        CreateAddressMemberReqBody body = new CreateAddressMemberReqBody();
        body.memberId = memberId;
        body.name = name;
        body.provinceId = provinceId;
        body.cityId = cityId;
        body.districtId = districtId;
        body.address = address;
        body.mobile = mobile;

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Builds a request with a remark between a requesting shop and its keeper and a target shop
     * and its keeper. commitFxOpenIdBody builds the same five fields and adds opendId and unionId.
     */
    public static RequestBody commitFxRemarkBody(String remark, String requestShopId, String requestShopkeeperMemberId, String shopId, String shopkeeperMemberId) {

        CommitFxModel body = new CommitFxModel();
        body.remark = remark;
        body.requestShopId = requestShopId;
        body.requestShopkeeperMemberId = requestShopkeeperMemberId;
        body.shopId = shopId;
        body.shopkeeperMemberId = shopkeeperMemberId;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Sets only the id on MemberInfoRequestBody, which yields the same JSON as memberInfoBody for
     * the same argument.
     */
    public static RequestBody memberInfoIdBody(String id) {
        MemberInfoRequestBody body = new MemberInfoRequestBody();
        body.setId(id);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Mirrors createAddressBody field for field, but identifies the address being changed by id
     * and leaves memberId out.
     */
    public static RequestBody updateAddressBody(String id, String name, String provinceId, String cityId, String districtId, String address, String mobile) {
        UpdateAddressMemberReqBody body = new UpdateAddressMemberReqBody();
        body.id = id;
        body.name = name;
        body.provinceId = provinceId;
        body.cityId = cityId;
        body.districtId = districtId;
        body.address = address;
        body.mobile = mobile;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The page size is fixed at "20", so callers choose only the page. For example, current "3"
     * always asks for the third page of twenty evaluations for goodsId.
     */
    public static RequestBody goodsEvaluationPageBody(String goodsId, String current) {
        GoodsDetailsPingJiaEntityModel body = new GoodsDetailsPingJiaEntityModel();
        body.goodsId = goodsId;
        body.current = current;
        body.size = "20";
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Paging plus followMemberId. The keyword variant collectInformationKeywordBody adds a keyword
     * on top of these same three values.
     */
    public static RequestBody collectInformationFollowBody(String size, String current, String followMemberId) {
        CollectInformationRequestBody body = new CollectInformationRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setFollowMemberId(followMemberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Looks a member up by mobile alone. id and the other properties of MemberInfoRequestBody stay
     * out of the body.
     */
    public static RequestBody memberMobileBody(String mobile) {
        MemberInfoRequestBody body = new MemberInfoRequestBody();
        body.setMobile(mobile);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Sends both the member being viewed (id) and the viewer (currentMemberId). The backend can
     * then answer relative to the viewer, as newsDetailsByIdBody does for news.
     */
    public static RequestBody memberCurrentBody(String id, String currentMemberId) {
        MemberInfoRequestBody body = new MemberInfoRequestBody();
        body.setId(id);
        body.setCurrentMemberId(currentMemberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Sets the three fields directly: the goods detail query with the asking position.
     */
    public static RequestBody goodsDetailsLocationBody(String goodsId, String longitude, String latitude) {
        GoodsDetailsEntityModel body = new GoodsDetailsEntityModel();
        body.goodsId = goodsId;
        body.longitude = longitude;
        body.latitude = latitude;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * The receiver goes in through setReciverId, spelled that way. Its JSON key is whatever
     * property name MessageListRequestBody exposes for it.
     */
    public static RequestBody messageReceiverIdBody(String id, String reciverId) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setId(id);
        body.setReciverId(reciverId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    public static RequestBody newListMemberBody(String size, String current, String currentMemberId, @NonNull String memberId) {
        NewListRequestBody body = new NewListRequestBody();
        body.setSize(size);
        body.setCurrentMemberId(currentMemberId);
        body.setCurrent(current);
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Queries goods by a single id on QueryGoodsListByEntityModel, with nothing else set.
     */
    public static RequestBody queryGoodsListBody(String id) {
        QueryGoodsListByEntityModel body = new QueryGoodsListByEntityModel();
        body.id = id;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Plain paging on NewListRequestBody. The sibling builders below add a member, a location, a
     * recommendation category or a topic list to the same model.
     */
    public static RequestBody newListPageBody(String size, String current) {
        NewListRequestBody body = new NewListRequestBody();
        body.setSize(size);
        body.setCurrent(current);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging plus a position. Latitude is again passed before longitude, so the argument order
     * matters to callers.
     */
    public static RequestBody newListLocationBody(String size, String current, String latitude, String longitude) {
        NewListRequestBody body = new NewListRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setLatitude(latitude);
        body.setLongitude(longitude);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * The smallest MemberIdReqBody request. memberPaymentVipBody fills the same model and adds the
     * payment type and VIP fee id.
     */
    public static RequestBody memberIdBody(String memberId) {
        MemberIdReqBody body = new MemberIdReqBody();
        body.memberId = memberId;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The single type value selects which popup advertisement is asked for. It is copied as given.
     */
    public static RequestBody popupAdvertisementBody(String type) {
        PopupAdvertisementModel body = new PopupAdvertisementModel();
        body.type = type;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Builds registration: mobile, check code, password and invitation code. A null invitation
     * code leaves that property unset, so it is omitted rather than sent as null.
     */
    public static RequestBody registerBody(String mobile, String checkCode, String password, String invitationCode) {
        RegisterRequestBody body = new RegisterRequestBody();
        body.setMobile(mobile);
        body.setCheckCode(checkCode);
        body.setPassword(password);
        body.setInvitationCode(invitationCode);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Sends only the goods id. goodsUpdateShopBody adds a shopId on the same model.
     */
    public static RequestBody goodsUpdateDetailsBody(String id) {
        GoodsUpdateDetailsEntityModel body = new GoodsUpdateDetailsEntityModel();
        body.id = id;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Wraps one payment channel in a one-element payChannelList next to the order id.
     * submitPaymentChannelBody performs the same steps and produces identical JSON for identical
     * arguments.
     */
    public static RequestBody submitPaymentBody(String id, String params, String payChannelCode, String payTypeCode) {
        SubmitToSaveEntityModel body = new SubmitToSaveEntityModel();
        SubmitToSaveEntityModel.payChannelListEntityModel item = new SubmitToSaveEntityModel.payChannelListEntityModel();
        // The list is created before the add below. That way the add always has a list, whatever
        // the model's initial value for payChannelList.
        body.payChannelList = new ArrayList<>();
        body.id = id;
        // params, payChannelCode and payTypeCode describe the single channel entry. The entry is a
        // nested object inside the array, not flat keys on the body.
        item.params = params;
        item.payChannelCode = payChannelCode;
        item.payTypeCode = payTypeCode;
        body.payChannelList.add(item);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Same construction as submitPaymentBody: a fresh list holding one channel entry, plus the id
     * at the top level.
     */
    public static RequestBody submitPaymentChannelBody(String id, String params, String payChannelCode, String payTypeCode) {
        SubmitToSaveEntityModel body = new SubmitToSaveEntityModel();
        SubmitToSaveEntityModel.payChannelListEntityModel item = new SubmitToSaveEntityModel.payChannelListEntityModel();
        body.payChannelList = new ArrayList<>();
        body.id = id;
        item.params = params;
        item.payChannelCode = payChannelCode;
        item.payTypeCode = payTypeCode;
        body.payChannelList.add(item);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging on HeadListRequestBody with size first. headListSizeBody produces the same JSON for
     * the same arguments.
     */
    public static RequestBody headListPageBody(String size, String current) {
        HeadListRequestBody body = new HeadListRequestBody();
        body.size = size;
        body.current = current;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Only the password property of RegisterRequestBody is filled, so mobile, checkCode and
     * invitationCode are omitted from this body.
     */
    public static RequestBody registerPasswordBody(String password) {
        RegisterRequestBody body = new RegisterRequestBody();
        body.setPassword(password);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Adds statsMonth to distribution-shop paging. The month string is sent in whatever format the
     * caller uses, since nothing here parses or checks it.
     */
    public static RequestBody createGoodsFxStatsBody(String distributionShopId, String statsMonth, String current, String size) {
        CreateGoodsFxModel body = new CreateGoodsFxModel();
        body.distributionShopId = distributionShopId;
        body.statsMonth = statsMonth;
        body.current = current;
        body.size = size;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Builds the full login request. The DeviceInfo object is serialized as a nested JSON object,
     * and a null device leaves that key out.
     */
    public static RequestBody loginDeviceBody(String loginType, String checkCode, String mobile, String password, LoginDeviceInfoBody.DeviceInfo device) {

        LoginDeviceInfoBody body = new LoginDeviceInfoBody();
        body.setLoginType(loginType);
        body.setCheckCode(checkCode);
        body.setMobile(mobile);
        body.setPassword(password);
        body.setDeviceInfo(device);
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Extends commitFxRemarkBody with opendId and unionId, whose property names are used exactly
     * as spelled in CommitFxModel.
     */
    public static RequestBody commitFxOpenIdBody(String remark, String requestShopId, String requestShopkeeperMemberId, String shopId, String shopkeeperMemberId, String opendId, String unionId) {
        CommitFxModel body = new CommitFxModel();
        body.remark = remark;
        body.requestShopId = requestShopId;
        body.requestShopkeeperMemberId = requestShopkeeperMemberId;
        body.shopId = shopId;
        body.shopkeeperMemberId = shopkeeperMemberId;
        body.opendId = opendId;
        body.unionId = unionId;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Adds shopId to the goods-id body of goodsUpdateDetailsBody. This lets the same goods id be
     * scoped to one shop.
     */
    public static RequestBody goodsUpdateShopBody(String id, String shopId) {
        GoodsUpdateDetailsEntityModel body = new GoodsUpdateDetailsEntityModel();
        body.id = id;
        body.shopId = shopId;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Asks for one news item by id, together with the viewing member's id.
     */
    public static RequestBody newsDetailsByIdBody(String id, String currentMemberId) {
        NewsDetailsByIdRequestBody body = new NewsDetailsByIdRequestBody();
        body.setId(id);
        body.setCurrentMemberId(currentMemberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Receiver, type and action in one message query. messageListActionBody uses the same three
     * values and adds paging.
     */
    public static RequestBody messageReceiverTypeActionBody(String receiverId, String type, String action) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setReciverId(receiverId);
        body.setType(type);
        body.setAction(action);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Page size "15" and type "1" are fixed here. The device id and IM user id are read from
     * stored preferences under "USER_DEVICEID" and "imuser_id". SPUtils returns "" when a key is
     * absent, and an empty string is not null, so it is still serialized as an empty value.
     */
    public static RequestBody chatFriendBody(String current, String friendId) {
        ChatRequestBody body = new ChatRequestBody();
        body.setFriendId(friendId);
        body.setCurrent(current);
        body.setSize("15");
        body.setType("1");
        body.setUserDeviceId(SPUtils.getInstance().getString("USER_DEVICEID"));
        body.setUserId(SPUtils.getInstance().getString("imuser_id"));

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Paging plus memberId, without the viewer id that newListMemberBody also sends.
     */
    public static RequestBody newListMemberPageBody(String size, String current, String memberId) {
        NewListRequestBody body = new NewListRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * followSourceId and followSourceType identify what is being followed, and memberId identifies
     * the member doing it.
     */
    public static RequestBody problemFocusedBody(String followSourceId, String followSourceType, String memberId) {
        ProblemFocusedRequestBody body = new ProblemFocusedRequestBody();
        body.setFollowSourceId(followSourceId);
        body.setFollowSourceType(followSourceType);
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * recommendCategory is assigned to the public field directly, while the other values use
     * setters. Both kinds are serialized when present.
     */
    public static RequestBody newListRecommendBody(String size, String current, String recommendCategory, String currentMemberId) {
        NewListRequestBody body = new NewListRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.recommendCategory = recommendCategory;
        body.setCurrentMemberId(currentMemberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Pages one shop's goods. mallSearchBody sends the same three values plus a keyword.
     */
    public static RequestBody mallShopIdPageBody(String shopId, String current, String size) {
        MallRequestBody body = new MallRequestBody();
        body.setShopId(shopId);
        body.setCurrent(current);
        body.setSize(size);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Builds an update that carries the record id and a new status with both shop/keeper pairs.
     */
    public static RequestBody commitFxStatusBody(String id, String status, String requestShopId, String requestShopkeeperMemberId, String shopId, String shopkeeperMemberId) {
        CommitFxModel body = new CommitFxModel();
        body.id = id;
        body.status = status;
        body.requestShopId = requestShopId;
        body.requestShopkeeperMemberId = requestShopkeeperMemberId;
        body.shopId = shopId;
        body.shopkeeperMemberId = shopkeeperMemberId;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * The type list is always the two literal codes "1" and "2". These are serialized as a JSON
     * array next to paging and the receiver.
     */
    public static RequestBody messageListTypeBody(String size, String current, String reciverId, String senderId) {
        MessageListRequestBody body = new MessageListRequestBody();
        List<String> typeList = new ArrayList<>();
        typeList.clear();
        typeList.add("1");
        typeList.add("2");
        body.setSize(size);
        body.setCurrent(current);

        body.setReciverId(reciverId);

        body.setTypeList(typeList);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Carries only the IM user id, passed in rather than read from preferences as chatFriendBody
     * does.
     */
    public static RequestBody chatUserIdBody(String userId) {
        ChatRequestBody body = new ChatRequestBody();
        body.setUserId(userId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Type, receiver and sender on one message query, each copied as given.
     */
    public static RequestBody messageTypeReceiverBody(String type, String reciverId, String senderId) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setType(type);
        body.setReciverId(reciverId);
        body.setSenderId(senderId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Reuses MemberIdReqBody and adds paymentType and vipFeeId. All three are strings, so any
     * numeric ids go out quoted.
     */
    public static RequestBody memberPaymentVipBody(String memberId, String paymentType, String vipFeeId) {

        MemberIdReqBody body = new MemberIdReqBody();
        body.memberId = memberId;
        body.paymentType = paymentType;
        body.vipFeeId = vipFeeId;

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Member plus target city. switchCityBody sends only the member.
     */
    public static RequestBody switchCityMemberBody(String memberId, String cityId) {
        SwitchCityRequestBody body = new SwitchCityRequestBody();
        body.setMemberId(memberId);
        body.setCityId(cityId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Same fields and order as headListPageBody: size then current.
     */
    public static RequestBody headListSizeBody(String size, String current) {
        HeadListRequestBody body = new HeadListRequestBody();
        body.size = size;
        body.current = current;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    public static RequestBody mallShopMemberBody(@NonNull String shopId, String memberId) {
        MallRequestBody body = new MallRequestBody();
        body.setShopId(shopId);
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * currentShopId is assigned to the public field, while id goes through its setter.
     */
    public static RequestBody memberInfoShopBody(String id, String currentShopId) {
        MemberInfoRequestBody body = new MemberInfoRequestBody();
        body.setId(id);
        body.currentShopId = currentShopId;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Compared with commitFxStatusBody, this uses distributionShopId in place of requestShopId and
     * takes the parameters in a different order.
     */
    public static RequestBody commitFxDistributionBody(String distributionShopId, String id, String requestShopkeeperMemberId, String shopId, String shopkeeperMemberId, String status) {

        CommitFxModel body = new CommitFxModel();
        body.distributionShopId = distributionShopId;
        body.id = id;
        body.requestShopkeeperMemberId = requestShopkeeperMemberId;
        body.shopId = shopId;
        body.shopkeeperMemberId = shopkeeperMemberId;
        body.status = status;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    public static RequestBody dytopicListBody(@NonNull String name, String size, String current) {
        DytopicListRequestBody body = new DytopicListRequestBody();
        body.setName(name);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Unlike searchKeywordBody, the keyword is set without an emptiness check. An empty keyword is
     * therefore sent as "", and only null is omitted.
     */
    public static RequestBody collectInformationKeywordBody(String size, String current, String followMemberId, String keyword) {
        CollectInformationRequestBody body = new CollectInformationRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setFollowMemberId(followMemberId);
        body.setKeyword(keyword);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging by member with an optional keyword. The isEmpty guard below drops both null and ""
     * keywords from the body.
     */
    public static RequestBody friendsValidationBody(String size, String current, String memberId, String keyword) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setSize(size);
        body.setMemberId(memberId);
        body.setCurrent(current);
        if (!TextUtils.isEmpty(keyword)) body.setKeyword(keyword);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Only shopId is filled on FxApplyEntityModel. fxApplyPageBody sets the same shopId and adds
     * int paging.
     */
    public static RequestBody fxApplyShopBody(String shopId) {
        FxApplyEntityModel body = new FxApplyEntityModel();
        body.shopId = shopId;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Builds a two-element type list in argument order. For example, ("9", "3", "4") sends the
     * receiver "9" with the types in the order 3, 4.
     */
    public static RequestBody messageReceiverTypeListBody(String reciverId, String firstType, String secondType) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setReciverId(reciverId);

        List<String> typeList = new ArrayList<>();
        typeList.add(firstType);
        typeList.add(secondType);

        body.setTypeList(typeList);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Sends one shopId to count that shop's goods.
     */
    public static RequestBody goodsCountByShopBody(String shopId) {
        GoodsCountByShopEntityModel body = new GoodsCountByShopEntityModel();
        body.shopId = shopId;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging plus the viewer id. The result is wrapped in a local variable first, which changes
     * nothing in the output.
     */
    public static RequestBody problemListBody(String size, String current, String currentMemberId) {
        ProblemListRequestBody body = new ProblemListRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setCurrentMemberId(currentMemberId);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Paging by member. collectInformationMemberPageBody fills the same three properties and gives
     * the same JSON.
     */
    public static RequestBody collectInformationMemberBody(String size, String current, String memberId) {
        CollectInformationRequestBody body = new CollectInformationRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Parameter order here is current, then size. This is the reverse of friendsValidationBody,
     * which takes size first.
     */
    public static RequestBody friendsValidationFriendBody(String current, String size, String friendMemberId) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setCurrent(current);
        body.setSize(size);
        body.setFriendMemberId(friendMemberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Coordinates come first and paging last, so a call reads (lat, lon, page, size).
     */
    public static RequestBody nearbyDynamicsBody(String latitude, String longitude, String current, String size) {
        NearbyDynamicsResquestBody body = new NearbyDynamicsResquestBody();
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        body.setCurrent(current);
        body.setSize(size);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Posts content about a station with the spot it is placed at.
     */
    public static RequestBody chargeStationContentBody(String content, String chargingStationId, String memberId, String latitude, String longitude) {
        ChargeStationRequestBody body = new ChargeStationRequestBody();
        body.setContent(content);
        body.setChargingStationId(chargingStationId);
        body.setMemberId(memberId);
        body.setLatitude(latitude);
        body.setLongitude(longitude);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Only the refresh token is set on LoginRequestBody, so no credentials are sent alongside it.
     */
    public static RequestBody loginRefreshTokenBody(String refreshToken) {
        LoginRequestBody body = new LoginRequestBody();
        body.setRefreshToken(refreshToken);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * pageCurrent is stored as current. The keyword is set without a guard, so "" is sent as an
     * empty string.
     */
    public static RequestBody mallSearchBody(String shopId, String pageCurrent, String size, String keyword) {
        MallRequestBody body = new MallRequestBody();
        body.setShopId(shopId);
        body.setCurrent(pageCurrent);
        body.setSize(size);
        body.setKeyword(keyword);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Four report values copied as given. reportTargetMemberBody fills only the target member on
     * the same model.
     */
    public static RequestBody reportCommitBody(String reportSourceId, String memberId, String targetMemberId, String reportSourceType) {
        ReportCommitRequestBody body = new ReportCommitRequestBody();
        body.setReportSourceId(reportSourceId);
        body.setMemberId(memberId);
        body.setTargetMemberId(targetMemberId);
        body.setReportSourceType(reportSourceType);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Shares one item with a single member. That member's id is wrapped in a one-element list
     * because the model takes a list.
     */
    public static RequestBody shareItemBody(String memberId, String targetObjectType, String targetObjectId, String shareMemberId) {
        ShareItemRequestBody body = new ShareItemRequestBody();
        List<String> shareMemberIdList = new ArrayList<>();
        shareMemberIdList.add(shareMemberId);
        body.setMemberId(memberId);
        body.setTargetObjectType(targetObjectType);
        body.setTargetObjectId(targetObjectId);
        body.setShareMemberId(shareMemberIdList);
        // Each enum code is turned into a string by concatenating it with "". The chat, sender and
        // receiver types are therefore sent as quoted values whatever type getCode returns.
        body.setChatType(ChatMsgType.PRIVATE_CHAT.getCode() + "");
        // The sender device id comes from stored preferences. When it is absent, SPUtils yields ""
        // and the body carries an empty device id.
        body.setSenderDeviceId(SPUtils.getInstance().getString("USER_DEVICEID"));
        body.setSenderType(SenderType.IM_USER.getCode() + "");
        body.setReceiverType(ReceiverType.USER_FRIEND.getCode() + "");

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Monthly statistics for one shop with paging. statsMonth is passed through unparsed.
     */
    public static RequestBody mallStatsMonthBody(String size, String statsMonth, String current, String shopId) {
        MallRequestBody body = new MallRequestBody();
        body.setSize(size);
        body.setStatsMonth(statsMonth);
        body.setCurrent(current);
        body.setShopId(shopId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * operationType and operationQuantity are both strings, so a quantity such as "2" is sent
     * quoted, as given.
     */
    public static RequestBody mallOperationBody(String id, String memberId, String operationType, String operationQuantity) {
        MallRequestBody body = new MallRequestBody();
        body.setId(id);
        body.setMemberId(memberId);
        body.setOperationType(operationType);
        body.setOperationQuantity(operationQuantity);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Takes memberId first and id second. mallIdMemberBody sets the same two properties with the
     * arguments swapped, so callers must check which one they use.
     */
    public static RequestBody mallMemberIdBody(String memberId, String id) {
        MallRequestBody body = new MallRequestBody();
        body.setMemberId(memberId);
        body.setId(id);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Names the target shop, the supplying shop and the supplied goods. No paging is set here,
     * unlike createGoodsShopSupplyBody.
     */
    public static RequestBody createGoodsSupplyBody(String shopId, String supplyShopId, String supplyGoodsId) {
        CreateGoodsFxModel body = new CreateGoodsFxModel();
        body.shopId = shopId;
        body.supplyShopId = supplyShopId;
        body.supplyGoodsId = supplyGoodsId;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Identifies the liked item by id and type, together with the member.
     */
    public static RequestBody likeCancelBody(String likeSourceId, String likeSourceType, String memberId) {
        LikeCancelRequestBody body = new LikeCancelRequestBody();
        body.setLikeSourceId(likeSourceId);
        body.setLikeSourceType(likeSourceType);
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Member only. cityId stays unset and is omitted, unlike in switchCityMemberBody.
     */
    public static RequestBody switchCityBody(String memberId) {
        SwitchCityRequestBody body = new SwitchCityRequestBody();
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Pages requests received by one member. appRequestApplyBody adds a filter list of apply types
     * on the same model.
     */
    public static RequestBody appRequestEntityBody(String receiveMemberId, String current, String size) {
        AppRequestEntityModel body = new AppRequestEntityModel();
        body.receiveMemberId = receiveMemberId;
        body.current = current;
        body.size = size;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * The only filled field is topicCategoryId, assigned directly on the model.
     */
    public static RequestBody topicConversationBody(String topicCategoryId) {
        TopicOfConversationRequestBoy body = new TopicOfConversationRequestBoy();

        body.topicCategoryId = topicCategoryId;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The keyword is set without an emptiness check, so "" is sent as an empty string.
     */
    public static RequestBody friendsKeywordBody(String keyword) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setKeyword(keyword);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging with a keyword and a shop type. The keyword is unguarded here too.
     */
    public static RequestBody mallKeywordShopTypeBody(String current, String size, String keyword, String shopType) {
        MallRequestBody body = new MallRequestBody();
        body.setCurrent(current);
        body.setSize(size);
        body.setKeyword(keyword);
        body.setShopType(shopType);
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * The constructor takes needTrackDevice before type, while this method takes type first. The
     * swap in the call below maps each argument to its intended constructor slot.
     */
    public static RequestBody pubParamsBody(String type, String needTrackDevice, String data) {
        pubParams body = new pubParams(needTrackDevice, type, data);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * A check-code login with device info. loginType and password stay unset, unlike in
     * loginDeviceBody, so they are left out.
     */
    public static RequestBody loginCheckDeviceBody(String checkCode, String mobile, LoginDeviceInfoBody.DeviceInfo device) {
        LoginDeviceInfoBody body = new LoginDeviceInfoBody();
        body.setCheckCode(checkCode);
        body.setMobile(mobile);
        body.setDeviceInfo(device);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Date, device id, OS type and model, each copied as given. mqttTravelDeviceBody sends only
     * the first two of these.
     */
    public static RequestBody mqttSendMsgBody(String travelDate, String deviceId, String deviceOsType, String deviceModel) {
        MQTTSendMsgRequestBody body = new MQTTSendMsgRequestBody();
        body.setTravelDate(travelDate);
        body.setDeviceId(deviceId);
        body.setDeviceOsType(deviceOsType);
        body.setDeviceModel(deviceModel);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * shopId plus an id. When both apply, mallShopDistributionBody decides between shopId and
     * distributionShopId instead.
     */
    public static RequestBody mallShopIdOnlyBody(String shopId, String id) {
        MallRequestBody body = new MallRequestBody();
        body.setShopId(shopId);
        body.setId(id);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Aggregates a member's routes for one date, narrowed by shop and order.
     */
    public static RequestBody routeAggregateBody(String memberId, String travelDate, String shopId, String orderId) {
        RouteAggrRequestBody body = new RouteAggrRequestBody();
        body.setMemberId(memberId);
        body.setTravelDate(travelDate);
        body.setShopId(shopId);
        body.setOrderId(orderId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Member and date only, with shopId and orderId omitted.
     */
    public static RequestBody routeTravelDateBody(String memberId, String travelDate) {
        RouteAggrRequestBody body = new RouteAggrRequestBody();
        body.setMemberId(memberId);
        body.setTravelDate(travelDate);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Uses travelMonth instead of travelDate, so the two route queries differ by key and not only
     * by value.
     */
    public static RequestBody routeMonthBody(String memberId, String travelMonth) {
        RouteAggrRequestBody body = new RouteAggrRequestBody();
        body.setMemberId(memberId);
        body.setTravelMonth(travelMonth);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Sends a freshly constructed LabelEntityModel with nothing set. If all its properties are
     * null, the body is just an empty JSON object.
     */
    public static RequestBody labelBody() {
        LabelEntityModel body = new LabelEntityModel();

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Paging by member with an unguarded keyword. Compare collectInformationKeywordBody, which
     * filters by followMemberId instead.
     */
    public static RequestBody collectInformationKeywordMemberBody(String size, String current, String memberId, String keyword) {
        CollectInformationRequestBody body = new CollectInformationRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setMemberId(memberId);
        body.setKeyword(keyword);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The collected item's id and type, with the member doing the collecting.
     */
    public static RequestBody collectionSourceBody(String collectionSourceId, String collectionSourceType, String memberId) {
        CollectRequestBody body = new CollectRequestBody();
        body.setCollectionSourceId(collectionSourceId);
        body.setCollectionSourceType(collectionSourceType);
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging within one shop type and one goods category.
     */
    public static RequestBody mallCategoryBody(String current, String size, String shopType, String goodsCategoryId) {
        MallRequestBody body = new MallRequestBody();
        body.setCurrent(current);
        body.setSize(size);
        body.setShopType(shopType);
        body.setGoodsCategoryId(goodsCategoryId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * A single status filter, sent as given.
     */
    public static RequestBody mallStatusBody(String status) {
        MallRequestBody body = new MallRequestBody();
        body.setStatus(status);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Pages one shop's goods on sale with one fixed sort order. currentShopId is sent next to
     * shopId.
     */
    public static RequestBody onSaleShopBody(String current, String size, String shopId, String currentShopId) {
        OnSaleShopRequestBody body = new OnSaleShopRequestBody();
        List<OnSaleShopRequestBody.OrdersBean> orderList = new ArrayList<>();
        OnSaleShopRequestBody.OrdersBean order = new OnSaleShopRequestBody.OrdersBean();
        orderList.clear();
        // asc false on the "saleTime" column asks for a descending order. This single sort entry
        // is the only element of orders.
        order.asc = false;
        order.column = "saleTime";
        orderList.add(order);

        body.current = current;
        body.size = size;
        body.shopId = shopId;
        body.orders = orderList;
        body.currentShopId = currentShopId;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * One car park with viewer and position. Here longitude is passed before latitude, the reverse
     * of nearbyLocationMemberBody.
     */
    public static RequestBody parkingBody(String carparkId, String currentMemberId, String longitude, String latitude) {
        ParkingRequestBody body = new ParkingRequestBody();
        body.setCarparkId(carparkId);
        body.setCurrentMemberId(currentMemberId);
        body.setLongitude(longitude);
        body.setLatitude(latitude);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Plain paging on SearchRequestBody with no keyword at all.
     */
    public static RequestBody searchPageBody(String pageCurrent, String size) {
        SearchRequestBody body = new SearchRequestBody();
        body.setCurrent(pageCurrent);
        body.setSize(size);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Builds a collection body for a parking item on ParkingRequestBody. Its property names mirror
     * collectionSourceBody.
     */
    public static RequestBody parkingCollectionBody(String collectionSourceType, String memberId, String collectionSourceId) {
        ParkingRequestBody body = new ParkingRequestBody();
        body.setCollectionSourceType(collectionSourceType);
        body.setMemberId(memberId);
        body.setCollectionSourceId(collectionSourceId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * osType is always 1 here. Only the caller's int type varies, and both are serialized as JSON
     * numbers.
     */
    public static RequestBody latestOsVersionBody(int type) {
        LatestOsVersionEntityModel body = new LatestOsVersionEntityModel();
        body.osType = 1;
        body.type = type;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Amount checks: depositAmount is a string copied as given. checkPaymentAmountBody sends
     * verifyAmount as a double instead.
     */
    public static RequestBody checkPaymentInfoBody(String id, String payTypeCode, String depositAmount) {
        CheckPaymentInfoBody body = new CheckPaymentInfoBody();
        body.id = id;
        body.payTypeCode = payTypeCode;
        body.depositAmount = depositAmount;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Decides per call whether the shop goes out as shopId or as distributionShopId, based on the
     * id passed in and the stored shop type.
     */
    public static RequestBody mallShopDistributionBody(String shopId, String id, String distributionShopId) {
        MallRequestBody body = new MallRequestBody();

        // A distribution id counts only when it is non-empty and not "-1" or "0". For example, ""
        // or "0" both fall through to the plain shopId branch.
        if (!TextUtils.isEmpty(distributionShopId) && !distributionShopId.equals("-1") && !distributionShopId.equals("0")) {
            // The stored "user_shop_type" must equal "2" for distributionShopId to be used. An
            // absent key reads as "" and so also ends up sending shopId. Either way, only one of
            // the two shop keys is set.
            if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
                body.distributionShopId = distributionShopId;
            } else {
                body.setShopId(shopId);
            }
        } else {
            body.setShopId(shopId);
        }

        // The id is set after the branch, so it is present whichever shop key was chosen.
        body.setId(id);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Receiver comes first in the parameter list, but the sender is set first. The assignment
     * order has no effect on the JSON.
     */
    public static RequestBody messageSenderReceiverBody(String reciverId, String senderId) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setSenderId(senderId);
        body.setReciverId(reciverId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Builds a comment page for one source, with the viewer id, the like source type and parentId
     * to select replies. commentListOrderBody adds a sort order to these same values.
     */
    public static RequestBody commentListBody(String current, String size, String commentSourceId, String commentSourceType, String currentMemberId, String likeSourceType, String parentId) {
        CommentListRequestBody body = new CommentListRequestBody();

        body.setCurrent(current);
        body.setSize(size);
        body.setCommentSourceId(commentSourceId);
        body.setCommentSourceType(commentSourceType);
        body.setCurrentMemberId(currentMemberId);
        body.setLikeSourceType(likeSourceType);
        body.setParentId(parentId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Pages goods that supplyShopId supplies to shopId.
     */
    public static RequestBody createGoodsShopSupplyBody(String shopId, String supplyShopId, String current, String size) {
        CreateGoodsFxModel body = new CreateGoodsFxModel();
        body.shopId = shopId;
        body.supplyShopId = supplyShopId;
        body.current = current;
        body.size = size;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Receiver only. type, paging and typeList are all left out.
     */
    public static RequestBody messageReceiverBody(String reciverId) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setReciverId(reciverId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Fixed values: the type list holds only "5" and the page size is "10". The caller supplies
     * just the page and the receiver.
     */
    public static RequestBody messageListTypeSizeBody(String current, String reciverId) {
        MessageListRequestBody body = new MessageListRequestBody();
        List<String> typeList = new ArrayList<>();
        typeList.clear();
        typeList.add("5");
        body.setSize("10");
        body.setCurrent(current);

        body.setReciverId(reciverId);

        body.setTypeList(typeList);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * A shop and one of its customers by member id.
     */
    public static RequestBody mallCustomerBody(String shopId, String customerMemberId) {
        MallRequestBody body = new MallRequestBody();
        body.setShopId(shopId);
        body.setCustomerMemberId(customerMemberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Builds the same kind of chat request as chatFriendBody through the constructor. It uses the
     * stored IM user id and a fixed page size of "15", but leaves type and device id unset.
     */
    public static RequestBody chatBody(String friendId, String currentPage) {
        ChatRequestBody body = new ChatRequestBody(SPUtils.getInstance().getString("imuser_id"), friendId, "15", currentPage);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Asks for the customer-service user of shopId (api/im/cs-chat/selectCSUserDialog), sent with
     * the asking device and the asker's IM user id.
     */
    public static RequestBody buildCsUserJson(String deviceId, String shopId, String imUserId) {
        // Keys are spelled out here as literals rather than taken from a model. Renaming a key in
        // this method changes the request directly.
        JSONObject body = new JSONObject();
        body.put("deviceId", deviceId);
        body.put("shopId", shopId);
        body.put("imUserId", imUserId);
        String jsonStr = body.toJSONString();
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * A subset of mqttSendMsgBody: only the date and the device id.
     */
    public static RequestBody mqttTravelDeviceBody(String travelDate, String deviceId) {
        MQTTSendMsgRequestBody body = new MQTTSendMsgRequestBody();
        body.setTravelDate(travelDate);
        body.setDeviceId(deviceId);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * int paging as in fxApplyPageBody, keyed by distributionShopId instead of shopId.
     */
    public static RequestBody fxApplyDistributionPageBody(int current, String distributionShopId, int size) {
        FxApplyEntityModel body = new FxApplyEntityModel();
        body.current = current;
        body.distributionShopId = distributionShopId;
        body.size = size;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * memberId is the only property set on MallRequestBody.
     */
    public static RequestBody mallMemberOnlyBody(String memberId) {
        MallRequestBody body = new MallRequestBody();
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * A single topicId. preservationMemberTopicListBody sends a topicIdList instead.
     */
    public static RequestBody preservationMemberTopicBody(String memberId, String topicId) {
        PreservationTabReqBody body = new PreservationTabReqBody();
        body.memberId = memberId;
        body.topicId = topicId;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * id only, the same output as memberInfoIdBody.
     */
    public static RequestBody memberInfoBody(String id) {
        MemberInfoRequestBody body = new MemberInfoRequestBody();
        body.setId(id);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Order id, new status and an id. All three are strings copied as given.
     */
    public static RequestBody mallOrderStatusBody(String orderId, String status, String id) {
        MallRequestBody body = new MallRequestBody();
        body.setOrderId(orderId);
        body.setStatus(status);
        body.setId(id);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The topic list is serialized as a JSON array. An empty list sends [], while a null list
     * leaves the key out.
     */
    public static RequestBody newListTopicBody(String size, String current, List<String> topicIdList) {
        NewListRequestBody body = new NewListRequestBody();
        body.setTopicIdList(topicIdList);
        body.setSize(size);
        body.setCurrent(current);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Identifies a friend pair with both member ids.
     */
    public static RequestBody friendsMemberFriendBody(String memberId, String friendMemberId) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setMemberId(memberId);
        body.setFriendMemberId(friendMemberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The same pair as friendsMemberFriendBody, plus the remark text.
     */
    public static RequestBody friendsRemarkBody(String memberId, String friendMemberId, String remark) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setMemberId(memberId);
        body.setFriendMemberId(friendMemberId);
        body.setRemark(remark);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * orderId alone on MallRequestBody.
     */
    public static RequestBody mallOrderIdBody(String orderId) {
        MallRequestBody body = new MallRequestBody();
        body.setOrderId(orderId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Same fields as collectInformationMemberBody, and the same JSON for the same arguments.
     */
    public static RequestBody collectInformationMemberPageBody(String size, String current, String memberId) {
        CollectInformationRequestBody body = new CollectInformationRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Member with a route number.
     */
    public static RequestBody routeNumBody(String memberId, String routeNum) {
        RouteAggrRequestBody body = new RouteAggrRequestBody();
        body.setMemberId(memberId);
        body.setRouteNum(routeNum);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Viewer, station and position. Latitude precedes longitude in this signature.
     */
    public static RequestBody chargeStationLocationBody(String currentMemberId, String chargingStationId, String latitude, String longitude) {
        ChargeStationRequestBody body = new ChargeStationRequestBody();
        body.setCurrentMemberId(currentMemberId);
        body.setChargingStationId(chargingStationId);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * id first, memberId second: the reverse argument order of mallMemberIdBody for the same two
     * properties.
     */
    public static RequestBody mallIdMemberBody(String id, String memberId) {
        MallRequestBody body = new MallRequestBody();
        body.setId(id);
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Paging plus both the subject member and the viewing member, as public fields on
     * ReqParamsPubBody.
     */
    public static RequestBody reqParamsPubBody(String size, String current, String memberId, String currentMemberId) {
        ReqParamsPubBody body = new ReqParamsPubBody();
        body.size = size;
        body.current = current;
        body.memberId = memberId;
        body.currentMemberId = currentMemberId;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The new status comes first, then the record id.
     */
    public static RequestBody friendsStatusBody(String status, String id) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setStatus(status);
        body.setId(id);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Paging by member, filtered by collectionSourceType.
     */
    public static RequestBody collectInformationSourceTypeBody(String current, String size, String memberId, String collectionSourceType) {
        CollectInformationRequestBody body = new CollectInformationRequestBody();
        body.setCurrent(current);
        body.setSize(size);
        body.setMemberId(memberId);
        body.setCollectionSourceType(collectionSourceType);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The parent and target values decide reply placement. Each target is sent only when it is a
     * real id.
     */
    public static RequestBody commentCommitBody(String commentSourceId, String commentSourceType, String memberId, String content, String parentId, @NonNull String targetCommentId, @NonNull String targetMemberId) {
        CommentCommitRequestBody body = new CommentCommitRequestBody();
        body.setCommentSourceId(commentSourceId);
        body.setCommentSourceType(commentSourceType);
        body.setMemberId(memberId);
        body.setContent(content);
        body.setParentId(parentId);
        // "-1" means no target comment / target member
        if (targetCommentId != null && Integer.parseInt(targetCommentId) != -1) {
            body.setTargetCommentId(targetCommentId);
        }
        // Same rule for the target member: "-1" or null omits it, and any other int string is
        // copied as the original text.
        if (targetMemberId != null && Integer.parseInt(targetMemberId) != -1) {
            body.setTargetMemberId(targetMemberId);
        }
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Replaces the consignee details of one order: mobile, province, city, district, address and
     * name, each copied as given.
     */
    public static RequestBody mallConsigneeBody(String orderId, String consigneeMobile, String consigneeProvince, String consigneeCity, String consigneeDistrict, String consigneeAddress, String consigneeName) {
        MallRequestBody body = new MallRequestBody();
        body.setOrderId(orderId);
        body.setConsigneeMobile(consigneeMobile);
        body.setConsigneeProvince(consigneeProvince);
        body.setConsigneeCity(consigneeCity);
        body.setConsigneeDistrict(consigneeDistrict);
        body.setConsigneeAddress(consigneeAddress);
        body.setConsigneeName(consigneeName);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * actionList holds Integers, so it is serialized as an array of JSON numbers, while type stays
     * a string.
     */
    public static RequestBody messageActionListBody(String reciverId, String type, List<Integer> actionList) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setReciverId(reciverId);
        body.setType(type);
        body.setActionList(actionList);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * parentId alone, for example to list children of one category.
     */
    public static RequestBody mallParentIdBody(String parentId) {
        MallRequestBody body = new MallRequestBody();
        body.setParentId(parentId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * targetMemberId alone on the report model.
     */
    public static RequestBody reportTargetMemberBody(String targetMemberId) {
        ReportCommitRequestBody body = new ReportCommitRequestBody();
        body.setTargetMemberId(targetMemberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The list counterpart of preservationMemberTopicBody. An empty list sends [], and null omits
     * it.
     */
    public static RequestBody preservationMemberTopicListBody(String memberId, List<String> topicIdList) {
        PreservationTabReqBody body = new PreservationTabReqBody();
        body.memberId = memberId;
        body.topicIdList = topicIdList;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Same fixed descending "saleTime" sort as onSaleShopBody, with the keyword added.
     */
    public static RequestBody onSaleShopKeywordBody(String current, String size, String shopId, String currentShopId, String keyword) {
        OnSaleShopRequestBody body = new OnSaleShopRequestBody();
        List<OnSaleShopRequestBody.OrdersBean> orderList = new ArrayList<>();
        OnSaleShopRequestBody.OrdersBean order = new OnSaleShopRequestBody.OrdersBean();
        orderList.clear();
        order.asc = false;
        order.column = "saleTime";
        orderList.add(order);

        body.current = current;
        body.size = size;
        body.shopId = shopId;
        body.orders = orderList;
        body.currentShopId = currentShopId;
        body.keyword = keyword;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * size first, then current, and then memberId.
     */
    public static RequestBody mineQuestBody(String size, String current, String memberId) {
        MineQuestRequestBody body = new MineQuestRequestBody();
        body.setCurrent(current);
        body.setSize(size);
        body.setMemberId(memberId);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Builds a comment page with one caller-chosen sort entry. column and asc are passed straight
     * into that entry.
     */
    public static RequestBody commentListOrderBody(String current, String size, String commentSourceId, String commentSourceType, String currentMemberId, String likeSourceType, String parentId, @NonNull String column, boolean asc) {
        CommentListRequestBody body = new CommentListRequestBody();
        List<CommentListRequestBody.OrdersBean> ordersList = new ArrayList<>();
        CommentListRequestBody.OrdersBean orders = new CommentListRequestBody.OrdersBean();

        // The entry is added before its fields are set. This works because the list holds a
        // reference, and serialization happens after both setters have run. For example, column
        // "createTime" with asc false is what ends up in orders[0].
        ordersList.add(0, orders);

        orders.setColumn(column);
        orders.setAsc(asc);
        body.setCurrent(current);
        body.setSize(size);
        body.setCommentSourceId(commentSourceId);
        body.setCommentSourceType(commentSourceType);
        body.setCurrentMemberId(currentMemberId);
        body.setLikeSourceType(likeSourceType);
        body.setParentId(parentId);
        body.setOrders(ordersList);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * The category id selects which specifications are returned.
     */
    public static RequestBody goodsSpecificationBody(String goodsCategoryId) {

        GoodsSpecificationBody body = new GoodsSpecificationBody();
        body.setGoodsCategoryId(goodsCategoryId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging plus receiver, type and action. Note the parameter order: size, reciverId, current.
     */
    public static RequestBody messageListActionBody(String size, String reciverId, String current, String type, String action) {
        MessageListRequestBody body = new MessageListRequestBody();
        body.setSize(size);
        body.setReciverId(reciverId);
        body.setCurrent(current);
        body.setType(type);
        body.setAction(action);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Paging by viewer with a guarded keyword. Empty or null keywords leave the property out, as
     * in friendsValidationBody.
     */
    public static RequestBody friendsSizeBody(String size, String current, String currentMemberId, String keyword) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setSize(size);
        body.setCurrentMemberId(currentMemberId);
        body.setCurrent(current);
        if (!TextUtils.isEmpty(keyword)) body.setKeyword(keyword);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * An answer's question, text and author, copied as given.
     */
    public static RequestBody answerCommitBody(String questionId, String content, String memberId) {
        AnswerCommitRequestBody body = new AnswerCommitRequestBody();
        body.setQuestionId(questionId);
        body.setContent(content);
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Here size is first and the viewer id sits between size and current, so positional arguments
     * are easy to misplace.
     */
    public static RequestBody nearbyLocationBody(String size, String currentMemberId, String current, String latitude, String longitude) {
        NearbyRequestBody body = new NearbyRequestBody();
        body.setSize(size);
        body.setCurrentMemberId(currentMemberId);
        body.setCurrent(current);
        body.setLatitude(latitude);
        body.setLongitude(longitude);


        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Same as commentListOrderBody with an extra id. The sort entry is again added to the list
     * before its fields are set.
     */
    public static RequestBody commentListIdOrderBody(String id, String current, String size, String commentSourceId, String commentSourceType, String currentMemberId, String likeSourceType, String parentId, String column, boolean asc) {
        CommentListRequestBody body = new CommentListRequestBody();
        List<CommentListRequestBody.OrdersBean> ordersList = new ArrayList<>();
        CommentListRequestBody.OrdersBean orders = new CommentListRequestBody.OrdersBean();

        ordersList.add(0, orders);
        orders.setColumn(column);
        orders.setAsc(asc);
        body.setId(id);
        body.setCurrent(current);
        body.setSize(size);
        body.setCommentSourceId(commentSourceId);
        body.setCommentSourceType(commentSourceType);
        body.setCurrentMemberId(currentMemberId);
        body.setLikeSourceType(likeSourceType);
        body.setParentId(parentId);
        body.setOrders(ordersList);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * An order with the member whose shop comment is checked.
     */
    public static RequestBody userCheckShopCommentBody(String orderId, String memberId) {
        UserCheckShopCommentModel body = new UserCheckShopCommentModel();
        body.orderId = orderId;
        body.memberId = memberId;
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * memberId alone on FriendsValidationRequestBody.
     */
    public static RequestBody friendsMemberOnlyBody(String memberId) {
        FriendsValidationRequestBody body = new FriendsValidationRequestBody();
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * id alone on MallRequestBody.
     */
    public static RequestBody mallIdOnlyBody(String id) {
        MallRequestBody body = new MallRequestBody();
        body.setId(id);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Both values come from stored preferences: "user_id" and "USER_DEVICEID". A missing key
     * yields "" from SPUtils rather than null.
     */
    public static RequestBody serverBody() {
        ServerBody body = new ServerBody(SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getString("USER_DEVICEID"));

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    public static RequestBody feedbackBody(String title, String contactNumber, String content, @NonNull String image) {
        FeedbackRequestBody body = new FeedbackRequestBody(title, contactNumber, content, image);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The page size is fixed at 10, and current is an int, so both are serialized as numbers next
     * to topicId.
     */
    public static RequestBody preservationTopicPageBody(String memberId, String topicId, int current) {
        PreservationTabReqBody body = new PreservationTabReqBody();
        body.topicId = topicId;
        body.size = 10;
        body.current = current;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * One question's answers with a single sort entry. The entry is added to the list before
     * setColumn and setAsc, which still works because the list holds the same object.
     */
    public static RequestBody answerListBody(@NonNull String questionId, String currentMemberId, String current, String size, @NonNull String column, @NonNull boolean asc) {
        AnswerListRequestBody body = new AnswerListRequestBody();
        List<AnswerListRequestBody.OrdersBean> ordersList = new ArrayList<>();
        AnswerListRequestBody.OrdersBean orders = new AnswerListRequestBody.OrdersBean();

        ordersList.add(0, orders);

        orders.setColumn(column);
        orders.setAsc(asc);

        body.setCurrent(current);
        body.setSize(size);
        body.setQuestionId(questionId);
        body.setCurrentMemberId(currentMemberId);
        body.setOrders(ordersList);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The member being followed and the follower.
     */
    public static RequestBody attentionPersonBody(String followMemberId, String memberId) {
        AttentionPersonRequestBody body = new AttentionPersonRequestBody();
        body.setFollowMemberId(followMemberId);
        body.setMemberId(memberId);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Both values are ints, so they are serialized as JSON numbers.
     */
    public static RequestBody auditDiscountApplyBody(int auditStatus, int id) {
        AuditDiscountApplyReqBody body = new AuditDiscountApplyReqBody();
        body.auditStatus = auditStatus;
        body.id = id;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * type is an int and memberId a string, so the body mixes a number and a quoted value.
     */
    public static RequestBody myAddressRequestBody(String memberId, int type) {
        MyAddressRequest body = new MyAddressRequest();
        body.memberId = memberId;
        body.type = type;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * verifyAmount is a double and is written as a JSON number. For example, 12.5 goes out
     * unquoted, unlike depositAmount in checkPaymentInfoBody.
     */
    public static RequestBody checkPaymentAmountBody(String id, String payTypeCode, double verifyAmount) {
        CheckPaymentInfoBody body = new CheckPaymentInfoBody();
        body.id = id;
        body.payTypeCode = payTypeCode;
        body.verifyAmount = verifyAmount;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * applyTypeList holds Integers, so it is sent as a numeric array. A null list omits the
     * filter.
     */
    public static RequestBody appRequestApplyBody(String receiveMemberId, String current, String size, List<Integer> applyTypeList) {
        AppRequestEntityModel body = new AppRequestEntityModel();
        body.receiveMemberId = receiveMemberId;
        body.current = current;
        body.size = size;
        body.applyTypeList = applyTypeList;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    public static RequestBody nearbyFullBody(@NonNull String size, @NonNull String current, String latitude, String longitude, @NonNull String distance, @NonNull String cityLatitude, @NonNull String cityLongitude, String centreType, @NonNull String chargingMethod, @NonNull String interfaceStandard) {
        NearbyRequestBody body = new NearbyRequestBody();

        body.setSize(size);
        body.setCurrent(current);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        body.setDistance(distance);
        body.setCityLatitude(cityLatitude);
        body.setCityLongitude(cityLongitude);
        body.setCentreType(centreType);
        body.setChargingMethod(chargingMethod);
        body.setInterfaceStandard(interfaceStandard);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }


    /**
     * Adds a keyword and city name to paging and position, with no emptiness check on either.
     */
    public static RequestBody nearbyKeywordCityBody(String size, String current, String latitude, String longitude, String keyword, String cityName) {
        NearbyRequestBody body = new NearbyRequestBody();
        body.setSize(size);
        body.setCurrent(current);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        body.setKeyword(keyword);
        body.setCityName(cityName);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Returns the JSON text itself instead of a RequestBody. Callers can then send it over a
     * channel that is not OkHttp. Every argument is a string, including speed and locate time, and
     * is passed through unconverted.
     */
    public static String mqttRouteStatusJson(String routeId, String memberId, String longitude, String latitude, String location, String speed, String locateTime, String routeNum, String routeStatus, String deviceId, String deviceModel, String deviceOsType) {

        MQTTSendMsgRequestBody body = new MQTTSendMsgRequestBody();
        body.setRouteId(routeId);
        body.setMemberId(memberId);
        body.setLongitude(longitude);
        body.setLatitude(latitude);
        body.setLocation(location);
        body.setSpeed(speed);
        body.setLocateTime(locateTime);
        body.setRouteNum(routeNum);
        body.setRouteStatus(routeStatus);
        body.setDeviceId(deviceId);
        body.setDeviceModel(deviceModel);
        body.setDeviceOsType(deviceOsType);
        return JSON.toJSONString(body);
    }


    /**
     * The parameter named type is stored as likeSourceType. The comment source id and type select
     * which comments the parent and paging apply to.
     */
    public static RequestBody chargeStationParentBody(String parentId, String current, String currentMemberId, String type, String size, String commentSourceId, String commentSourceType) {
        ChargeStationRequestBody body = new ChargeStationRequestBody();
        body.setParentId(parentId);
        body.setCurrent(current);
        body.setCurrentMemberId(currentMemberId);
        body.setLikeSourceType(type);
        body.setSize(size);
        body.setCommentSourceId(commentSourceId);
        body.setCommentSourceType(commentSourceType);

        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * orders is a caller-built list of GoodsFliter entries, serialized as a JSON array. A null
     * list omits sorting.
     */
    public static RequestBody mallFilterKeywordBody(String shopId, String current, String size, String goodsCategoryId, String keyword, List<GoodsFliter> orders) {
        MallRequestBody body = new MallRequestBody();
        body.setShopId(shopId);
        body.setCurrent(current);
        body.setSize(size);
        body.setGoodsCategoryId(goodsCategoryId);
        body.setKeyword(keyword);
        body.setOrders(orders);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Same as mallFilterKeywordBody without the keyword.
     */
    public static RequestBody mallFilterBody(String shopId, String current, String size, String goodsCategoryId, List<GoodsFliter> orders) {
        MallRequestBody body = new MallRequestBody();
        body.setShopId(shopId);
        body.setCurrent(current);
        body.setSize(size);
        body.setGoodsCategoryId(goodsCategoryId);
        body.setOrders(orders);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * auditResult is an int and is sent as a number, next to the order and distribution shop ids.
     */
    public static RequestBody deliverGoodsBody(String orderId, String distributionShopId, int auditResult) {
        DeliverGoodsEntityModel body = new DeliverGoodsEntityModel();
        body.orderId = orderId;
        body.distributionShopId = distributionShopId;
        body.auditResult = auditResult;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * goodsQuantity is a string, so a quantity such as "3" is sent quoted, exactly as given.
     */
    public static RequestBody addToCartBody(String goodsId, String shopId, String memberId, String goodsSkuId, String goodsQuantity) {
        AddToCartRequestBody body = new AddToCartRequestBody();

        body.setGoodsId(goodsId);
        body.setShopId(shopId);
        body.setMemberId(memberId);
        body.setGoodsSkuId(goodsSkuId);
        body.setGoodsQuantity(goodsQuantity);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Uses MallRequestEntityModel, not MallRequestBody. Only cartIdList is set, and it is
     * serialized as a JSON array.
     */
    public static RequestBody mallCartBody(List<String> cartIdList) {
        MallRequestEntityModel body = new MallRequestEntityModel();
        body.cartIdList = cartIdList;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * goodsBuyList entries are serialized as nested objects inside an array next to memberId and
     * shopId.
     */
    public static RequestBody mallBuyListBody(String memberId, String shopId, List<GoodsBuyListInfo> goodsBuyList) {
        MallRequestBody body = new MallRequestBody();

        body.setMemberId(memberId);
        body.setShopId(shopId);
        body.setGoodsBuyList(goodsBuyList);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Builds a new address with coordinates. type is an int here but is sent as a string.
     */
    public static RequestBody mallAddressCoordinatesBody(String memberId, String mobile, String provinceId, String cityId, String districtId, String address, String name, int type, String latitude, String longitude, String districtCode, String houseNumber) {
        MallRequestBody body = new MallRequestBody();

        body.setMemberId(memberId);
        body.setMobile(mobile);
        body.setProvinceId(provinceId);
        body.setCityId(cityId);
        body.setDistrictId(districtId);
        body.setAddress(address);
        body.setName(name);
        // Concatenating with "" turns the int into its decimal text, for example 1 becomes "1",
        // because the field holds a string.
        body.type = type + "";
        body.latitude = latitude;
        body.longitude = longitude;
        body.districtCode = districtCode;
        body.houseNumber = houseNumber;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Same as mallAddressCoordinatesBody plus isDefault, which is passed as a string.
     */
    public static RequestBody mallAddressDefaultBody(String memberId, String mobile, String provinceId, String cityId, String districtId, String address, String name, int type, String latitude, String longitude, String districtCode, String houseNumber, String isDefault) {
        MallRequestBody body = new MallRequestBody();

        body.setMemberId(memberId);
        body.setMobile(mobile);
        body.setProvinceId(provinceId);
        body.setCityId(cityId);
        body.setDistrictId(districtId);
        body.setAddress(address);
        body.setName(name);
        body.setIsDefault(isDefault);

        body.type = type + "";
        body.latitude = latitude;
        body.longitude = longitude;
        body.districtCode = districtCode;
        body.houseNumber = houseNumber;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * This overload takes id, then latitude and longitude, then type. In
     * mallAddressCoordinatesBody, type comes before the coordinates, so positional calls must
     * follow each signature exactly.
     */
    public static RequestBody mallAddressTypeBody(String memberId, String mobile, String provinceId, String cityId, String districtId, String address, String name, String id, String latitude, String longitude, int type, String districtCode, String houseNumber) {
        MallRequestBody body = new MallRequestBody();

        body.setMemberId(memberId);
        body.setMobile(mobile);
        body.setProvinceId(provinceId);
        body.setCityId(cityId);
        body.setDistrictId(districtId);
        body.setAddress(address);
        body.setName(name);
        body.setId(id);
        body.latitude = latitude;
        body.longitude = longitude;
        body.type = type + "";
        body.districtCode = districtCode;
        body.houseNumber = houseNumber;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The update form with isDefault. The parameter order matches mallAddressTypeBody with
     * isDefault appended last.
     */
    public static RequestBody mallAddressDefaultTypeBody(String memberId, String mobile, String provinceId, String cityId, String districtId, String address, String name, String id, String latitude, String longitude, int type, String districtCode, String houseNumber, String isDefault) {
        MallRequestBody body = new MallRequestBody();

        body.setMemberId(memberId);
        body.setMobile(mobile);
        body.setProvinceId(provinceId);
        body.setCityId(cityId);
        body.setDistrictId(districtId);
        body.setAddress(address);
        body.setName(name);
        body.setIsDefault(isDefault);
        body.setId(id);

        body.latitude = latitude;
        body.longitude = longitude;
        body.type = type + "";
        body.districtCode = districtCode;
        body.houseNumber = houseNumber;

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }


    /**
     * Amounts and freight are strings passed through unchanged. Nothing here checks that
     * orderTotalAmount equals goodsTotalAmount plus freight.
     */
    public static RequestBody createOrderBody(String memberId, String userAddressId, String orderTotalAmount, String goodsTotalAmount, String freight, String paymentType, String shopId, List<CreateOrderItemList> orderItemList, String remark) {
        CreateOrderRequestBody body = new CreateOrderRequestBody();

        body.setMemberId(memberId);
        body.setUserAddressId(userAddressId);
        body.setOrderTotalAmount(orderTotalAmount);
        body.setGoodsTotalAmount(goodsTotalAmount);
        body.setFreight(freight);
        body.remark = remark;
        body.setPaymentType(paymentType);
        body.setShopId(shopId);
        body.setOrderItemList(orderItemList);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * Set through the constructor: memberUserDeviceId, shopId, memberUserId (the customer service
     * query), not the goods id and position of goodsDetailsLocationBody.
     */
    public static RequestBody goodsDetailsFullBody(String memberUserDeviceId, String shopId, String memberUserId) {
        // All three values go to the constructor in the order received. No property is set
        // afterwards.
        GoodsDetailsEntityModel body = new GoodsDetailsEntityModel(memberUserDeviceId, shopId, memberUserId);
        String jsonStr = JSON.toJSONString(body);
        okhttp3.RequestBody params = okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);

        return params;
    }

    /**
     * Builds a body from stored values only, plus a fixed 5 as the third constructor argument.
     */
    public static RequestBody shareGainExpBody() {

        // user_id must be stored as an int string. Its default "" would make Integer.parseInt
        // throw NumberFormatException before any body is built.
        String userId = SPUtils.getInstance().getString("user_id", "");
        // A missing "shareexp_id" reads as 0 through the explicit default.
        ShareGainExp body = new ShareGainExp(Integer.parseInt(userId), SPUtils.getInstance().getInt("shareexp_id", 0), 5);
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The seven values go to the ReqInvitationCode constructor in this order. The ints among them
     * are sent as JSON numbers.
     */
    public static RequestBody invitationCodeBody(String sharePer, String sharePerId, String shareSelf, int shareSelfId, String sharePerDesc, int parentId, int shareCapital) {
        ReqInvitationCode body = new ReqInvitationCode(sharePer, sharePerId, shareSelf, shareSelfId, sharePerDesc, parentId, shareCapital);

        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }

    /**
     * The page size is fixed at 10, and only the int page varies. Nothing else is set on
     * PreservationTabReqBody.
     */
    public static RequestBody preservationTabCurrentBody(int current) {
        PreservationTabReqBody body = new PreservationTabReqBody();
        body.size = 10;
        body.current = current;
        String jsonStr = JSON.toJSONString(body);
        return okhttp3.RequestBody.create(JSON_MEDIA_TYPE, jsonStr);
    }
}
