/*
 * Lists distribution applications (分销申请) for the shop whose id is stored under "user_shop_id", ten
 * per page, and lets each one be agreed to or rejected. loadData(int, int) fetches the rows from
 * queryRespondentList, and refresh() and loadMore() call it with page 1 or the next page. The
 * adapter's buttons post an ItemDistributionEntityModel on EventBus. This activity, registered
 * from onCreate to onDestroy, receives it on the main thread and sends
 * handleShopDistributionRequest. On success it writes the new status into that row and redraws it.
 */
package com.solbedor.yunzhuang.ui.activities.fxapply;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemDistributionEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分销申请
 */
public class DistributionApplicationActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mRecyclerViewNearby)
    RecyclerView mRecyclerViewNearby;

    /**
     * Holds the rows; updateApplyStatus changes one of them in place, by position.
     */
    private DistributionApplicationAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_distribution_application;
    }

    private void initViews() {
        adapter = new DistributionApplicationAdapter(R.layout.item_distribution_application, null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        mRecyclerViewNearby.setAdapter(adapter);
    }

    private void loadMore() {
        // Moved forward before sending; onError moves it back, so the page is retried on the next
        // pull.
        pageNumber = pageNumber + 1;
        loadData(pageNumber, 2001);
        // Closes the footer after 500 ms whatever the response; onNext or onError may close it
        // again with the actual result.
        refreshLayout.finishLoadMore(500);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void refresh() {
        pageNumber = 1;
        loadData(pageNumber, 2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleBold("分销申请", true);
        // ButterKnife.bind fills mRecyclerViewNearby and refreshLayout, which initViews() and
        // refresh() use right after.
        ButterKnife.bind(this);
        initViews();
        refresh();

        // The listeners are added after the first refresh(), which is started directly rather than
        // by a gesture.
        refreshLayout.setOnRefreshListener(refreshLayout2 -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> loadMore());
    }

    //事件处理（主线程）
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(ItemDistributionEntityModel model) {
        // Receives on the main thread every ItemDistributionEntityModel posted while this activity
        // is registered, such as the adapter's agree and reject clicks. Priority 1 puts this
        // subscriber ahead of lower-priority ones.
        updateApplyStatus(model);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and removing in onDestroy set the period during which row clicks
        // reach updateApplyStatus.
        EventBus.getDefault().register(this);//注册Eventbus
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册
    }

    /**
     * Each page holds 10 requests for the shop id stored under "user_shop_id". loadType 2000
     * replaces the list and 2001 appends to it.
     */
    private void loadData(int pageNumber, int loadType) {
        // The token and shop id are read from SPUtils on every call, and the page size is 10.
        HttpClient.Builder.createRelease().queryRespondentList(SPUtils.getInstance().getString("token"), JsonUtils.fxApplyPageBody(pageNumber,
                SPUtils.getInstance().getString("user_shop_id"), 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryRespondentEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(BaseInfo<QueryRespondentEntityModel> allOrderEntityModelAbsBaseInfo) {
                        // Only code 200 changes anything; any other code leaves the list, the
                        // footer and pageNumber as they are.
                        if (allOrderEntityModelAbsBaseInfo.getCode() == 200) {
                            switch (loadType) {
                                case 2000:
                                    // Replaces all rows with this page, so a refresh drops the
                                    // pages appended by earlier load-mores.
                                    adapter.setNewData(allOrderEntityModelAbsBaseInfo.getData().records);
                                    break;
                                case 2001:
                                    // A null or empty page marks the footer as having no more data
                                    // instead of appending.
                                    if (allOrderEntityModelAbsBaseInfo.getData().records != null && allOrderEntityModelAbsBaseInfo.getData().records.size() > 0) {
                                        adapter.addData(allOrderEntityModelAbsBaseInfo.getData().records);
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
                        // Only a load-more failure is handled here: pageNumber steps back, for
                        // example from 3 to 2, and the footer shows a failed load. A refresh
                        // failure leaves the list unchanged.
                        if (loadType == 2001) {
                            DistributionApplicationActivity.this.pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateApplyStatus(ItemDistributionEntityModel model) {
        // All six values are sent as strings; model.start is "1" to agree or "2" to reject, as set
        // by the adapter.
        HttpClient.Builder.createRelease().handleShopDistributionRequest(SPUtils.getInstance().getString("token"),
                JsonUtils.commitFxStatusBody(model.id + "", model.start + "", model.requestShopId + "",
                        model.requestShopkeeperMemberId + "", model.shopId + "", model.shopkeeperMemberId + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // Writes the decision into the row at the position captured when the
                        // button was clicked. A null item or a non-numeric start throws and is
                        // caught, and the row stays as it was.
                        try {
                            //1同意，2拒绝
                            Objects.requireNonNull(adapter.getItem(model.position)).status = Integer.parseInt(model.start);
                            // Rebinding this row makes the adapter hide the two buttons and show
                            // the agreed or rejected label.
                            adapter.notifyItemChanged(model.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
