/*
 * Declares the app's server API as a Retrofit service interface, plus a nested Builder that gets
 * working implementations of it from BuildFactory for several base URLs. A caller first picks a
 * Builder factory and then calls an interface method. The request described by that method is sent
 * only once the returned RxJava Observable is subscribed. Most methods take the Authorization
 * value and a ready-made RequestBody, so callers serialize and type the body themselves. The other
 * methods send form fields, URL query values plus multipart parts, or path segments. Replies are
 * mostly decoded into a BaseInfo envelope typed with the model for that endpoint, though a few use
 * BaseNodataInfo, BaseStringdataInfo, BaseIntegerInfo or a bare model.
 */
package com.solbedor.yunzhuang.http;

import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.ChatImUser;
import com.solbedor.yunzhuang.model.CheckMemberRegister;
import com.solbedor.yunzhuang.model.CsUser;
import com.solbedor.yunzhuang.model.GoodsAllHot;
import com.solbedor.yunzhuang.model.IMServer;
import com.solbedor.yunzhuang.model.MallSellerBody;
import com.solbedor.yunzhuang.model.MyPhotoAlbum;
import com.solbedor.yunzhuang.model.QueryCircleActivityRank;
import com.solbedor.yunzhuang.model.RouteData;
import com.solbedor.yunzhuang.model.SellerInfo;
import com.solbedor.yunzhuang.model.ShiledListInfoBody;
import com.solbedor.yunzhuang.model.ShopStartEntityModel;
import com.solbedor.yunzhuang.model.fxmodel.CommitEntityModel;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.model.news.queryFriend;
import com.solbedor.yunzhuang.model.pay.Pay3InfoBody;
import com.solbedor.yunzhuang.model.pay.WXPayInfoBody;
import com.solbedor.yunzhuang.model.querySpecInfoBody;
import com.solbedor.yunzhuang.model.release.EventTopicBody;
import com.solbedor.yunzhuang.model.release.VLogNewBody;
import com.solbedor.yunzhuang.model.request.HomeCommodityRequestBody;
import com.solbedor.yunzhuang.model.request.HomeSearchHotRequestBody;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.model.request.SearchCityListInfoBody;
import com.solbedor.yunzhuang.model.response.AddCartInfoBody;
import com.solbedor.yunzhuang.model.response.AliOSSConfigInfoBody;
import com.solbedor.yunzhuang.model.response.BaseIntegerInfo;
import com.solbedor.yunzhuang.model.response.ChargingStationCommentListInfoBody;
import com.solbedor.yunzhuang.model.response.ChargingStationDetailInfoBody;
import com.solbedor.yunzhuang.model.response.CircleDynamicsListInfoBody;
import com.solbedor.yunzhuang.model.response.CircleMutualHelpListInfoBody;
import com.solbedor.yunzhuang.model.response.CircleNearbyInfoBody;
import com.solbedor.yunzhuang.model.response.CircleTopicListInfoBody;
import com.solbedor.yunzhuang.model.response.CityPickerInfoBody;
import com.solbedor.yunzhuang.model.response.CollectDynamicsListBody;
import com.solbedor.yunzhuang.model.response.CollectInformationListBody;
import com.solbedor.yunzhuang.model.response.CommentCommitInfoBody;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.DynamicsCommitInfoBody;
import com.solbedor.yunzhuang.model.response.DynamicsDetailInfoBody;
import com.solbedor.yunzhuang.model.response.FriendRecommendedListInfoBody;
import com.solbedor.yunzhuang.model.response.FriendRequestListInfoBody;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.HomeVideoRecommendEntityBody;
import com.solbedor.yunzhuang.model.response.HomepageBannerInfoBody;
import com.solbedor.yunzhuang.model.response.IdCardAuthInfoBody;
import com.solbedor.yunzhuang.model.response.JavaVersionInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCancelInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.MembeListInfoBody;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.model.response.MessageCommentListInfoBody;
import com.solbedor.yunzhuang.model.response.MessageDetailBody;
import com.solbedor.yunzhuang.model.response.MessageListBody;
import com.solbedor.yunzhuang.model.response.MessageReadBody;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.model.response.ModifyLoginPasswordBody;
import com.solbedor.yunzhuang.model.response.ModifyMemberInfoBody;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.model.response.NearbyMemberListInfoBody;
import com.solbedor.yunzhuang.model.response.NearbyShopBody;
import com.solbedor.yunzhuang.model.response.NewsDetailsByIdInfoBody;
import com.solbedor.yunzhuang.model.response.NewsListBody;
import com.solbedor.yunzhuang.model.response.OnLineUserInfoBody;
import com.solbedor.yunzhuang.model.response.OrderHaveEvaluateBody;
import com.solbedor.yunzhuang.model.response.OrderManagementInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayWxInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayZfbInfoBody;
import com.solbedor.yunzhuang.model.response.ParkingDetailInfoBody;
import com.solbedor.yunzhuang.model.response.PaymentBeanModel;
import com.solbedor.yunzhuang.model.response.PersonalHomePageBody;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfoBody;
import com.solbedor.yunzhuang.model.response.PopupAdvertisementInfoBody;
import com.solbedor.yunzhuang.model.response.ProblemFocusedBody;
import com.solbedor.yunzhuang.model.response.QueryChargingStationCollectionPageInfoBody;
import com.solbedor.yunzhuang.model.response.QueryChatMsgInfoBody;
import com.solbedor.yunzhuang.model.response.QueryCustomerDetailInfoBody;
import com.solbedor.yunzhuang.model.response.QueryDetailSKUInfoBody;
import com.solbedor.yunzhuang.model.response.QueryExpressListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryGoodsDetailInfoBody;
import com.solbedor.yunzhuang.model.response.QueryHistoryCityInfoBody;
import com.solbedor.yunzhuang.model.response.QueryLogisticInfoBody;
import com.solbedor.yunzhuang.model.response.QueryMemberCartListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryMsgUnreadInfoBody;
import com.solbedor.yunzhuang.model.response.QueryOrderDetailInfoBody;
import com.solbedor.yunzhuang.model.response.QueryOrderDetailUserInfoBody;
import com.solbedor.yunzhuang.model.response.QueryQRCodeBondListInfoBody;
import com.solbedor.yunzhuang.model.response.QuerySaleListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopGoodsRankingListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopGoodsRecommendListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopTrackInfoBody;
import com.solbedor.yunzhuang.model.response.QuestionCommitInfoBody;
import com.solbedor.yunzhuang.model.response.QuestionDetailsInfoBody;
import com.solbedor.yunzhuang.model.response.ReportCommitInfoBody;
import com.solbedor.yunzhuang.model.response.RouteAggrInfoBody;
import com.solbedor.yunzhuang.model.response.SaveHistoryCityInfoBody;
import com.solbedor.yunzhuang.model.response.SearchCarparkByKeywordInfoBody;
import com.solbedor.yunzhuang.model.response.SearchCarparkInfoBody;
import com.solbedor.yunzhuang.model.response.SearchChargeStationInfoBody;
import com.solbedor.yunzhuang.model.response.SearchHotDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;
import com.solbedor.yunzhuang.model.response.SendCheckCodeBody;
import com.solbedor.yunzhuang.model.response.SettingRemarkNameInfoBody;
import com.solbedor.yunzhuang.model.response.ShopConfigInfoInfoBody;
import com.solbedor.yunzhuang.model.response.ShopDetailInfoBody;
import com.solbedor.yunzhuang.model.response.ShopQueryDetailInfoBody;
import com.solbedor.yunzhuang.model.response.SpProportionEntityModel;
import com.solbedor.yunzhuang.model.response.StatsShopRevenueInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.model.response.TopicOfConversationInfoBody;
import com.solbedor.yunzhuang.model.response.TravelTrackDetailInfoBody;
import com.solbedor.yunzhuang.model.response.UploadFileInfoBody;
import com.solbedor.yunzhuang.model.response.VLogDetailsInfoBody;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.model.response.VipDiscountGoodsInfoBody;
import com.solbedor.yunzhuang.ui.activities.esthetics.RotationGoodsListEntityModel;
import com.solbedor.yunzhuang.ui.activities.esthetics.rotation.LifeAestheticsRotationModel;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DistributionDeliveryEntityModel;
import com.solbedor.yunzhuang.ui.activities.fxrevenue.DistributionRevenueEntityModel;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSpecificationsEntityModel;
import com.solbedor.yunzhuang.ui.activities.labeldet.labelbean.LabelDelEntityModel;
import com.solbedor.yunzhuang.ui.activities.submitorder.OrderEntityModel;
import com.solbedor.yunzhuang.ui.fragment.message.AppInformationEntityModel;
import com.solbedor.yunzhuang.ui.fragment.message.QueryNoticeUnreadEntityModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several paths here are declared by more than one method. Each of those methods either decodes
 * the reply into a different model or encodes the request differently, so choosing among them
 * changes only what the client sends or how it reads the answer. Relative paths resolve against
 * the base URL given to BuildFactory. The few paths written with a leading slash resolve from the
 * host root instead, so they would skip any path segment that base URL carries.
 */
