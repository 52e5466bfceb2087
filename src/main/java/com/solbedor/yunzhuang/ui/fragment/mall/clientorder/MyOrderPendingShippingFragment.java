/*
 * Shows the signed-in member's pending-shipping orders in a pull-to-refresh list, ten per page.
 * loadData wires up the refresh layout and adapter, then fetches page one. Pull-down calls
 * refreshOrders and pull-up calls loadMoreOrders; both go through requestOrders with the inherited
 * pageNumber and a request type. requestOrders reads the token and user id from SPUtils, makes the
 * call on an IO thread and handles the result on the main thread. It replaces rows for
 * requestCodeLow and appends them for requestCodeHigh, and a String posted on EventBus can also
 * start a refresh.
 */
package com.solbedor.yunzhuang.ui.fragment.mall.clientorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderPendingShippingAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderPendingShippingFragment extends NewBaseFragment {

    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds only the most recent page from the server, because onNext overwrites it on each
     * response; the full list shown lives in the adapter.
     */
    private List<MyOrderInfoBody.RecordsBean> orders=new ArrayList<>();
    private MyOrderPendingShippingAdapter adapter;

    private Unbinder unbinder;

    /**
     * Must run after createContentView has bound the views, because it uses refreshLayout and
     * recyclerView. The adapter starts with null data, and rows arrive only through setNewData or
     * addData in requestOrders.
     */
    private void initView(){
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshOrders());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreOrders());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MyOrderPendingShippingAdapter(R.layout.item_myorder_pendingshipping_provider,null);
        recyclerView.setAdapter(adapter);
        // Shows the content state up front so the list is visible before the first response; the
        // empty and error states replace it later.
        recyclerView.showContentView();
    }

    private void loadMoreOrders(){
        // Advanced before the request so the server gets the next page. For example, after a
        // refresh pageNumber is 1, so the first pull-up asks for page 2. The failure paths in
        // requestOrders step it back so the same page is retried.
        pageNumber++;
        requestOrders(pageNumber,requestCodeHigh);
    }

    private void refreshOrders(){
        // Resetting to 1 drops any load-more progress, and the requestCodeLow path then replaces
        // the adapter's rows instead of appending.
        pageNumber=1;
        requestOrders(pageNumber,requestCodeLow);

        // The refresh indicator closes after 500 ms whatever the response is, because the
        // requestCodeLow handling in onNext never finishes the refresh itself.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData(){
        initView();
        refreshOrders();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets wxPaymentNotice receive Strings posted on the default bus from
        // elsewhere in the app.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in createContentView; the binding throws if it is unbound a
        // second time.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 交易成功
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void wxPaymentNotice(String info) {
        // Only the one exact payment-success string starts a refresh; any other String posted to
        // the bus is ignored here.
        switch (info) {
            case "支付成功刷新订单列表":
                refreshOrders();
                break;
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view= layoutInflater.inflate(R.layout.fragment_my_order_pending_shipping,viewGroup,false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    private void requestOrders(int pageId, int requestType) {

        // The page size is fixed at "10", and pageId becomes the page field of the body built by
        // JsonUtils, together with the stored user id.
        HttpClient.Builder.createRelease()
                .queryMemberPendingShippingOrders(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody("10",String.valueOf(pageId),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<MyOrderInfoBody> myOrderBaseInfo) {
                        try {
                            if (myOrderBaseInfo.getCode() == 200) {
                                orders = myOrderBaseInfo.getData().getRecords();
                                switch (requestType){
                                    case requestCodeLow:
                                        // On a refresh, an empty page means there are no orders at
                                        // all, so the empty view is shown in place of the list.
                                        if (orders.size() == 0) {
                                            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                            recyclerView.showEmptyView();
                                        } else {
                                            adapter.setNewData(orders);
                                        }
                                        break;
                                    case requestCodeHigh:
                                       // On load-more, a null or empty page means the end of the
                                       // list, so the footer switches to the no-more-data state.
                                       if (orders != null && orders.size() > 0){
                                           adapter.addData(orders);
                                           refreshLayout.finishLoadMore();
                                       }else {
                                           refreshLayout.finishLoadMoreWithNoMoreData();
                                       }
                                        break;
                                }

                            } else if (requestType == requestCodeHigh) {
                                // A non-200 load-more undoes the increment from loadMoreOrders and
                                // ends the footer as failed, keeping the rows already shown. For
                                // example, if page 3 fails, pageNumber returns to 2 and the next
                                // pull asks for page 3 again.
                                pageNumber--;
                                refreshLayout.finishLoadMore(false);
                            } else {
                                //请求错误
                                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerView.showErrorView();
                            }

                        }catch (Exception e){
                            // Any exception while reading the body is only printed, and the list
                            // keeps its previous state.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows a different image and message from a non-200
                        // code. A failed load-more keeps the rows shown; the views are gone when
                        // the screen closed before the error came.
                        if (requestType == requestCodeHigh) {
                            pageNumber--;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(false);
                            }
                        } else if (recyclerView != null) {
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                            recyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
