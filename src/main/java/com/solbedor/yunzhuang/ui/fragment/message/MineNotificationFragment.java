/*
 * Shows a paged notification list inside a pull-to-refresh layout. loadData sets up the list and
 * sends the first request; pulling down or a MineNotificationRefresh event restarts at page 1, and
 * pulling up asks for pageNumber + 1. requestList sends each call on an IO thread and handles the
 * reply on the main thread, where a page replaces or extends the adapter rows or switches the list
 * to its empty or error view. pageNumber comes from NewBaseFragment and is shared by every
 * request; a failed load-more steps it back. Tapping a row opens one of two detail screens, chosen
 * by the row's title and action.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineNotificationAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.MineNotificationRefresh;
import com.solbedor.yunzhuang.model.response.MessageListBody;
import com.solbedor.yunzhuang.ui.activities.message.MessageDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessageReportDetailsActivity;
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

public class MineNotificationFragment extends NewBaseFragment {

    /**
     * Set by ButterKnife.bind in createContentView and set back to null by unbind in
     * onDestroyView, so both view fields can be used only while the view exists.
     */
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineNotificationAdapter adapter;
    /**
     * Holds only the most recent page received, because each successful onNext reassigns it.
     */
    private List<MessageListBody.RecordsBean> records = new ArrayList<>();
    private Unbinder unbinder;

    private void initListViews() {
        refreshLayout.setOnRefreshListener(((refreshLayout2) -> refreshData()));
        refreshLayout.setOnLoadMoreListener((refreshLayout2 -> loadNextPage()));

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));


        adapter = new MineNotificationAdapter(R.layout.mine_notification_list_item_layout, null);
        recyclerview.setAdapter(adapter);
        // The loading view is shown here, before loadData sends the first request.
        recyclerview.showLoadingView();

        // The callback's adapter parameter shadows the field; data is that adapter's current rows,
        // indexed by the tapped position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<MessageListBody.RecordsBean> data = adapter.getData();
            // report-related notices open the report details screen
            switch (data.get(position).getTitle()) {
                case "发布内容违规":
                case "举报反馈":
                case "被举报反馈":
                    Intent intent = new Intent(getActivity(), MessageReportDetailsActivity.class);
                    // Both detail screens get the row id as a String extra under the key "id".
                    intent.putExtra("id",""+data.get(position).getId());
                    ActivityUtils.startActivity(intent);
                    break;
                default:
                    // Rows with any other title open MessageDetailsActivity, but a row whose
                    // action is 20 does nothing when tapped.
                    if (data.get(position).getAction()!=20) {
                        Intent intent2 = new Intent(getActivity(), MessageDetailsActivity.class);
                        intent2.putExtra("id",""+data.get(position).getId());
                        ActivityUtils.startActivity(intent2);
                    }
                    break;
            }
        });
    }

    /**
     * Moves the shared counter forward before sending, so the request asks for the new page; if
     * the request fails, requestList steps the counter back. Example: after page 1, a pull-up sets
     * pageNumber to 2 and requests page 2.
     */
    private void loadNextPage() {
        pageNumber += 1;
        requestList(pageNumber, requestCodeHigh);
    }

    /**
     * finishRefresh(500) runs right after the request is sent, so the header closes after 500 ms
     * without waiting for the response.
     */
    private void refreshData() {
        pageNumber = 1;
        requestList(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);

    }

    /**
     * Sets up the listeners and the adapter, then requests the page pageNumber holds as a
     * first-page request, which replaces the rows.
     */
    @Override
    protected void loadData() {
        initListViews();
        requestList(pageNumber, requestCodeLow);
    }

    /**
     * Registered here and unregistered in onDestroy, the subscription outlives the view, which is
     * torn down earlier in onDestroyView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread; priority 1 puts this subscriber ahead of lower-priority
     * subscribers for the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(MineNotificationRefresh event) {
        // An event that arrives after onDestroyView but before onDestroy finds the views unbound
        // and null, so it is dropped instead of refreshing.
        if (refreshLayout == null) {
            return;
        }
        refreshData();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine_notification, container, false);
        // initListViews uses the fields bound here, so binding has to happen before loadData runs.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    // FLAG: 2000 = refresh first page, 2001 = load more
    private void requestList(int pageNum, int FLAG) {
        // The token and user_id are read from SPUtils on every call, and pageNum is sent as a
        // string; the observer runs on the main thread, so its callbacks can update the views.
        HttpClient.Builder.createRelease()
                .listMessages(SPUtils.getInstance().getString("token"), JsonUtils.messageListTypeBody("10", String.valueOf(pageNum), SPUtils.getInstance().getString("user_id"), "3"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MessageListBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MessageListBody> listInfoBodyBaseInfo) {

                        // Only code 200 counts as success. Any other code shows the data-lost
                        // error view, except on load-more, which keeps the loaded rows.
                        if (listInfoBodyBaseInfo.getCode() == 200) {
                            records = listInfoBodyBaseInfo.getData().getRecords();
                            switch (FLAG) {
                                case requestCodeLow:
                                    // An empty first page shows the empty view, with its
                                    // placeholder image and text, instead of rows.
                                    if (records.size() == 0) {
                                        recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无通知数据！");
                                        recyclerview.showEmptyView();
                                    } else {
                                        adapter.setNewData(records);
                                    }
                                    break;
                                case requestCodeHigh:
                                    // A null or empty later page ends load-more with the
                                    // no-more-data footer.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            if (FLAG == requestCodeHigh) {
                                // The step back applies only if no other request moved the counter
                                // meanwhile. Example: a load-more for page 3 fails; if pageNumber
                                // is still 3, it returns to 2 and the next pull-up asks for page 3
                                // again, but if a refresh has reset it to 1, it stays at 1.
                                if (pageNumber == pageNum) pageNumber -= 1;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic,"哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh shows the network error view; a failed load-more
                        // keeps the loaded rows.
                        if (FLAG == requestCodeHigh) {
                            if (pageNumber == pageNum) pageNumber -= 1;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic,"哎呀，网络丢失了！");
                        recyclerview.showErrorView();
                    }

                    // Nothing to do on completion; results and failures are handled in onNext and
                    // onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }


}