public interface HttpClient {
    /**
     * The first String is sent unchanged as the Authorization header value, and Retrofit leaves
     * the header out when it is null, so the call still goes out without a token. The RequestBody
     * is written as given, with its own media type and without passing through any converter, so
     * the caller decides both the JSON text and its content type.
     */
    @POST("api/store/shop/queryShopEntryStatus")
    Observable<BaseInfo<ShopStartEntityModel>> queryShopEntryStatus(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with searchNewsList, which decodes the reply as NewsListBody instead of
     * SearchHotNewsInfoBody. The body is the only request input, so the same body produces the
     * same request through either method.
     */
    @POST("api/community/news/search")
    Observable<BaseInfo<SearchHotNewsInfoBody>> searchNews(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Uses the raw BaseInfo type, so the payload has no compile-time type, and a caller that reads
     * it must cast. The same holds for every other method here whose reply is declared as plain
     * BaseInfo.
     */
    @POST("api/store/shop/order/orderPaymentAudit")
    Observable<BaseInfo> auditShopOrderPayment(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The payload is decoded straight into a List of querySpecInfoBody, with no paging wrapper of
     * the kind that many list calls in this interface use.
     */
    @POST("api/store/spec-attribute/querySpecInfoList")
    Observable<BaseInfo<List<querySpecInfoBody>>> querySpecInfoList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes into MallHomeGoodsListInfoBody, as do queryNearbyGoods, queryDistributionGoods,
     * queryGoodsByShopType, queryShopGoodsByCategory, queryShopGoodsZoneList, queryPopularGoods
     * and searchRecommendGoods. Code written against that model can therefore consume the reply of
     * any of these eight paths.
     */
    @POST("api/store/goods/search")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> searchGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decoded as CircleMutualHelpListInfoBody, like listMyAnswers, listMyQuestionPage and
     * listQuestions, although each of the four calls a different path.
     */
    @POST("api/community/follow/myself/questionList")
    Observable<BaseInfo<CircleMutualHelpListInfoBody>> listMyQuestions(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/queryNearbyGoodsList")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> queryNearbyGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * One of the store member-address calls, alongside createDeliveryAddress,
     * updateDeliveryAddress, setDefaultDeliveryAddress and the two list methods. The VIP address
     * methods use a separate group of paths.
     */
    @POST("api/store/member-address/deleteDeliveryAddress")
    Observable<BaseInfo> deleteDeliveryAddress(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The interface keeps no state, so any Authorization value the caller has stored survives this
     * call unless the caller discards it as well.
     */
    @POST("api/member/logout")
    Observable<BaseInfo> logout(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * EventTopicBody also appears as the list element of listGeneralizeActivityProjects and
     * listActivityProjects, so a detail reply and a list item share one model.
     */
    @POST("api/system/activity-project/detail")
    Observable<BaseInfo<EventTopicBody>> getActivityProjectDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/answer/list")
    Observable<BaseInfo<CommentListInfoBody>> listAnswers(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/collection/myself/newsList")
    Observable<BaseInfo<CollectInformationListBody>> listMyCollectedNews(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Replies use the BaseStringdataInfo envelope rather than BaseInfo, as in cancelMemberOrder,
     * queryWeather and uploadGoodsDetailFile.
     */
    @POST("api/store/member/order/confirmReceipt")
    Observable<BaseStringdataInfo> confirmReceipt(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * CommitEntityModel is also the payload of applyDistribution, relieveShopDistributionRequest
     * and handleShopDistributionRequest, so every distribution request and relief call is read the
     * same way.
     */
    @POST("api/store/distribution-shop/relieveDistribution")
    Observable<BaseInfo<CommitEntityModel>> relieveDistribution(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The payload is a bare List of options with no paging data.
     */
    @POST("api/store/commission-ratio-option/queryOptionInfoList")
    Observable<BaseInfo<List<SpProportionEntityModel>>> queryCommissionRatioOptions(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/dynamics/delete")
    Observable<BaseInfo> deleteDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/statsShopDistributionRevenue")
    Observable<BaseInfo<DistributionRevenueEntityModel>> statsShopDistributionRevenue(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with recommendMemberFollowList, which decodes the same reply as
     * MineFollowerListInfoBody instead of FriendRecommendedListInfoBody.
     */
    @POST("api/community/member-follow/recommendMemberFollow")
    Observable<BaseInfo<FriendRecommendedListInfoBody>> recommendMemberFollows(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods-category/queryList")
    Observable<BaseInfo<List<GoodsCategoryListInfoBody>>> queryGoodsCategories(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/member-follow/myself/followerList")
    Observable<BaseInfo<MineFollowerListInfoBody>> listMyFollowers(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/video-blog/myself/list")
    Observable<BaseInfo<VLogNewBody>> listMyVideoBlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Declared exactly like savePayChannelDetails: same path, parameters and reply type. The two
     * can be used interchangeably.
     */
    @POST("api/store/shop/savePayChannelInfo")
    Observable<BaseInfo<CommentCommitInfoBody>> savePayChannelInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decoded as LikeCommitInfoBody, the same model used by commitCollection and commitLike.
     * cancelLike, by contrast, uses LikeCancelInfoBody.
     */
    @POST("api/community/collection/cancel")
    Observable<BaseInfo<LikeCommitInfoBody>> cancelCollection(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a raw BaseInfo. getJavaVersion, by contrast, reads a static JSON file whose reply is
     * not wrapped in any envelope.
     */
    @POST("api/system/app-version-info/getLatestOsVersion")
    Observable<BaseInfo> getLatestOsVersion(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with listMyNewsItems, which decodes the same reply as
     * CollectInformationListBody.
     */
    @POST("api/community/news/myself/list")
    Observable<BaseInfo<SearchHotNewsInfoBody>> listMyNews(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * JSON-body report that parses ReportCommitInfoBody. The multipart report
     * posts to the same path.
     */
    @POST("api/community/report/commit")
    Observable<BaseInfo<ReportCommitInfoBody>> commitReport(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The leading slash makes this path resolve from the host root rather than under the base URL
     * path, as with the other leading-slash VIP calls.
     */
    @POST("/api/member/member-vip-gift-shipping/createShippingInfo")
    Observable<BaseInfo> createVipGiftShippingInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/distribution-goods/queryGoodsList")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> queryDistributionGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a flat List of TopicOfConversationInfoBody. queryTopicGroupsByCategory, on a
     * different path, returns PersonalityTopicsInfoBody groups instead.
     */
    @POST("api/community/topic/queryTopicListByCategory")
    Observable<BaseInfo<List<TopicOfConversationInfoBody>>> queryTopicsByCategory(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * NewsListBody is also how searchNewsList and listMyCollectedNewsPage read their replies.
     */
    @POST("api/community/news/list")
    Observable<BaseInfo<NewsListBody>> listNews(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/video-blog/recommend")
    Observable<BaseInfo<VLogSearchInfoBody>> recommendVideoBlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * GoodsAllHot is shared with searchSelfShopHotGoods, searchTradePostHotGoods and
     * searchSmallShopHotGoods. searchHotGoods, on its own path, decodes HomeCommodityRequestBody
     * instead.
     */
    @POST("api/store/goods/searchAllHot")
    Observable<BaseInfo<GoodsAllHot>> searchAllHotGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/msg/message/detail")
    Observable<BaseInfo<MessageDetailBody>> getMessageDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Works together with joinShieldList and removeShieldList, which return a raw BaseInfo, while
     * this query decodes ShiledListInfoBody.
     */
    @POST("api/member/member-shield-info/queryShieldList")
    Observable<BaseInfo<ShiledListInfoBody>> queryShieldList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/nearbyMemberList")
    Observable<BaseInfo<NearbyMemberListInfoBody>> listNearbyMembers(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes into SearchCarparkInfoBody, the same model as searchCarpark, so collected car parks
     * and search results share one shape.
     */
    @POST("api/carpark/parking/queryCarparkCollectionPage")
    Observable<BaseInfo<SearchCarparkInfoBody>> queryCarparkCollectionPage(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/searchSelfShopHot")
    Observable<BaseInfo<GoodsAllHot>> searchSelfShopHotGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/news/nearbyNews")
    Observable<BaseInfo<CircleNearbyInfoBody>> listNearbyNews(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Removes an order on the member side. The shop-side order calls are under store/shop/order.
     */
    @POST("api/store/member/order/deleteOrder")
    Observable<BaseInfo> deleteOrder(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with queryShopGoodsRankingList, which decodes the reply as
     * QueryShopGoodsRankingListInfoBody instead of QueryShopSaleGoodsListInfoBody.
     */
    @POST("api/store/goods/queryShopGoodsRankingList")
    Observable<BaseInfo<QueryShopSaleGoodsListInfoBody>> queryShopRankedGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * BaseNodataInfo is the envelope for calls that expect no payload, such as offShelveGoods and
     * the collection and share calls.
     */
    @POST("api/store/shop/goods/delete")
    Observable<BaseNodataInfo> deleteShopGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Four methods share this path, parsing VLogSearchInfoBody here and in searchVlog,
     * VLogNewBody in searchHotVideoBlogFeed, and HomeVideoRecommendEntityBody in
     * searchHotVideoRecommend.
     */
    @POST("api/community/video-blog/searchHot")
    Observable<BaseInfo<VLogSearchInfoBody>> searchHotVideoBlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The body sent here is not checked by the client, so any required address fields must already
     * be in the RequestBody.
     */
    @POST("api/store/member-address/createDeliveryAddress")
    Observable<BaseInfo> createDeliveryAddress(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a List of RotationGoodsListEntityModel for the ids named in the body.
     */
    @POST("api/store/goods/queryGoodsListByIds")
    Observable<BaseInfo<List<RotationGoodsListEntityModel>>> queryGoodsByIds(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Reads message history from the msg service as a List of QueryChatMsgInfoBody.
     * queryFriendChatMessages and queryMemberCsChatMessages use im paths and queryFriendChatMsg
     * instead.
     */
    @POST("api/msg/message/queryChatMsg")
    Observable<BaseInfo<List<QueryChatMsgInfoBody>>> queryChatMessages(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Declared exactly like cancelChargingCollection: same path, parameters and envelope.
     * addCollection is the matching call that adds a collection.
     */
    @POST("api/charging/charging-station/cancelCollection")
    Observable<BaseNodataInfo> cancelChargingStationCollection(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a typed QueryCircleActivityRank. queryCircleRank, on a different path, returns a raw
     * BaseInfo.
     */
    @POST("api/community/topic/queryCircleActivityRank")
    Observable<BaseInfo<QueryCircleActivityRank>> queryCircleActivityRank(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns SearchCityListInfoBody entries. getDistrictTreeInfo gives the full district tree
     * without any envelope or header.
     */
    @POST("api/system/district/searchCityList")
    Observable<BaseInfo<List<SearchCityListInfoBody>>> searchCityList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/queryShopConfigInfo")
    Observable<BaseInfo<ShopConfigInfoInfoBody>> queryShopConfigInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/video-blog/detail")
    Observable<BaseInfo<VLogDetailsInfoBody>> getVideoBlogDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decoded into AppInformationEntityModel, which lives in a UI fragment package rather than
     * among the models.
     */
    @POST("api/community/apply-info/myself/receiveList")
    Observable<BaseInfo<AppInformationEntityModel>> listReceivedApplyInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Pairs with queryCityHistory, which reads back the saved cities as QueryHistoryCityInfoBody
     * entries.
     */
    @POST("api/member/member-location-city/save")
    Observable<BaseInfo<SaveHistoryCityInfoBody>> saveLocationCity(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The payload is a boxed Integer. If the reply carries no value it may be null, so callers
     * must check it before unboxing to avoid a NullPointerException.
     */
    @POST("api/store/distribution-goods/queryGoodsCountByShopId")
    Observable<BaseInfo<Integer>> queryGoodsCountByShopId(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/video-blog/getSTSCredentialsConfig")
    Observable<BaseInfo<AliOSSConfigInfoBody>> getStsCredentialsConfig(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/goods/myself/querySaleList")
    Observable<BaseInfo<QuerySaleListInfoBody>> queryMySaleList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/dynamics/myself/list")
    Observable<BaseInfo<HomeDynamicsInfoBody>> listMyDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The cart calls are this query, addCartItem, updateCartGoodsQuantity and deleteCartItem. Only
     * this one decodes a typed payload.
     */
    @POST("api/store/cart/queryMemberCartList")
    Observable<BaseInfo<List<QueryMemberCartListInfoBody>>> queryMemberCartList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/search")
    Observable<BaseInfo<MallSellerBody>> searchShops(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Pairs with commitLike, but decodes LikeCancelInfoBody, while commitLike decodes
     * LikeCommitInfoBody.
     */
    @POST("api/community/like/cancel")
    Observable<BaseInfo<LikeCancelInfoBody>> cancelLike(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shop-side order lists for pending pay, shipping, receive, payment audit and completed orders
     * all decode OrderManagementInfoBody. queryAllOrders and the member-side lists use
     * MyOrderInfoBody.
     */
    @POST("api/store/shop/order/queryPendingShippingList")
    Observable<BaseInfo<OrderManagementInfoBody>> queryPendingShippingOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/modifyDefaultNickName")
    Observable<BaseInfo> modifyDefaultNickName(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/order/queryPendingReceiveList")
    Observable<BaseInfo<OrderManagementInfoBody>> queryPendingReceiveOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a raw BaseInfo, so the VIP detail fields are not typed anywhere in this interface.
     */
    @POST("api/member/member-vip/queryDetail")
    Observable<BaseInfo> queryVipDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The reply is decoded straight into PopupAdvertisementInfoBody with no BaseInfo wrapper, so
     * that model must itself carry any status fields the server sends.
     */
    @POST("api/system/sys-advertisement/queryPopupAdvertisement")
    Observable<PopupAdvertisementInfoBody> queryPopupAdvertisement(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * QueryNoticeUnreadEntityModel is shared with queryNoticeUnreadCount and
     * queryMsgImUnreadCount. queryMsgUnreadInfo uses QueryMsgUnreadInfoBody instead.
     */
    @POST("api/msg/message/queryMsgImUnreadInfo")
    Observable<BaseInfo<QueryNoticeUnreadEntityModel>> queryImUnreadInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns CsUser. queryMemberCsChatMessages reads messages from the same cs-chat group of
     * paths.
     */
    @POST("api/im/cs-chat/selectCSUserDialog")
    Observable<BaseInfo<CsUser>> selectCsUserDialog(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Declared exactly like searchVideoBlogPage: same path, parameters and model, so either can be
     * called.
     */
    @POST("api/community/video-blog/search")
    Observable<BaseInfo<VLogSearchInfoBody>> searchVideoBlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/setMemberPassword")
    Observable<BaseInfo> setMemberPassword(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns the express entries as a List of QueryExpressListInfoBody with no paging wrapper.
     */
    @POST("api/store/express/queryList")
    Observable<BaseInfo<List<QueryExpressListInfoBody>>> queryExpressList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/dynamics/searchHot")
    Observable<BaseInfo<SearchHotDynamicsInfoBody>> searchHotDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/order/queryPendingPayList")
    Observable<BaseInfo<OrderManagementInfoBody>> queryPendingPayOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path as listMyNews, read here as CollectInformationListBody.
     */
    @POST("api/community/news/myself/list")
    Observable<BaseInfo<CollectInformationListBody>> listMyNewsItems(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * ConfirmOrderInfoBody nests PayChannelListBean, which queryPayChannelInfo returns as a plain
     * list.
     */
    @POST("api/store/order/confirmOrderInfo")
    Observable<BaseInfo<ConfirmOrderInfoBody>> confirmOrderInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The follow calls here and in commitFollow decode ProblemFocusedBody. The member-follow calls
     * cancelMemberFollow and commitMemberFollow use raw BaseInfo.
     */
    @POST("api/community/follow/cancel")
    Observable<BaseInfo<ProblemFocusedBody>> cancelFollow(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/member/order/queryPendingEvaluateList")
    Observable<BaseInfo<MyOrderInfoBody>> queryPendingEvaluateOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with listMessageComments, which decodes the reply as
     * MessageCommentListInfoBody instead of MessageListBody.
     */
    @POST("api/msg/message/list")
    Observable<BaseInfo<MessageListBody>> listMessages(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares DistributionDeliveryEntityModel with queryDistributionCancelShipping. The audit step
     * itself goes through auditDistributionShipping.
     */
    @POST("api/store/shop/order/queryDistributionShippingPendingAuditList")
    Observable<BaseInfo<DistributionDeliveryEntityModel>> queryDistributionShippingPendingAudit(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/msg/message/queryNoticeUnreadCount")
    Observable<BaseInfo<QueryNoticeUnreadEntityModel>> queryNoticeUnreadCount(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/order/queryDistributionCancelShippingList")
    Observable<BaseInfo<DistributionDeliveryEntityModel>> queryDistributionCancelShipping(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Reads cs-chat history as queryFriendChatMsg, the same model as queryFriendChatMessages and
     * uploadBackground.
     */
    @POST("api/im/cs-chat/queryMemberCSChatMessage")
    Observable<BaseInfo<queryFriendChatMsg>> queryMemberCsChatMessages(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/searchTradePostHot")
    Observable<BaseInfo<GoodsAllHot>> searchTradePostHotGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/question/myself/answerList")
    Observable<BaseInfo<CircleMutualHelpListInfoBody>> listMyAnswers(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * QueryGoodsDetailInfoBody is also the payload of queryPendingUpdateGoodsDetail, so a goods
     * detail and a pending update read the same fields.
     */
    @POST("api/store/goods/queryGoodsDetail")
    Observable<BaseInfo<QueryGoodsDetailInfoBody>> queryGoodsDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns BaseNodataInfo. The location travels only in the RequestBody the caller builds.
     */
    @POST("api/member/member-location/uploadLocation")
    Observable<BaseNodataInfo> uploadMemberLocation(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Duplicate of searchVideoBlogs, with the same path, parameters and model.
     */
    @POST("api/community/video-blog/search")
    Observable<BaseInfo<VLogSearchInfoBody>> searchVideoBlogPage(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/friend/delete")
    Observable<BaseInfo> deleteFriend(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same leading-slash path as payVipOrderWechat. The caller picks this method when it expects
     * an OrderPayZfbInfoBody reply, so the paymentType inside the body must match that choice.
     */
    @POST("/api/member/member-vip/payVipOrder")
    Observable<BaseInfo<OrderPayZfbInfoBody>> payVipOrderAlipay(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Declared exactly like getMemberAddressList.
     */
    @POST("api/store/member-address/list")
    Observable<BaseInfo<List<MemberAddressListInfoBody>>> listDeliveryAddresses(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/goods/queryPendingUpdateGoodsDetail")
    Observable<BaseInfo<QueryGoodsDetailInfoBody>> queryPendingUpdateGoodsDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/member-address/updateDeliveryAddress")
    Observable<BaseInfo> updateDeliveryAddress(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The parking detail is decoded into ParkingDetailInfoBody. Collecting, sharing and
     * uncollecting car parks use the BaseNodataInfo calls.
     */
    @POST("api/carpark/parking/detail")
    Observable<BaseInfo<ParkingDetailInfoBody>> getCarparkDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/video-blog/querySpecMemberVideoBlogList")
    Observable<BaseInfo<VLogNewBody>> querySpecMemberVideoBlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with searchMemberFollowers, which decodes MineFollowerListInfoBody instead
     * of HomeUserRequestBody.
     */
    @POST("api/member/search")
    Observable<BaseInfo<HomeUserRequestBody>> searchMembers(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/member-follow/recommendMemberFollow")
    Observable<BaseInfo<MineFollowerListInfoBody>> recommendMemberFollowList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/follow/commit")
    Observable<BaseInfo<ProblemFocusedBody>> commitFollow(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * LoginBody is also the payload of login, register and getMemberDetail, so a member detail is
     * read with the same model as a login reply.
     */
    @POST("api/member/homepage/memberDetail")
    Observable<BaseInfo<LoginBody>> getMemberHomepageDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with getDynamicsDetail. This variant decodes a single
     * HomeDynamicsInfoBody.RecordsEntityBean, so the result fits list-record code, while
     * getDynamicsDetail decodes DynamicsDetailInfoBody.
     */
    @POST("api/community/dynamics/detail")
    Observable<BaseInfo<HomeDynamicsInfoBody.RecordsEntityBean>> getDynamicsRecordDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/charging/charging-station/detail")
    Observable<BaseInfo<ChargingStationDetailInfoBody>> getChargingStationDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * RouteAggrInfoBody is shared with queryRouteAggr on the travel route path.
     */
    @POST("api/member/queryFriendRouteAggrInfo")
    Observable<BaseInfo<RouteAggrInfoBody>> queryFriendRouteAggr(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with queryHomepageBannerList, which decodes the same list as
     * HomepageBannerInfoBody. queryShopAdvertisementList uses this element model on another path.
     */
    @POST("api/system/sys-advertisement/queryAdvertisementList")
    Observable<BaseInfo<List<LifeAestheticsRotationModel>>> queryLifeAdvertisementList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/question/myself/list")
    Observable<BaseInfo<CircleMutualHelpListInfoBody>> listMyQuestionPage(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/collection/commit")
    Observable<BaseInfo<LikeCommitInfoBody>> commitCollection(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with listMyDynamics, which decodes HomeDynamicsInfoBody, while this method
     * decodes CollectDynamicsListBody.
     */
    @POST("api/community/dynamics/myself/list")
    Observable<BaseInfo<CollectDynamicsListBody>> listMyCollectedDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a raw BaseInfo, like queryMidiShopDetail.
     */
    @POST("api/store/goods-category/queryMIDICategoryList")
    Observable<BaseInfo> queryMidiCategoryList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/order/modifyConsigneeInfo")
    Observable<BaseInfo> modifyConsigneeInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Adds a charging station to collections. cancelChargingStationCollection and
     * cancelChargingCollection are the matching removal calls.
     */
    @POST("api/charging/charging-station/collection")
    Observable<BaseNodataInfo> addCollection(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/news/detail")
    Observable<BaseInfo<NewsDetailsByIdInfoBody>> getNewsDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Keyword search returns a bare List. searchCarpark, on its own path, returns the
     * SearchCarparkInfoBody page model.
     */
    @POST("api/carpark/parking/searchCarparkByKeyword")
    Observable<BaseInfo<List<SearchCarparkByKeywordInfoBody>>> searchCarparkByKeyword(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns grouped PersonalityTopicsInfoBody items, unlike the flat list from
     * queryTopicsByCategory.
     */
    @POST("api/community/topic/queryTopicGroupByCategory")
    Observable<BaseInfo<List<PersonalityTopicsInfoBody>>> queryTopicGroupsByCategory(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/searchHot")
    Observable<BaseInfo<HomeCommodityRequestBody>> searchHotGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Member-side order detail, decoded as QueryOrderDetailUserInfoBody. The shop side uses
     * queryShopOrderDetail and QueryOrderDetailInfoBody.
     */
    @POST("api/store/member/order/queryOrderDetail")
    Observable<BaseInfo<QueryOrderDetailUserInfoBody>> queryMemberOrderDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/answer/commit")
    Observable<BaseInfo> commitAnswer(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a TravelTrackDetailInfoBody for the route named in the body.
     */
    @POST("api/travel/route/queryTravelTrackDetail")
    Observable<BaseInfo<TravelTrackDetailInfoBody>> queryTravelTrackDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with payShopDepositPayment. This method decodes WXPayInfoBody and the other
     * decodes PaymentBeanModel, so the caller chooses by the reply shape it expects.
     */
    @POST("api/store/shop/payShopDepositOrder")
    Observable<BaseInfo<WXPayInfoBody>> payShopDepositOrder(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * SettingRemarkNameInfoBody is returned here and is not used by any other method in this
     * interface.
     */
    @POST("api/community/member-relation-info/settingRemarkName")
    Observable<BaseInfo<SettingRemarkNameInfoBody>> setRemarkName(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/cart/deleteCartItem")
    Observable<BaseInfo> deleteCartItem(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * QueryRespondentEntityModel is shared with queryDistributionShop and queryRespondentList.
     */
    @POST("api/store/distribution-shop/queryShopList")
    Observable<BaseInfo<QueryRespondentEntityModel>> queryDistributionShopList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path as getCollectVlogList, which parses VLogSearchInfoBody.
     */
    @POST("api/community/collection/myself/vlogList")
    Observable<BaseInfo<VLogNewBody>> listMyCollectedVlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Uses a leading slash like listVipAddresses and updateVipAddress, while createVipAddress is
     * written as a relative path.
     */
    @POST("/api/member/member-vip-address/deleteAddress")
    Observable<BaseInfo> deleteVipAddress(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Declared exactly like listDeliveryAddresses.
     */
    @POST("api/store/member-address/list")
    Observable<BaseInfo<List<MemberAddressListInfoBody>>> getMemberAddressList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * OrderEntityModel comes from a UI activity package. The order it describes is paid through
     * the store/order/pay methods.
     */
    @POST("api/store/order/create")
    Observable<BaseInfo<OrderEntityModel>> submitOrder(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns QueryShopTrackInfoBody. The logistics of a shipment are read through queryLogistic.
     */
    @POST("api/store/member/order/queryShopTrackInfo")
    Observable<BaseInfo<QueryShopTrackInfoBody>> queryShopTrackInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/distribution-request/commitRequest")
    Observable<BaseInfo<CommitEntityModel>> applyDistribution(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/news/searchHot")
    Observable<BaseInfo<SearchHotNewsInfoBody>> searchHotNews(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/member/order/queryPendingPayList")
    Observable<BaseInfo<MyOrderInfoBody>> queryMemberPendingPayOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * RouteData is also the payload of createRoute and requestInvitationCode.
     */
    @POST("api/travel/route/queryMemberLatestRoute")
    Observable<BaseInfo<RouteData>> queryMemberLatestRoute(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/queryVipDiscountGoods")
    Observable<BaseInfo<VipDiscountGoodsInfoBody>> queryVipDiscountGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with payMerchantVerifyOrderWechat, which decodes WXPayInfoBody instead of
     * PaymentBeanModel.
     */
    @POST("api/store/shop/payMerchantVerifyOrder")
    Observable<BaseInfo<PaymentBeanModel>> payMerchantVerifyOrder(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/searchSmallShopHot")
    Observable<BaseInfo<GoodsAllHot>> searchSmallShopHotGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The topic list is a bare List of CircleTopicListInfoBody.
     */
    @POST("api/community/topic/list")
    Observable<BaseInfo<List<CircleTopicListInfoBody>>> listTopics(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/topic-category/queryCategoryList")
    Observable<BaseInfo<List<TopicCategoryListInfoBody>>> queryTopicCategories(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decoded as QueryMsgUnreadInfoBody, unlike the three unread calls that use
     * QueryNoticeUnreadEntityModel.
     */
    @POST("api/msg/message/queryMsgUnreadInfo")
    Observable<BaseInfo<QueryMsgUnreadInfoBody>> queryMsgUnreadInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shop-side full list that decodes MyOrderInfoBody, the model the member-side lists use,
     * rather than OrderManagementInfoBody.
     */
    @POST("api/store/shop/order/queryAllList")
    Observable<BaseInfo<MyOrderInfoBody>> queryAllOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The existing note on listMyCollectedVlogs covers the shared path. This method decodes
     * VLogSearchInfoBody.
     */
    @POST("api/community/collection/myself/vlogList")
    Observable<BaseInfo<VLogSearchInfoBody>> getCollectVlogList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Takes no arguments and sends no Authorization header. The reply is a top-level JSON array
     * decoded straight into a List, with no envelope.
     */
    @GET("api/system/district/treeInfo/frontend")
    Observable<List<CityPickerInfoBody>> getDistrictTreeInfo();

    /**
     * POST with no body parameter, so Retrofit sends an empty request body, and only the
     * Authorization header carries input.
     */
    @POST("api/system/activity-project/generalizeActivityProjectList")
    Observable<BaseInfo<List<EventTopicBody>>> listGeneralizeActivityProjects(@Header("Authorization") String pram);

    /**
     * The id is placed into the path as one percent-encoded segment, so an id such as "a/b"
     * becomes "a%2Fb" and never adds a segment. A null id makes Retrofit throw
     * IllegalArgumentException instead of sending.
     */
    @GET("api/travel/route/delete/{id}")
    Observable<BaseNodataInfo> deleteRoute(@Header("Authorization") String pram, @Path("id") String pram2);

    /**
     * Returns a raw BaseInfo. The entries it audits are listed through
     * queryDistributionShippingPendingAudit.
     */
    @POST("api/store/shop/order/distributionShippingAudit")
    Observable<BaseInfo> auditDistributionShipping(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/distribution-request/shopRequestRelieveDistribution")
    Observable<BaseInfo<CommitEntityModel>> relieveShopDistributionRequest(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * One of the eight MallHomeGoodsListInfoBody goods lists.
     */
    @POST("api/store/goods/queryGoodsListByShopType")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> queryGoodsByShopType(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path as searchNews, read here as NewsListBody.
     */
    @POST("api/community/news/search")
    Observable<BaseInfo<NewsListBody>> searchNewsList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The adCode argument is percent-encoded into the path segment, and the reply uses the
     * BaseStringdataInfo envelope.
     */
    @GET("api/travel/common//quereyWeather/{adCode}")
    Observable<BaseStringdataInfo> queryWeather(@Header("Authorization") String pram, @Path("adCode") String pram2);

    @POST("api/community/comment/list")
    Observable<BaseInfo<CommentListInfoBody>> listComments(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Has no Authorization parameter, like register, login, sendCheckCode and verifyCheckCode, so
     * it can be called before the client holds any token.
     */
    @POST("api/member/checkMemberRegister")
    Observable<BaseInfo<CheckMemberRegister>> checkMemberRegister(@Body RequestBody pram);

    @POST("api/community/video-blog/myself/follower/list")
    Observable<BaseInfo<VLogNewBody>> listMyFollowerVideoBlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop-goods-discount-apply/auditDiscountApply")
    Observable<BaseInfo> auditDiscountApply(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes CircleMutualHelpListInfoBody, like the other question and answer lists.
     */
    @POST("api/community/question/list")
    Observable<BaseInfo<CircleMutualHelpListInfoBody>> listQuestions(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * One of the four searchHot variants named in the note on searchHotVideoBlogs.
     */
    @POST("api/community/video-blog/searchHot")
    Observable<BaseInfo<VLogSearchInfoBody>> searchVlog(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Four methods share video-blog/list: this one and getVlogList decode VLogSearchInfoBody,
     * while listVideoBlogFeed and listVideoBlogsByPage decode VLogNewBody.
     */
    @POST("api/community/video-blog/list")
    Observable<BaseInfo<VLogSearchInfoBody>> listVideoBlogs(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Reads the shop's completed orders into OrderManagementInfoBody.
     */
    @POST("api/store/shop/order/queryCompletedList")
    Observable<BaseInfo<OrderManagementInfoBody>> getOrderManagementList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Has no Authorization parameter. The LoginBody reply has the same shape as a login reply.
     */
    @POST("api/member/register")
    Observable<BaseInfo<LoginBody>> register(@Body RequestBody pram);

    @POST("api/store/goods/queryGoodsSpecDetail")
    Observable<BaseInfo<GoodsSpecificationsEntityModel>> queryGoodsSpecDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The payload is declared as Object, so no model is bound at compile time, and callers must
     * cast or inspect it.
     */
    @POST("api/community/friend/myself/searchList")
    Observable<BaseInfo<Object>> searchMyFriends(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Three methods share dynamics/list: this one and listDynamicsPage decode
     * HomeDynamicsInfoBody, and listDynamicsFeed decodes CircleDynamicsListInfoBody.
     */
    @POST("api/community/dynamics/list")
    Observable<BaseInfo<HomeDynamicsInfoBody>> listDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes QueryDetailSKUInfoBody from the shop goods path, distinct from queryGoodsDetail and
     * queryGoodsSpecDetail.
     */
    @POST("api/store/shop/goods/queryDetail")
    Observable<BaseInfo<QueryDetailSKUInfoBody>> queryGoodsSkuDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/cart/addCart")
    Observable<BaseInfo> addCartItem(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/distribution-shop/queryDistributionShop")
    Observable<BaseInfo<QueryRespondentEntityModel>> queryDistributionShop(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Has no Authorization parameter and returns a raw BaseInfo.
     */
    @POST("api/member/verifyCheckCode")
    Observable<BaseInfo> verifyCheckCode(@Body RequestBody pram);

    @POST("api/store/shop/searchHot")
    Observable<BaseInfo<HomeSearchHotRequestBody>> searchHotShops(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Leading-slash path, so it resolves from the host root like the other slash-prefixed VIP
     * calls.
     */
    @POST("/api/member/member-vip-address/list")
    Observable<BaseInfo<List<MemberAddressListInfoBody>>> listVipAddresses(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/order/distributionRefundApply")
    Observable<BaseInfo> applyDistributionRefund(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns the created route as RouteData. deleteRoute later removes a route by id through a
     * GET path.
     */
    @POST("api/travel/route/createRoute")
    Observable<BaseInfo<RouteData>> createRoute(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("/api/member/member-vip-address/updateAddress")
    Observable<BaseInfo> updateVipAddress(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/queryShopGoodsListByCategory")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> queryShopGoodsByCategory(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The three shop goods lists (sale, sold out and off shelves) share QuerySaleListInfoBody, and
     * this call and deleteShopGoods return BaseNodataInfo.
     */
    @POST("api/store/shop/goods/offShelves")
    Observable<BaseNodataInfo> offShelveGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/queryMIDIShopDetail")
    Observable<BaseInfo> queryMidiShopDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares ModifyLoginPasswordBody with retrieveLoginPassword.
     */
    @POST("api/member/modifyLoginPassword")
    Observable<BaseInfo<ModifyLoginPasswordBody>> modifyLoginPassword(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/goods/myself/querySoldOutList")
    Observable<BaseInfo<QuerySaleListInfoBody>> querySoldOutGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/charging/charging-station/queryChargingStationCollectionPage")
    Observable<BaseInfo<QueryChargingStationCollectionPageInfoBody>> queryChargingStationCollectionPage(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns a bare List, as searchChargingStationByKeyword does on its own path.
     */
    @POST("api/charging/charging-station/searchChargingStation")
    Observable<BaseInfo<List<SearchChargeStationInfoBody>>> searchChargingStation(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/system/sys-advertisement/queryAdvertisementList")
    Observable<BaseInfo<List<HomepageBannerInfoBody>>> queryHomepageBannerList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * CommentCommitInfoBody is also the payload of savePayChannelInfo and savePayChannelDetails.
     */
    @POST("api/community/comment/commit")
    Observable<BaseInfo<CommentCommitInfoBody>> commitComment(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/friend-request/handle")
    Observable<BaseInfo> handleFriendRequest(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/topic/queryCircleRank")
    Observable<BaseInfo> queryCircleRank(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/member-address/setDefaultDeliveryAddress")
    Observable<BaseInfo> setDefaultDeliveryAddress(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with searchDynamicsFeed, which decodes HomeDynamicsInfoBody instead of
     * CircleDynamicsListInfoBody.
     */
    @POST("api/community/dynamics/search")
    Observable<BaseInfo<CircleDynamicsListInfoBody>> searchDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes into queryFriend from the news model package, on the im user path.
     */
    @POST("api/im/user/queryFriend")
    Observable<BaseInfo<queryFriend>> queryFriends(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * One of the two VLogNewBody readers of video-blog/list, together with listVideoBlogsByPage.
     */
    @POST("api/community/video-blog/list")
    Observable<BaseInfo<VLogNewBody>> listVideoBlogFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/carpark/parking/shareCarpark")
    Observable<BaseNodataInfo> shareCarpark(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/deposit-payment-type/queryList")
    Observable<BaseInfo<List<QueryQRCodeBondListInfoBody>>> queryDepositPaymentTypes(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The friend list is a bare List of MineFriendCommonBody, unlike searchMyFriends, whose
     * payload is untyped.
     */
    @POST("api/community/friend/myself/list")
    Observable<BaseInfo<List<MineFriendCommonBody>>> listMyFriends(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * OrderHaveEvaluateBody is shared with queryGoodsCommentList.
     */
    @POST("api/store/member/order/queryEvaluateList")
    Observable<BaseInfo<OrderHaveEvaluateBody>> getHaveEvaluateOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with listMyCollectedDynamicRecords, which decodes CollectDynamicsListBody.
     */
    @POST("api/community/collection/myself/dynamicsList")
    Observable<BaseInfo<HomeDynamicsInfoBody>> listMyCollectedDynamicFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/system/sys-feedback/aKeyFeedback")
    Observable<BaseInfo> submitFeedback(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/member-exp-log/shareGainExp")
    Observable<BaseInfo> shareGainExp(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/searchShopSquareList")
    Observable<BaseInfo<MallSellerBody>> searchShopSquare(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes DynamicsDetailInfoBody, whereas getDynamicsRecordDetail reads the same path as a
     * single list record.
     */
    @POST("api/community/dynamics/detail")
    Observable<BaseInfo<DynamicsDetailInfoBody>> getDynamicsDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/collection/myself/newsList")
    Observable<BaseInfo<NewsListBody>> listMyCollectedNewsPage(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The PaymentBeanModel reader of payShopDepositOrder's path.
     */
    @POST("api/store/shop/payShopDepositOrder")
    Observable<BaseInfo<PaymentBeanModel>> payShopDepositPayment(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Duplicate of savePayChannelInfo.
     */
    @POST("api/store/shop/savePayChannelInfo")
    Observable<BaseInfo<CommentCommitInfoBody>> savePayChannelDetails(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path and model as listVideoBlogFeed.
     */
    @POST("api/community/video-blog/list")
    Observable<BaseInfo<VLogNewBody>> listVideoBlogsByPage(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/topic-circle-member/joinTopicCircle")
    Observable<BaseInfo> joinTopicCircle(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path as searchMembers, read here as MineFollowerListInfoBody.
     */
    @POST("api/member/search")
    Observable<BaseInfo<MineFollowerListInfoBody>> searchMemberFollowers(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path as queryShopRankedGoods, with its own ranking model.
     */
    @POST("api/store/goods/queryShopGoodsRankingList")
    Observable<BaseInfo<QueryShopGoodsRankingListInfoBody>> queryShopGoodsRankingList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with queryShopDetail, which decodes ShopQueryDetailInfoBody instead of
     * SellerInfo.
     */
    @POST("api/store/shop/queryDetail")
    Observable<BaseInfo<SellerInfo>> querySellerInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * ChatImUser is the payload here, and selectImServer reads IMServer from a separate im path.
     */
    @POST("api/im/user/getMemberIMUserid")
    Observable<BaseInfo<ChatImUser>> getMemberImUserId(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The payload is a String array, and each element is one value returned for the requested
     * month.
     */
    @POST("api/travel/route/queryRouteMonthDate")
    Observable<BaseInfo<String[]>> queryRouteMonthDates(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/friend-request/myself/receiveList")
    Observable<BaseInfo<FriendRequestListInfoBody>> listReceivedFriendRequests(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The reply is read as MineFollowerListInfoBody, the model several member lists also use.
     */
    @POST("api/community/friend-request/commit")
    Observable<BaseInfo<MineFollowerListInfoBody>> commitFriendRequest(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns BaseNodataInfo, as shareCommunityContent does on the community path.
     */
    @POST("api/store/common/share")
    Observable<BaseNodataInfo> shareStoreContent(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/memberDetail")
    Observable<BaseInfo<LoginBody>> getMemberDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/searchHot")
    Observable<BaseInfo<HomeUserRequestBody>> searchHotMembers(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * A bare List of MembeListInfoBody.
     */
    @POST("api/member/member-vip-fee/queryList")
    Observable<BaseInfo<List<MembeListInfoBody>>> queryVipFeeList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Pairs with cancelDistribution, and both return a raw BaseInfo.
     */
    @POST("api/store/distribution-goods/createGoods")
    Observable<BaseInfo> distributeGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/carpark/parking/collection")
    Observable<BaseNodataInfo> collectCarpark(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/charging/charging-station/like/cancel")
    Observable<BaseInfo> cancelChargingStationLike(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods-comment/queryCommentList")
    Observable<BaseInfo<OrderHaveEvaluateBody>> queryGoodsCommentList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Duplicate of cancelChargingStationCollection.
     */
    @POST("api/charging/charging-station/cancelCollection")
    Observable<BaseNodataInfo> cancelChargingCollection(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/member-shield-info/removeShieldList")
    Observable<BaseInfo> removeShieldList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The VLogNewBody reader of the shared searchHot path.
     */
    @POST("api/community/video-blog/searchHot")
    Observable<BaseInfo<VLogNewBody>> searchHotVideoBlogFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop-goods-zone/queryShopGoodsZoneList")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> queryShopGoodsZoneList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decoded as queryFriendChatMsg, the model used by queryMemberCsChatMessages.
     */
    @POST("api/im/message/queryFriendChatMsg")
    Observable<BaseInfo<queryFriendChatMsg>> queryFriendChatMessages(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Declared exactly like cancelCarparkCollectionSecondary.
     */
    @POST("api/carpark/parking/cancelCollection")
    Observable<BaseNodataInfo> cancelCarparkCollection(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/photo-album/list")
    Observable<BaseInfo<MyPhotoAlbum>> listPhotoAlbums(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/online/queryOnlineMemberCount")
    Observable<BaseInfo<OnLineUserInfoBody>> queryOnlineMemberCount(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/msg/message/queryMsgImUnreadCount")
    Observable<BaseInfo<QueryNoticeUnreadEntityModel>> queryMsgImUnreadCount(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns BaseStringdataInfo, like confirmReceipt.
     */
    @POST("api/store/member/order/cancelOrder")
    Observable<BaseStringdataInfo> cancelMemberOrder(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/member/order/queryPendingReceiveList")
    Observable<BaseInfo<MyOrderInfoBody>> queryMemberPendingReceiveOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The ShopQueryDetailInfoBody reader of the path that querySellerInfo also uses.
     */
    @POST("api/store/shop/queryDetail")
    Observable<BaseInfo<ShopQueryDetailInfoBody>> queryShopDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes PersonalHomePageBody, unlike getMemberHomepageDetail, which reads LoginBody from a
     * sibling homepage path.
     */
    @POST("api/member/homepage/loginMemberDetail")
    Observable<BaseInfo<PersonalHomePageBody>> queryLoginMemberDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/queryShopGoodsRecommendList")
    Observable<BaseInfo<QueryShopGoodsRecommendListInfoBody>> queryShopGoodsRecommendList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/goods/myself/queryOffShelvesList")
    Observable<BaseInfo<QuerySaleListInfoBody>> queryOffShelvesGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/video-blog-zone/queryVideoBlogZoneList")
    Observable<BaseInfo<VLogSearchInfoBody>> queryVideoBlogZoneList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/dynamics/nearbyDynamicsList")
    Observable<BaseInfo<CircleNearbyInfoBody>> listNearbyDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/like/commit")
    Observable<BaseInfo<LikeCommitInfoBody>> commitLike(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Returns the chosen server as IMServer.
     */
    @POST("api/im/route/selectServer")
    Observable<BaseInfo<IMServer>> selectImServer(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same leading-slash path as payVipOrderAlipay, decoded here as OrderPayWxInfoBody.
     */
    @POST("/api/member/member-vip/payVipOrder")
    Observable<BaseInfo<OrderPayWxInfoBody>> payVipOrderWechat(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/dynamics/myself/follower/list")
    Observable<BaseInfo<HomeDynamicsInfoBody>> listMyFollowerDynamics(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path and model as listVideoBlogs.
     */
    @POST("api/community/video-blog/list")
    Observable<BaseInfo<VLogSearchInfoBody>> getVlogList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/video-blog/myself/list")
    Observable<BaseInfo<VLogNewBody>> listMyVideoBlogFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The CircleDynamicsListInfoBody reader of dynamics/list.
     */
    @POST("api/community/dynamics/list")
    Observable<BaseInfo<CircleDynamicsListInfoBody>> listDynamicsFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/order-shipping/queryLogistic")
    Observable<BaseInfo<QueryLogisticInfoBody>> queryLogistic(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/member-follow/myself/fansList")
    Observable<BaseInfo<MineFollowerListInfoBody>> getFollowerList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/member-location-city/queryHistory")
    Observable<BaseInfo<List<QueryHistoryCityInfoBody>>> queryCityHistory(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Same path and model as listDynamics.
     */
    @POST("api/community/dynamics/list")
    Observable<BaseInfo<HomeDynamicsInfoBody>> listDynamicsPage(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes into RouteData, the model the route calls use.
     */
    @POST("api/member/invitation-code-log/requestInvitationCode")
    Observable<BaseInfo<RouteData>> requestInvitationCode(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/topic-circle-member/quitTopicCircle")
    Observable<BaseInfo> quitTopicCircle(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with listMyFollowerDynamics, which decodes HomeDynamicsInfoBody.
     */
    @POST("api/community/dynamics/myself/follower/list")
    Observable<BaseInfo<CircleDynamicsListInfoBody>> listMyFollowerDynamicFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/queryCustomerDetail")
    Observable<BaseInfo<QueryCustomerDetailInfoBody>> queryCustomerDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/distribution-request/handleShopDistributionRequest")
    Observable<BaseInfo<CommitEntityModel>> handleShopDistributionRequest(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Duplicate of cancelCarparkCollection.
     */
    @POST("api/carpark/parking/cancelCollection")
    Observable<BaseNodataInfo> cancelCarparkCollectionSecondary(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Unlike the other VIP address calls, this path has no leading slash and resolves beneath the
     * base URL path.
     */
    @POST("api/member/member-vip-address/createAddress")
    Observable<BaseInfo> createVipAddress(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/charging/charging-station/shareChargingStation")
    Observable<BaseNodataInfo> shareChargingStation(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The HomeDynamicsInfoBody reader of dynamics/search.
     */
    @POST("api/community/dynamics/search")
    Observable<BaseInfo<HomeDynamicsInfoBody>> searchDynamicsFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/searchNearbyList")
    Observable<BaseInfo<NearbyShopBody>> searchNearbyShops(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The WXPayInfoBody reader of payMerchantVerifyOrder's path.
     */
    @POST("api/store/shop/payMerchantVerifyOrder")
    Observable<BaseInfo<WXPayInfoBody>> payMerchantVerifyOrderWechat(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/member-follow/cancel")
    Observable<BaseInfo> cancelMemberFollow(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Member-side pending-shipping list, decoded as MyOrderInfoBody.
     */
    @POST("api/store/member/order/queryPendingShippingList")
    Observable<BaseInfo<MyOrderInfoBody>> queryMemberPendingShippingOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/charging/charging-station/locationErrorFeedback")
    Observable<BaseNodataInfo> submitLocationErrorFeedback(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/charging/charging-station/comment/list")
    Observable<BaseInfo<ChargingStationCommentListInfoBody>> listChargingStationComments(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/member-topic/setMemberTopic")
    Observable<BaseInfo<AddCartInfoBody>> setMemberTopic(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shares its path with searchHotDynamics, which decodes SearchHotDynamicsInfoBody.
     */
    @POST("api/community/dynamics/searchHot")
    Observable<BaseInfo<HomeDynamicsInfoBody>> searchHotDynamicsFeed(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/collection/myself/dynamicsList")
    Observable<BaseInfo<CollectDynamicsListBody>> listMyCollectedDynamicRecords(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/system/sys-advertisement/queryShopAdvertisementList")
    Observable<BaseInfo<List<LifeAestheticsRotationModel>>> queryShopAdvertisementList(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/common/share")
    Observable<BaseNodataInfo> shareCommunityContent(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/member/retrieveLoginPassword")
    Observable<BaseInfo<ModifyLoginPasswordBody>> retrieveLoginPassword(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/distribution-request/queryRespondentList")
    Observable<BaseInfo<QueryRespondentEntityModel>> queryRespondentList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Uses the BaseIntegerInfo envelope, and it is the only method here that does.
     */
    @POST("api/store/member/order/checkShopComment")
    Observable<BaseIntegerInfo> checkShopComment(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/member-follow/commit")
    Observable<BaseInfo> commitMemberFollow(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The HomeVideoRecommendEntityBody reader of the shared searchHot path.
     */
    @POST("api/community/video-blog/searchHot")
    Observable<BaseInfo<HomeVideoRecommendEntityBody>> searchHotVideoRecommend(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/order/queryPendingPaymentAuditList")
    Observable<BaseInfo<OrderManagementInfoBody>> queryPendingPaymentAuditOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/community/question/detail")
    Observable<BaseInfo<QuestionDetailsInfoBody>> getQuestionDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * The payload is a bare List of the nested ConfirmOrderInfoBody.PayChannelListBean type.
     */
    @POST("api/store/shop/queryPayChannelInfo")
    Observable<BaseInfo<List<ConfirmOrderInfoBody.PayChannelListBean>>> queryPayChannelInfo(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/member/order/queryAllList")
    Observable<BaseInfo<MyOrderInfoBody>> queryMemberAllOrders(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/travel/route/routeAggr")
    Observable<BaseInfo<RouteAggrInfoBody>> queryRouteAggr(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Shop-side order detail, decoded as QueryOrderDetailInfoBody.
     */
    @POST("api/store/shop/order/queryOrderDetail")
    Observable<BaseInfo<QueryOrderDetailInfoBody>> queryShopOrderDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/shop/homepage/shopDetail")
    Observable<BaseInfo<ShopDetailInfoBody>> getShopHomepageDetail(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Form-encoded with the keys id and paymentType. A field passed as null is left out of the
     * form. The same request through getAlipayOrderPayInfo decodes a different model, so
     * paymentType has to match the method chosen.
     */
    @FormUrlEncoded
    @POST("api/store/order/pay")
    Observable<BaseInfo<OrderPayWxInfoBody>> getWechatOrderPayInfo(@Header("Authorization") String pram, @Field("id") String pram2, @Field("paymentType") String pram3);

    /**
     * Form body keyed content, chargingStationId and memberId, with nulls dropped.
     * submitChargingStationFeedbackWithMedia sends the same values as URL query values next to
     * file parts.
     */
    @FormUrlEncoded
    @POST("api/charging/charging-station/chargingStationFeedback")
    Observable<BaseInfo> submitChargingStationFeedback(@Header("Authorization") String pram, @Field("content") String pram2, @Field("chargingStationId") String pram3, @Field("memberId") String pram4);

    /**
     * Each key is sent exactly as written, including the capitalised CommentSourceType, since
     * Retrofit does not rewrite field names.
     */
    @FormUrlEncoded
    @POST("api/charging/charging-station/comment/commit")
    Observable<BaseInfo> commitChargingStationComment(@Header("Authorization") String pram, @Field("memberId") String pram2, @Field("commentSourceId") String pram3, @Field("content") String pram4, @Field("CommentSourceType") String pram5);

    /**
     * The dotted keys such as goodsComment.goodsId are sent literally as form keys. The six int
     * scores are primitives and so are always present. For example, scores 5, 4 and 5 send
     * shopServiceScore=5, shopGoodsDescScore=4 and shopLogisticScore=5, while a null String field
     * is omitted.
     */
    @FormUrlEncoded
    @POST("api/store/member/order/publicOrderGoodsComment")
    Observable<BaseInfo> commitOrderGoodsComment(@Header("Authorization") String pram, @Field("memberId") String pram2, @Field("orderId") String pram3, @Field("goodsComment.goodsId") String pram4, @Field("goodsComment.orderItemId") String pram5, @Field("goodsComment.content") String pram6, @Field("shopServiceScore") int pram7, @Field("shopGoodsDescScore") int pram8, @Field("shopLogisticScore") int pram9, @Field("goodsComment.orderId") String pram10, @Field("goodsComment.goodsScore") int pram11, @Field("goodsComment.anonymousStatus") int pram12);

    /**
     * Carries the same keys as commitOrderGoodsComment, but in the URL query string, while the
     * body holds only the parts. A null or empty part list leaves the multipart body with no
     * parts, so the request cannot be built.
     */
    @Multipart
    @POST("api/store/member/order/publicOrderGoodsComment")
    Observable<BaseInfo> commitOrderGoodsCommentWithMedia(@Header("Authorization") String pram, @Query("memberId") String pram2, @Query("orderId") String pram3, @Query("goodsComment.goodsId") String pram4, @Query("goodsComment.orderItemId") String pram5, @Query("goodsComment.content") String pram6, @Query("shopServiceScore") int pram7, @Query("shopGoodsDescScore") int pram8, @Query("shopLogisticScore") int pram9, @Query("goodsComment.orderId") String pram10, @Query("goodsComment.goodsScore") int pram11, @Query("goodsComment.anonymousStatus") int pram12, @Part List<MultipartBody.Part> pram13);

    /**
     * Ten form fields with String values. Any of them passed as null is left out of the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/store/order-shipping/shopCreate")
    Observable<BaseInfo> createShopShipping(@Header("Authorization") String pram, @Field("expressCode") String pram2, @Field("expressId") String pram3, @Field("expressName") String pram4, @Field("latitude") String pram5, @Field("longitude") String pram6, @Field("orderId") String pram7, @Field("shippingType") String pram8, @Field("shopId") String pram9, @Field("trackingNumber") String pram10);

    /**
     * Any field passed as null is omitted from the form body, so a caller can send only the fields
     * it sets. uploadBackground and uploadMemberAvatar post multipart requests to this same path.
     */
    @FormUrlEncoded
    @POST("api/member/modifyMemberInfo")
    Observable<BaseInfo<ModifyMemberInfoBody>> modifyMemberInfo(@Header("Authorization") String pram, @Field("mobile") String pram2, @Field("nickName") String pram3, @Field("gender") String pram4, @Field("birthday") String pram5, @Field("vehicleTypeName") String pram6, @Field("type") String pram7, @Field("education") String pram8, @Field("provinceId") String pram9, @Field("cityId") String pram10, @Field("districtId") String pram11);

    /**
     * Up to three pay channels go in indexed query keys. For example, with two channels the caller
     * fills slots 0 and 1 and passes null for the three slot-2 values, which are then omitted. The
     * parts list sits mid-signature, but Retrofit binds by annotation, not position.
     */
    @Multipart
    @POST("api/store/shop/personalEntry")
    Observable<BaseInfo<String>> createShop(@Header("Authorization") String pram, @Query("memberId") String pram2, @Query("shopName") String pram3, @Query("contactsName") String pram4, @Query("contactsAddress") String pram5, @Query("contactsPhone") String pram6, @Query("payChannelList[0].payChannelCode") String pram7, @Query("payChannelList[0].payTypeCode") String pram8, @Query("payChannelList[0].params") String pram9, @Query("payChannelList[1].payChannelCode") String pram10, @Query("payChannelList[1].payTypeCode") String pram11, @Query("payChannelList[1].params") String pram12, @Query("payChannelList[2].payChannelCode") String pram13, @Query("payChannelList[2].payTypeCode") String pram14, @Query("payChannelList[2].params") String pram15, @Query("shopType") String pram16, @Part List<MultipartBody.Part> pram17, @Query("longitude") String pram18, @Query("latitude") String pram19, @Query("address") String pram20, @Query("districtCode") String pram21, @Query("alipayAccountName") String pram22, @Query("alipayAccount") String pram23);

    /**
     * The single part is the only body content, and Retrofit skips a null part, so this method
     * needs a non-null file. Otherwise the multipart body would be empty and the request could not
     * be built.
     */
    @Multipart
    @POST("api/store/order-shipping/shopCreate")
    Observable<BaseInfo> createShopShippingWithFile(@Header("Authorization") String pram, @Query("expressCode") String pram2, @Query("expressId") String pram3, @Query("expressName") String pram4, @Query("latitude") String pram5, @Query("longitude") String pram6, @Query("orderId") String pram7, @Query("shippingType") String pram8, @Query("shopId") String pram9, @Query("trackingNumber") String pram10, @Part MultipartBody.Part pram13);

    /**
     * The topic fields travel as query values, and the one part is the whole body, so it must not
     * be null.
     */
    @Multipart
    @POST("api/community/topic/createTopic")
    Observable<BaseNodataInfo> createTopic(@Header("Authorization") String pram, @Query("memberId") String pram2, @Query("topicCategoryId") String pram3, @Query("name") String pram4, @Query("summary") String pram5, @Part MultipartBody.Part pram13);

    /**
     * Multipart sibling of submitChargingStationFeedback: the same three values go in the URL, and
     * the supplied parts form the body.
     */
    @Multipart
    @POST("api/charging/charging-station/chargingStationFeedback")
    Observable<BaseInfo> submitChargingStationFeedbackWithMedia(@Header("Authorization") String pram, @Query("content") String pram2, @Query("chargingStationId") String pram3, @Query("memberId") String pram4, @Part List<MultipartBody.Part> pram5);

    /**
     * Multipart variant of the order pay request with the id and paymentType moved into the query
     * string. It decodes OrderPayWxInfoBody like getWechatOrderPayInfo.
     */
    @Multipart
    @POST("api/store/order/pay")
    Observable<BaseInfo<OrderPayWxInfoBody>> payOrderWithAttachments(@Header("Authorization") String pram, @Query("id") String pram2, @Query("paymentType") String pram3, @Part List<MultipartBody.Part> pram4);

    /**
     * Only memberId goes in the URL, so the picture parts are the entire body and the list must
     * contain at least one part.
     */
    @Multipart
    @POST("api/member/idCardAuth")
    Observable<BaseInfo<IdCardAuthInfoBody>> uploadIdCardPictures(@Header("Authorization") String pram, @Query("memberId") String pram2, @Part List<MultipartBody.Part> pram3);

    /**
     * Multipart question commit. The content is sent in the URL, and an empty part list fails to
     * build, so text-only questions go through submitQuestion.
     */
    @Multipart
    @POST("api/community/question/commit")
    Observable<BaseInfo<QuestionCommitInfoBody>> submitQuestionWithImages(@Header("Authorization") String pram, @Query("content") String pram2, @Part List<MultipartBody.Part> pram3, @Query("memberId") String pram4);

    /**
     * topicIdList is a single String query value, so any list of topic ids has to be joined into
     * one string by the caller. Null query values are omitted from the URL.
     */
    @Multipart
    @POST("api/community/dynamics/commit")
    Observable<BaseInfo<DynamicsCommitInfoBody>> commitDynamics(@Header("Authorization") String pram, @Query("content") String pram2, @Part List<MultipartBody.Part> pram3, @Query("location") String pram4, @Query("memberId") String pram5, @Query("title") String pram6, @Query("topicIdList") String pram7, @Query("mediaType") String pram8);

    /**
     * Adds latitude and longitude query values to the commitDynamics request. Both methods post to
     * the same path and decode DynamicsCommitInfoBody.
     */
    @Multipart
    @POST("api/community/dynamics/commit")
    Observable<BaseInfo<DynamicsCommitInfoBody>> commitDynamicsWithCoordinates(@Header("Authorization") String pram, @Query("content") String pram2, @Part List<MultipartBody.Part> pram3, @Query("latitude") String pram4, @Query("longitude") String pram5, @Query("location") String pram6, @Query("memberId") String pram7, @Query("title") String pram8, @Query("topicIdList") String pram9, @Query("mediaType") String pram10);

    /**
     * All shop details are query values and the supplied parts are the body, so an empty list
     * leaves nothing to send. personalEntry, used by createShop, is a separate path.
     */
    @Multipart
    @POST("api/store/shop/companyEntry")
    Observable<BaseInfo<String>> openShop(@Header("Authorization") String pram, @Query("shopName") String pram2, @Part List<MultipartBody.Part> pram3, @Query("contactsName") String pram4, @Query("contactsAddress") String pram5, @Query("contactsPhone") String pram6, @Query("memberId") String pram7, @Query("shopGoodsCategoryNames") String pram8, @Query("longitude") String pram9, @Query("latitude") String pram10, @Query("address") String pram11, @Query("districtCode") String pram12);

    /**
     * Posts one part to the modifyMemberInfo path with the mobile value in the URL. The reply is
     * decoded as queryFriendChatMsg, while uploadMemberAvatar decodes ModifyMemberInfoBody for the
     * same path.
     */
    @Multipart
    @POST("api/member/modifyMemberInfo")
    Observable<BaseInfo<queryFriendChatMsg>> uploadBackground(@Header("Authorization") String pram, @Query("mobile") String pram2, @Part MultipartBody.Part pram12);

    /**
     * Each map entry becomes a form-data part named by its key and typed by its RequestBody. A
     * null map, or a null value in it, makes Retrofit throw instead of sending. Because map
     * entries count as parts, an empty file list is acceptable when the map is non-empty.
     */
    @Multipart
    @POST("api/store/complain/create")
    Observable<BaseNodataInfo> createComplaint(@Header("Authorization") String pram, @PartMap Map<String, RequestBody> pram2, @Part List<MultipartBody.Part> pram3);

    /**
     * Text fields come from the part map and the file comes from the single part, which Retrofit
     * drops when it is null.
     */
    @Multipart
    @POST("api/msg/message/sendChatMsg")
    Observable<BaseInfo> sendChatMessage(@Header("Authorization") String pram, @PartMap Map<String, RequestBody> pram2, @Part MultipartBody.Part pram3);

    /**
     * Two separate single parts follow the map, and either can be null without failing the build,
     * provided the map supplies at least one part.
     */
    @Multipart
    @POST("api/store/shop/updateShopInfo")
    Observable<BaseInfo> updateShopInfo(@Header("Authorization") String pram, @PartMap Map<String, RequestBody> pram2, @Part MultipartBody.Part pram3, @Part MultipartBody.Part pram4);

    /**
     * The one part is the entire body, and the reply uses BaseStringdataInfo.
     */
    @Multipart
    @POST("api/store/shop/goods/uploadGoodsDetailFile")
    Observable<BaseStringdataInfo> uploadGoodsDetailFile(@Header("Authorization") String pram, @Part MultipartBody.Part pram2);

    /**
     * Undoes distributeGoods, with a raw BaseInfo reply.
     */
    @POST("api/store/distribution-goods/cancelDistribution")
    Observable<BaseInfo> cancelDistribution(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Has no Authorization parameter, and the single part is the whole request.
     */
    @Multipart
    @POST("api/community/news/uploadFile")
    Observable<BaseInfo<UploadFileInfoBody>> uploadNewsFile(@Part MultipartBody.Part pram);

    /**
     * The JSON-body form of the order pay request. It has no Authorization parameter and decodes
     * WXPayInfoBody.
     */
    @POST("api/store/order/pay")
    Observable<BaseInfo<WXPayInfoBody>> payOrderRaw(@Body RequestBody pram);

    /**
     * Decodes StatsShopRevenueInfoBody. Distribution revenue comes from
     * statsShopDistributionRevenue instead.
     */
    @POST("api/store/shop/statsShopRevenue")
    Observable<BaseInfo<StatsShopRevenueInfoBody>> statsShopRevenue(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/queryPopularGoodsList")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> queryPopularGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Adds to the list that queryShieldList reads and removeShieldList shrinks.
     */
    @POST("api/member/member-shield-info/joinShieldList")
    Observable<BaseInfo> joinShieldList(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Video blog counterpart of deleteDynamics, with a raw BaseInfo reply.
     */
    @POST("api/community/video-blog/delete")
    Observable<BaseInfo> deleteVideoBlog(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes MineFollowerListInfoBody, the model commitFriendRequest also returns.
     */
    @POST("api/community/friend/searchForAddFriend")
    Observable<BaseInfo<MineFollowerListInfoBody>> searchFriendsToAdd(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Reads a static JSON file outside the api paths, with no header. The reply is decoded
     * straight into JavaVersionInfoBody without an envelope.
     */
    @GET("server/javaVersion.json")
    Observable<JavaVersionInfoBody> getJavaVersion();

    /**
     * Like listGeneralizeActivityProjects, it posts with no body parameter, so Retrofit sends an
     * empty body.
     */
    @POST("api/system/activity-project/list")
    Observable<BaseInfo<List<EventTopicBody>>> listActivityProjects(@Header("Authorization") String pram);

    /**
     * topicId is percent-encoded into a single path segment, and a null value makes Retrofit throw
     * before sending.
     */
    @GET("api/community/topic/detail/{topicId}")
    Observable<BaseInfo<LabelDelEntityModel>> getTopicDetail(@Header("Authorization") String pram, @Path("topicId") String pram2);

    /**
     * Form-encoded question commit with no media, on the same path as submitQuestionWithImages.
     */
    @FormUrlEncoded
    @POST("api/community/question/commit")
    Observable<BaseInfo<QuestionCommitInfoBody>> submitQuestion(@Header("Authorization") String pram, @Field("content") String pram2, @Field("memberId") String pram3);

    /**
     * Same path as modifyMemberInfo, but with only mobile in the URL and the image as the sole
     * part, so that part must be non-null.
     */
    @Multipart
    @POST("api/member/modifyMemberInfo")
    Observable<BaseInfo<ModifyMemberInfoBody>> uploadMemberAvatar(@Header("Authorization") String pram, @Query("mobile") String pram2, @Part MultipartBody.Part pram12);

    /**
     * The map and list are combined into one multipart body, and a null map throws before the
     * request is built.
     */
    @Multipart
    @POST("api/community/report/commit")
    Observable<BaseNodataInfo> report(@Header("Authorization") String pram, @PartMap Map<String, RequestBody> pram2, @Part List<MultipartBody.Part> pram3);

    /**
     * Each map entry is a named part, and the single part carries the media. A null part is
     * dropped, and the map alone then forms the body.
     */
    @Multipart
    @POST("api/community/video-blog/commit")
    Observable<BaseInfo> commitVideoBlog(@Header("Authorization") String pram, @PartMap Map<String, RequestBody> pram2, @Part MultipartBody.Part pram3);

    /**
     * The MessageCommentListInfoBody reader of msg/message/list.
     */
    @POST("api/msg/message/list")
    Observable<BaseInfo<MessageCommentListInfoBody>> listMessageComments(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Has no Authorization parameter. The LoginBody reply is the same model used by register and
     * the member detail calls.
     */
    @POST("api/member/login")
    Observable<BaseInfo<LoginBody>> login(@Body RequestBody pram);

    /**
     * Pairs with cancelChargingStationLike, and both return a raw BaseInfo.
     */
    @POST("api/charging/charging-station/like/commit")
    Observable<BaseInfo> commitChargingStationLike(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes MessageReadBody. The unread counters are read through the separate unread calls.
     */
    @POST("api/msg/message/read")
    Observable<BaseInfo<MessageReadBody>> markMessageRead(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Decodes QueryShopSaleGoodsListInfoBody, the model queryShopRankedGoods also uses.
     */
    @POST("api/store/goods/queryShopSaleGoodsList")
    Observable<BaseInfo<QueryShopSaleGoodsListInfoBody>> queryShopSaleGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/charging/charging-station/searchChargingStationByKeyword")
    Observable<BaseInfo<List<SearchChargeStationInfoBody>>> searchChargingStationByKeyword(@Header("Authorization") String pram, @Body RequestBody pram2);

    @POST("api/store/goods/searchRecommendList")
    Observable<BaseInfo<MallHomeGoodsListInfoBody>> searchRecommendGoods(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Sends no Authorization header, because the method has no header parameter. The two form
     * fields are dropped if null, and the reply is decoded as Pay3InfoBody.
     */
    @FormUrlEncoded
    @POST("api/store/order/pay")
    Observable<BaseInfo<Pay3InfoBody>> payOrderPay3(@Field("id") String pram, @Field("paymentType") String pram2);

    /**
     * Same form request as getWechatOrderPayInfo, but it parses the reply as OrderPayZfbInfoBody. The
     * paymentType passed decides which shape the server returns, so it has to match this method.
     */
    @FormUrlEncoded
    @POST("api/store/order/pay")
    Observable<BaseInfo<OrderPayZfbInfoBody>> getAlipayOrderPayInfo(@Header("Authorization") String pram, @Field("id") String pram2, @Field("paymentType") String pram3);

    /**
     * Returns a raw BaseInfo. The updated cart is read back through queryMemberCartList.
     */
    @POST("api/store/cart/updateCatGoodsQuantity")
    Observable<BaseInfo> updateCartGoodsQuantity(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Has no Authorization parameter, so it can run before login. The reply is decoded as
     * SendCheckCodeBody.
     */
    @POST("api/member/sendCheckCode")
    Observable<BaseInfo<SendCheckCodeBody>> sendCheckCode(@Body RequestBody pram);

    /**
     * Page model shared with queryCarparkCollectionPage.
     */
    @POST("api/carpark/parking/searchCarpark")
    Observable<BaseInfo<SearchCarparkInfoBody>> searchCarpark(@Header("Authorization") String pram, @Body RequestBody pram2);

    /**
     * Each factory asks the single BuildFactory instance for an HttpClient bound to one base URL.
     * The third argument is false for every factory except createSignService. createRelease,
     * createJava and createSubmitOrderService pass identical arguments.
     */
    class Builder {
        /**
         * Uses a literal base URL instead of a UrlContants constant. Retrofit requires a base URL
         * ending in a slash, and this literal has one.
         */
        public static HttpClient createDev() {
            return BuildFactory.getInstance().createService(HttpClient.class, "http://192.168.1.113:8091/", false);
        }

        /**
         * Binds the interface to UrlContants.cdnUrlSecondary, and every relative path resolves
         * beneath it.
         */
        public static HttpClient createTest() {
            return BuildFactory.getInstance().createService(HttpClient.class, UrlContants.cdnUrlSecondary, false);
        }

        /**
         * Same arguments as createJava and createSubmitOrderService.
         */
        public static HttpClient createRelease() {
            return BuildFactory.getInstance().createService(HttpClient.class, UrlContants.apiBaseUrl, false);
        }

        /**
         * Identical in its arguments to createRelease.
         */
        public static HttpClient createJava() {
            return BuildFactory.getInstance().createService(HttpClient.class, UrlContants.apiBaseUrl, false);
        }

        /**
         * Binds to UrlContants.secondaryApiUrl, the only factory that uses that constant.
         */
        public static HttpClient createBaseService() {
            return BuildFactory.getInstance().createService(HttpClient.class, UrlContants.secondaryApiUrl, false);
        }

        /**
         * Identical in its arguments to createRelease.
         */
        public static HttpClient createSubmitOrderService() {
            return BuildFactory.getInstance().createService(HttpClient.class, UrlContants.apiBaseUrl, false);
        }

        /**
         * The only factory that passes true as the third argument, with the same base URL as
         * createRelease.
         */
        public static HttpClient createSignService() {
            return BuildFactory.getInstance().createService(HttpClient.class, UrlContants.apiBaseUrl, true);
        }

    }
}
