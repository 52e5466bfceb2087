/*
 * Shows a paged list of car parks near the coordinates stored in SPUtils under "latitude" and
 * "longitude", with pull-to-refresh and load-more. initView binds the views. initData then wires
 * the refresh layout, attaches a ParkListAdapter and runs the first refresh. refresh and loadMore
 * both set the inherited currentState page counter and call loadParks. On the main thread,
 * loadParks's observer either replaces the adapter data (2000) or appends to it (2001).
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

/**
 * 首页推荐停车场列表
 */
public class RecommedParkFragment extends BaseFragment {

    /**
     * Layout resource for BaseFragment; it must contain views with the ids recyclerview and
     * refreshLayout, because ButterKnife requires both in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommed_park;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds only the records of the latest successful response, not the whole list; the adapter
     * keeps the accumulated rows.
     */
    private List<SearchCarparkInfoBody.RecordsBean> parks = new ArrayList<>();
    /**
     * Set in initView and released in onDestroyView; unbinding nulls recyclerview and
     * refreshLayout.
     */
    private Unbinder unbinder;

    private ParkListAdapter adapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; a second unbind on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both listeners ignore the layout they are given and go through refresh and loadMore,
        // which own the page counter.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data; rows arrive through setNewData when the first refresh
        // succeeds.
        adapter = new ParkListAdapter(R.layout.park_list_item_layout, null, Filter.SEARCH_PARK_LIST);
        recyclerview.setAdapter(adapter);

        refresh();
    }
    private void loadMore() {
        // Advances the page before requesting it. After a refresh currentState is 1, so the first
        // load-more asks for page 2.
        currentState = currentState + 1;
        loadParks(currentState, 2001, SPUtils.getInstance().getString("latitude"),SPUtils.getInstance().getString("longitude"));
    }

    private void refresh() {
        // Paging restarts at page 1, and the response replaces the adapter data rather than
        // appending to it.
        currentState = 1;
        loadParks(currentState, 2000, SPUtils.getInstance().getString("latitude"),SPUtils.getInstance().getString("longitude"));
        // Closes the refresh header after 500 ms without waiting for the network response, which
        // may arrive later.
        refreshLayout.finishRefresh(500);
    }

    /**
     * refreshType 2000 replaces the list and 2001 appends to it. Coordinates are joined with "",
     * so a null value is sent as the text "null".
     */
    private void loadParks(int pageNum, int refreshType,String latitude,String longitude) {
        HttpClient.Builder.createBaseService().searchCarpark(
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
                .subscribe(new Observer<BaseInfo<SearchCarparkInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BaseFragment through addDisposable.
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseInfo<SearchCarparkInfoBody> parksBaseInfo) {
                        // Any code other than 200 leaves the list as it was; a refused load-more
                        // gives its page back and finishes the footer.
                        if(parksBaseInfo.getCode() == 200){
                            parks = parksBaseInfo.getData().getRecords();
                            switch (refreshType){
                                // 刷新
                                case 2000:
                                    adapter.setNewData(parks);
                                    break;

                                // 加载更多
                                case 2001:
                                    // A null or empty page ends paging: the footer switches to its
                                    // no-more-data state and nothing is appended.
                                    if(parks != null && parks.size() > 0){
                                        adapter.addData(parks);
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (refreshType == 2001) {
                            // Rolls back only if no refresh or load-more has moved the counter
                            // since this request started. For example, if page 3 is refused while
                            // currentState is still 3, it drops to 2 and the next load-more asks
                            // for page 3 again.
                            if (currentState == pageNum) {
                                currentState = pageNum - 1;
                            }
                            // finishLoadMore(false) closes the footer as failed, so the user can
                            // pull again.
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures get the same rollback as a refused response;
                        // a failed refresh leaves both the list and the counter unchanged.
                        if (refreshType == 2001) {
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
