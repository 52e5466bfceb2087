/*
 * Searches car parks or charging stations by keyword, the mode being chosen by the "title" extra,
 * which also serves as the search hint. Each edit of the search box and each pull-down calls
 * refresh to load page 1; pulling up calls loadMore for the next page. Both go through
 * loadSearchData, whose type argument says how a successful response is applied: 2000 replaces the
 * adapter's data and 2001 appends it. pageNo is the shared page counter: refresh resets it,
 * loadMore raises it, and a failed load-more lowers it again. Requests run on the IO scheduler and
 * results are handled on the main thread.
 */
package com.solbedor.yunzhuang.ui.activities.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ChargeStationSearchListAdapter;
import com.solbedor.yunzhuang.adapter.ParkSearchListAdapter;
import com.solbedor.yunzhuang.base.BaseSearchTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SearchCarparkByKeywordInfoBody;
import com.solbedor.yunzhuang.model.response.SearchChargeStationInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//搜索充电站和停车场界面
public class SearchParkActivity extends BaseSearchTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ParkSearchListAdapter parkAdapter;
    /**
     * Must equal one of the two case labels in initRecyclerView and loadSearchData; a null extra
     * makes those switch statements throw NullPointerException, and any other value leaves both
     * adapters unset and sends no request.
     */
    private String title;

    private EditText etContent; //搜索内容

    /**
     * Only the adapter matching title is created, and loadSearchData branches on the same title,
     * so the other one is never used.
     */
    private ChargeStationSearchListAdapter chargeStationAdapter;
    /**
     * Each successful response overwrites these lists with that response's page alone, so they
     * hold only the latest page, not everything shown.
     */
    private List<SearchCarparkByKeywordInfoBody> carparkList = new ArrayList<>();
    private List<SearchChargeStationInfoBody> chargeStationList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        setSearchHint(title);
        etContent = findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts a new page-1 search; with blank text loadSearchData sends
                // nothing, so the list keeps its previous results.
                refresh();
            }
        });
        initRecyclerView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_park;
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (title) {
            case "搜索停车场":
                // Adapters start with no data; the first page arrives through setNewData.
                parkAdapter = new ParkSearchListAdapter(R.layout.park_search_list_item_layout, null, this);
                recyclerView.setAdapter(parkAdapter);
                break;
            case "搜索充电站":
                chargeStationAdapter = new ChargeStationSearchListAdapter(R.layout.park_search_list_item_layout, null, this);
                recyclerView.setAdapter(chargeStationAdapter);
                break;
        }
    }

    //刷新
    private void refresh() {
        // Resets to page 1 and closes the footer of a load-more this search cancels. Type 2000
        // makes the response replace the list.
        pageNo = 1;
        refreshLayout.finishLoadMore();
        loadSearchData(pageNo, 2000, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
        // Closes the pull-down header after 500 ms whether or not the request has returned, since
        // the response handlers never touch refresh state.
        refreshLayout.finishRefresh(500);
    }

    //加载更多
    private void loadMore() {
        // With a blank keyword the footer is closed and pageNo is left unchanged, so no page is
        // skipped.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Raised before the request; e.g. with pages 1 and 2 shown this asks for page 3.
        pageNo++;
        loadSearchData(pageNo, 2001, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
    }

    private void loadSearchData(int page, int type, String latitude, String longitude) {
        //关键字不为空时才按关键字搜索
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            // Reached only for a non-blank trimmed keyword; the same trimmed text goes into the
            // request body, with location taken from the values saved under "latitude" and
            // "longitude".
            switch (title) {
                case "搜索停车场":
                    HttpClient.Builder.createBaseService().searchCarparkByKeyword(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.nearbyKeywordCityBody("10", String.valueOf(page),
                                    "" + latitude, "" + longitude,
                                    etContent.getText().toString().trim(),
                                    SPUtils.getInstance().getString("location_city")))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                            Observer<BaseInfo<List<SearchCarparkByKeywordInfoBody>>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    replaceDisposable(d);
                                }

                                @Override
                                public void onNext(BaseInfo<List<SearchCarparkByKeywordInfoBody>> stringBaseInfo) {
                                    // Other response codes are ignored, leaving the list and the
                                    // footer as they are.
                                    if (stringBaseInfo.getCode() == 200) {
                                        carparkList = stringBaseInfo.getData();
                                        //设置数据并停止加载
                                        switch (type) {
                                            case 2000:
                                                parkAdapter.setNewData(carparkList);
                                                break;
                                            case 2001:
                                                // An empty or null page means the end: the footer
                                                // switches to its no-more-data state instead of
                                                // appending.
                                                if (carparkList != null && carparkList.size() > 0) {
                                                    parkAdapter.addData(carparkList);
                                                    refreshLayout.finishLoadMore();
                                                } else {
                                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                                }
                                                break;
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only a failed load-more is undone: pageNo goes back so the
                                    // next pull asks for the same page again, e.g. a failed page 3
                                    // returns pageNo to 2. A failed refresh changes nothing, as
                                    // its header is closed by the timer in refresh.
                                    if (type == 2001) {
                                        pageNo--;
                                        refreshLayout.finishLoadMore(false);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
                case "搜索充电站":
                    HttpClient.Builder.createBaseService().searchChargingStationByKeyword(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.nearbyKeywordCityBody("10", String.valueOf(page),
                                    "" + latitude, "" + longitude,
                                    etContent.getText().toString().trim(),
                                    SPUtils.getInstance().getString("location_city")))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseInfo<List<SearchChargeStationInfoBody>>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    replaceDisposable(d);
                                }

                                @Override
                                public void onNext(BaseInfo<List<SearchChargeStationInfoBody>> listBaseInfo) {
                                    // Same handling as the car park branch: code 200 only, with
                                    // 2000 replacing and 2001 appending or ending the paging.
                                    if (listBaseInfo.getCode() == 200) {
                                        chargeStationList = listBaseInfo.getData();
                                        switch (type) {
                                            case 2000:
                                                chargeStationAdapter.setNewData(chargeStationList);
                                                break;
                                            case 2001:
                                                if (chargeStationList != null && chargeStationList.size() > 0) {
                                                    chargeStationAdapter.addData(chargeStationList);
                                                    refreshLayout.finishLoadMore();
                                                } else {
                                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                                }
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (type == 2001) {
                                        pageNo--;
                                        refreshLayout.finishLoadMore(false);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    break;
            }
        }
    }
}
