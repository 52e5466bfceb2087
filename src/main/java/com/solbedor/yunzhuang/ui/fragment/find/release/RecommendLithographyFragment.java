/*
 * Shows a paged, vertical list of video-blog entries and keeps video playback stopped whenever the
 * list moves or the page is not really on screen. initData binds the listeners, adapter and
 * skeleton placeholder, then refresh() asks for page 1. loadPage fetches 10 entries per page on an
 * IO thread and applies them on the main thread: REFRESH replaces the adapter data, LOAD_MORE
 * appends it or ends paging. The inherited currentState counter is the page number shared by
 * refresh, loadMore and the error rollback. EventBus handlers apply deletes and like changes made
 * on other screens to the matching rows.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.LithographyAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐-石刻
 */
public class RecommendLithographyFragment extends BaseFragment {
    /**
     * Distinct tags passed through loadPage so that its callbacks know whether to replace the rows
     * or append to them.
     */
    private static final int REFRESH = 2000;
    private static final int LOAD_MORE = 2001;

    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by initView(View) and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Only read by the lifecycle log lines.
     */
    private String name;

    private LithographyAdapter adapter;

    /**
     * Holds only the most recent page received; each successful response replaces it, while the
     * adapter keeps the full list.
     */
    private List<VlogLithography> records = new ArrayList<>();



    @Override
    protected void initView(View view) {
        // initData and loadPage use recyclerview and refreshLayout, so this binding has to be in
        // place before initData runs.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView comes first because refresh() calls refreshLayout.finishRefresh, and loadPage's
        // callbacks use adapter and skeletonScreen.
        initView();
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }

