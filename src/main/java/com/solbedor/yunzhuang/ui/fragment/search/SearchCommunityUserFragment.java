/*
 * Shows community users matching a search keyword in a vertical list, fetched ten at a time from
 * the member-followers search endpoint. A SearchMainContentEvent on the EventBus stores the
 * keyword and loads page 1. Pull-to-refresh reloads page 1, and pull-up fetches the next page;
 * both go through loadRecords. The page index lives in the inherited currentState field, which
 * every path writes. A failed page request therefore rolls it back only when no newer request has
 * reset it. initViews uses the views bound in initView, so binding must happen first.
 */
package com.solbedor.yunzhuang.ui.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineAttentionAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SearchMainContentEvent;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCommunityUserFragment extends BaseFragment {

    /**
     * Set in initView and released in onDestroyView, which nulls both bound views.
     */
    private Unbinder unbinder;

    /**
     * Starts empty so the keyword is never null before the first search event.
     */
    private String searchKeyword = "";

    @BindView(R.id.rv_waterfall)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineAttentionAdapter adapter;

    /**
     * Holds only the last page received, not the whole list shown; the adapter keeps the
     * accumulated rows.
     */
    private List<MineFollowerListInfoBody.RecordsBean> records = new ArrayList<>();

    private void initViews() {


        refreshLayout.setOnRefreshListener(layout -> refreshPage());
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage());


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts without data; rows appear only after the first successful response.
        adapter = new MineAttentionAdapter(R.layout.message_add_friend_item_layout, null, Filter.SEARCH_COMMUNITY_USER);
        recyclerView.setAdapter(adapter);


        // These are set after the listeners above, so they are the handlers in effect; the
        // load-more one also closes the footer after 500 ms, whatever the request returns.
        refreshLayout.setOnRefreshListener(refreshlayout ->
                refreshPage()
        );
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadNextPage();
            refreshlayout.finishLoadMore(500);
        });

    }

    /**
     * Advances the page before requesting it, so the index sent is the new one, e.g. 2 becomes 3;
     * loadRecords undoes this on failure.
     */
    private void loadNextPage() {
        currentState++;
        loadRecords(currentState, 2001, searchKeyword);
    }

    /**
     * Restarts at page 1 and replaces the list; the header closes after 500 ms instead of waiting
     * for the response.
     */
    private void refreshPage() {
        currentState = 1;
        loadRecords(currentState, 2000, searchKeyword);

        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, which outlasts the view, so events can arrive
        // while the bound views are null.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchMainContentEvent event) {

        // Each new keyword starts again at page 1 and replaces the list.
        searchKeyword = event.getSearchContent();
        currentState = 1;
        // Clears any end-of-data state left by the previous keyword; the null check covers events
        // arriving before binding or after onDestroyView.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        loadRecords(currentState, 2000, searchKeyword);

    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initViews();

    }

    // action 2000 replaces the list, 2001 appends the next page
    private void loadRecords(int index, int action, String keyword) {
        // Sends the stored token and a body built from the fixed string "10", the page index, the
        // stored user id and the keyword; results arrive on the main thread.
        HttpClient.Builder.createRelease().searchMemberFollowers(SPUtils.getInstance().getString("token"), JsonUtils.friendsSizeBody("10", String.valueOf(index), SPUtils.getInstance().getString("user_id"), keyword)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MineFollowerListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MineFollowerListInfoBody> mineFollowerListInfo) {
                        // Only code 200 counts as success; any other code is handled like a failed
                        // request.
                        if (mineFollowerListInfo.getCode() == 200) {
                            records = mineFollowerListInfo.getData().getRecords();

                            switch (action) {
                                case 2000:
                                    adapter.setNewData(records);
                                    break;

                                case 2001:
                                    // A null or empty page on load-more marks the end, so the
                                    // footer offers no more pages until the next search event
                                    // clears that state.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                    break;
                            }
                        } else if (action == 2001 && currentState == index) {
                            currentState--;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors roll back the same way; a failed page-1 request leaves
                        // the list as it was.
                        if (action == 2001 && currentState == index) {
                            currentState--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_community_user;
    }
}
