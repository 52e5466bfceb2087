/*
 * Shows a paged list of charging stations near the coordinates saved in SPUtils, refreshed by
 * pulling down and extended by load-more. initView binds recyclerview and refreshLayout. initData
 * sets the listeners, installs a ChargeStationListAdapter and triggers the first refresh. refresh
 * and loadMore set the inherited currentState page counter and call loadChargeStations. Its
 * observer, running on the main thread, replaces rows for 2000 and appends them for 2001.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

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
import com.solbedor.yunzhuang.adapter.ChargeStationListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SearchChargeStationInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐充电站列表
 */
public class RecommendChargeStationFragment extends BaseFragment {

    /**
     * Layout resource for BaseFragment; it must provide the recyclerview and refreshLayout ids
     * bound below.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_charge_station;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Keeps only the latest successful page returned by the server; the adapter holds the full
     * list shown.
     */
    private List<SearchChargeStationInfoBody> stations = new ArrayList<>();
    /**
     * Created in initView and unbound in onDestroyView, which nulls both bound views.
     */
    private Unbinder unbinder;

    private ChargeStationListAdapter adapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding more than once throws IllegalStateException, so this must run once per
        // initView.
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout argument is ignored; refresh and loadMore manage the page counter themselves.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with null data; the first successful refresh fills it through setNewData.
        adapter = new ChargeStationListAdapter(R.layout.charge_station_list_item_layout, null, Filter.COLLECT_CHARGE_LIST);
        recyclerview.setAdapter(adapter);

        refresh();
    }

    private void loadMore() {
        // Advances before the request. With currentState at 1 after a refresh, this asks for page
        // 2, and loadChargeStations steps the counter back if that page fails.
        currentState = currentState + 1;
        loadChargeStations(currentState, 2001,SPUtils.getInstance().getString("latitude"),SPUtils.getInstance().getString("longitude"));
    }

    private void refresh() {
        // Resets paging so the response replaces the rows instead of appending.
        currentState = 1;
        loadChargeStations(currentState, 2000,SPUtils.getInstance().getString("latitude"),SPUtils.getInstance().getString("longitude"));
        // The header closes after a fixed 500 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(500);
    }

    /**
     * refreshType 2000 replaces the rows and 2001 appends them. A null latitude or longitude
     * becomes the text "null" through the "" concatenation.
     */
    private void loadChargeStations(int pageNum, int refreshType,String latitude,String longitude) {
        HttpClient.Builder.createBaseService().searchChargingStation(
                SPUtils.getInstance().getString("token"),
                JsonUtils.nearbyFullBody(
                        "10",
                        String.valueOf(pageNum),
                        ""+latitude,
                        ""+longitude,
                        null,
                        "",
                        "","2",
                        null,
                        null
                )
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<SearchChargeStationInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Gives the subscription to BaseFragment's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<SearchChargeStationInfoBody>> chargeStationInfo) {
                        // Responses with any other code leave the list as it was; a refused
                        // load-more gives its page back and finishes the footer.
                        if(chargeStationInfo.getCode() == 200){
                            // Unlike the car park list, data here is the station list itself, with
                            // no records wrapper.
                            stations = chargeStationInfo.getData();
                            switch (refreshType){
                                // 刷新
                                case 2000:
                                    adapter.setNewData(stations);
                                    break;

                                // 加载更多
                                case 2001:
                                    // A null or empty page puts the footer in its no-more-data
                                    // state instead of appending.
                                    if(stations != null && stations.size() > 0){
                                        adapter.addData(stations);
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (refreshType == 2001) {
                            // Rolls back only while the counter still equals this request's page.
                            // A refresh back to 1 or a newer load-more is left alone.
                            if (currentState == pageNum) {
                                currentState = pageNum - 1;
                            }
                            // Reports the load-more as failed so the footer can be pulled again.
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Refresh failures are ignored here: rows and counter stay as they were.
                        if (refreshType == 2001) {
                            // Step the counter back so the failed page is requested again.
                            if (currentState == pageNum) {
                                currentState = pageNum - 1;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
