/*
 * Fills a personal page from the signed-in member's homepage detail and sends taps on its views to
 * other screens. Views are bound in initView, and the pull-to-refresh listener is attached in
 * initData. The data loads through loadMemberDetail on every onResume and on each pull. That
 * method either resets the page for a logged-out user or queries with the stored token, user id
 * and shop id on an IO thread, then hands a successful body to showMember on the main thread.
 * onViewClicked maps view ids to destinations, and some of them are gated behind a login check.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.CircleProgressBar;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.PersonalHomePageBody;
import com.solbedor.yunzhuang.ui.activities.PayDemoActivity;
import com.solbedor.yunzhuang.ui.activities.distribution.MyDistributionActivity;
import com.solbedor.yunzhuang.ui.activities.examine.UnderReviewActivity;
import com.solbedor.yunzhuang.ui.activities.lastshop.LastShopActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingEvaluateActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmManagementActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmRevenueManagementActivity;
import com.solbedor.yunzhuang.ui.activities.mine.BasicInformationActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineAnswerActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingUpActivity;
import com.solbedor.yunzhuang.ui.activities.nearby.NearbyPeopleActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A "mine" page with the buyer part (profile, follow counts, orders) and the seller part (sales
 * figures, shop orders, goods, revenue, distributors) on one screen, filled from the signed-in
 * member's homepage detail. Its views are bound by MineNewFragment_ViewBinding. The bottom tab is
 * MyMineFragment; no screen shows this one.
 */
public class MineNewFragment extends BaseFragment {
    /**
     * mCardViewSellOnline and mLinMineShopAdministration make up the seller part; every path sets
     * both to the same visibility, so they are shown or hidden together.
     */
    CardView mCardViewSellOnline;
    LinearLayout mLinMineShopAdministration;
    SuperTextView stAttention;
    SuperTextView mStvSellOnt;
    SuperTextView mStvSellTwo;
    SuperTextView mStvSellThree;
    SuperTextView mStvSellFor;
    RecyclerView mRecyclerViewTools;
    RecyclerView recommendRecyclerView;
    ImageView ivSet;
    ImageView ivNotice;
    MagicIndicator magicIndicator;
    CircleImageView civUserHeader;
    ImageView civSex;
    SuperTextView stNickName;
    LinearLayout llAttention;
    SuperTextView stFans;
    LinearLayout llFans;
    SuperTextView stFriends;
    LinearLayout llFriend;
    SuperTextView stMemberShipLevel;
    SuperTextView stObligationII;
    SuperTextView stWaitDeliverGoodsII;
    SuperTextView stShippedII;
    SuperTextView stToBeCommented;
    SuperTextView stParking;
    SuperTextView stCharge;
    SuperTextView stTravelLog;
    SuperTextView mSuperTextViewNearby;
    SuperTextView stInvitationFriend;
    CircleProgressBar circleProgressBar;
    SuperTextView clCommodityManagement;
    SuperTextView clYieldManagement;
    SuperTextView clMineQuestion;
    LinearLayout mLinBusinessIncome;
    TextView stNumberOfPaidCustomersValue;
    TextView stPaymentOrderValue;
    TextView stUnitPriceValue;
    TextView mTodaySaleAmount;
    TextView mMonthSaleAmount;
    TextView mTvNoData;
    SuperTextView todaySaleAmount;
    SuperTextView monthSaleAmount;
    ImageView mImgTodaySaleAmount;
    ImageView mImgMonthSaleAmount;
    LinearLayout mLinDistribution;
    SuperTextView mSTvMyDistributor;
    RelativeLayout mRelativeLayout;
    SuperTextView mStvLastShop;
    SuperTextView mStvGoods;
    SuperTextView mStvRevenue;
    SuperTextView mStvService;
    SuperTextView mStvExamine;
    SuperTextView mStvPaymentTest;
    SuperTextView mStvWXPaymentTest;
    SmartRefreshLayout refreshLayout;

