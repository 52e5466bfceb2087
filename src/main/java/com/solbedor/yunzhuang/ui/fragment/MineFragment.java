/*
 * Shows the app's personal page with a two-tab strip. The first tab shows the personal centre
 * scroll view; the second shows the shop scroll view, but only when a shop id is stored. Each
 * onResume reloads the member profile, the follow, fan and friend counts, a page of recommended
 * goods and the shop statistics through separate Rx requests, and every subscription is registered
 * with addDisposable. Tapping the avatar starts a chain that runs through onActivityResult: the
 * image picker returns under request code 2000, the chosen image is sent to UCrop, and the cropped
 * Uri is compressed by Luban and uploaded through AvatarCompressListener and AvatarUploadObserver.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.yalantis.ucrop.UCrop;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.ShopDetailInfoBody;
import com.solbedor.yunzhuang.rn.MyIntegralMallActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationActivity;
import com.solbedor.yunzhuang.ui.activities.home.TravelLogActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.login.PersonalityTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingEvaluateActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingPayActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingReceiveActivity;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingShippingActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmManagementActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmPendingPaymentActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmRevenueManagementActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmShippedActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmToBeAuditedActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmToBeShippedActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessageCenterActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineAnswerActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineAttentionActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineCollectionActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineDynamicActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFansActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingUpActivity;
import com.solbedor.yunzhuang.ui.activities.parking.ParkActivity;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import top.zibin.luban.Luban;

public class MineFragment extends BaseFragment {

    private CommonNavigator navigator;
    private int selectedIndex = 0;
    /**
     * getCount returns this array's length, so the navigator builds exactly these two titles,
     * index 0 and index 1.
     */
    private static final String[] tabTitles = new String[]{"买家", "卖家"};
    /**
     * The tabs are not tied to a ViewPager, so this helper drives the indicator's selection by
     * hand through handlePageSelected.
     */
    private FragmentContainerHelper fragmentHelper = new FragmentContainerHelper();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * This view and ssvPersonShop are swapped both by the tab clicks and by FlipAnimationListener.
     */
    @BindView(R.id.ssv_personCenter)
    NestedScrollView ssvPersonCenter;
    @BindView(R.id.ssv_personShop)
    NestedScrollView ssvPersonShop;
    @BindView(R.id.stretchView)
    LinearLayout stretchView;
    @BindView(R.id.iv_yieldManagement)
    ImageView ivYieldManagement;
    @BindView(R.id.iv_commodityManagement)
    ImageView ivCommodityManagement;
    /**
     * Both tab branches that can run set this view to GONE.
     */
    @BindView(R.id.ssv_deliveryCenter)
    NestedScrollView ssvDeliveryCenter;
    @BindView(R.id.civ_sex)
    ImageView civSex;
    /**
     * Package-private so that AvatarUploadObserver can put the newly uploaded avatar into it.
     */
    @BindView(R.id.civ_userHeader)
    CircleImageView civUserHeader;
    @BindView(R.id.civ_userShopHeader)
    CircleImageView civUserShopHeader;
    @BindView(R.id.cl_commodityManagement)
    ConstraintLayout clCommodityManagement;
    @BindView(R.id.cl_feedback)
    ConstraintLayout clFeedback;
    @BindView(R.id.cl_integralMall)
    ConstraintLayout clIntegralMall;
    @BindView(R.id.cl_mineAddress)
    ConstraintLayout clMineAddress;
    @BindView(R.id.cl_mineCollect)
    ConstraintLayout clMineCollect;
    @BindView(R.id.cl_mineCustomerService)
    ConstraintLayout clMineCustomerService;
    @BindView(R.id.cl_mineDrafts)
    ConstraintLayout clMineDrafts;
    @BindView(R.id.cl_mineDynamic)
    ConstraintLayout clMineDynamic;
    @BindView(R.id.cl_mineOrder)
    ConstraintLayout clMineOrder;
    @BindView(R.id.cl_mineQuestion)
    ConstraintLayout clMineQuestion;
    @BindView(R.id.cl_obligation)
    ConstraintLayout clObligation;
    @BindView(R.id.cl_shipped)
    ConstraintLayout clShipped;
    /**
     * loadShopInfo shows this entry only for shop type 2.
     */
    @BindView(R.id.cl_toBeAudited)
    ConstraintLayout clToBeAudited;
    @BindView(R.id.cl_waitDeliverGoods)
    ConstraintLayout clWaitDeliverGoods;
    @BindView(R.id.cl_yieldManagement)
    ConstraintLayout clYieldManagement;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.recommendRecyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.st_attention)
    SuperTextView stAttention;
    @BindView(R.id.st_charge)
    SuperTextView stCharge;
    @BindView(R.id.st_cut)
    SuperTextView stCut;
    @BindView(R.id.st_fans)
    SuperTextView stFans;
    @BindView(R.id.st_friends)
    SuperTextView stFriends;
    @BindView(R.id.st_integral)
    SuperTextView stIntegral;
    @BindView(R.id.st_invitationFriend)
    SuperTextView stInvitationFriend;
    @BindView(R.id.st_memberShipLevel)
    SuperTextView stMemberShipLevel;
    /**
     * loadUserInfo fills this from the member detail when logged in and clears it when logged out.
     */
    @BindView(R.id.st_nickName)
    SuperTextView stNickName;
    @BindView(R.id.st_numberOfPaidCustomers)
    SuperTextView stNumberOfPaidCustomers;
    @BindView(R.id.st_numberOfPaidCustomersValue)
    SuperTextView stNumberOfPaidCustomersValue;
    @BindView(R.id.st_obligation)
    SuperTextView stObligation;
    @BindView(R.id.st_obligationII)
    SuperTextView stObligationII;
    @BindView(R.id.st_obligationValue)
    SuperTextView stObligationValue;
    @BindView(R.id.st_parking)
    SuperTextView stParking;
    @BindView(R.id.st_paymentOrder)
    SuperTextView stPaymentOrder;
    @BindView(R.id.st_paymentOrderValue)
    SuperTextView stPaymentOrderValue;
    @BindView(R.id.st_shipped)
    SuperTextView stShipped;
    @BindView(R.id.st_shippedII)
    SuperTextView stShippedII;
    @BindView(R.id.st_shippedValue)
    SuperTextView stShippedValue;
    @BindView(R.id.st_shopName)
    SuperTextView stShopName;
    @BindView(R.id.st_toBeAudited)
    SuperTextView stToBeAudited;
    @BindView(R.id.st_toBeAuditedValue)
    SuperTextView stToBeAuditedValue;
    @BindView(R.id.st_toBeCommented)
    SuperTextView stToBeCommented;
    @BindView(R.id.st_todayMoney)
    SuperTextView stTodayMoney;
    @BindView(R.id.st_totalRevenue)
    SuperTextView stTotalRevenue;
    @BindView(R.id.st_travelLog)
    SuperTextView stTravelLog;
    @BindView(R.id.st_unitPrice)
    SuperTextView stUnitPrice;
    @BindView(R.id.st_unitPriceValue)
    SuperTextView stUnitPriceValue;
    @BindView(R.id.st_waitDeliverGoods)
    SuperTextView stWaitDeliverGoods;
    @BindView(R.id.st_waitDeliverGoodsII)
    SuperTextView stWaitDeliverGoodsII;
    @BindView(R.id.st_waitDeliverGoodsValue)
    SuperTextView stWaitDeliverGoodsValue;

    /**
     * True while the personal centre is the page in front. FlipAnimationListener reads it to
     * choose which view to reveal, then toggles it.
     */
    boolean personCenterShown = true;
    /**
     * Holds the result of ButterKnife.bind in initView, so that onDestroyView can release the
     * bindings.
     */
    Unbinder unbinder;
    /**
     * Request code for the image picker. The requestCode parameter of onActivityResult shadows
     * this field, so the picker case there is written as the literal 2000, and the two values have
     * to stay equal.
     */
    private final int requestCode = 2000;


    /**
     * Builds the two-tab navigator, sets it on the indicator and registers the indicator with
     * fragmentHelper.
     */
    private void initMagicIndicator() {
        // Records tab 0 as the selected index without animation, before any indicator is attached.
        fragmentHelper.handlePageSelected(0, false);
        magicIndicator.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_recommend_home));
        navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line fills the navigator height minus 1dp at top and bottom. With, say, a
                // 40px height and 1dp equal to 3px, the line is 40 - 6 = 34px high with a 17px
                // corner radius and sits 3px above the bottom, which gives a fully rounded pill
                // behind the title.
                float dOffsetCommon = context.getResources().getDimension(R.dimen.common_navigator_height);
                float dOffset = UIUtil.dip2px(context, 1);
                float roundRader = dOffsetCommon - dOffset * 2;
                indicator.setLineHeight(roundRader);
                indicator.setRoundRadius(roundRader / 2);
                indicator.setYOffset(dOffset);
                indicator.setColors(Color.parseColor("#00BD68"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView colorTransitionPagerTitleView = new ClipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                // 18dp is converted to pixels before it is set as the title size.
                colorTransitionPagerTitleView.setTextSize(UIUtil.dip2px(MineFragment.this.getContext(), 18));
                // Text under the moving indicator is drawn in the clip colour; the rest uses the
                // grey text colour.
                colorTransitionPagerTitleView.setTextColor(Color.parseColor("#C4C4C4"));
                colorTransitionPagerTitleView.setClipColor(Color.parseColor("#F6F6F6"));
                // Switches the visible page first and then moves the indicator. The seller branch
                // can return early, which leaves both the page and the indicator unchanged.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    switch (index) {
                        case 0:
                            ssvPersonCenter.setVisibility(View.VISIBLE);
                            ssvPersonShop.setVisibility(View.GONE);
                            ssvDeliveryCenter.setVisibility(View.GONE);
                            break;

                        case 1:
                            // loadShopInfo stores user_shop_id when the shop detail call succeeds.
                            // While the stored value is empty or missing, the seller tab only
                            // shows a toast.
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_shop_id"))) {
                                ToastUtils.showShort("还未申请店铺");
                                return;
                            }
                            ssvPersonCenter.setVisibility(View.GONE);
                            ssvPersonShop.setVisibility(View.VISIBLE);
                            ssvDeliveryCenter.setVisibility(View.GONE);
                            break;

                        case 2:
                            ssvPersonCenter.setVisibility(View.GONE);
                            ssvPersonShop.setVisibility(View.GONE);
                            ssvDeliveryCenter.setVisibility(View.VISIBLE);
                            break;
                    }
                    fragmentHelper.handlePageSelected(index);
                });

                return colorTransitionPagerTitleView;
            }
        });
        // After attachMagicIndicator, later handlePageSelected calls on fragmentHelper update this
        // indicator's selection.
        magicIndicator.setNavigator(navigator);

        fragmentHelper.attachMagicIndicator(magicIndicator);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Binds the annotated view fields to rootView and keeps the Unbinder for onDestroyView.
     */
    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initMagicIndicator();


        // The adapter starts without data; loadRecommendGoods replaces its list on each resume.
        goodsAdapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.GOODS_RECOMMENDATION);
        // 网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recommendRecyclerView.setLayoutManager(gridLayoutManager);
        recommendRecyclerView.setAdapter(goodsAdapter);


    }

    /**
     * Set from the member detail's seller status: "1" makes it true and any other value makes it
     * false.
     */
    private boolean isSeller = false;

    /**
     * When logged in, fetches the member detail to fill the nickname, gender icon and avatar. When
     * logged out, it blanks the nickname and shows a placeholder avatar. The counts request after
     * the if/else runs in both cases, with whatever user_id is stored.
     */
    private void loadUserInfo() {
        if (SPUtils.getInstance().getBoolean("user_login_status")) {
            HttpClient.Builder.createRelease()
                    .getMemberDetail(SPUtils.getInstance().getString("token"),
                            JsonUtils.memberMobileBody(SPUtils.getInstance().getString("user_mobile")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<LoginBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // As with every request in this class, the subscription is handed to
                            // the base fragment's addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo<LoginBody> loginBodyBaseInfo) {
                            // Responses whose code is not 200 leave the views as they were, and
                            // errors are dropped silently.
                            if (loginBodyBaseInfo.getCode() == 200) {
                                LoginBody datum = loginBodyBaseInfo.getData();

                                if (datum.getSellerStauts().equals("1")) {
                                    isSeller = true;
                                } else {
                                    isSeller = false;
                                }
                                stNickName.setText(datum.getNickName());
                                // Gender "0" selects community_icon_nan_default; every other value
                                // selects community_icon_woman_default.
                                if (datum.getGender().equals("0")) {
                                    civSex.setImageResource(R.mipmap.community_icon_nan_default);
                                } else {
                                    civSex.setImageResource(R.mipmap.community_icon_woman_default);
                                }

                                // The head image path from the server is appended to the CDN base
                                // URL before it is loaded.
                                ImageUtils.loadImageByType(getContext(), UrlContants.cdnUrlSecure + datum.getHeadImg(), civUserHeader, 5);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            stNickName.setText("");
            // DiskCacheStrategy.RESOURCE caches the decoded, center-cropped placeholder, so later
            // resumes reuse it instead of transforming it again.
            Glide.with(MineFragment.this.getContext())
                    .load(R.drawable.bg_circel_chat)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(civUserHeader);
        }

        HttpClient.Builder.createRelease()
                .getMemberHomepageDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LoginBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<LoginBody> loginBodyBaseInfo) {
                        if (loginBodyBaseInfo.getCode() == 200) {
                            LoginBody datum = loginBodyBaseInfo.getData();
                            // Concatenating "" turns each count into a String, so setText shows
                            // the number instead of resolving an int as a resource id.
                            stAttention.setText(datum.getFollowCount() + "");
                            stFans.setText(datum.getFansCount() + "");
                            stFriends.setText(datum.getFriendCount() + "");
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

    private MallHomeGoodsAdapter goodsAdapter;
    private List<MallHomeGoodsListInfoBody.RecordsBean> goodsList = new ArrayList<>();

    /**
     * Requests a page of 10 popular goods, using currentState as the page argument. A 200 response
     * replaces the adapter's whole list rather than appending to it.
     */
    private void loadRecommendGoods() {
        HttpClient
                .Builder
                .createRelease()
                .queryPopularGoods(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody("10", String.valueOf(currentState)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> mallHomeGoodsListInfoBodyBaseInfo) {
                        if (mallHomeGoodsListInfoBodyBaseInfo.getCode() == 200) {
                            // goodsList is reassigned to the server's list, so the ArrayList it
                            // was initialised with is dropped after the first success.
                            goodsList = mallHomeGoodsListInfoBodyBaseInfo.getData().getRecords();
                            goodsAdapter.setNewData(goodsList);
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

    /**
     * Runs on every resume whatever the login state, passing null and the stored user_id to
     * mallShopMemberBody. A 200 response fills the shop name, logo and statistics, then stores the
     * shop id and type.
     */
    private void loadShopInfo() {
        HttpClient.Builder.createRelease()
                .getShopHomepageDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.mallShopMemberBody(null, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ShopDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(BaseInfo<ShopDetailInfoBody> shopDetailInfoBodyBaseInfo) {

                        if (shopDetailInfoBodyBaseInfo.getCode() == 200) {
                            ShopDetailInfoBody shopDetailInfoBody = shopDetailInfoBodyBaseInfo.getData();
                            stShopName.setText(shopDetailInfoBody.getShopName());

                            try {
                                // shopLogo holds a JSON object whose path field is a CDN-relative
                                // image path. A parse failure, or a null result that makes getPath
                                // throw, is caught here, so only the logo is skipped and the
                                // statistics below still fill in.
                                MallPicturesInfoBody mallPicturesInfoBody = JSON.parseObject(shopDetailInfoBody.getShopLogo(), MallPicturesInfoBody.class);
                                ImageUtils.loadImageByType(getContext(), UrlContants.cdnUrlSecure + mallPicturesInfoBody.getPath(), civUserShopHeader, 2);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            stTodayMoney.setText(shopDetailInfoBody.getTodaySaleAmount() + "");
                            stTotalRevenue.setText(shopDetailInfoBody.getMonthSaleAmount() + "");
                            stNumberOfPaidCustomersValue.setText(shopDetailInfoBody.getTodayPaidCustomerCount() + "");
                            stPaymentOrderValue.setText(shopDetailInfoBody.getTodayPaidOrderCount() + "");
                            stUnitPriceValue.setText(shopDetailInfoBody.getTodayPerCustomerTransaction() + "");
                            stObligationValue.setText(shopDetailInfoBody.getPendingPaymentOrderCount() + "");
                            stToBeAuditedValue.setText(shopDetailInfoBody.getPendingPaymentAuditOrderCount() + "");
                            stWaitDeliverGoodsValue.setText(shopDetailInfoBody.getPendingShippingOrderCount() + "");
                            // The shipped entry shows the pending-receive count, meaning orders
                            // already sent but not yet received.
                            stShippedValue.setText(shopDetailInfoBody.getPendingReceiveOrderCount() + "");

                            // Shop type 2 is the only type that shows the to-be-audited entry.
                            if (shopDetailInfoBody.getShopType() == 2) {
                                clToBeAudited.setVisibility(View.VISIBLE);
                            } else {
                                clToBeAudited.setVisibility(View.GONE);
                            }
                            // Both values are stored as strings. The shop id saved here is the
                            // value the seller-tab click checks.
                            SPUtils.getInstance().put("user_shop_id", shopDetailInfoBody.getId() + "");
                            SPUtils.getInstance().put("user_shop_type", shopDetailInfoBody.getShopType() + "");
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    Uri uri = UCrop.getOutput(data);
                    Log.e("MatisseShow", "show: 回调完成");
                    uploadAvatar(uri);
                    break;
                case 2000:
                    // Only the first Uri the picker returns is used.
                    Uri headUri = Matisse.obtainResult(data).get(0);
                    if (null != headUri) {
                        Log.e("MatisseShow", "show: " + headUri);
                        ImageUtils.cropImageFromFragment(this, headUri, UCrop.REQUEST_CROP);
                    } else {
                        Log.e("MatisseShow", "show: 图片有误");
                    }
                    break;
                default:
                    break;
            }


        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base class has handled the view's
        // destruction.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // All three loads run on each resume, so returning from login, settings or order screens
        // shows fresh values. The requests are independent and may finish in any order.
        super.onResume();
        //更新View
        loadUserInfo();

        loadRecommendGoods();

        loadShopInfo();

    }

    /**
     * Routes taps from every listed view. Entries that go through
     * LoginUtils.startActivityIfLoggedIn leave the login check to that helper; entries that use
     * ActivityUtils or startActivity open their screen without a login check in this method.
     */
    @OnClick({R.id.civ_userHeader, R.id.cl_mineDynamic, R.id.cl_mineQuestion, R.id.cl_mineCollect, R.id.cl_mineOrder,
            R.id.ll_attention, R.id.ll_fans, R.id.ll_friend, R.id.iv_set, R.id.iv_notice, R.id.cl_mineAddress, R.id.cl_mineDrafts, R.id.cl_feedback,
            R.id.st_obligationII, R.id.st_waitDeliverGoodsII, R.id.st_shippedII, R.id.st_toBeCommented, R.id.cl_integralMall, R.id.st_invitationFriend,
            R.id.st_travelLog, R.id.st_cut, R.id.cl_mineCustomerService, R.id.st_parking, R.id.st_charge,
            R.id.cl_toBeAudited, R.id.cl_obligation, R.id.cl_waitDeliverGoods, R.id.cl_shipped, R.id.cl_yieldManagement, R.id.cl_commodityManagement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_userHeader:
                //更换头像
                if (SPUtils.getInstance().getBoolean("user_login_status")) {
                    //已经登录
                    ImageUtils.openImagePickerFromFragment(this,
                            MimeType.ofImage(),
                            requestCode,
                            true,
                            true,
                            1);

                } else {
                    //没有登录 通知去登录
                    ActivityUtils.startActivity(new Intent(getContext(), LoginActivity.class));
                }


                break;

            case R.id.cl_mineDynamic://我的动态
                LoginUtils.startActivityIfLoggedIn(getContext(), MineDynamicActivity.class);
                break;

            case R.id.cl_mineQuestion://我的问答
                LoginUtils.startActivityIfLoggedIn(getContext(), MineAnswerActivity.class);
                break;

            case R.id.cl_mineCollect://我的收藏
                LoginUtils.startActivityIfLoggedIn(getContext(), MineCollectionActivity.class);
                break;

            case R.id.cl_mineOrder://我的订单
                LoginUtils.startActivityIfLoggedIn(getContext(), MyOrderActivity.class);
                break;

            case R.id.ll_attention://关注
                LoginUtils.startActivityIfLoggedIn(getContext(), MineAttentionActivity.class);
                break;

            case R.id.ll_fans://粉丝
                LoginUtils.startActivityIfLoggedIn(getContext(), MineFansActivity.class);
                break;
            case R.id.ll_friend://好友
                // The friend list is opened with intentFriendListPersonKey under the "intention"
                // extra, and without the login helper.
                Intent intent = new Intent(getContext(), MineFriendActivity.class);
                intent.putExtra("intention", CommonConstants.intentFriendListPersonKey);
                startActivity(intent);
                break;
            case R.id.iv_set://设置
                LoginUtils.startActivityIfLoggedIn(getContext(), SettingUpActivity.class);
                break;

            case R.id.iv_notice://消息中心
                ActivityUtils.startActivity(MessageCenterActivity.class);
                break;

            case R.id.st_invitationFriend://邀请好友
                break;

            case R.id.st_cut://我的消费金
                break;

            case R.id.st_travelLog://我的游记
                ActivityUtils.startActivity(TravelLogActivity.class);
                break;

            case R.id.st_parking://我的停车
                ActivityUtils.startActivity(ParkActivity.class);
                break;

            case R.id.st_charge://我的充电
                ActivityUtils.startActivity(ChargeStationActivity.class);
                break;

            case R.id.cl_feedback://意见反馈
                break;

            case R.id.cl_mineCustomerService://个性专题
                LoginUtils.startActivityIfLoggedIn(getContext(), PersonalityTopicsActivity.class);
                break;

            //买家订单list
            case R.id.st_obligationII://待付款
                LoginUtils.startActivityIfLoggedIn(getContext(), MyOrderPendingPayActivity.class);
                break;
            case R.id.st_waitDeliverGoodsII://待发货
                LoginUtils.startActivityIfLoggedIn(getContext(), MyOrderPendingShippingActivity.class);
                break;
            case R.id.st_shippedII://待收货
                LoginUtils.startActivityIfLoggedIn(getContext(), MyOrderPendingReceiveActivity.class);
                break;
            case R.id.st_toBeCommented://待评价
                LoginUtils.startActivityIfLoggedIn(getContext(), MyOrderPendingEvaluateActivity.class);
                break;
            // This entry and the seller order entries after it open store-management screens
            // directly.
            case R.id.cl_toBeAudited://待审核
                ActivityUtils.startActivity(SmToBeAuditedActivity.class);
                break;

            case R.id.cl_obligation://待付款
                ActivityUtils.startActivity(SmPendingPaymentActivity.class);
                break;

            case R.id.cl_waitDeliverGoods://待发货
                ActivityUtils.startActivity(SmToBeShippedActivity.class);
                break;

            case R.id.cl_shipped://已发货
                ActivityUtils.startActivity(SmShippedActivity.class);
                break;

            case R.id.cl_yieldManagement://收益管理
                ActivityUtils.startActivity(SmRevenueManagementActivity.class);
                break;

            case R.id.cl_commodityManagement://商品管理
                ActivityUtils.startActivity(SmManagementActivity.class);
                break;
            case R.id.cl_integralMall://积分商城
                // The integral mall receives the stored user_id as its memberId extra.
                Intent intent1 = new Intent(getContext(), MyIntegralMallActivity.class);
                intent1.putExtra("memberId", SPUtils.getInstance().getString("user_id"));
                ActivityUtils.startActivity(intent1);
                break;

            default:
                break;

        }
    }

    /**
     * Converts the cropped Uri to a File and compresses it with Luban into FileUtils.CACHE_DIR.
     * ignoreBy(100) leaves files under 100 KB uncompressed, and the filter skips compression for
     * empty paths and for paths ending in .gif in any letter case. The listener also receives the
     * Uri, so the header can show it once the upload succeeds.
     */
    private void uploadAvatar(Uri uri) {
        File file1 = UriUtils.uri2File(uri);
        Luban.with(getActivity())
                .load(file1)
                .ignoreBy(100)
                .setTargetDir(FileUtils.CACHE_DIR)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new AvatarCompressListener(this, uri))
                .launch();    //启动压缩

    }

}
