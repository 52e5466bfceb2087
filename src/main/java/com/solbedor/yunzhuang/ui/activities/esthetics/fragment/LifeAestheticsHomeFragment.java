/*
 * Runs a shop home screen with an ad carousel and a matching thumbnail strip, a grid of category
 * tiles and a paged two-column goods list, all loaded over HTTP for one shopId. loadData reads the
 * arguments, wires views and adapters, then fires the requests. Each response arrives on the main
 * thread and is written into adapters that were created beforehand. The carousel and the thumbnail
 * strip share one data list, and the carousel's real position drives the strip's selection.
 * Pull-to-refresh reloads everything from page 1, load-more appends the next page, and video
 * playback and auto-scroll stop as the fragment leaves view.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.youth.banner.BannerConfig;
import com.youth.banner.MallBanner;
import com.youth.banner.Transformer;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.adapter.home.MineToolsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.api.GlideMallImageLoader;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ChatShareDetailInfoBody;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.MineCommonToolsInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.esthetics.LifeAestheticsHomeAdapter;
import com.solbedor.yunzhuang.ui.activities.esthetics.LifeAestheticsHomeInnerAdapter;
import com.solbedor.yunzhuang.ui.activities.esthetics.rotation.LifeAestheticsRotationModel;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleCategoryListActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.widgets.CustomDiscreteScrollView;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LifeAestheticsHomeFragment extends NewBaseFragment {
    @BindView(R.id.banner)
    MallBanner banner;
    Unbinder unbinder;
    /**
     * Replaced wholesale by each successful ad response. The banner and carousel click handlers
     * both index into it by position, so it stays null until the first response arrives.
     */
    private List<LifeAestheticsRotationModel> rotationList;
    /**
     * Created in setupAdapters and handed to toolsAdapter; loadCategories clears and refills this
     * same list on every successful response.
     */
    private List<MineCommonToolsInfoBody> toolsList;
    @BindView(R.id.mCustomRecyclerViewGoodsClass)
    CustomRecyclerView mCustomRecyclerViewGoodsClass;
    @BindView(R.id.mCustomRecyclerViewTjGoods)
    CustomRecyclerView mCustomRecyclerViewTjGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MineToolsAdapter toolsAdapter;
    private MallHomeGoodsAdapter goodsAdapter;
    /**
     * Set by newInstance and again from the arguments in loadData, so a re-created fragment gets
     * the values back from its arguments.
     */
    private int shopId;
    private int toolsType;
    /**
     * Renders the large carousel pages. It is wrapped in InfiniteScrollAdapter, so carousel
     * positions must pass through getRealCurrentPosition before indexing its data.
     */
    private LifeAestheticsHomeAdapter homeAdapter = new LifeAestheticsHomeAdapter();
    /**
     * Receives the same list as homeAdapter, so a real carousel position is also a valid index
     * here.
     */
    private LifeAestheticsHomeInnerAdapter innerAdapter = new LifeAestheticsHomeInnerAdapter();
    private Handler handler = new Handler();

    /**
     * Configures the banner, the looping carousel and the thumbnail strip, and installs the click
     * and video-progress listeners. It reads bound view fields, so it must run after
     * createContentView.
     */
    private void setUpViews() {
        banner.setImageLoader(new GlideMallImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Banner pages advance every 3000 ms.
        banner.setDelayTime(1000 * 3);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // The banner position is used directly as an index into rotationList.
        banner.setOnBannerListener(position -> JumpUtil.openRotationItem((getActivity()), rotationList, position));


        scrollView.setOverScrollEnabled(true);
        scrollView.setItemTransitionTimeMillis(200);
        // Keeps one neighbouring item laid out on each side of the current one.
        scrollView.setOffscreenItems(1);
        // Wrapping makes the carousel loop. The wrapper reports virtual positions, and
        // getRealCurrentPosition maps them back into homeAdapter's data range.
        InfiniteScrollAdapter<?> infiniteAdapter = InfiniteScrollAdapter.wrap(homeAdapter);
        scrollView.setAdapter(infiniteAdapter);
        scrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder currentItemHolder, int currentPosition) {
                // Each carousel move highlights the matching thumbnail and stops any playing
                // video. It then restarts auto-scroll if a video had paused it.
                innerAdapter.setSelectedPosition(infiniteAdapter.getRealCurrentPosition());
                innerAdapter.notifyDataSetChanged();
                GSYVideoManager.releaseAllVideos();
                if (null != scrollView && !scrollView.getRunning()) {
                    //轮播图
                    scrollView.startAutoPoll();
                }
            }
        });
        recycleViewInner.setHasFixedSize(true);
        // Horizontal, non-reversed strip of thumbnails under the carousel.
        recycleViewInner.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewInner.setAdapter(innerAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is ignored; the carousel's real current item is used
                // instead. Items with fileType 2, which loadRotation treats as video entries, do
                // not open anything, so tapping a video page does not navigate away.
                if (innerAdapter.getData().get((infiniteAdapter.getRealCurrentPosition())).getFileType() != 2) {
                    JumpUtil.openRotationItem(getActivity(), rotationList, infiniteAdapter.getRealCurrentPosition());
                }
            }
        });

        homeAdapter.setProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Log.d("BaseAndroid", "==" + progress + "=" + secProgress + "=" + currentPosition + "=" + duration);
                // Auto-scroll pauses while a video is mid-play and runs otherwise. Progress 50
                // stops it, while 0 (not started) or 99 and above (finished) starts it again.
                if (progress > 0 && progress < 99) {
                    scrollView.stopAutoPoll();
                } else {
                    scrollView.startAutoPoll();
                }
            }
        });
    }

    @BindView(R.id.viewParent)
    ConstraintLayout viewParent;
    @BindView(R.id.recycleViewInner)
    RecyclerView recycleViewInner;
    @BindView(R.id.scrollView)
    CustomDiscreteScrollView scrollView;


    /**
     * Fetches the category list and turns each entry whose id matches one of ten fixed values into
     * a tile with a local icon and title. Other ids are dropped, and tile order follows the
     * response order.
     */
    private void loadCategories() {
        HttpClient.Builder.createRelease()
                .queryMidiCategoryList(SPUtils.getInstance().getString("token"), JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getActivity(), "", false) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            // Clearing first keeps repeated loads, such as the initial load
                            // followed by refresh, from duplicating tiles.
                            toolsList.clear();

                            List<GoodsCategoryListInfoBody> homeInfoBody = ParseUtils.parseList(new Gson().toJson(data), GoodsCategoryListInfoBody.class);
                            for (int i = 0; i < homeInfoBody.size(); i++) {
                                switch (homeInfoBody.get(i).getId()) {
                                    case 1036:
                                        // Every tile is stamped with toolsType, which the tile
                                        // click later forwards as shopType.
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midimianma, "棉麻"));
                                        break;
                                    case 1037:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midibaobao, "包饰"));
                                        break;
                                    case 1032:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midixiong, "玩具"));
                                        break;
                                    case 1031:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midizhuangju, "妆具"));
                                        break;
                                    case 1038:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midishuma, "数码"));
                                        break;
                                    case 1033:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midishoubiao, "饰品"));
                                        break;
                                    case 1039:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midiwenchuang, "文创"));
                                        break;
                                    case 1040:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midijujia, "居家"));
                                        break;
                                    case 1029:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midimeizhuang, "美妆"));
                                        break;
                                    case 1030:
                                        toolsList.add(new MineCommonToolsInfoBody(toolsType, homeInfoBody.get(i).getId(), R.mipmap.midipifu, "护肤"));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Reposts the refilled list so the grid redraws with the new tiles.
                            toolsAdapter.setNewData(toolsList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the shop's ads, sizes the carousel container to the tallest landscape video cover,
     * then feeds the same list to both carousel adapters and starts auto-scroll. A non-200 code or
     * a network error changes nothing, so the previous content stays on screen.
     */
    private void loadRotation() {
        HttpClient.Builder.createRelease()
                .queryShopAdvertisementList(SPUtils.getInstance().getString("token"), JsonUtils.goodsCountByShopBody("" + shopId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<LifeAestheticsRotationModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<LifeAestheticsRotationModel>> response) {
                        if (response.getCode() == 200) {
                            try {

                                rotationList = response.getData();
                                List<Double> videoRatioList = new ArrayList<>();
                                // Only fileType 2 entries carry a video JSON string. Among those,
                                // only landscape covers (width greater than height) add a
                                // height-to-width ratio.
                                for (int i = 0; i < response.getData().size(); i++) {
                                    if (response.getData().get(i).getFileType() == 2) {
                                        List<ChatShareDetailInfoBody> items = ParseUtils.parseList(response.getData().get(i).getVideo(), ChatShareDetailInfoBody.class);
                                        // Only the first parsed video of each item is used. An
                                        // empty list makes get(0) throw, and the catch below then
                                        // skips every remaining update for this response.
                                        ChatShareDetailInfoBody chatShareDetailInfoBody = items.get(0);
                                        if (chatShareDetailInfoBody.getCoverInfo().getWidth() > chatShareDetailInfoBody.getCoverInfo().getHeight()) {
                                            double videoRatio = (double) chatShareDetailInfoBody.getCoverInfo().getHeight() / (double) chatShareDetailInfoBody.getCoverInfo().getWidth();
                                            videoRatioList.add(videoRatio);
                                        }
                                    }
                                }
                                if (videoRatioList.size() > 0) {
                                    //升序
                                    Collections.sort(videoRatioList);
                                    // The cast expects viewParent's parent to be a LinearLayout;
                                    // any other parent type throws here and lands in the catch.
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewParent.getLayoutParams();
                                    int width = ScreenUtils.getScreenWidth();
                                    layoutParams.width = width;
                                    double videoRatio = videoRatioList.get(videoRatioList.size() - 1);
                                    layoutParams.height = (int) ((double) width * videoRatio);
                                    viewParent.setLayoutParams(layoutParams);
                                }

                                // Giving both adapters the same list keeps their positions in
                                // step.
                                homeAdapter.setNewData(response.getData());
                                innerAdapter.setNewData(response.getData());

                                //轮播图
                                scrollView.startAutoPoll();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Creates toolsAdapter and goodsAdapter and hooks refresh and load-more to the pull layout. It
     * must run before any load, so that the response handlers find the adapters in place.
     */
    private void setupAdapters() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        //商品类目
        toolsList = new ArrayList<>();
        //初始化
        toolsList.clear();
        toolsAdapter = new MineToolsAdapter(R.layout.item_life, toolsList);
        // Five category tiles per row.
        mCustomRecyclerViewGoodsClass.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mCustomRecyclerViewGoodsClass.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the category list for the tapped tile. The type and id are sent as strings
                // built by concatenation, and the title is sent as is.
                Intent intent = new Intent(getActivity(), WholesaleCategoryListActivity.class);
                intent.putExtra("shopType", "" + Objects.requireNonNull(toolsAdapter.getItem(position)).commonToolsType);
                intent.putExtra("goodsCategoryId", "" + Objects.requireNonNull(toolsAdapter.getItem(position)).commonToolsId);
                intent.putExtra("title", Objects.requireNonNull(toolsAdapter.getItem(position)).commonToolsTitle);
                ActivityUtils.startActivity(intent);
            }
        });


        // Goods are shown two per row.
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(getActivity(), 2);
        mCustomRecyclerViewTjGoods.setLayoutManager(goodsLayoutManager);
        // Starts with no data; loadGoods fills it.
        goodsAdapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.STORE_RECOMMENDED_PRODUCTS);
        mCustomRecyclerViewTjGoods.setAdapter((goodsAdapter));

    }

    /**
     * Advances pageNumber before requesting, so the first load-more after a refresh asks for page
     * 2. The spinner closes after 500 ms whatever the response.
     */
    private void loadMore() {
        pageNumber += 1;
        loadGoods(pageNumber, requestCodeHigh);
        refreshLayout.finishLoadMore(500);
    }

    /**
     * Resets to page 1 and reloads categories, ads and goods, all in parallel. The low request
     * code makes loadGoods replace the goods list rather than append to it.
     */
    private void refresh() {
        pageNumber = 1;
        loadCategories();
        loadRotation();
        loadGoods(pageNumber, requestCodeLow);

        refreshLayout.finishRefresh(500);
    }


    /**
     * Reports whether the fragment is currently marked visible to the user.
     */
    public boolean resetState() {
        return getUserVisibleHint();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why onResume and the carousel listener check
        // scrollView for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops video and carousel auto-scroll; onResume restarts only the
        // auto-scroll.
        GSYVideoManager.releaseAllVideos();
        scrollView.stopAutoPoll();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != scrollView && !scrollView.getRunning()) {
            //轮播图
            scrollView.startAutoPoll();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play follows start and stop, so it does not run while the fragment is
        // stopped.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Releases all videos as soon as the fragment is marked invisible, for example when it is
        // swiped away in a pager, where onPause may not run.
        if (!resetState()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    protected void loadData() {
        // Arguments override the fields set by newInstance, so the values survive re-creation,
        // where only the arguments are restored.
        if (getArguments() != null) {
            shopId = getArguments().getInt("shopId");
            toolsType = getArguments().getInt("toolsType");
        }
        // Order matters: setUpViews attaches the carousel adapters, and setupAdapters creates
        // toolsAdapter and goodsAdapter, which the loads below write into.
        setUpViews();
        setupAdapters();
        loadRotation();
        loadCategories();
        // Requests the ads and categories a second time, along with the first goods page.
        refresh();
    }


    /**
     * shopId selects which ads and goods are requested. toolsType is stamped on every category
     * tile and sent on as the shopType extra. Both are kept in the arguments too.
     */
    public static LifeAestheticsHomeFragment newInstance(int shopId, int toolsType) {
        LifeAestheticsHomeFragment fragment = new LifeAestheticsHomeFragment();
        fragment.shopId = shopId;
        fragment.toolsType = toolsType;
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        args.putInt("toolsType", toolsType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests one page of ten goods for shopId. viewStatus decides whether the page replaces the
     * list (refresh) or is appended to it (load-more). The captured pageNumber parameter shadows
     * the field, so each response is judged against the page it asked for.
     */
    private void loadGoods(final int pageNumber, final int viewStatus) {
        HttpClient.Builder.createRelease().
                queryShopGoodsZoneList(SPUtils.getInstance().getString("token"),
                        JsonUtils.fxApplyPageBody(pageNumber, String.valueOf(shopId), 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> response) {
                        if (response.getCode() == 200) {
                            try {
                                switch (viewStatus) {
                                    case requestCodeLow:
                                        // A replacement page is applied as returned, even when its
                                        // records are null or empty.
                                        goodsAdapter.setNewData(response.getData().getRecords());
                                        break;
                                    case requestCodeHigh:
                                        // An empty or missing page is not appended, so reaching
                                        // the end leaves the list unchanged.
                                        if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                                            goodsAdapter.addData(response.getData().getRecords());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed load-more gives its page back so the next load-more asks for it again.
                        if (viewStatus == requestCodeHigh && LifeAestheticsHomeFragment.this.pageNumber == pageNumber) {
                            LifeAestheticsHomeFragment.this.pageNumber = pageNumber - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and binds the annotated view fields. The unbinder kept here is
        // released in onDestroyView.
        View contentView = inflater.inflate(R.layout.fragment_life_aesthetics_home, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }
}
