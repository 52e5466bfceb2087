/*
 * Lists a shop's short video posts vertically, loaded ten per page from querySpecMemberVideoBlogs
 * for shopId. loadData builds the list, covers it with a skeleton placeholder and runs refresh.
 * refresh and loadMore share the inherited pageNumber: page 1 replaces the rows and later pages
 * append. Non-200 answers and network errors both go to onLoadFailed. A scroll listener stops all
 * GSYVideoManager playback on flings and when the last fully visible row changes. shopId survives
 * recreation through the saved instance state.
 */
package com.solbedor.yunzhuang.ui.activities.store.storefrg;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.LithographyAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.release.VLogNewBody;
import com.solbedor.yunzhuang.model.release.VlogLithography;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopShadowFragment extends NewBaseFragment {

    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView recyclerview;
    Unbinder binding;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LithographyAdapter adapter;
    /**
     * Holds the records of the latest first page. Each refresh replaces the reference; loadMore
     * leaves it unchanged.
     */
    private List<VlogLithography> lithographyList = new ArrayList<>();
    private String shopId;
    /**
     * Stays non-null until the first successful response hides the skeleton.
     */
    SkeletonScreen skeletonScreen;

    /**
     * Used by the system on recreation; shopId is restored from the saved state.
     */
    public ShopShadowFragment() {
    }

    @SuppressLint("ValidFragment")
    public ShopShadowFragment(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved id is restored only when no id came through the constructor, which is the case
        // for an instance created by the no-argument constructor.
        if (savedInstanceState != null && shopId == null) {
            shopId = savedInstanceState.getString("shopId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("shopId", shopId);
    }

    private void initView() {
        recyclerview.setBackgroundColor(Color.parseColor("#F4F4F4"));
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is not attached here; it goes to SkeletonUtils at the end of initView.
        adapter = new LithographyAdapter(null);
        //滑动监听
        recyclerview.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first idle event always goes on to the check below; repeated
            // idle events at the same position do nothing.
            private int lastCompletePosition = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                            Log.e("dev>>> first", "" + firstVisibleItemPosition);
                            Log.e("dev>>> last", "" + lastVisibleItemPosition);
                            //获取当前完全可视的位置
                            int thisPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                            if (thisPosition == lastCompletePosition) {
                                return;
                            }
                            lastCompletePosition = thisPosition;
                            Log.e("dev>>> thisPosition", "" + lastCompletePosition);
                            // Converts the adapter position into a child index relative to the
                            // first visible row. Example: first visible 3 and last fully visible 5
                            // give child 2; if that child exists, every video is released.
                            int thisVideoView = thisPosition - firstVisibleItemPosition;
                            Log.e("dev>>> thisVideoView", "" + thisVideoView);
                            if (layoutManager != null && layoutManager.getChildAt(thisVideoView) != null) {
                                GSYVideoManager.releaseAllVideos();
                                Log.e("dev>>> releaseAllVideos", "");
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // A fling releases all videos at once; dragging alone leaves playback
                        // running.
                        GSYVideoManager.releaseAllVideos();
                        break;
                    default:
                        break;
                }
            }
        });
        // The skeleton covers the list until onNext hides it on the first code-200 response.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, adapter, R.layout.item_lithography_skeleton);
    }

    private void loadMore() {
        pageNumber++;
        // The increment comes first, so the next page is requested; finishLoadMore(500) closes the
        // footer after a delay whatever the result.
        loadLithography(pageNumber, requestCodeHigh);
        refreshLayout.finishLoadMore(500);

    }

    private void refresh() {
        // Page 1 with requestCodeLow makes the handler replace the rows.
        pageNumber = 1;
        loadLithography(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);

    }

    @Override
    protected void loadData() {
        // initView must precede refresh because the handlers use adapter, recyclerview and
        // skeletonScreen.
        initView();
        refresh();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_new_mei_soon, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取店铺小影列表
     */
    private void loadLithography(int page, int type) {
        // Page size 10, the page number and shopId go into the body; the token is read from
        // SPUtils under "token".
        HttpClient.Builder.createRelease().querySpecMemberVideoBlogs(SPUtils.getInstance().getString("token"),
                JsonUtils.collectInformationMemberBody(String.valueOf(10), "" + page, shopId)
        )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogNewBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> info) {
                        // Exceptions thrown while handling a response are caught and printed here,
                        // so they never reach onError or onLoadFailed.
                        try {
                            if (info.getCode() == 200) {
                                if (skeletonScreen != null) {
                                    // The skeleton is hidden once and the field is nulled, so
                                    // later pages skip this step.
                                    SkeletonUtils.hideSkeleton(skeletonScreen);
                                    skeletonScreen = null;
                                }
                                switch (type) {
                                    case requestCodeLow:
                                        lithographyList = info.getData().getRecords();
                                        // An empty or null first page shows the empty view instead
                                        // of rows.
                                        if (lithographyList != null && lithographyList.size() > 0) {
                                            adapter.setNewData(lithographyList);
                                        } else {
                                            recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无相关微影！");
                                            recyclerview.showEmptyView();
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // An empty or null page means the end, and the footer
                                        // switches to its no-more-data state.
                                        if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                                            adapter.addData(info.getData().getRecords());
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                }
                            } else {
                                onLoadFailed(type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error takes the same path as a non-200 code, so the same
                        // data-lost image is shown.
                        onLoadFailed(type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed load-more gives its page back and keeps the loaded rows; a failed first load
     * shows the error view.
     */
    private void onLoadFailed(int type) {
        // Example: pageNumber 2 becomes 3 in loadMore, the call fails, it returns to 2, and the
        // next pull asks for page 3 again.
        if (type == requestCodeHigh) {
            pageNumber--;
            return;
        }
        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
        recyclerview.showErrorView();
    }

}