    /**
     * Set in initView and released in onDestroyView, so it is non-null for as long as the view
     * exists.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    protected void initView(View view) {
        // Binding must happen before initData, which uses refreshLayout right away.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The pull starts a new request, but finishRefresh(500) closes the indicator after 500 ms
        // whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(refresh -> {
            loadMemberDetail();
            refreshLayout.finishRefresh(500);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets the page pick up changes made while another screen was in
        // front.
        loadMemberDetail();
    }

    private void loadMemberDetail() {
        // When logged out, only the nickname is cleared and the seller part is hidden; counts,
        // avatar and other texts keep whatever they last showed, and no request is sent.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            stNickName.setText("");
            mCardViewSellOnline.setVisibility(View.GONE);
            mLinMineShopAdministration.setVisibility(View.GONE);
            return;
        }
        // The token is passed on its own, while the body carries the stored user id and shop id as
        // built by JsonUtils.memberInfoShopBody.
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
                        // ButterKnife's unbind nulls the bound fields, so a null stNickName means
                        // the view was destroyed before the response arrived. Only code 200 with a
                        // non-null body updates the page; any other response leaves it unchanged.
                        if (stNickName != null && info.getCode() == 200 && info.getData() != null) {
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

    private void showMember(PersonalHomePageBody member) {
        stNickName.setText(member.nickName);
        // Only the exact string "0" picks the first icon; any other value, including null, picks
        // the second.
        if ("0".equals(member.gender)) {
            civSex.setImageResource(R.mipmap.community_icon_nan_default);
        } else {
            civSex.setImageResource(R.mipmap.community_icon_woman_default);
        }
        // The avatar URL is the secure CDN base with the member's headImg path appended.
        ImageUtils.loadImageByType(getContext(), UrlContants.cdnUrlSecure + member.headImg, civUserHeader, 5);
        // Appending "" turns the numeric counts into text, so a followCount of 12 shows as "12".
        stAttention.setText(member.followCount + "");
        stFans.setText(member.fansCount + "");
        stFriends.setText(member.friendCount + "");
        // A null or empty rank shows as blank text.
        stMemberShipLevel.setText(TextUtils.isEmpty(member.currentRank) ? "" : member.currentRank);

        // The seller part shows only for a member who owns a shop.
        PersonalHomePageBody.SellerInfoVOBean seller = member.sellerInfoVO;
        // A shop counts as owned only when sellerInfoVO exists and shopId is non-empty, so a
        // shopId of "" hides the seller part just as a missing one does.
        if (seller != null && !TextUtils.isEmpty(seller.shopId)) {
            mCardViewSellOnline.setVisibility(View.VISIBLE);
            mLinMineShopAdministration.setVisibility(View.VISIBLE);
            // The sales amounts and per-customer figure are shown as the strings the server sent,
            // while the two counts are converted from numbers.
            todaySaleAmount.setText(seller.todaySaleAmount);
            monthSaleAmount.setText(seller.monthSaleAmount);
            stNumberOfPaidCustomersValue.setText(seller.todayPaidCustomerCount + "");
            stPaymentOrderValue.setText(seller.todayPaidOrderCount + "");
            stUnitPriceValue.setText(seller.todayPerCustomerTransaction);
        } else {
            mCardViewSellOnline.setVisibility(View.GONE);
            mLinMineShopAdministration.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every clickable view of the binding comes here.
     */
    public void onViewClicked(View view) {
        // Read once per click and captured by the lambdas below, so it is the id stored at the
        // moment of the tap.
        String memberId = SPUtils.getInstance().getString("user_id");
        switch (view.getId()) {
            // 店铺订单: the shop order list opens on the matching tab.
            case R.id.mStvSellOnt:
                // The four seller order buttons open the shop order list at tabs 1 to 4, in their
                // order on screen.
                JumpUtil.openShopAllOrders(getActivity(), 1);
                break;
            case R.id.mStvSellTwo:
                JumpUtil.openShopAllOrders(getActivity(), 2);
                break;
            case R.id.mStvSellThree:
                JumpUtil.openShopAllOrders(getActivity(), 3);
                break;
            case R.id.mStvSellFor:
                JumpUtil.openShopAllOrders(getActivity(), 4);
                break;
            case R.id.iv_set:
                LoginUtils.startActivityIfLoggedIn(getContext(), SettingUpActivity.class);
                break;
            case R.id.iv_notice:
                JumpUtil.openHomeNews(getActivity(), 0);
                break;
            case R.id.civ_userHeader:
                LoginUtils.startActivityIfLoggedIn(getContext(), BasicInformationActivity.class);
                break;
            case R.id.st_nickName:
                // openIfLoggedIn is used where the destination needs arguments passed through
                // JumpUtil. Plain activity classes go through LoginUtils.startActivityIfLoggedIn
                // instead.
                openIfLoggedIn(() -> JumpUtil.openAboutHomepage(getActivity(), memberId));
                break;
            case R.id.ll_attention:
                openIfLoggedIn(() -> JumpUtil.openMineAttention(getActivity(), memberId));
                break;
            case R.id.ll_fans:
                openIfLoggedIn(() -> JumpUtil.openMineFans(getActivity(), memberId));
                break;
            case R.id.ll_friend:
                openIfLoggedIn(() -> JumpUtil.openMineFriends(getActivity(), memberId));
                break;
            case R.id.st_obligationII:
                // The buyer order buttons open the order list at tabs 1 to 3; the to-be-commented
                // button opens its own activity instead.
                openIfLoggedIn(() -> JumpUtil.openMyOrder(getActivity(), 1));
                break;
            case R.id.st_waitDeliverGoodsII:
                openIfLoggedIn(() -> JumpUtil.openMyOrder(getActivity(), 2));
                break;
            case R.id.st_shippedII:
                openIfLoggedIn(() -> JumpUtil.openMyOrder(getActivity(), 3));
                break;
            case R.id.st_toBeCommented:
                LoginUtils.startActivityIfLoggedIn(getContext(), MyOrderPendingEvaluateActivity.class);
                break;
            case R.id.mSuperTextViewNearby:
                LoginUtils.startActivityIfLoggedIn(getContext(), NearbyPeopleActivity.class);
                break;
            case R.id.cl_commodityManagement:
            // Two ids share each destination through case fall-through.
            case R.id.mStvGoods://商品管理
                // This case and the distributor, parent shop, review and payment cases below start
                // their activities without any login check.
                ActivityUtils.startActivity(SmManagementActivity.class);
                break;
            case R.id.cl_yieldManagement:
            case R.id.mStvRevenue://营收管理
                ActivityUtils.startActivity(SmRevenueManagementActivity.class);
                break;
            case R.id.cl_mineQuestion:
                LoginUtils.startActivityIfLoggedIn(getContext(), MineAnswerActivity.class);
                break;
            case R.id.mSTvMyDistributor://分销商
                ActivityUtils.startActivity(MyDistributionActivity.class);
                break;
            case R.id.mStvLastShop://上级店铺
                ActivityUtils.startActivity(LastShopActivity.class);
                break;
            case R.id.mStvExamine://审核
                ActivityUtils.startActivity(UnderReviewActivity.class);
                break;
            case R.id.mStvPaymentTest:
            case R.id.mStvWXPaymentTest://支付测试
                ActivityUtils.startActivity(PayDemoActivity.class);
                break;
            // ll_points_mall has no bound field here; its click is matched by id only.
            case R.id.ll_points_mall:
                openIfLoggedIn(() -> JumpUtil.openIntegralMall(getActivity()));
                break;
            default:
                break;
        }
    }

    /**
     * Runs the open action only when logged in, and otherwise shows LoginActivity.
     */
    private void openIfLoggedIn(Runnable open) {
        if (LoginUtils.isLoggedIn(getContext())) {
            open.run();
        } else {
            // The requested action is dropped rather than queued, so the user has to tap again
            // after logging in.
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }
}
