/*
 * Lists one user's news items in a vertical list with pull to refresh and load more, paging with
 * the inherited currentState counter. The adapter plays videos inline, so a scroll listener stops
 * playback once the playing row leaves the screen. initData restores userId from the arguments,
 * wires the list and issues the first request. requestList then replaces or appends rows depending
 * on whether the request came from a refresh or a load-more.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.NewsRecommendedAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonHomeNewsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private NewsRecommendedAdapter adapter;
    private List<SearchHotNewsInfoBody.RecordsBean> records=new ArrayList<>();
    /**
     * Set by the one-argument constructor and kept in the arguments, from which an instance the
     * system recreates through the no-arg constructor reads it back.
     */
    private String userId;
    /**
     * With this constructor, userId stays null unless arguments are set on the instance.
     */
    public PersonHomeNewsFragment() {
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Page 1 is requested, and the indicator closes after 500 ms without waiting for the
            // reply.
            currentState=1;
            requestList(currentState,2000);
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The load-more indicator is not closed here; requestList closes it when the reply or
            // error arrives.
            currentState=currentState+1;
            requestList(currentState,2001);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsRecommendedAdapter(null, Filter.HOMEPAGE_NEWS);
        recyclerView.setAdapter(adapter);
        // On each scroll, compares the playing position with the visible range. For example, if
        // row 2 is playing and rows 5 to 9 are visible, playback is released.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisible;
            private int firstVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // A negative play position means nothing is playing, so the check is skipped.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // 当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // 对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("NewsRecommendedAdapter")
                            && (position < firstVisible || position > lastVisible)) {
                        // 播放条目滑出屏幕上方或下方
                        // 是否全屏
                        if (!GSYVideoManager.backFromWindowFull(getActivity())) {
                            // Releasing every player and then rebinding all rows lets the items
                            // return to their non-playing state.
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @SuppressLint("ValidFragment")
    public PersonHomeNewsFragment(String userId) {
        this.userId = userId;
        // The arguments bundle survives the fragment being recreated, unlike the field set above.
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reading the arguments again covers instances created through the no-arg constructor.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        initList();
        // The first request uses currentState as it stands and is not reset to 1 first.
        requestList(currentState, 2000);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_home;
    }
    // reType: 2000 刷新，2001 加载更多
    private void requestList(int type, int reType) {
        // Sends the token, "10", the page number in type and userId to listMyNews. The call runs
        // on the io scheduler and the result is handled on the main thread.
        HttpClient.Builder.createRelease()
            .listMyNews(SPUtils.getInstance().getString("token"),
            JsonUtils.newListMemberPageBody("10", String.valueOf(type), userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseInfo<SearchHotNewsInfoBody>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }
                @Override
                public void onNext(BaseInfo<SearchHotNewsInfoBody> value) {
                    if (value.getCode() == 200) {
                        records = value.getData()
                            .getRecords();
                        switch (reType) {
                            case 2000:
                                // A refresh replaces the rows even with an empty or null page.
                                adapter.setNewData(records);
                                break;
                            case 2001:
                                // A null or empty page marks the list as having no more data.
                                if (records != null && records.size() > 0) {
                                    adapter.addData(records);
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
                    // Only an error steps the counter back. For example, a failed page 3 returns
                    // it to 2, so the next pull asks for 3 again. A reply with a code other than
                    // 200 changes nothing here.
                    if (reType == 2001) {
                        currentState = currentState - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }
                @Override
                public void onComplete() {}
            });
    }
}
