/*
 * Shows the shop's distribution orders that are waiting for a shipping audit, as a paged list with
 * pull-to-refresh and load-more. refresh() and loadMore() both go through loadOrders(), which
 * fetches 10 orders per page and uses its request code (2000 or 2001) to choose between replacing
 * and appending rows. The buttons on each row post an ItemFxReturnGoodsEntityModel on EventBus.
 * This activity receives that event, asks for confirmation in a dialog, and then confirmDelivery()
 * sends the audit. On success it removes the row. The shared page counter is advanced by loadMore
 * and stepped back when a load-more request fails.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemFxReturnGoodsEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devadapter.DistributionShipmentReviewAdapter;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DistributionDeliveryEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分销发货审核
 */
public class DistributionShipmentReviewActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mRecyclerViewNearby) CustomRecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    /**
     * Created with no rows in initViews. loadOrders replaces or appends its data, and
     * confirmDelivery removes single rows from it.
     */
    private DistributionShipmentReviewAdapter adapter;
    /**
     * Overwritten on every audit event before the dialog is built, so it only ever holds the title
     * of the latest dialog.
     */
    private String dialogTitle = "";

    @Override protected int getContentLayoutId() {
        return R.layout.activity_distribution_shipment_review;
    }

    /**
     * Views must be bound before initViews attaches listeners to them, and refresh runs last so
     * the first request finds the adapter already set.
     */
    @Override protected void initData(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleBold("分销发货审核", true);
        setSearchIcon(true);
        initViews();
        refresh();
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // Passing null data means rows only ever come from loadOrders.
        adapter = new DistributionShipmentReviewAdapter(R.layout.item_distribution_shipment_review, null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.setAdapter(adapter);
        // The loading view stays up until the first response shows data, the empty view or an
        // error view.
        mRecyclerViewNearby.showLoadingView();
    }

    /**
     * The page is advanced before the request. If it fails, loadOrders steps it back, so a failed
     * request for page 3 leaves page at 2 and the next pull asks for page 3 again.
     */
    private void loadMore() {
        page++;
        loadOrders(page, 2001);
    }

    private void refresh() {
        page = 1;
        loadOrders(page, 2000);
        // Closes the refresh header after a fixed 500 ms, without waiting for the request to
        // answer.
        refreshLayout.finishRefresh(500);
    }

    /**
     * Receives the events posted by the cancel and confirm buttons of
     * DistributionShipmentReviewAdapter. It runs on the main thread so it can build the dialog. An
     * auditResult of 1 means confirm, and any other value is treated as cancel.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(final ItemFxReturnGoodsEntityModel info) {
        if (info.auditResult == 1) {
            dialogTitle = "是否确定发货？";
        } else {
            dialogTitle = "取消发货理由：商品缺货，正在加速补货中…";
        }
        //弹出对话框
        new AlertDialog.Builder(this).setTitle(dialogTitle)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends the audit. The negative button does
                        // nothing beyond closing the dialog.
                        confirmDelivery(info);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here, paired with unregister in onDestroy, limits event delivery to the
        // lifetime of this activity.
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The token and shop id are read from SPUtils on every call. Request code 2000 replaces the
     * list and 2001 appends to it, and the error handling branches on the same code.
     */
    private void loadOrders(int currentPage, int requestCode) {
        Observable<BaseInfo<DistributionDeliveryEntityModel>> observable =
                HttpClient.Builder.createRelease().queryDistributionShippingPendingAudit(SPUtils.getInstance().getString("token"), JsonUtils.distributionShopPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(currentPage), "10"));
        // The request runs on an IO thread and the observer runs on the main thread, so its
        // callbacks can update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<DistributionDeliveryEntityModel>>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(BaseInfo<DistributionDeliveryEntityModel> info) {
                        if (info.getCode() == 200) {
                            switch (requestCode) {
                                case 2000:
                                    // An empty first page shows the empty layout instead of
                                    // calling setNewData, so the adapter keeps whatever rows it
                                    // already held.
                                    if (info.getData().records == null || info.getData().records.size() == 0) {
                                        mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                        mRecyclerViewNearby.showEmptyView();
                                    } else {
                                        adapter.setNewData(info.getData().records);
                                    }
                                    break;
                                case 2001:
                                    // An empty page on load-more is read as the end of the list
                                    // and stops further load-more requests.
                                    if (info.getData().records != null && info.getData().records.size() > 0) {
                                        adapter.addData(info.getData().records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            // When the server answers with a code other than 200 on a load-more,
                            // the page is rolled back and the spinner is marked failed. The
                            // existing rows are kept.
                            if (requestCode == 2001) {
                                page--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            // A non-200 answer to a refresh replaces the list with the data-lost
                            // error layout.
                            mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerViewNearby.showErrorView();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // A transport failure shows the network error layout; a failed load more
                        // instead ends its spinner and steps the page back, keeping the rows.
                        if (requestCode == 2001) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        mRecyclerViewNearby.showErrorView();
                    }

                    @Override public void onComplete() {

                    }
                });
    }


    /**
     * 分销发货审核
     */
    private void confirmDelivery(ItemFxReturnGoodsEntityModel info) {
        //判断是否成功
        Observable<BaseInfo> observable = HttpClient.Builder.createRelease().auditDistributionShipping(SPUtils.getInstance().getString("token"), JsonUtils.deliverGoodsBody(info.orderId, SPUtils.getInstance().getString("user_shop_id"), info.auditResult));
        // Sends the order id, the shop id and auditResult (1 confirm, 0 cancel).
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BaseInfo>(this, "", true) {
                    @Override public void onSuccess(BaseInfo baseInfo, String msg) {
                        try {
                            // info.position is the adapter position read when the button was
                            // clicked. If removing that position throws, the exception is caught
                            // and printed, so the activity keeps running and the list is left
                            // unchanged.
                            adapter.remove(info.position);
                            adapter.notifyItemChanged(info.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
