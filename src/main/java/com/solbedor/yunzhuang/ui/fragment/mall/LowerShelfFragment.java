/*
 * Lists the shop's off-shelf goods ten per page, with no category, keyword or order filter.
 * initData sets up the list and loads page 1. Pull-to-refresh reloads page 1 and replaces the
 * rows, and load-more requests the next page and appends it. The page number is currentState,
 * inherited from BaseFragment, and loadData steps it back when an append fails.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.LowerShelfAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QuerySaleListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LowerShelfFragment extends BaseFragment {

    private Unbinder unbinder;


    private LowerShelfAdapter adapter;
    /**
     * Holds only the latest page; the adapter keeps the rows already shown.
     */
    private List<QuerySaleListInfoBody.RecordsBean> records = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Starts with no data; rows come from loadData.
        adapter = new LowerShelfAdapter(R.layout.lower_shelf_item_layout, null, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        // The counter moves before the request, so the first load-more after a refresh asks for
        // page 2.
        currentState = currentState + 1;
        loadData(currentState, 2001);
        // The indicator closes after 500 ms whatever the response; a successful append may finish
        // it again or mark no more data.
        refreshLayout.finishLoadMore(500);
    }

    private void refreshData() {
        currentState = 1;
        loadData(currentState, 2000);
        // The refresh indicator also closes after a fixed 500 ms, not when the response arrives.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView( View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The listeners and adapter must exist before refreshData, since its response writes into
        // adapter.
        initViews();
        refreshData();
    }

    private void loadData(final int current, final int state) {
        // The body carries the shop id stored under "user_shop_id", the page and a page size of
        // "10".
        HttpClient.Builder.createRelease().queryOffShelvesGoods(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(current), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QuerySaleListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QuerySaleListInfoBody> body) {
                        if (body.getCode() == 200){
                            records = body.getData().getRecords();
                            // On replace, the page is set as received, with no empty hint when it
                            // is empty.
                            if (state==2000){
                                adapter.setNewData(records);
                            }else if (state==2001){
                                if (records!=null&&records.size()>0){
                                    adapter.addData(records);
                                    refreshLayout.finishLoadMore();
                                }else{
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back only if no later load-more has moved the counter: page 4
                        // failing with currentState 4 leaves 3, so the next load-more retries page
                        // 4. A failed refresh changes nothing.
                        if (state == 2001 && currentState == current) {
                            currentState = current - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lower_shelf;
    }
}
