/*
 * Shows a shop's revenue for one month: the month's total and a paged list of orders, 10 per page.
 * The month starts as the current "yyyy-MM". A picker callback can change it and then reload from
 * page 1. loadData sends the month with each request. A refresh swaps the list between content,
 * empty and error views. A failed load-more only rolls pageIndex back.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.RevenueManagementAdapter;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.StatsShopRevenueInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：商家端收益管理
 */
public class SmRevenueManagementActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_selectDate)
    SuperTextView stSelectDate;
    @BindView(R.id.st_priceValue)
    SuperTextView stPriceValue;
    @BindView(R.id.st_total)
    SuperTextView stTotal;
    @BindView(R.id.cl_topMain)
    ConstraintLayout clTopMain;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RevenueManagementAdapter adapter;
    private List<StatsShopRevenueInfoBody.OrderPageInfoBean.RecordsBean> records = new ArrayList<>();
    /**
     * The month in "yyyy-MM" form that is sent with every request. It changes only in initView and
     * in the picker callback.
     */
    private String date;

    @SuppressLint("SimpleDateFormat")
    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // Formats the current time with the pattern "yyyy-MM", so a date in March yields the year
        // followed by "-03".
        date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        stSelectDate.setText(date);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RevenueManagementAdapter(R.layout.business_revenue_management_item_layout, null);
        recyclerView.setAdapter(adapter);
        // Shows the content view at the start, so the list area does not begin on its empty page.
        recyclerView.showContentView();//移除空页面
        PickerUtils pickerUtils = new PickerUtils();
        pickerUtils.setCallBack(new PickerCallBack() {
            @Override
            public void onSelected(String pickerFlag, String message) {
            }

            @Override
            public void onSelectedFull(String pickerFlag, String message, String code, String id) {
            }

            @Override
            public void onChanged(String pickerFlag, String message) {
                // Only the "time_selector_ym" flag is handled. It stores the picked month and
                // reloads from page 1; any other flag is ignored.
                switch (pickerFlag) {
                    case "time_selector_ym":
                        date = message;
                        refresh();
                        break;
                }

            }
        });
    }

    private void loadMore() {
        pageIndex = pageIndex + 1;
        loadData(pageIndex, 2001);
    }

    private void refresh() {
        pageIndex = 1;
        loadData(pageIndex, 2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("收益管理", true);
        initView();
        refresh();
    }

    // type: 2000 = refresh, 2001 = load more
    private void loadData(int page, int type) {
        // The page size "10", the month, the page number and the shop id make up the request body;
        // the token comes from SPUtils.
        HttpClient.Builder.createRelease()
                .statsShopRevenue(SPUtils.getInstance().getString("token"), JsonUtils.mallStatsMonthBody("10", date, page + "", SPUtils.getInstance().getString("user_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<StatsShopRevenueInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No loading indicator is shown in this activity; the observer only
                        // registers the disposable.
                        addDisposable(d);
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(BaseInfo<StatsShopRevenueInfoBody> value) {
                        if (value.getCode() == 200) {
                            // The total is written on every successful response, including
                            // load-more pages.
                            stPriceValue.setText("￥" + value.getData().getTotalRevenue());
                            // Orders come from the nested orderPageInfo, not from the top level of
                            // the response.
                            records = value.getData().getOrderPageInfo().getRecords();
                            if (type == 2000) {
                                // A refresh with a null or empty list shows the empty placeholder
                                // and leaves the adapter's old data untouched.
                                if (records == null || records.size() == 0) {
                                    recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                    recyclerView.showEmptyView();
                                } else {
                                    recyclerView.showContentView();
                                    adapter.setNewData(records);
                                }
                            } else if (type == 2001) {
                                if (records != null && records.size() > 0) {
                                    adapter.addData(records);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // A failed load-more rolls pageIndex back and returns early, so the
                            // rows already loaded stay visible without the error view.
                            if (type == 2001) {
                                pageIndex = pageIndex - 1;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            // A refresh that returns a non-200 code replaces the list area with
                            // the "data lost" error view.
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (type == 2001) {
                            pageIndex = pageIndex - 1;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // A network failure on a refresh shows a separate error view with its own
                        // image.
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        // Gives the layout that contains the date, total, list and refresh views bound below.
        return R.layout.activity_revenue_management;
    }

    @OnClick({R.id.st_selectDate})
    public void onViewClicked() {
        // Opens the month picker against stSelectDate with the same flag that the callback in
        // initView checks.
        PickerUtils.getInstance().showMonthPicker(this, stSelectDate, "time_selector_ym");
    }
}
