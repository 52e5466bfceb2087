/*
 * Lists car parks near the stored latitude and longitude, ten per page, with pull-to-refresh and
 * load-more. initData wires both listeners and the adapter, then refreshData requests page 1 with
 * code 2000, which replaces the list. loadMore bumps the currentState page counter and requests
 * that page with code 2001, which appends. Responses are handled on the main thread, each
 * subscription goes to addDisposable, and a failed load-more hands its page back through
 * failLoadMore.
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
import com.solbedor.yunzhuang.adapter.ParkListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SearchCarparkInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecommedParkFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData with no rows; filled by setNewData on refresh and addData on load-more.
     */
    private ParkListAdapter adapter;
    /**
     * Holds the last page received, from either a refresh or a load-more.
     */
    private List<SearchCarparkInfoBody.RecordsBean> records = new ArrayList<>();

    /**
     * A failed load-more of page gives that page back, unless a refresh reset the counter
     * meanwhile, and finishes the footer.
     */
    private void failLoadMore(int page) {
        if (currentState == page) {
            currentState = page - 1;
        }
        refreshLayout.finishLoadMore(false);
    }

    private void loadMore() {
        currentState = currentState + 1;
        loadParkPage(currentState, 2001, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
    }

    private void refreshData() {
        // Resets paging before the request; the header closes after 500 ms without waiting for the
        // response.
        currentState = 1;
        loadParkPage(currentState, 2000, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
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
        adapter = new ParkListAdapter(R.layout.park_list_item_layout, null, Filter.SEARCH_PARK_LIST);
        recyclerview.setAdapter(adapter);
        // Loads page 1 only after the adapter exists, since the response writes into it.
        refreshData();

    }

    /**
     * The currentState parameter shadows the field, so inside the observer it is the page this
     * request asked for, which failLoadMore compares with the live counter. Example: the counter
     * is 3, a pull makes it 4 and requests page 4. If that fails while the counter is still 4, it
     * returns to 3; if a refresh set it to 1 meanwhile, it stays 1.
     */
    private void loadParkPage(int currentState, int type, String llatitude, String llongitude) {
        HttpClient.Builder.createBaseService()
                .searchCarpark(SPUtils.getInstance().getString("token"),
                        JsonUtils.nearbyFullBody("10", currentState + "", llatitude + "", llongitude + "",
                                null, "", "", "2",
                                null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchCarparkInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchCarparkInfoBody> info) {
                        if (info.getCode() == 200) {
                            records = info.getData().getRecords();
                            // 2000 replaces the list even with a null or empty page; 2001 appends
                            // a non-empty page or marks the footer as having no more data.
                            switch (type) {
                                case 2000:
                                    adapter.setNewData(records);
                                    break;
                                case 2001:
                                    if (records != null && records.size() > 0) {

                                        adapter.addData(records);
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
        return R.layout.fragment_recommed_park;
    }
}
