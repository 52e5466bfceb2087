/*
 * Lists the shop's orders returned by queryAllOrders in a paged list with pull-to-refresh and
 * pull-up load-more. createContentView inflates and binds the views, initViews connects the two
 * gestures to refresh() and loadMore(), and loadData starts the first refresh. Both paths go
 * through requestOrders, which fetches ten orders per page and, on the main thread, either
 * replaces or appends the adapter's rows depending on the request code it was given. The inherited
 * pageNumber is shared state: refresh sets it to 1, loadMore advances it, and a failed load-more
 * moves it back. Two String events from EventBus also trigger a full refresh.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopadapter.ShopOrderAllAdapter;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的商铺-订单管理-全部
 */
public class ShopOrderAllFragment extends NewBaseFragment {
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created empty in initViews; a refresh replaces its rows and a load-more appends to them.
     */
    private ShopOrderAllAdapter adapter;
    /**
     * Set by ButterKnife.bind and used once in onDestroyView, because the binding throws if it is
     * unbound a second time.
     */
    private Unbinder unbinder;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout must hold views with the ids recyclerView and refreshLayout, or the required
        // lookups in the binding fail.
        View rootView = inflater.inflate(R.layout.activity_business_pending_payment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        // initViews already ran from onCreateView, so refreshLayout and the adapter exist here.
        //加载网络数据
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here on, both @Subscribe String handlers receive posts until onDestroyView
        // unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recyclerView and refreshLayout to null, so unregistering right after
        // stops events from calling refresh(), which uses refreshLayout.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // Pull-down restarts at page 1 and pull-up asks for the next page; the lambda parameter
        // shadows the field, but the methods called use the field.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            loadMore();
        });
        //设置layoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null list starts the adapter with no rows; data arrives only through requestOrders.
        adapter = new ShopOrderAllAdapter(null);
        //设置adpter给RecyclerView
        recyclerView.setAdapter(adapter);
        //设置加载中
        recyclerView.showLoadingView();
    }

    /**
     * EventBus hands every posted String to both this handler and deleteOrder, so each one tests
     * the text; only an exact match of the shipped-goods notice reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void wxPaymentNotice(String event) {
        if (event.equals("商户发货商品成功")) {
            refresh();
        }
    }


    private void loadMore() {
        // Moves to the next page before requesting; requestOrders moves it back on failure, so a
        // retry asks for the same page. Example: with pages 1 and 2 shown, pageNumber goes from 2
        // to 3, a failed call returns it to 2, and the next pull-up requests page 3 again.
        pageNumber++;
        requestOrders(pageNumber, requestCodeHigh);
    }

    private void refresh() {
        // Always restarts at page 1 and passes requestCodeLow, so the response replaces the list
        // instead of adding to it.
        pageNumber = 1;
        requestOrders(pageNumber, requestCodeLow);
        // Closes the refresh indicator after a 500 ms delay, whether or not the request has
        // finished by then.
        refreshLayout.finishRefresh(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void deleteOrder(String event) {
        // contains() also matches the id-suffixed form of this text, so any such post reloads the
        // whole list instead of removing one row.
        if (event.contains("待审核订单删除")) {
            refresh();
        }
    }

    private void requestOrders(int pageNo, final int refresh_load_more) {
        // Reads the token and the shop id from the default SPUtils store on every call and asks
        // for page pageNo with a fixed size of 10. The call runs on the io scheduler and results
        // come back on the main thread, where the adapter and views may be touched.
        HttpClient.Builder.createRelease().queryAllOrders(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(pageNo), "10")).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseInfo<MyOrderInfoBody> baseInfo) {
                        // Any exception while reading the response or updating views is printed
                        // and dropped, so the list keeps its previous state and no error view
                        // appears.
                        try {
                            // 200 is the business-success code; any other code takes the failure
                            // branch even though the HTTP call itself succeeded.
                            if (baseInfo.getCode() == 200) {
                                //业务请求成功
                                switch (refresh_load_more) {
                                    case requestCodeHigh: {
                                        if (baseInfo.getData().getRecords() != null && baseInfo.getData().getRecords().size() > 0) {
                                            adapter.addData(baseInfo.getData().getRecords());
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            // An empty or null page switches the footer to its
                                            // no-more-data state instead of adding rows.
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                    }
                                    case requestCodeLow: {
                                        //数据为空
                                        if (baseInfo.getData() == null || baseInfo.getData().getRecords() == null || baseInfo.getData().getRecords().size() == 0) {
                                            // An empty refresh shows the placeholder view but does
                                            // not clear the adapter, so rows from an earlier load
                                            // stay in it.
                                            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无订单！");
                                            recyclerView.showEmptyView();
                                        }
                                        //数据不为空
                                        else {
                                            // Replaces every row, dropping any pages that
                                            // load-more added earlier.
                                            adapter.setNewData(baseInfo.getData().getRecords());
                                        }
                                        break;
                                    }
                                }
                            } else {
                                //业务请求失败
                                if (refresh_load_more == requestCodeHigh) {
                                    // Undoes loadMore's increment so the same page is requested
                                    // next time; finishLoadMore(false) reports the load as failed
                                    // while the existing rows stay visible.
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    return;
                                }
                                // Only a failed refresh reaches here, and it shows the data-lost
                                // error view.
                                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerView.showErrorView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors follow the same rules as a non-200 code; only the image
                        // for a failed refresh differs (network lost).
                        if (refresh_load_more == requestCodeHigh) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
