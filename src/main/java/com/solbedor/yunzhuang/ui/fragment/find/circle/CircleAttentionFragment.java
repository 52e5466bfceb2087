/*
 * Shows a two-column staggered feed of dynamics posts from the users the signed-in user follows,
 * with pull-to-refresh and load-more paging. initView binds the views, then initData sets up the
 * refresh callbacks and the grid and fetches the first page. refresh resets the inherited
 * currentState page counter to 1, and loadMore advances it. Both go through requestList, whose
 * mode argument replaces the list (2000) or appends to it (2001), and a failed append steps the
 * counter back. The request runs on the io scheduler, its result is handled on the main thread,
 * and each subscription is passed to addDisposable.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.os.Bundle;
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
import com.solbedor.yunzhuang.model.response.CircleDynamicsListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CircleAttentionFragment extends BaseFragment {

    @BindView(R.id.rv_waterfall)
    RecyclerView rvWaterfall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder binder;
    /**
     * Holds only the most recent page returned by requestList and is overwritten on each
     * successful response; the accumulated list lives in the adapter.
     */
    private List<CircleDynamicsListInfoBody.RecordsBean> records;
    private CircleDiscoverWaterfallRvAdapter adapter;

    private void initViews() {
        // A pull-down starts over from page 1 through refresh().
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();

        });
        // Scrolling to the footer asks for the next page through loadMore().
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();

        });

        // GAP_HANDLING_NONE keeps the layout manager from moving cards between the two columns to
        // close gaps, so items stay in the span they were first laid out in.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvWaterfall.setLayoutManager(staggeredGridLayoutManager);
        // The adapter starts with no data; pages arrive later through setNewData and addData in
        // requestList.
        adapter = new CircleDiscoverWaterfallRvAdapter(R.layout.circle_discover_waterfall_rv_item_layout, null, Filter.CIRCLE_ATTENTION);
        // Stable ids must be enabled before setAdapter registers the RecyclerView as an observer,
        // because RecyclerView.Adapter throws IllegalStateException if this is changed while
        // observers are attached.
        adapter.setHasStableIds(true);
        rvWaterfall.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_attention;
    }

    /**
     * The counter is raised before the request so the next page is asked for; after page 1 this
     * requests page 2, and a failed response lowers it back to 1.
     */
    private void loadMore() {
        currentState++;
        requestList(currentState,2001);
    }

    private void refresh() {
        currentState = 1;
        requestList(currentState,2000);
        // The header closes after 500 ms whether or not the request has answered; the list is
        // replaced whenever the response arrives.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvWaterfall and refreshLayout; unbinding a second time throws, so this must pair
        // with exactly one bind in initView.
        binder.unbind();
    }

    @Override
    protected void initView(View rootView) {
        // initViews, called from initData, reads rvWaterfall and refreshLayout, so they must be
        // bound here first.
        binder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The first load uses whatever currentState holds at this point, in replace mode.
        requestList(currentState,2000);
    }


    /*数据请求*/
    private void requestList(int page, final int mode) {
        // The body asks for 10 items for the given page and passes the stored user_id for both
        // member arguments; the token is sent separately.
        HttpClient.Builder.createRelease()
                .listMyFollowerDynamicFeed(SPUtils.getInstance().getString("token"), JsonUtils.newListMemberBody("10", String.valueOf(page), SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CircleDynamicsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CircleDynamicsListInfoBody> info) {
                        // Only code 200 counts as success; any other code is handled like a failed
                        // call.
                        if (info.getCode() == 200) {
                            records = info.getData().getRecords();
                            switch (mode) {
                                // Replace mode swaps in the whole page, so an empty page leaves
                                // the grid empty.
                                case 2000:
                                    adapter.setNewData(records);
                                    break;
                                // A non-empty page is appended and the footer closes as
                                // successful; a null or empty page marks the end so the footer
                                // stops offering more.
                                case 2001:
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (mode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error in append mode rolls the page back the same way, while
                        // a failed replace leaves the grid unchanged.
                        if (mode == 2001) {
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