    private void initView() {
        // Registered once per fragment instance; it is unregistered in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pull-down always restarts at page 1; pull-up asks for the page after currentState.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts with null data and is handed to the skeleton helper below rather than
        // set on the list here.
        adapter = new LithographyAdapter(null);

        // Stops every playing video when a fling settles, or when the list comes to rest with a
        // different last fully visible row than at the previous rest.
        recyclerview.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1, which is also what findLastCompletelyVisibleItemPosition returns when
            // no row is fully visible; in that case the first rest does nothing.
            private int lastScrollPosition = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int firstPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastPosition = layoutManager.findLastVisibleItemPosition();
                            Log.e("cje>>> first", firstPosition+"");
                            Log.e("cje>>> last", lastPosition+"");
                            //完全显示的是最后一个item的索引
                            int completelyLastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            //如果索引与滑动的索引一致就不做处理
                            if (completelyLastPosition == lastScrollPosition) {
                                return;
                            }
                            //如果索引与滑动的索引不一致就做处理。
                            lastScrollPosition = completelyLastPosition;
                            Log.e("cje>>> thisPosition", lastScrollPosition+"");
                            // getChildAt counts the attached child views from the top, not adapter
                            // positions. For example, first visible 3 and last fully visible 5
                            // give child index 2.
                            int thisPosition = completelyLastPosition - firstPosition;
                            Log.e("cje>>> thisVideoView", thisPosition+"");
                            if (layoutManager != null) {
                                View thisVideoView = layoutManager.getChildAt(thisPosition);
                                if(thisVideoView != null){
                                    // releaseAllVideos stops every player, not only the one in
                                    // that row.
                                    GSYVideoManager.releaseAllVideos();
                                    Log.e("cje>>> releaseAllVideos","");
                                }
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // A fling releases the videos at once, without the position check used on
                        // rest.
                        GSYVideoManager.releaseAllVideos();
                        break;
                }
            }
        });
        // skeletonScreen stays non-null until the first successful response or any error hides it
        // and clears the reference.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(this.recyclerview.recyclerView, adapter, R.layout.item_meishui_skeleton);

    }
    private void loadMore() {
        // The page counter is advanced before the request and stepped back if the request fails.
        currentState += 1;
        loadPage(currentState, LOAD_MORE);
    }

    private void refresh() {
        currentState = 1;
        loadPage(currentState, REFRESH);
        // The refresh animation is ended after 500 ms whether or not the request has finished.
        refreshLayout.finishRefresh(500);
    }

    /**
     * Removes a row only when the position is inside the list and the row at that position has the
     * event's id, compared as strings; a stale position that now points at another row is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteVlogEvent event) {
        Log.e("cje>>> 删除 Vlog", event.getPositon()+"");
        if(adapter.getData().size() > event.getPositon()){
            if(event.getId().equals(String.valueOf(adapter.getData().get(event.getPositon()).getId())) ){
                adapter.remove(event.getPositon());
                adapter.notifyItemChanged(event.getPositon());
            }
        }

    }
    /**
     * True from onResume until onStop.
     */
    private boolean resumed=false;
    /**
     * @return true if the fragment is currently visible to the user
     */
    public boolean isRealVisible() {
        // Combines the pager's visibility hint with the resumed flag, so a selected page that is
        // stopped, or a resumed page that is not selected, counts as not visible.
        return getUserVisibleHint() && resumed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerview and refreshLayout are null (see the binding class), so no view
        // code may run on them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        Log.e("TestFragment", "onResume  mName=" + name + "\tisVisible:" + isVisible() +
                "\tisRealVisible:" + isRealVisible());

    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        Log.e("TestFragment", "onStop  mName=" + name + "\tisVisible:" + isVisible() +
                "\tisRealVisible:" + isRealVisible());

    }

    SkeletonScreen skeletonScreen;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("TestFragment", "setUserVisibleHint mName=" + name + " isVisibleToUser:" + isVisibleToUser
                + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());
        // The hint can arrive before onResume, while resumed is still false; isRealVisible is then
        // false, so videos are released even when the hint is true.
        if (!isRealVisible()) {
            GSYVideoManager.releaseAllVideos();
        }
    }



    /**
     * 注册订阅事件  点赞、评论界面 EventBus刷新 最新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent event) {
        Log.e("cje>>> 点赞 最新", event.getPosition()+"");
        if(adapter.getData().size() > event.getPosition()){
            // Only type 1 events are applied here; type 0 is applied by RecommendMsFragment.
            if (1 == event.getType()) {
                adapter.getData().get(event.getPosition()).setLikeCount( event.getLikeCount());
                adapter.getData().get(event.getPosition()).setLikeFlag(event.getLikeFlag());
                adapter.notifyItemChanged(event.getPosition());
            }
        }
    }

    /**
     * Token and user id are read from SPUtils on every call; the page size is fixed at "10" and
     * the page number is sent as a string.
     */
    private void loadPage(int page, final int loadType) {
        HttpClient.Builder.createJava()
                .listVideoBlogsByPage(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.newListMemberPageBody("10"
                                , String.valueOf(page)
                                , SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())             //回调到主线程
                .subscribe(new Observer<BaseInfo<VLogNewBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> baseInfo) {
                        // Only code 200 touches the list. Other codes leave the
                        // skeleton and the current rows unchanged.
                        if (baseInfo.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // records may be null; on REFRESH it is passed to setNewData as it is.
                            records = baseInfo.getData().getRecords();
                            switch (loadType) {
                                case REFRESH:
                                    adapter.setNewData(records);
                                    break;
                                case LOAD_MORE:
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        // A non-empty page ends the load normally; a null or empty
                                        // page ends it with no more data, which stops further
                                        // pull-up loads.
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The skeleton is hidden on any error, so a failed first load leaves an
                        // empty list instead of placeholders.
                        if (skeletonScreen != null) {
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                        // Only load-more gives its page back: page 3 failing sets currentState to
                        // 2, so the next pull asks for page 3 again. A failed refresh leaves
                        // currentState at 1.
                        if (loadType == LOAD_MORE) {
                            currentState -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
