/*
 * Builds the account tab from one member-detail request and one paged recommended-goods request,
 * and routes taps on the page to the matching screens. The detail is fetched again on resume, when
 * the tab becomes visible, and on the home-update and notification-refresh events.
 * loadMemberDetail picks the signed-out or signed-in layout from the stored login flag, and
 * showMember then fills in the counts, badges and shop card. The goods grid shares the inherited
 * currentState counter between the refresh and load-more handlers and loadRecommendGoods.
 * showMember writes the shop id, shop type and shop info back to storage, and the shop management
 * tap reads them from there.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.adapter.home.MineToolsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.HandleMessageRefresh;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.model.events.MineNotificationRefresh;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.MineCommonToolsInfoBody;
import com.solbedor.yunzhuang.model.response.PersonalHomePageBody;
import com.solbedor.yunzhuang.ui.activities.addmanag.ShippingAddressActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationActivity;
import com.solbedor.yunzhuang.ui.activities.home.TravelLogActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.login.PersonalityTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingEvaluateActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmManagementActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessageCenterActivity;
import com.solbedor.yunzhuang.ui.activities.mine.BasicInformationActivity;
import com.solbedor.yunzhuang.ui.activities.mine.FeedbackActivity;
import com.solbedor.yunzhuang.ui.activities.mine.InviteFriendsActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineAnswerActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineCarActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineCollectionActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineDynamicActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MyLithographyDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingUpActivity;
import com.solbedor.yunzhuang.ui.activities.nearby.NearbyPeopleActivity;
import com.solbedor.yunzhuang.ui.activities.parking.ParkActivity;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberEventActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.MyMineBigShopManagActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.MyMineSmallShopManagActivity;
import com.solbedor.yunzhuang.util.DataKeeper;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The last bottom tab (我的). Signed out it shows the login prompt; signed in, the profile, the
 * follow/fan/friend and content counts, the buyer's order counts, the VIP grade, common tools and
 * (for a shop owner) the shop card, all from the signed-in member's homepage detail. Below them,
 * recommended goods page by page. The unread count also goes to MainActivity's tab badge. The
 * views are bound by MyMineFragment_ViewBinding.
 */
public class MyMineFragment extends BaseFragment {
    SuperTextView mStvWXPaymentTest;
    ImageView ivNotice;
    ImageView ivSet;
    CircleImageView civUserHeader;
    ImageView civSex;
    SuperTextView stNickName;
    SuperTextView stAttention;
    LinearLayout llAttention;
    SuperTextView stFans;
    LinearLayout llFans;
    SuperTextView stFriends;
    LinearLayout llFriend;
    SuperTextView stObligationII;
    SuperTextView stWaitDeliverGoodsII;
    SuperTextView stShippedII;
    SuperTextView stToBeCommented;
    RecyclerView mRecyclerViewTools;
    SuperTextView mSuperTextViewNearby;
    SuperTextView clMineQuestion;
    CardView mCardViewShopAdd;
    SuperTextView mStvShopSeeMore;
    RecyclerView recommendRecyclerView;
    SmartRefreshLayout refreshLayout;
    SuperTextView llPointsMall;
    LinearLayout mLinMyShadow;
    SuperTextView mStvLogin;
    LinearLayout mLinNoLogin;
    LinearLayout mLinYesLogin;
    LinearLayout mLinMyBeautifulMoment;
    LinearLayout mLinMyCollection;
    SuperTextView mStvNoticeCount;
    SuperTextView mStvVideoBlogCount;
    SuperTextView mStvDynamicsCount;
    SuperTextView mStvCollectionCount;
    SuperTextView mStvNewsCount;
    SuperTextView mStvObligationIICount;
    SuperTextView mStvWaitDeliverGoodsIICount;
    SuperTextView mStvShippedIICount;
    SuperTextView mStvToBeCommentedCount;
    SuperTextView st_experience;
    SuperTextView st_font;
    LinearLayout clCommodityManagement;
    LinearLayout ll_show;
    ImageView st_usergrade;
    ImageView img_vip;

    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MineToolsAdapter toolsAdapter;
    private MallHomeGoodsAdapter goodsAdapter;
    /** The member detail last shown; the shop pages read their figures from it. */
    private PersonalHomePageBody shownMember;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the fragment, not only of its view. That is why the
        // handlers below check refreshLayout, which is null before binding and after unbind.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        // initData uses mRecyclerViewTools, recommendRecyclerView and refreshLayout, so it depends
        // on this binding having run first.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTools();

