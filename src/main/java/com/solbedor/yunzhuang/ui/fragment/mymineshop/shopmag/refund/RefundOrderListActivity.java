/*
 * Shows the shop's pending-refund orders as a paged list with pull-to-refresh and pull-up loading,
 * and refunds an order after the seller confirms. The refresh and load-more listeners call
 * loadDeliverOrder with a page number and a mode code. The response either fills, extends or
 * replaces the list with an empty or error view. When the adapter's button posts an
 * ItemFxOfGoodsEntityModel on EventBus, dyUpdateHomeData asks for confirmation, and refundGoods
 * sends the refund and removes that row. The activity registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.refund;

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
import com.solbedor.yunzhuang.itemevent.ItemFxOfGoodsEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DistributionDeliveryEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundOrderListActivity extends BaseNormalTitleActivity {


    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews with no rows; a refresh replaces its data, a load-more appends to it,
     * and a successful refund removes one row.
     */
    private RefundOrderListAdapter adapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_distribution_shipment_review;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitleBold("待退款", true);
        setSearchIcon(true);
        // Binding has to run before initViews, because the refresh layout and recycler view fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initViews();

        // The first page is requested at once in refresh mode, so the loading view set in
        // initViews gives way to rows, the empty view or an error view.
        refreshNearby();
    }


    private void initViews() {
        // Pulling down restarts from page 1, and pulling up fetches the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshNearby());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNearby());

        adapter = new RefundOrderListAdapter(R.layout.item_refund_order, null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.setAdapter(adapter);
        mRecyclerViewNearby.showLoadingView();

    }

    private void loadNearby() {
        // The page number is advanced before the request, and both failure paths step it back so
        // the next pull-up asks for the same page again; e.g. at page 1 a pull-up requests page 2,
        // and if that fails pageIndex returns to 1.
        pageIndex++;
        loadDeliverOrder(pageIndex, 2001);
    }

    private void refreshNearby() {
        pageIndex = 1;
        loadDeliverOrder(pageIndex, 2000);
        // The refresh indicator closes after a fixed 500 ms delay, not when the response arrives.
        refreshLayout.finishRefresh(500);
    }


    /**
     * description :订阅缺货退款事件，弹窗确认后退款
     **/
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void dyUpdateHomeData(ItemFxOfGoodsEntityModel model) {


        // Runs on the main thread for each refund model the adapter posts; priority 1 delivers it
        // ahead of default-priority subscribers to the same event type. Only the positive button
        // calls refundGoods, and cancelling does nothing.
        new AlertDialog.Builder(this).setTitle("").setMessage("商品缺货，是否退款给用户？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                refundGoods( model);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).create().show();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties refund events to the activity's
        // lifetime; without the unregister the bus would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadDeliverOrder(int number, int loadMode) {
        // Sends the saved token and a body built from the saved shop id, the page number as text
        // and a page size of 10. The request runs on the IO scheduler and the results come back on
        // the main thread, because every callback touches views.
        HttpClient.Builder.createRelease()
                .queryDistributionCancelShipping(SPUtils.getInstance().getString("token"), JsonUtils.shopPageBody(SPUtils.getInstance().getString("user_shop_id"), number+"","10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<DistributionDeliveryEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<DistributionDeliveryEntityModel> info) {


                        // Any code other than 200 shows the data-lost error view on refresh; a failed
                        // load-more keeps the rows.
                        if (info.getCode() == 200) {
                            // 2000 is the refresh mode passed by refreshNearby, and 2001 is the
                            // load-more mode passed by loadNearby.
                            switch (loadMode) {
                                case 2000:
                                    // An empty first page switches the list to the no-orders empty
                                    // view; otherwise the records replace every adapter row.
                                    if (info.getData().records.size() == 0) {
                                        mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout,R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                        mRecyclerViewNearby.showEmptyView();
                                        return;
                                    } else {
                                        adapter.setNewData(info.getData().records);
                                    }
                                    break;
                                case 2001:
                                    // A non-empty page is appended and the footer is reset; an
                                    // empty or null page marks the end so further pull-ups stop
                                    // loading.
                                    if (info.getData().records != null && info.getData().records.size() > 0) {
                                        adapter.addData(info.getData().records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            // A failed load-more undoes the page increment and reports failure to
                            // the footer, leaving the current rows on screen.
                            if (loadMode == 2001) {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout,R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerViewNearby.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same rollback as for a non-200 code, but it runs when the
                        // request itself throws.
                        if (loadMode == 2001) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }

                        // Request failures on refresh show the network-lost view.
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout,R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        mRecyclerViewNearby.showErrorView();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    private void refundGoods( ItemFxOfGoodsEntityModel model) {
        // Asks the server to refund the order whose id the adapter stored in model.fxOfGoodsId,
        // sending the same saved token.
        HttpClient.Builder.createRelease()
                .applyDistributionRefund(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.mallIdOnlyBody(model.fxOfGoodsId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Object>(this,"",true) {
                    @Override
                    public void onSuccess(Object o, String msg) {


                        try {
                            // Removes the row at the position recorded when the button was
                            // clicked; an exception from the adapter, such as one for a position
                            // outside the current list, is caught and printed instead of closing
                            // the screen.
                            adapter.remove(model.position);
                            adapter.notifyItemChanged(model.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }



}
