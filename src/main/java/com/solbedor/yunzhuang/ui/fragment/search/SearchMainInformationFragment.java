/*
 * Lists news items matching a search keyword in a vertical list, ten per page from the news search
 * endpoint. A SearchMainContentEvent stores the keyword and loads page 1. The refresh and
 * load-more listeners set in initViews reload page 1 or fetch the next page, each closing its
 * indicator after 500 ms. Every request goes through loadRecords, which replaces or appends rows.
 * On failure, loadRecords rolls the inherited currentState page index back only if no newer
 * request has moved it.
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
import com.solbedor.yunzhuang.adapter.NewsRecommendedAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SearchMainContentEvent;
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;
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

public class SearchMainInformationFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Empty until a search event arrives, so early refreshes search with an empty keyword.
     */
    private String searchKeyword = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsRecommendedAdapter adapter;

    /**
     * Replaced by each successful response and holds only that page; the adapter holds what is
     * shown.
     */
    private List<SearchHotNewsInfoBody.RecordsBean> records = new ArrayList<>();

    private void initViews() {
        // Sets currentState before loadRecords reads it, so the request is for page 1; the header
        // closes after 500 ms whatever the outcome.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            currentState = 1;
            loadRecords(currentState, 2000, searchKeyword);
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Increments first, e.g. 3 to 4, and requests page 4; the 500 ms timed close is added
            // to the finish calls made in loadRecords.
            currentState++;
            loadRecords(currentState, 2001, searchKeyword);
            refreshLayout.finishLoadMore(500);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts without data; rows come from the first successful response.
        adapter = new NewsRecommendedAdapter(null, Filter.SEARCHMAIN_NEWS);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, past onDestroyView, so handlers may run while the bound
        // views are null.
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

        searchKeyword = event.getSearchContent();
        currentState = 1;
        // Clears end-of-data state from the previous keyword, when the view is bound.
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
        // The body uses the searchKeyword field as it is at call time, with the page index and the
        // fixed string "10"; results are handled on the main thread.
        HttpClient.Builder.createRelease().searchNews(SPUtils.getInstance().getString("token"),
                JsonUtils.searchKeywordBody(String.valueOf(index), "10", searchKeyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchHotNewsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchHotNewsInfoBody> searchHotNewsInfoBodyBaseInfo) {
                        // Only code 200 is success; other codes fall to the rollback branch below.
                        if (searchHotNewsInfoBodyBaseInfo.getCode() == 200) {
                            records = searchHotNewsInfoBodyBaseInfo.getData().getRecords();

                            switch (action) {
                                case 2000:
                                    adapter.setNewData(records);
                                    break;

                                case 2001:
                                    // A null or empty page ends paging, and it stays ended until
                                    // the next search event resets it.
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
                        // Transport errors roll back the same way; failed page-1 loads leave the
                        // list unchanged.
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
        return R.layout.fragment_search_main_information;
    }

}
