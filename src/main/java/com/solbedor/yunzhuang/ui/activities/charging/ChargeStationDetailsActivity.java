/*
 * Shows one charging station's details: reads the station id from the launching intent's "id"
 * extra, wires the share popup, the collect toggle and a three-tab pager, then fetches the station
 * from the server and fills the header views. The collect toggle reads the status of the last
 * loaded detail to choose between adding and cancelling. It refreshes by calling loadDetail again
 * instead of changing the icon itself, so the icon always reflects the latest server response.
 * initData fixes the call order: views are bound and stationId and both icons are set before
 * initView, whose listeners and fragments capture them. Each request's Disposable goes to
 * addDisposable.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.response.ChargingStationDetailInfoBody;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.ui.fragment.charing.ChargeStationDetailsFragment;
import com.solbedor.yunzhuang.ui.fragment.charing.StateOfTheTerminalFragment;
import com.solbedor.yunzhuang.ui.fragment.charing.UserEvaluationFragment;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.pop.SharePopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
电站详情
 */
public class ChargeStationDetailsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_title)
    SuperTextView stTitle;
    @BindView(R.id.st_fastChargeCount)
    SuperTextView stFastChargeCount;
    @BindView(R.id.st_fastChargeFreeCount)
    SuperTextView stFastChargeFreeCount;
    @BindView(R.id.st_slowChargeCount)
    SuperTextView stSlowChargeCount;
    @BindView(R.id.st_slowChargeFreeCount)
    SuperTextView stSlowChargeFreeCount;
    @BindView(R.id.ll_countLayout)
    LinearLayout llCountLayout;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.ratingBar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.st_distance)
    SuperTextView stDistance;
    @BindView(R.id.cl_writeComment)
    ConstraintLayout clWriteComment;
    /**
     * Order must match the fragments added in initView; the page listener loops over this length
     * and treats index 2 as the evaluation tab.
     */
    private String[] tabNames = {"电站详情", "终端状态", "用户评价"};
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private MyPagerAdapter pagerAdapter;
    /**
     * Starts as an empty object rather than null, so the collect handler can read its status
     * before the first loadDetail response arrives. Each successful load replaces it.
     */
    private ChargingStationDetailInfoBody stationDetail = new ChargingStationDetailInfoBody();
    /**
     * Set once in initData and reused by every fragment, request body and outgoing intent in this
     * class.
     */
    private String stationId;
    /**
     * Looked up by findViewById in initData rather than bound through annotations, so they stay
     * usable after initData even though unbind never clears them.
     */
    private ImageView collectIcon2;
    private ImageView shareIcon;
    private SharePopup sharePopup;

    /**
     * Relies on stationId, collectIcon2, shareIcon and the bound views already being set, so it
     * must run after those assignments in initData.
     */
    private void initView() {
        // 分享
        sharePopup = new SharePopup(ChargeStationDetailsActivity.this);
        sharePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        sharePopup.setShowAnimator(Utils.createShowAnimator(sharePopup.getDisplayAnimateView(), sharePopup.getHeight(), 1, 1000));
        sharePopup.findViewById(R.id.cl_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the friend list so the station can be sent in a chat; target type "4" is
                // the same type code the collection requests send.
                Intent intent = new Intent(ChargeStationDetailsActivity.this, MineFriendActivity.class);
                intent.putExtra("intention", CommonConstants.intentFriendListChatKey);
                intent.putExtra("targetObjectType", "4");
                intent.putExtra("targetObjectId", stationId);
                startActivity(intent);
            }
        });
        // This screen offers no report option, so that row is hidden.
        sharePopup.findViewById(R.id.cl_report).setVisibility(View.GONE);
        // Only cl_app and st_cancel get handlers here; the popup is reused for every share tap.
        sharePopup.findViewById(R.id.st_cancel).setOnClickListener(v -> sharePopup.dismiss());

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.showPopupWindow();
            }
        });
        collectIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status -1 means not yet collected, so this adds the station; any other value
                // cancels. Both requests send the same body built from type "4", the stored user
                // id and stationId.
                if (stationDetail.getStatus() == -1) {
                    HttpClient.Builder.createJava().addCollection(SPUtils.getInstance().getString("token"), JsonUtils.parkingCollectionBody("4",
                            SPUtils.getInstance().getString("user_id"), stationId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseNodataInfo baseInfo) {
                                    // Only code 200 triggers the reload; other codes are ignored
                                    // without a message, leaving the icon and status as they were.
                                    if (baseInfo.getCode() == 200) {
                                        // 刷新电站详情
                                        loadDetail();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    // Same body as the add call; only the endpoint differs.
                    HttpClient.Builder.createJava().cancelChargingStationCollection(SPUtils.getInstance().getString("token"), JsonUtils.parkingCollectionBody("4",
                            SPUtils.getInstance().getString("user_id"), stationId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseNodataInfo baseInfo) {
                                    // As in the add branch, success is shown only after loadDetail
                                    // returns the new status.
                                    if (baseInfo.getCode() == 200) {
                                        // 刷新电站详情
                                        loadDetail();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        });

        // Keeps the tab strip at least as wide as the screen.
        tabLayout.setMinimumWidth(ScreenUtils.getScreenWidth());
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // Each fragment gets the station id at construction; their positions 0, 1 and 2 line up
        // with tabNames.
        fragments.add(new ChargeStationDetailsFragment(stationId));
        fragments.add(new StateOfTheTerminalFragment(stationId));
        fragments.add(new UserEvaluationFragment(stationId));
        for (int i = 0; i < tabNames.length; i++) {
            tabTitles.add(tabNames[i]);
        }
        // The adapter pairs fragments.get(i) with tabTitles.get(i), so both lists must have the
        // same length and order.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragments, tabTitles);//初始化adapter
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        // The change listener is added only below and does not fire for the starting page, so tab
        // 0 is marked and styled by hand with the same bold 14 size the listener gives a selected
        // tab.
        tabLayout.onPageSelected(0);
        tabLayout.getTitleView(0).setTextSize(14);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // For position 1, tabs 0 and 2 become size 12 normal and tab 1 becomes size 14
                // bold.
                for (int i = 0; i < tabNames.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(14);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(12);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                // The write-comment bar shows only on the user evaluation tab at index 2 and hides
                // on the other two.
                if (position == 2) {
                    clWriteComment.setVisibility(View.VISIBLE);
                } else {
                    clWriteComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Sends the stored user id, stationId and the latitude and longitude strings kept in SPUtils.
     * The server uses the location for the distance shown. Called once at start and again after
     * each successful collect change.
     */
    private void loadDetail() {
        HttpClient.Builder.createJava().getChargingStationDetail(SPUtils.getInstance().getString("token"),
                JsonUtils.chargeStationLocationBody(SPUtils.getInstance().getString("user_id"),
                        stationId, SPUtils.getInstance().getString("latitude"),
                        SPUtils.getInstance().getString("longitude"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ChargingStationDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<ChargingStationDetailInfoBody> baseInfo) {
                        // On any other code stationDetail and every view keep their previous
                        // values, and no message is shown.
                        if (baseInfo.getCode() == 200) {
                            // Replaces the placeholder object, so later collect taps read the
                            // server's status.
                            stationDetail = baseInfo.getData();
                            stTitle.setText(stationDetail.getName());
                            // Appending "" turns each count into text before it is set.
                            stFastChargeCount.setText(stationDetail.getFastChargeCount() + "");
                            stFastChargeFreeCount.setText(stationDetail.getFastChargeLeisureCount() + "");
                            stSlowChargeCount.setText(stationDetail.getTrickleChargeCount() + "");
                            stSlowChargeFreeCount.setText(stationDetail.getTrickleChargeLeisureCount() + "");
                            stAddress.setText(stationDetail.getAddress());
                            // The distance is shown with "km" appended, so an interval of 3.5
                            // shows as "3.5km".
                            stDistance.setText(stationDetail.getInterval() + "km");
                            // 收藏状态
                            if (stationDetail.getStatus() == -1) {// 未收藏
                                collectIcon2.setImageResource(R.mipmap.information_icon_collection_default);
                            } else {
                                collectIcon2.setImageResource(R.mipmap.information_icon_collection_sel);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opens the comment editor for this station, passing the id under "id"; the bar is visible
     * only on tab 2.
     */
    @OnClick(R.id.cl_writeComment)
    public void onViewClicked() {
        Intent i = new Intent(this, ChargeStationWriteCommentActivity.class);
        i.putExtra("id", stationId);
        ActivityUtils.startActivity(i);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_charge_station_details;
    }

    /**
     * Order matters: binding first, then the id and icons, then initView, which uses all of them,
     * and finally loadDetail.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come first because initView touches tabLayout, viewpager and clWriteComment.
        ButterKnife.bind(this);
        stationId = getIntent().getStringExtra("id");
        collectIcon2 = findViewById(R.id.iv_collect);
        shareIcon = findViewById(R.id.iv_share);
        // Sets the bold title and shows the share and collect icons before initView attaches their
        // listeners.
        setTitleBold("电站详情", true);
        showShareIcon();
        showCollectIcon();
        initView();
        loadDetail();
    }
}
