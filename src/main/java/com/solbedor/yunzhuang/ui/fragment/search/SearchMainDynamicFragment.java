/*
 * Shows posts matching a search keyword in a two-column staggered grid, ten per page from the
 * dynamics search endpoint. A SearchMainContentEvent sets the keyword and reloads page 1,
 * pull-to-refresh reloads page 1, and pull-up requests the next page. All three go through
 * loadRecords, with action 2000 to replace the list or 2001 to append to it. The page index is the
 * inherited currentState field. On a failed page, onLoadMoreFailed both rolls that index back and
 * closes the footer as unsuccessful.
 */
package com.solbedor.yunzhuang.ui.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleDiscoverWaterfallRvAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SearchMainContentEvent;
import com.solbedor.yunzhuang.model.response.CircleDynamicsListInfoBody;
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

public class SearchMainDynamicFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Starts empty so requests sent before any search event carry an empty keyword, not null.
     */
    private String searchKeyword = "";

    @BindView(R.id.rv_waterfall)
    RecyclerView rvWaterfall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CircleDiscoverWaterfallRvAdapter adapter;

    /**
     * Overwritten by each successful response, so it holds only the latest page; the adapter keeps
     * the full list.
     */
    private List<CircleDynamicsListInfoBody.RecordsBean> records = new ArrayList<>();

    private void initViews() {


        refreshLayout.setOnRefreshListener(layout -> refreshPage());
        // Load-more here has no timed finish, so the footer closes only when the response or the
        // error arrives.
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage());

        // 瀑布流布局管理者
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the grid does not later move items to close gaps between columns
        // of uneven height.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvWaterfall.setLayoutManager(layoutManager);
        // Starts without data; the first successful response fills it.
        adapter = new CircleDiscoverWaterfallRvAdapter(R.layout.circle_discover_waterfall_rv_item_layout, null, Filter.SEARCHMAIN_DYNAMIC);
        // Must be set before setAdapter: RecyclerView throws if stable ids change while the
        // adapter has observers.
        adapter.setHasStableIds(true);
        rvWaterfall.setAdapter(adapter);

    }

    /**
     * Advances the page before requesting it, e.g. 2 becomes 3; onLoadMoreFailed undoes this if
     * the request fails.
     */
    private void loadNextPage() {
        currentState++;
        loadRecords(currentState, 2001, searchKeyword);
    }

    private void onLoadMoreFailed(int index) {
        // A new search may have reset the index meanwhile; then it is left as it is.
        if (currentState == index) {
            currentState--;
        }
        // Ends the footer with success false without marking end of data, so the user can pull
        // again to retry the same page.
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Resets to page 1 before the request reads it; the header closes after 500 ms, independently
     * of the response.
     */
    private void refreshPage() {
        currentState = 1;
        loadRecords(currentState, 2000, searchKeyword);

        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, longer than the view, so the bound views may be null
        // when an event arrives.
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
        // Clears end-of-data state from the previous keyword; skipped when the view is not bound.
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
        // Sends the stored token and a body of the page index, the fixed string "10" and the
        // keyword, and handles results on the main thread.
        HttpClient.Builder.createRelease().searchDynamics(SPUtils.getInstance().getString("token"),
                JsonUtils.searchKeywordBody(String.valueOf(index), "10", keyword)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CircleDynamicsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CircleDynamicsListInfoBody> circleDynamicsList) {
                        // Only code 200 is success; the data and its records are read only in that
                        // branch.
                        if (circleDynamicsList.getCode() == 200) {
                            records = circleDynamicsList.getData().getRecords();

                            switch (action) {
                                case 2000:
                                    adapter.setNewData(records);
                                    break;

                                case 2001:
                                    // A null or empty page on load-more marks the end, and it
                                    // stays so until the next search event clears it.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                    break;
                            }
                        } else if (action == 2001) {
                            onLoadMoreFailed(index);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors on page 1 or on a refresh leave the list unchanged; only
                        // load-more needs its index restored.
                        if (action == 2001) {
                            onLoadMoreFailed(index);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_main_dynamic;
    }
}
