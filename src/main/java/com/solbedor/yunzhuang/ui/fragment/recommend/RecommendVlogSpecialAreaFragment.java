/*
 * Shows four vlog sections (life talent, commodity, shops, experience) as two-column grids of up
 * to four items each, and loads them lazily. initData marks the view as created and builds the
 * grids with skeleton placeholders. setUserVisibleHint sets the visible flag, and loadWhenReady
 * fetches only when both flags are true, so whichever of the two calls comes second starts the
 * load. refreshData sends one request per section index 1 to 4 to the same search endpoint, and
 * each response fills its adapter, shows its container and hides its skeleton. EventBus handlers
 * adjust the commodity list after a delete or like change, and the see-more views open a detail
 * activity with the section index.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeVlogOriginalAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.ui.activities.microcosm.SeeMoreInWeChatActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Vlog 专区
 */
public class RecommendVlogSpecialAreaFragment extends BaseFragment {

    @BindView(R.id.rv_lifeTalentShow)
    RecyclerView rvLifeTalentShow;
    @BindView(R.id.st_seeMoreLifeShow)
    SuperTextView stSeeMoreLifeShow;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.st_seeMoreCommodity)
    SuperTextView stSeeMoreCommodity;
    @BindView(R.id.rv_shops)
    RecyclerView rvShops;
    @BindView(R.id.st_seeMoreShops)
    SuperTextView stSeeMoreShops;
    @BindView(R.id.rv_experienceOfDaRen)
    RecyclerView rvExperienceOfDaRen;
    @BindView(R.id.st_seeMoreExperienceOfDaRen)
    SuperTextView stSeeMoreExperienceOfDaRen;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder unbinder;

    /**
     * One adapter per section, all built with the same item layout and the VLOG_SPECIAL_AREA
     * filter. In loadVlogs the section index maps 1 to life, 2 to commodity, 3 to shops and 4 to
     * experience.
     */
    private HomeVlogOriginalAdapter lifeAdapter, commodityAdapter, shopsAdapter, experienceAdapter;

    /**
     * Mirrors the last value passed to setUserVisibleHint. Together with viewCreated it decides
     * whether loadWhenReady fetches.
     */
    private boolean visible;
    /**
     * True only from initData until onDestroyView, so a visibility change before the views exist
     * or after they are unbound does not start a load.
     */
    private boolean viewCreated;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_special_area;
    }

    @Override
    protected void initView(View view) {
        // The Unbinder is kept so onDestroyView can clear the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set before loadWhenReady so that a fragment already marked visible loads right away.
        viewCreated = true;
        initViews();
        loadWhenReady();
    }

    private void initViews() {
        // Pull-to-refresh reloads all four sections, the same path as the first load.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        // Two columns, so the four items a section shows fill two rows.
        rvLifeTalentShow.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvCommodity.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvShops.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvExperienceOfDaRen.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Adapters start with no data. loadVlogs later fills them through setNewData.
        lifeAdapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_SPECIAL_AREA);
        commodityAdapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_SPECIAL_AREA);
        shopsAdapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_SPECIAL_AREA);
        experienceAdapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_SPECIAL_AREA);

        //寫一個骨架屏 防止懶加載的時候內容是空白的
        lifeSkeleton = SkeletonUtils.showSkeletonForRecyclerView(rvLifeTalentShow, lifeAdapter, R.layout.home_discover_waterfall_rv_item_skeleton, 4);
        // Each skeleton handle is kept in a field so loadVlogs can hide it once its own section
        // has data. A section whose response never qualifies keeps showing its skeleton.
        commoditySkeleton = SkeletonUtils.showSkeletonForRecyclerView(rvCommodity, commodityAdapter, R.layout.home_discover_waterfall_rv_item_skeleton, 4);
        shopsSkeleton = SkeletonUtils.showSkeletonForRecyclerView(rvShops, shopsAdapter, R.layout.home_discover_waterfall_rv_item_skeleton, 4);
        experienceSkeleton = SkeletonUtils.showSkeletonForRecyclerView(rvExperienceOfDaRen, experienceAdapter, R.layout.home_discover_waterfall_rv_item_skeleton, 4);
    }

    /**
     * Whichever of initData or setUserVisibleHint(true) runs last triggers refreshData. Each later
     * return to visibility with the view still alive reloads all four sections.
     */
    private void loadWhenReady() {
        if (viewCreated && visible) {
            refreshData();
        }
    }


    /**
     * The four requests are independent and may complete in any order. Each request body differs
     * only in the section index; the literal "6", the current state and the stored user id are
     * shared, and the token is read from SPUtils.
     */
    private void loadVlogs() {
        //生活达人 商品 商家 达人  四个模块的vlog列表是从同一个接口 根据不同的参数分别取出来并显示
        for (int i = 1; i < 5; i++) {
            // The loop variable is copied into a final local so the anonymous Observer can tell
            // which section its response belongs to.
            final int finalI = i;

            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // onNext may change views and adapters directly.
            HttpClient.Builder
                    .createJava().searchVlog(SPUtils.getInstance()
                            .getString("token"), JsonUtils
                            .newListRecommendBody("6", state + "", i + "", SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())    //RxAndroid: 解决 RxJava 去调度异步的指定线程的问题
                    .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each of the four subscriptions is handed to addDisposable as soon as
                            // it starts.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo<VLogSearchInfoBody> value) {
                            // Responses with any code other than 200 are ignored, and that section
                            // stays as it was, skeleton included.
                            if (value.getCode() == 200) {
                                // All four callbacks share one records field. Each callback reads
                                // it right after assigning it on the main thread, so one section's
                                // data is not shown in another.
                                records = value.getData().getRecords();

                                switch (finalI) {
                                    case 1:
                                        // A section is shown only when it has at least four
                                        // records, and it is trimmed to exactly four. For example,
                                        // 7 records show items 0 to 3, while 3 records change
                                        // nothing.
                                        if (records != null && records.size() > 0 && records.size() >= 4) {
                                            llLife.setVisibility(View.VISIBLE);
                                            lifeAdapter.setNewData(records.subList(0, 4));
                                            // The null check and the reset below make the hide
                                            // happen once. A later refresh finds null and skips
                                            // it.
                                            if (lifeSkeleton != null) {
                                                SkeletonUtils.hideSkeleton(lifeSkeleton);
                                                lifeSkeleton = null;
                                            }
                                        }
                                        break;
                                    case 2:
                                        if (records != null && records.size() > 0 && records.size() >= 4) {
                                            llGoods.setVisibility(View.VISIBLE);
                                            commodityAdapter.setNewData(records.subList(0, 4));
                                            if (commoditySkeleton != null) {
                                                SkeletonUtils.hideSkeleton(commoditySkeleton);
                                                commoditySkeleton = null;
                                            }
                                        }
                                        break;
                                    case 3:
                                        if (records != null && records.size() > 0 && records.size() >= 4) {
                                            llSeller.setVisibility(View.VISIBLE);
                                            shopsAdapter.setNewData(records.subList(0, 4));
                                            if (shopsSkeleton != null) {
                                                SkeletonUtils.hideSkeleton(shopsSkeleton);
                                                shopsSkeleton = null;
                                            }
                                        }
                                        break;
                                    case 4:
                                        if (records != null && records.size() > 0 && records.size() >= 4) {
                                            llDr.setVisibility(View.VISIBLE);
                                            experienceAdapter.setNewData(records.subList(0, 4));
                                            if (experienceSkeleton != null) {
                                                SkeletonUtils.hideSkeleton(experienceSkeleton);
                                                experienceSkeleton = null;
                                            }
                                        }
                                        break;
                                }

                            }
                        }

                        // A failed request leaves its section unchanged, and the refresh still
                        // finishes on its 500 ms timer.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Holds the records of whichever response arrived last. It is replaced on every successful
     * onNext.
     */
    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();
    /**
     * Skeleton handles created in initViews. Each is set to null once its section has been filled.
     */
    SkeletonScreen lifeSkeleton, commoditySkeleton, shopsSkeleton, experienceSkeleton;

    private void refreshData() {
        // state is set to 1 before the requests are built, because each request body includes it.
        state = 1;
        //加载4个模块的vlog列表
        loadVlogs();

        // Ends the refresh animation after 500 ms, whether or not the four requests have finished.
        refreshLayout.finishRefresh(500);
    }


    /**
     * 删除 Vlog 后 根据 id 从列表中移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteVlogEvent event) {
            Log.e("dev>>> 删除 Vlog", event.getPositon() + "");
            // Only the commodity list is checked. The size check keeps the event position in
            // range. The row is removed only if the id at that position, turned into a string,
            // equals the event id, so a position that now points at a different vlog is left
            // alone.
            if (commodityAdapter.getData().size() > event.getPositon()) {
                //根据要改变的vlog的id 找到list 里面的相同id position
                if (event.getId().equals(String.valueOf(commodityAdapter.getData().get(event.getPositon()).getId()))) {
                    //adapter 删除
                    commodityAdapter.remove(event.getPositon());
                    commodityAdapter.notifyItemChanged(event.getPositon());
                }
            }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility changes do not call refreshData on unbound views until
        // initData runs again.
        viewCreated = false;
        // Sets the bound view fields to null and removes the click listeners.
        unbinder.unbind();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored on every call, and only a change to visible can start a load.
        if (isVisibleToUser) {
            visible = true;
            loadWhenReady();
        } else {
            visible = false;
        }
    }


    /**
     * 点赞 最新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent event) {

        Log.e("dev>>> 点赞 最新", event.getPosition() + "");
        // Only the commodity list is updated, and only when the event type is 1. The like count
        // and flag at that position are overwritten and only that row is rebound. The size check
        // keeps the position in range.
        if (commodityAdapter.getData().size() > event.getPosition()) {

            if (1 == event.getType()) {
                commodityAdapter.getData().get(event.getPosition()).setLikeCount(event.getLikeCount());
                commodityAdapter.getData().get(event.getPosition()).setLikeFlag(event.getLikeFlag());

                commodityAdapter.notifyItemChanged(event.getPosition());

            }
        }
    }

    @OnClick({R.id.st_seeMoreLifeShow, R.id.tv_seeMoreLifeShow, R.id.st_seeMoreCommodity, R.id.tv_seeMoreCommodity, R.id.st_seeMoreShops, R.id.tv_seeMoreShops, R.id.st_seeMoreExperienceOfDaRen, R.id.tv_seeMoreExperienceOfDaRen})
    public void onViewClicked(View view) {
        // The styled and the plain see-more view of a section open the same activity. Each passes
        // its section index under "finalI", using the same numbering as loadVlogs.
        switch (view.getId()) {
            case R.id.st_seeMoreLifeShow:
            case R.id.tv_seeMoreLifeShow:
                //生活达人 查看更多
                ActivityUtils.startActivity(new Intent(getActivity(), SeeMoreInWeChatActivity.class).putExtra("finalI", 1));
                break;
            case R.id.st_seeMoreCommodity:
            case R.id.tv_seeMoreCommodity:
                //商品 查看更多
                ActivityUtils.startActivity(new Intent(getActivity(), SeeMoreInWeChatActivity.class).putExtra("finalI", 2));
                break;
            case R.id.st_seeMoreShops:
            case R.id.tv_seeMoreShops:
                //商家 查看更多
                ActivityUtils.startActivity(new Intent(getActivity(), SeeMoreInWeChatActivity.class).putExtra("finalI", 3));
                break;
            case R.id.st_seeMoreExperienceOfDaRen:
            case R.id.tv_seeMoreExperienceOfDaRen:
                //达人 查看更多
                ActivityUtils.startActivity(new Intent(getActivity(), SeeMoreInWeChatActivity.class).putExtra("finalI", 4));
                break;
        }
    }

    /**
     * Section containers. loadVlogs makes each one visible when its section receives at least four
     * records.
     */
    @BindView(R.id.ll_life)
    LinearLayout llLife;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    @BindView(R.id.ll_dr)
    LinearLayout llDr;

}
