/*
 * Lists hot shops in a two-column grid, 10 per page, with pull-to-refresh and load-more. initView
 * binds the views, and initData runs initAll, which wires the listeners, sets up the adapter and
 * requests page 1. currentState serves as the page counter: refresh sets it to 1 and replaces the
 * list (mode 2000), while load-more raises it and appends (mode 2001). Requests run on an IO
 * thread and deliver on the main thread; a non-200 code and a network error both go through
 * onLoadFailed.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.HomeRecommendShopAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.request.HomeSearchHotRequestBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MallHotSellerFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeRecommendShopAdapter shopAdapter;
    @BindView(R.id.mRecyclerViewMeiSoon)
    RecyclerView rv_seller;

    int pageNumber = 0;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView, nulling refreshLayout and rv_seller.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initView(View view) {
        // initAll reads refreshLayout and rv_seller, so these bindings must be in place before it
        // runs.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAll();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            refreshData();
        });

        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            loadNextPage();
        });
    }

    private void initAll() {
        initListeners();
        initSellerList();
        refreshData();
    }

    private void initSellerList() {
        // Stops the list from dispatching nested scroll events to its parents.
        rv_seller.setNestedScrollingEnabled(false);

        rv_seller.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopAdapter = new HomeRecommendShopAdapter(R.layout.item_home_recommend_shops, null);
        rv_seller.setAdapter(shopAdapter);
    }

    // 2000 首次加载，2001 加载更多
    private void loadNextPage() {
        // The page rises before the request and onLoadFailed lowers it again, e.g. from page 3 a
        // load-more asks for 4 and a failure returns currentState to 3.
        currentState = currentState + 1;
        loadShops(currentState, 2001);
        // The spinner closes after a fixed 500 ms, whatever the response.
        refreshLayout.finishLoadMore(500);
    }

    private void refreshData() {
        currentState = 1;
        loadShops(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }

    private void loadShops(int page, int loadMode) {
        // Sends the stored token and user_id with page size 10 and the requested page.
        HttpClient.Builder.createJava().searchHotShops(SPUtils.getInstance().getString("token")
                , JsonUtils.newListMemberPageBody(String.valueOf(10), String.valueOf(page), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeSearchHotRequestBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeSearchHotRequestBody> homeSearchRequestBodyBaseInfo) {
                        // A non-200 code empties the list on a first load; a failed load-more
                        // keeps the list and asks for the same page next time.
                        if (homeSearchRequestBodyBaseInfo.getCode() == 200) {
                            switch (loadMode) {
                                case 2000:
                                    // A first page with no data or no records clears the list
                                    // rather than keeping stale shops.
                                    if (homeSearchRequestBodyBaseInfo.getData() != null
                                            && homeSearchRequestBodyBaseInfo.getData().records != null
                                            && homeSearchRequestBodyBaseInfo.getData().records.size() > 0
                                    ) {
                                        shopAdapter.setNewData(homeSearchRequestBodyBaseInfo.getData().records);
                                    } else {
                                        shopAdapter.setNewData(null);
                                    }
                                    break;
                                case 2001:
                                    // Load-more appends whatever records arrive; a missing payload
                                    // leaves both the list and currentState as they are.
                                    if (homeSearchRequestBodyBaseInfo.getData() != null
                                            && homeSearchRequestBodyBaseInfo.getData().records != null) {
                                        shopAdapter.addData(homeSearchRequestBodyBaseInfo.getData().records);
                                    }
                                    break;
                            }

                        } else {
                            onLoadFailed(loadMode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors take the same path as a non-200 code.
                        onLoadFailed(loadMode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed first load empties the list; a failed load-more keeps it and asks for the same
     * page next time.
     */
    private void onLoadFailed(int loadMode) {
        if (loadMode == 2001) {
            currentState = currentState - 1;
        } else {
            shopAdapter.setNewData(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }
}
