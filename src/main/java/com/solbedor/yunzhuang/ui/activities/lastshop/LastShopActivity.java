/*
 * Shows a paged list of the upstream shops tied to the current user's shop and lets the user end
 * one of those distribution ties. Refresh and load-more both go through requestShopList, which
 * keeps the inherited page counter in step with the server: loadType 2000 replaces the list and
 * 2001 appends to it. A tap on a row's status label in LastShopAdapter arrives here as an EventBus
 * event and is confirmed in a dialog. cancelDistribution then asks the server to end the tie and
 * drops that row, but only while the activity is registered, from onCreate to onDestroy.
 */
package com.solbedor.yunzhuang.ui.activities.lastshop;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemFxShangJiaShopEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LastShopActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in setupRecyclerView, and every later response writes into this same instance,
     * so setup must run before the first request.
     */
    private LastShopAdapter adapter;

    /**
     * The adapter starts with no data and is filled only by requestShopList. showContentView
     * switches the view away from any empty or error layout.
     */
    private void setupRecyclerView() {
        adapter = new LastShopAdapter(R.layout.item_distribution, null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        mRecyclerViewNearby.setAdapter(adapter);
        mRecyclerViewNearby.showContentView();
    }

    /**
     * Advances page before asking for it, so a failed request must step it back, which
     * requestShopList does. finishLoadMore(500) closes the spinner after half a second even if no
     * response has come; the response may close it again or mark the list as exhausted.
     */
    private void loadMore() {
        page += 1;
        requestShopList(page, 2001);
        refreshLayout.finishLoadMore(500);
    }

    /**
     * Resets to the first page so the response replaces the rows; the spinner is closed after 500
     * ms regardless of the response.
     */
    private void refresh() {
        page = 1;
        requestShopList(page, 2000);
        refreshLayout.finishRefresh(500);
    }

    /**
     * Binding and adapter set-up come before the first refresh because the response handlers use
     * mRecyclerViewNearby, refreshLayout and adapter.
     */
    @Override
    protected void initData(Bundle bundle) {
        setTitleText("上家店铺");
        ButterKnife.bind(this);
        setupRecyclerView();
        refresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    /**
     * Runs on the main thread for each event posted by a status label in LastShopAdapter; nothing
     * is sent unless the user confirms, and the negative button only closes the dialog. Priority 1
     * puts this subscriber ahead of default-priority subscribers of the same event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void dyUpdateHomeData(final ItemFxShangJiaShopEntityModel model) {

        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("确认解除店铺分销关系？")

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        cancelDistribution(model);
                    }

                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the confirm dialog never appears; it pairs with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Fetches one page of 10 records for the token and user_shop_id kept in SPUtils, on an IO
     * thread, and handles the result on the main thread. On load-more, any failure steps page back
     * by one so the next pull asks for the same page: if page 3 fails, page returns to 2 and the
     * next loadMore requests 3 again.
     */
    private void requestShopList(int page, final int loadType) {
        HttpClient.Builder.createRelease()
                .queryDistributionShopList(SPUtils.getInstance().getString("token"),
                        JsonUtils.fxApplyDistributionPageBody(page, SPUtils.getInstance().getString("user_shop_id"), 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryRespondentEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(BaseInfo<QueryRespondentEntityModel> baseInfo) {
                        // Any code other than 200 shows the error layout on refresh; a failed
                        // load-more keeps the rows.
                        if (baseInfo.getCode() == 200) {
                            switch (loadType) {
                                case 2000:
                                    // An empty first page shows the empty layout in place of the
                                    // list.
                                    if (baseInfo.getData().records == null || baseInfo.getData().records.size() == 0) {
                                        mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout,
                                                R.mipmap.zanwushujupic,
                                                "哎呀，暂无数据！");
                                        mRecyclerViewNearby.showEmptyView();
                                    } else {
                                        adapter.setNewData(baseInfo.getData().records);
                                    }
                                    break;
                                case 2001:
                                    // Only a non-empty page is appended; page stays advanced
                                    // either way.
                                    if (baseInfo.getData().records != null&&baseInfo.getData().records.size()>0) {
                                        adapter.addData(baseInfo.getData().records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    }
                                    break;

                            }

                        } else {
                            // A failed load-more keeps the rows already shown and only rolls back
                            // page.
                            if (loadType == 2001) {
                                LastShopActivity.this.page -= 1;
                                return;
                            }
                            mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout,
                                    R.mipmap.shujudiushipic,
                                    "哎呀，数据丢失了！");
                            mRecyclerViewNearby.showErrorView();


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures follow the same rule as a non-200 code, but
                        // on refresh they show the network-loss image and text.
                        if (loadType == 2001) {
                            LastShopActivity.this.page -= 1;
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout,
                                R.mipmap.wuwanglpic,
                                "哎呀，网络丢失了！");
                        mRecyclerViewNearby.showErrorView();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends each identifier from the event as a string, with start taken from the event, which the
     * adapter sets to "2". The row is removed only when RxObserver calls onSuccess.
     */
    private void cancelDistribution(final ItemFxShangJiaShopEntityModel model) {

        HttpClient.Builder.createRelease()
                .relieveDistribution(SPUtils.getInstance().getString("token"),
                        JsonUtils.commitFxDistributionBody("" + model.distributionShopId, "" + model.id, "" + model.requestShopkeeperMemberId,
                                "" + model.shopId, "" + model.shopkeeperMemberId, "" + model.start))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(LastShopActivity.this, "", true) {
                    @Override
                    public void onSuccess(Object strObj, String callMsg) {
                        try {
                            // model.position was read when the label was tapped; an out-of-range
                            // position throws, and the exception is only logged.
                            adapter.remove(model.position);
                            adapter.notifyItemChanged(model.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_last_shop;
    }
}