        // Two columns of recommended goods, filled page by page.
        goodsAdapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.GOODS_RECOMMENDATION);
        // Nested scrolling is off so the grid does not scroll separately inside the page.
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendRecyclerView.setAdapter(goodsAdapter);

        refreshLayout.setOnRefreshListener(refresh -> {
            // A refresh resets the goods to page 1 and also reloads the member detail, so both
            // halves of the page are renewed together.
            currentState = 1;
            loadMemberDetail();
            loadRecommendGoods(2000);
            // Closed after 500 ms rather than when the two responses return.
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            // The counter moves before the request; loadRecommendGoods moves it back if that page
            // fails.
            currentState++;
            loadRecommendGoods(2001);
            refreshLayout.finishLoadMore(500);
        });
        // Only the goods are asked for here; onResume and the other triggers below load the member
        // detail.
        currentState = 1;
        loadRecommendGoods(2000);
    }

    /**
     * The common tools grid. The click handler picks the screen by position, so the order here is
     * the order of the cases there.
     */
    private void initTools() {
        // There are nine entries, and index 0 to 8 here maps to case 0 to 8 in the click handler.
        List<MineCommonToolsInfoBody> tools = new ArrayList<>();
        tools.add(new MineCommonToolsInfoBody(R.mipmap.mine_tools_topic, "个性专题"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.mine_tools_photo, "我的相册"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.mine_tools_address, "收货地址"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.mine_tools_invite, "邀请好友"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.mine_tools_feedback, "意见反馈"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.mine_tools_car, "我的车型"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.home_icon_journal_default, "我的游记"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.home_icon_park_default, "我的停车"));
        tools.add(new MineCommonToolsInfoBody(R.mipmap.home_icon_power_station_default, "我的充电"));
        mRecyclerViewTools.setNestedScrollingEnabled(false);
        // With four columns, the nine tools make three rows, the last holding a single tool.
        mRecyclerViewTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
        toolsAdapter = new MineToolsAdapter(R.layout.item_life, tools);
        mRecyclerViewTools.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0://个性专题
                    // startActivityIfLoggedIn serves plain activity targets. Entries that open
                    // through JumpUtil check isLoggedIn themselves and send signed-out users to
                    // LoginActivity.
                    LoginUtils.startActivityIfLoggedIn(getContext(), PersonalityTopicsActivity.class);
                    break;
                case 1://我的相册
                    if (LoginUtils.isLoggedIn(getContext())) {
                        JumpUtil.openMinePhoto(getActivity());
                    } else {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                    break;
                case 2://收货地址
                    LoginUtils.startActivityIfLoggedIn(getContext(), ShippingAddressActivity.class);
                    break;
                case 3://邀请好友
                    LoginUtils.startActivityIfLoggedIn(getContext(), InviteFriendsActivity.class);
                    break;
                case 4://意见反馈
                    LoginUtils.startActivityIfLoggedIn(getContext(), FeedbackActivity.class);
                    break;
                case 5://我的车型
                    LoginUtils.startActivityIfLoggedIn(getContext(), MineCarActivity.class);
                    break;
                case 6://我的游记
                    // The last three tools open with no login check.
                    ActivityUtils.startActivity(TravelLogActivity.class);
                    break;
                case 7://我的停车
                    ActivityUtils.startActivity(ParkActivity.class);
                    break;
                case 8://我的充电
                    ActivityUtils.startActivity(ChargeStationActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from login, settings or the shop screens changes what this page shows.
        loadMemberDetail();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity hides and shows the tabs instead of pausing them.
        if (!hidden) {
            loadMemberDetail();
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(HomeUpdateEvent event) {
        // Events that arrive while refreshLayout is null, before binding or after unbind, are
        // ignored.
        if (refreshLayout != null) {
            loadMemberDetail();
        }
    }

    /**
     * Posted on logout, after the login keys are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mineRefresh(MineNotificationRefresh event) {
        if (refreshLayout != null) {
            loadMemberDetail();
        }
    }

    /**
     * Signed out, only the login prompt shows. Signed in, the signed-in member's homepage detail
     * fills the page.
     */
    private void loadMemberDetail() {
        // mLinNoLogin is used as the test for all bound views; when it is null, nothing on the
        // page can be updated, so nothing is requested.
        if (mLinNoLogin == null) {
            return;
        }
        // A missing flag reads as false, so a device that has never signed in shows the signed-out
        // layout.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            showLoggedOut();
            return;
        }
        // The signed-in layout appears before the request returns, still showing whatever values
        // it held last.
        mLinNoLogin.setVisibility(View.GONE);
        mLinYesLogin.setVisibility(View.VISIBLE);
        HttpClient.Builder.createRelease()
                .queryLoginMemberDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberInfoShopBody(SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getString("user_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<PersonalHomePageBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<PersonalHomePageBody> info) {
                        // Other codes and errors leave the previous values on screen.
                        if (mLinYesLogin != null && info.getCode() == 200 && info.getData() != null) {
                            // Only this path changes what the signed-in layout shows.
                            showMember(info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showLoggedOut() {
        // Resets every figure so the signed-out page keeps nothing of the previous member.
        mLinNoLogin.setVisibility(View.VISIBLE);
        mLinYesLogin.setVisibility(View.GONE);
        stNickName.setText("");
        stAttention.setText("0");
        stFans.setText("0");
        stFriends.setText("0");
        // The placeholder drawable replaces the last avatar.
        Glide.with(this)
                .load(R.drawable.bg_circel_chat)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(civUserHeader);
        // showCount with 0 hides these badges instead of showing a zero.
        showCount(mStvNoticeCount, 0);
        showCount(mStvObligationIICount, 0);
        showCount(mStvWaitDeliverGoodsIICount, 0);
        showCount(mStvShippedIICount, 0);
        showCount(mStvToBeCommentedCount, 0);
        // These four are plain texts, not badges, so they show "0" rather than hiding.
        mStvVideoBlogCount.setText("0");
        mStvDynamicsCount.setText("0");
        mStvCollectionCount.setText("0");
        mStvNewsCount.setText("0");
        // The shop card and VIP badge are hidden for a signed-out page.
        mCardViewShopAdd.setVisibility(View.GONE);
        img_vip.setVisibility(View.GONE);
    }

    private void showMember(PersonalHomePageBody member) {
        // Kept so that a later tap on the shop card passes this same detail to the shop pages.
        shownMember = member;
        stNickName.setText(member.nickName);
        // "0" shows the male icon; every other value the female one.
        if ("0".equals(member.gender)) {
            civSex.setImageResource(R.mipmap.community_icon_nan_default);
        } else {
            civSex.setImageResource(R.mipmap.community_icon_woman_default);
        }
        // The head image is a path relative to the CDN base.
        ImageUtils.loadImageByType(getContext(), UrlContants.cdnUrlSecure + member.headImg, civUserHeader, 5);

        // Appending "" turns each count into its text.
        stAttention.setText(member.followCount + "");
        stFans.setText(member.fansCount + "");
        stFriends.setText(member.friendCount + "");
        mStvVideoBlogCount.setText(member.videoBlogCount + "");
        mStvDynamicsCount.setText(member.dynamicsCount + "");
        mStvCollectionCount.setText(member.collectionCount + "");
        // newsCount is a string, unlike the counts above, so a null or empty value is shown as
        // "0".
        mStvNewsCount.setText(TextUtils.isEmpty(member.newsCount) ? "0" : member.newsCount);

        // The VIP grade and experience; the badge shows only for an open membership.
        st_experience.setText(member.currentExp + "");
        st_font.setText(member.currentIntegral + "");
        // A vipStatus of 1 shows the badge; any other value hides it.
        img_vip.setVisibility(member.vipStatus == 1 ? View.VISIBLE : View.GONE);

        // Without buyer info, the four order badges keep what they showed before.
        if (member.buyerInfoVO != null) {
            showCount(mStvObligationIICount, member.buyerInfoVO.pendingPaymentOrderCount);
            showCount(mStvWaitDeliverGoodsIICount, member.buyerInfoVO.pendingShippingOrderCount);
            showCount(mStvShippedIICount, member.buyerInfoVO.pendingReceiveOrderCount);
            showCount(mStvToBeCommentedCount, member.buyerInfoVO.pendingEvaluateOrderCount);
        }

        // The shop card shows only for a member who owns a shop. The shop and the member's shop
        // info are kept as the login keeps them: a shop opened since the login shows here first.
        if (member.sellerInfoVO != null && !TextUtils.isEmpty(member.sellerInfoVO.shopId)) {
            mCardViewShopAdd.setVisibility(View.VISIBLE);
            // The stored shop id is sent again in the next detail request, so it follows what the
            // server last returned.
            SPUtils.getInstance().put("user_shop_id", member.sellerInfoVO.shopId);
            SPUtils.getInstance().put("user_shop_type", member.sellerInfoVO.shopType);
        } else {
            // When no shop comes back, the stored shop id and type are left as they were.
            mCardViewShopAdd.setVisibility(View.GONE);
        }
        // Saved after every successful detail, whatever shopInfo holds.
        DataKeeper.save(getContext(), "shopInfo", member.shopInfo);

        showCount(mStvNoticeCount, member.unreadMsgCount);
        // Only tab 4 of MainActivity shows this badge.
        HandleMessageRefresh messageRefresh = new HandleMessageRefresh();
        // For example, 3 unread messages post a visible dot with count 3; 0 unread posts a hidden
        // dot with count 0.
        messageRefresh.setDotIsShow(member.unreadMsgCount > 0);
        messageRefresh.setCount(member.unreadMsgCount);
        EventBus.getDefault().post(messageRefresh);
    }

    /**
     * A count badge: hidden at 0, otherwise the number.
     */
    private void showCount(SuperTextView countView, int count) {
        // Negative counts are hidden like zero.
        if (count > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(count));
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    /**
     * type 2000 replaces the goods, 2001 appends the page; an empty page changes nothing.
     */
    private void loadRecommendGoods(int type) {
        // The page this request asks for; a late failure steps the counter back only if no newer
        // request has moved it since.
        int page = currentState;
        HttpClient.Builder.createRelease()
                .searchRecommendGoods(SPUtils.getInstance().getString("token"),
                        JsonUtils.headListPageBody("10", String.valueOf(currentState)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> info) {
                        // Only load-more rolls back. For example, page 3 answered with a non-200
                        // code sets currentState back to 2, so the next pull asks for page 3
                        // again.
                        if (type == 2001 && info.getCode() != 200 && currentState == page) {
                            currentState--;
                        }
                        // A non-200 code, missing data or missing records leave the grid unchanged
                        // for both request types.
                        if (goodsAdapter == null || info.getCode() != 200 || info.getData() == null
                                || info.getData().getRecords() == null) {
                            return;
                        }
                        if (type == 2001) {
                            // An empty later page appends nothing, and the load-more handler still
                            // closes its footer after 500 ms.
                            if (info.getData().getRecords().size() > 0) {
                                goodsAdapter.addData(info.getData().getRecords());
                            }
                        } else {
                            // A refresh replaces the rows even when the new list is empty.
                            goodsAdapter.setNewData(info.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same guarded rollback as for a non-200 reply, for failures of the
                        // call itself.
                        if (type == 2001 && currentState == page) {
                            currentState--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields, and the null checks on mLinNoLogin
        // and refreshLayout depend on that.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every clickable view of the binding comes here. Screens about the member's own data go
     * through the login check.
     */
    public void onViewClicked(View view) {
        // Read up front for the homepage and relation screens. It reads as empty when signed out,
        // but the branches that use it check login first.
        String memberId = SPUtils.getInstance().getString("user_id");
        switch (view.getId()) {
            case R.id.mStvLogin://登录
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.iv_notice://消息中心
                LoginUtils.startActivityIfLoggedIn(getContext(), MessageCenterActivity.class);
                break;
            case R.id.iv_set://设置
                LoginUtils.startActivityIfLoggedIn(getContext(), SettingUpActivity.class);
                break;
            case R.id.civ_userHeader://个人资料
                LoginUtils.startActivityIfLoggedIn(getContext(), BasicInformationActivity.class);
                break;
            case R.id.st_nickName://我的主页
                if (LoginUtils.isLoggedIn(getContext())) {
                    JumpUtil.openAboutHomepage(getActivity(), memberId);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_attention://关注
                if (LoginUtils.isLoggedIn(getContext())) {
                    JumpUtil.openMineAttention(getActivity(), memberId);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_fans://粉丝
                if (LoginUtils.isLoggedIn(getContext())) {
                    JumpUtil.openMineFans(getActivity(), memberId);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_friend://好友
                if (LoginUtils.isLoggedIn(getContext())) {
                    JumpUtil.openMineFriends(getActivity(), memberId);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            // 买家订单: MyOrderActivity's tabs are 全部, 待付款, 待发货, 待收货.
            case R.id.st_obligationII://待付款
                // Index 1 is the second tab, because tab 0 is 全部; the next two cases use 2 and 3
                // the same way.
                openMyOrder(1);
                break;
            case R.id.st_waitDeliverGoodsII://待发货
                openMyOrder(2);
                break;
            case R.id.st_shippedII://待收货
                openMyOrder(3);
                break;
            case R.id.st_toBeCommented://待评价
                // 待评价 opens its own screen rather than a tab of the order list.
                LoginUtils.startActivityIfLoggedIn(getContext(), MyOrderPendingEvaluateActivity.class);
                break;
            case R.id.cl_mineQuestion://我的问答
                LoginUtils.startActivityIfLoggedIn(getContext(), MineAnswerActivity.class);
                break;
            case R.id.mLinMyShadow://我的微影
                LoginUtils.startActivityIfLoggedIn(getContext(), MyLithographyDetailsActivity.class);
                break;
            case R.id.mLinMyBeautifulMoment://我的美瞬
                if (LoginUtils.isLoggedIn(getContext())) {
                    JumpUtil.openMyMs(getActivity());
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.mLinMyCollection://我的收藏
                LoginUtils.startActivityIfLoggedIn(getContext(), MineCollectionActivity.class);
                break;
            case R.id.mLinMyNews://我的动态与文章
                LoginUtils.startActivityIfLoggedIn(getContext(), MineDynamicActivity.class);
                break;
            case R.id.ll_Nearby://附近的人
                LoginUtils.startActivityIfLoggedIn(getContext(), NearbyPeopleActivity.class);
                break;
            // Two view ids share this branch.
            case R.id.ll_points_mall:
            case R.id.ll_pointsmall://积分商城
                if (LoginUtils.isLoggedIn(getContext())) {
                    JumpUtil.openIntegralMall(getActivity());
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_sign://签到: the same points page
                if (LoginUtils.isLoggedIn(getContext())) {
                    JumpUtil.openIntegralMall(getActivity());
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.st_usergrade://会员
                // Opens with no login check.
                ActivityUtils.startActivity(SelectMemberEventActivity.class);
                break;
            case R.id.mStvShopSeeMore://店铺管理: small shops ("2") and big shops have their own page, showing the shop figures of the member detail shown here
                // Reads the shop type stored by showMember or earlier, so it follows the last
                // detail that carried a shop.
                if ("2".equals(SPUtils.getInstance().getString("user_shop_type"))) {
                    ActivityUtils.startActivity(new Intent(getContext(), MyMineSmallShopManagActivity.class).putExtra("mPersonalHomePageBody", shownMember));
                } else {
                    ActivityUtils.startActivity(new Intent(getContext(), MyMineBigShopManagActivity.class).putExtra("mPersonalHomePageBody", shownMember));
                }
                break;
            case R.id.mStvShopSeeMoreTwo://我要开店
                // Opens with no login check.
                JumpUtil.openShopManagement(getActivity());
                break;
            case R.id.cl_commodityManagement://商品管理
                LoginUtils.startActivityIfLoggedIn(getContext(), SmManagementActivity.class);
                break;
            default:
                break;
        }
    }

    private void openMyOrder(int orderPosition) {
        // Shared by the three order entries; the signed-out path is the same as for the other
        // login-checked items.
        if (LoginUtils.isLoggedIn(getContext())) {
            JumpUtil.openMyOrder(getActivity(), orderPosition);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }
}
