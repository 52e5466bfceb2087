/*
 * Shows a two-column grid of recommended vlogs and loads the first page as soon as initData runs,
 * without waiting for visibility. A pull-down resets the shared page counter currentState to 1 and
 * replaces the grid. A pull-up increments the counter and appends the next page, stepping back by
 * one if that page fails. Both paths go through loadRecommendedDishesList, where requestCode
 * decides between replacing and appending.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeVlogOriginalAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecommendVlogRecommendFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private HomeVlogOriginalAdapter mHomeVlogOriginalAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the latest page received and is replaced on each successful response; the adapter
     * keeps the accumulated list.
     */
    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();

    /**
     * Sets listeners, a two-column layout and an adapter that starts empty on the views bound in
     * initView(View), so it must run after that binding.
     */
    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> setRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> setLoadMore());
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_divider));
        mHomeVlogOriginalAdapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_ORIGINAL);
        recyclerview.setAdapter(mHomeVlogOriginalAdapter);

    }

    /**
     * Resets the counter to 1 so that the next pull-up asks for page 2; the header closes 500 ms
     * later whether or not the response has arrived.
     */
    private void setRefresh() {
        currentState = 1;
        loadRecommendedDishesList(currentState, 2000);
        refreshLayout.finishRefresh(500);

    }

    /**
     * Increments before requesting, e.g. 1 -> 2, so the counter already names the page in flight.
     */
    private void setLoadMore() {
        currentState++;
        loadRecommendedDishesList(currentState, 2001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_recommend;
    }

    private Unbinder unbinder;

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run before setRefresh because loading uses the adapter and the refresh
        // layout.
        initView();
        setRefresh();
    }

    /**
     * requestCode 2000 replaces the grid with the page and 2001 appends it; the request sends the
     * stored token, "10" and the page number as strings.
     */
    private void loadRecommendedDishesList(int page, int requestCode) {
        HttpClient.Builder.createJava().recommendVideoBlogs(SPUtils.getInstance().getString("token"),JsonUtils.newListPageBody("10", String.valueOf(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> vLogSearchInfoBodyBaseInfo) {
                        // Any code other than 200 leaves the grid with its previous content; a
                        // failed load-more steps the page back and finishes the footer.
                        if (vLogSearchInfoBodyBaseInfo.getCode() == 200) {
                            records = vLogSearchInfoBodyBaseInfo.getData().getRecords();
                            switch (requestCode) {
                                case 2000:
                                    //下拉刷新
                                    mHomeVlogOriginalAdapter.setNewData(records);
                                    break;
                                case 2001:
                                    // A null or empty page on load-more marks the end of the list,
                                    // and the footer switches to its no-more-data state.
                                    if (records != null && records.size() > 0) {
                                        mHomeVlogOriginalAdapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        //上拉加载完成
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (requestCode == 2001) {
                            // e.g. a failed request for page 3 sets the counter back to 2, so the
                            // next pull-up asks for page 3 again.
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors on a refresh are ignored; setRefresh has already scheduled the
                        // header to close.
                        if (requestCode == 2001) {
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
