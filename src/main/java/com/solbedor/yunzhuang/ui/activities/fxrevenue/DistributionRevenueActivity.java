/*
 * Shows a shop's distribution revenue for one month as a total plus a paged list of orders, each
 * with nested order lines. setupViews sets month to the current yyyy-MM and wires pull-to-refresh,
 * load-more and a month-picker callback. refresh and loadMore both go through loadData, which
 * fetches on the io scheduler and handles the reply on the main thread. The code argument chooses
 * whether the reply replaces or appends rows. Every request reads the shared month and pageNum, so
 * a change to either must be followed by a new load.
 */
package com.solbedor.yunzhuang.ui.activities.fxrevenue;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

public class DistributionRevenueActivity extends BaseNormalTitleActivity {
    @BindView(R.id.mStvOpen)
    SuperTextView mStvOpen;
    @BindView(R.id.mLinBaseHead)
    LinearLayout mLinBaseHead;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mStvTotalRevenue)
    SuperTextView mStvTotalRevenue;

    /**
     * Holds the month string sent with every request. It starts in yyyy-MM form, and a picker
     * change stores the picked value unchanged.
     */
    private String month;

    private DistributionRevenueAdapter adapter;

    private void setupViews() {
        // SimpleDateFormat here uses the device's default locale.
        month = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        mStvOpen.setText(month);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        adapter = new DistributionRevenueAdapter(R.layout.item_distribution_revenue, null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.setAdapter(adapter);
        mRecyclerViewNearby.initStateViews();

        // Of all the callbacks, only onChanged with key "time_selector_ym" does anything. That is
        // the key the month label passes to showMonthPicker, so picking a month reloads from page
        // 1.
        new PickerUtils().setCallBack(new PickerCallBack() {
            @Override
            public void onSelectedFull(String key, String first, String second, String third) {

            }

            @Override
            public void onSelected(String key, String value) {

            }

            @Override
            public void onChanged(String key, String value) {
                switch (key) {
                    case "time_selector_ym":
                        month = value;
                        refresh();
                        break;
                }
            }
        });
    }

    private void loadMore() {
        // The page number is incremented before the request. Both failure paths undo it, so a
        // retry asks for the same page: on page 3, load-more requests page 4, and if that fails
        // pageNum returns to 3.
        pageNum++;
        loadData(pageNum, 2001);
    }

    private void refresh() {
        // Resetting to 1 makes the next load-more request page 2 of the current month.
        pageNum = 1;
        loadData(pageNum, 2000);
        // finishRefresh(500) is called right after the request starts, not in a callback, so the
        // refresh indicator closes after 500 ms whether or not the reply has arrived.
        refreshLayout.finishRefresh(500);
    }

    @OnClick({R.id.mStvOpen})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.mStvOpen:
                PickerUtils.getInstance().showMonthPicker(DistributionRevenueActivity.this, mStvOpen, "time_selector_ym");
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("分销收益");
        // Binding must come before setupViews, because setupViews uses the injected views, which
        // are null until bound.
        ButterKnife.bind(this);
        setupViews();
        refresh();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_distribution_revenue;
    }

    // code 2000 replaces the list, 2001 appends the next page
    private void loadData(int pageIndex, int code) {
        // The token and shop id come from SharedPreferences through SPUtils. The body carries the
        // month and the page index as strings.
        HttpClient.Builder.createRelease().statsShopDistributionRevenue(
                SPUtils.getInstance().getString("token"),
                JsonUtils.createGoodsFxStatsBody(SPUtils.getInstance().getString("user_shop_id"), month, String.valueOf(pageIndex), "10")

        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<DistributionRevenueEntityModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo<DistributionRevenueEntityModel> info) {
                try {
                    // The total is set only after the code has been checked.
                    if (info.getCode() == 200) {
                        // The total is rewritten on every successful reply, including load-more
                        // pages.
                        mStvTotalRevenue.setText("总计：" + info.getData().totalRevenue);
                        switch (code) {
                            case 2000:
                                // A null or empty first page shows the "no orders" placeholder
                                // instead of calling setNewData.
                                if (info.getData().orderPageInfo.records == null || info.getData().orderPageInfo.records.size() == 0) {
                                    mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                    mRecyclerViewNearby.showEmptyView();
                                } else {
                                    adapter.setNewData(info.getData().orderPageInfo.records);
                                }
                                break;
                            case 2001:
                                // A non-empty page is appended. An empty one ends load-more with
                                // the no-more-data state.
                                if (info.getData().orderPageInfo.records != null && info.getData().orderPageInfo.records.size() > 0) {
                                    adapter.addData(info.getData().orderPageInfo.records);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                break;
                        }
                    } else {
                        // Any code other than 200 shows the data-loss layout on refresh; a failed
                        // load-more keeps the rows. Transport failures go to onError, which shows
                        // a separate network message.
                        if (code == 2001) {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        mRecyclerViewNearby.showErrorView();
                    }
                } catch (Exception e) {
                    // A reply with no data body throws here, and the exception is only printed, so
                    // the list keeps its previous state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A load-more failure undoes the page increment and leaves the existing rows. A
                // refresh failure replaces the list with the network-error view.
                if (code == 2001) {
                    pageNum--;
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                mRecyclerViewNearby.showErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
