/*
 * Shows a paged, vertical list of dynamics entries with pull-to-refresh and pull-up paging.
 * initData calls initView to register for EventBus, set the refresh listeners, build the adapter
 * and show a skeleton; the first request comes later from onLazyLoad. loadPage fetches 10 entries
 * per page on an IO thread and applies them on the main thread, replacing rows on REFRESH (or
 * showing an empty view) and appending on LOAD_MORE. The inherited currentState counter is the
 * page number, advanced by pull-up and given back on failure. EventBus handlers apply deletes and
 * type 0 like changes from other screens.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.MeiShunAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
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

public class RecommendMsFragment extends BaseFragment {
    private static final int REFRESH = 2000;
    private static final int LOAD_MORE = 2001;

    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView mRecyclerViewMeiSoon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filled by onCreateView; only viewUnbinder, filled by initView, is released in onDestroyView.
     */
    Unbinder unbinder;
    private MeiShunAdapter adapter;
    private List<TopicCategoryListInfoBody> records = new ArrayList<>();

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentState = 1;
            loadPage(currentState, REFRESH);
            // Ends the refresh animation after 500 ms regardless of the request's outcome.
            refreshLayout.finishRefresh(500);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page counter is advanced before the request and given back if the request fails
            // or is refused.
            currentState += 1;
            loadPage(currentState, LOAD_MORE);
            // Ends the load-more animation after 500 ms; a failed request also calls
            // finishLoadMore(false) from the callback.
            refreshLayout.finishLoadMore(500);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loads whatever page currentState holds at that moment, as a replace.
        loadPage(currentState, REFRESH);
    }

    private void initPlaceholder() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, which has no isRegistered guard; EventBus
        // throws if the same subscriber registers twice, so initView must run at most once before
        // this.
        EventBus.getDefault().unregister(this);
    }

    private Unbinder viewUnbinder;

    @Override
    protected void initView(View view) {
        viewUnbinder = ButterKnife.bind(this, view);
    }
    SkeletonScreen skeletonScreen;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mRecyclerViewMeiSoon and refreshLayout are null, so no view code may run on
        // them.
        viewUnbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }

    /**
     * 删除  EventBus刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteEvent event) {
        Log.e("cje>>> 删除 推荐", event.getPositon()+"");
        if(adapter.getData().size() > event.getPositon()){
            // Removes a row only when the position is inside the list and the row there has the
            // event's id, compared as strings; a stale position is ignored.
            if(event.getId().equals(String.valueOf(adapter.getData().get(event.getPositon()).id))){
                adapter.remove(event.getPositon());
                adapter.notifyItemChanged(event.getPositon());
            }
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Registers before the adapter exists; an event that arrives before the adapter is built
        // would reach handlers that read adapter.
        EventBus.getDefault().register(this);
        initRefreshListeners();
        initPlaceholder();
        adapter = new MeiShunAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMeiSoon.setLayoutManager(linearLayoutManager);
        // skeletonScreen stays non-null until the first code 200 response hides it and clears the
        // reference.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(this.mRecyclerViewMeiSoon.recyclerView, adapter, R.layout.item_meishui_skeleton);
    }


    /***
     * 点赞 推荐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent event) {
        Log.e("cje>>> 点赞 最新", event.getPosition()+"");
        if(adapter.getData().size() > event.getPosition()){
            // Only type 0 events are applied here; type 1 is applied by
            // RecommendLithographyFragment.
            if (0 == event.getType()) {
                adapter.getData().get(event.getPosition()).likeCount = event.getLikeCount();
                adapter.getData().get(event.getPosition()).likeFlag = event.getLikeFlag();
                adapter.notifyItemChanged(event.getPosition());
            }
        }
    }

    private void loadPage(int page, final int loadType) {
        Log.e("cje>>> token", "***");
        // Token and user id are read from SPUtils on every call; the page size is 10 and the page
        // number is sent as a string.
        HttpClient.Builder.createJava()
                .listDynamics(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.newListMemberPageBody(String.valueOf(10), String.valueOf(page), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())             //回调到主线程
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> baseInfo) {
                        // Only code 200 touches the list. Other codes and errors leave the
                        // skeleton and the current rows unchanged; on load-more they give the
                        // page back.
                        if (baseInfo.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            switch (loadType) {
                                case REFRESH:
                                    // A null or empty records list takes the else branch;
                                    // setNewData is not called then, so the adapter keeps its
                                    // previous rows while the empty view is shown.
                                    if (null != baseInfo.getData().records && baseInfo.getData().records.size() > 0
                                            && !"[]".equals(baseInfo.getData().records)
                                    ) {
                                        adapter.setNewData(baseInfo.getData().records);
                                    } else {
                                        mRecyclerViewMeiSoon.setEmptyView(R.mipmap.img_gg_null, "暂无数据！");
                                        mRecyclerViewMeiSoon.showEmptyView();
                                    }
                                    break;
                                case LOAD_MORE:
                                    // Appends whatever records holds, including an empty page;
                                    // this branch sets no no-more-data state.
                                    adapter.addData(baseInfo.getData().records);
                                    break;
                            }
                        } else if (loadType == LOAD_MORE) {
                            // Gives the page back, e.g. page 3 refused sets currentState to 2, so
                            // the next pull asks for page 3 again.
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType == LOAD_MORE) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
