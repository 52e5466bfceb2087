/*
 * Lists charging stations near the stored latitude and longitude, ten per page, with
 * pull-to-refresh and load-more. initData wires both listeners and the adapter, then refreshData
 * requests page 1 with code 2000, which replaces the list. loadMore bumps the currentState page
 * counter and requests that page with code 2001, which appends. The response data is itself the
 * list of stations. A failed load-more hands its page back through failLoadMore, so the next pull
 * asks for the same page.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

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

public class RecommendChargeStationFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData with no rows and the COLLECT_CHARGE_LIST filter; filled by setNewData or
     * addData.
     */
    private ChargeStationListAdapter adapter;
    /**
     * Holds the last list received, from either a refresh or a load-more.
     */
    private List<SearchChargeStationInfoBody> stations = new ArrayList<>();

    /**
     * A failed load-more of page gives that page back, unless a refresh reset the counter
     * meanwhile, and finishes the footer.
     */
    private void failLoadMore(int page) {
        // Steps back only if no later refresh or load-more has moved the counter since this
        // request started.
        if (currentState == page) {
            currentState = page - 1;
        }
        refreshLayout.finishLoadMore(false);
    }

    private void loadMore() {
        currentState = currentState + 1;
        loadStationPage(currentState, 2001, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
    }

    private void refreshData() {
        // Resets paging before the request; the header closes after 500 ms without waiting for the
        // response.
        currentState = 1;
        loadStationPage(currentState, 2000, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in initView, which must have run before this.
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChargeStationListAdapter(R.layout.charge_station_list_item_layout, null, Filter.COLLECT_CHARGE_LIST);
        recyclerview.setAdapter(adapter);
        // Loads page 1 only after the adapter exists, since the response writes into it.
        refreshData();

    }

    /**
     * The currentState parameter shadows the field, so inside the observer it is the page
     * requested. Example: the counter is 5, a pull makes it 6 and requests page 6. If that fails
     * while the counter is still 6, failLoadMore sets it back to 5; after an intervening refresh
     * it stays 1.
     */
    private void loadStationPage(int currentState, int type, String llatitude, String llongitude) {
        HttpClient.Builder.createBaseService()
                .searchChargingStation(SPUtils.getInstance().getString("token"),
                        JsonUtils.nearbyFullBody("10", currentState + "", llatitude + "", llongitude + "",
                                null, "", "", "2",
                                null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<SearchChargeStationInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<SearchChargeStationInfoBody>> info) {
                        if (info.getCode() == 200) {
                            // The data is used as the list directly, with no records wrapper.
                            stations = info.getData();
                            // 2000 replaces the list even with a null or empty result; 2001
                            // appends a non-empty list or marks the footer as having no more data.
                            switch (type) {
                                case 2000:
                                    adapter.setNewData(stations);
                                    break;
                                case 2001:
                                    if (stations != null && stations.size() > 0) {

                                        adapter.addData(stations);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (type == 2001) {
                            // On load-more a non-200 response is treated like an error; on refresh
                            // it changes nothing.
                            failLoadMore(currentState);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors on refresh leave both the list and the counter as they are.
                        if (type == 2001) {
                            failLoadMore(currentState);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_charge_station;
    }
}
