/*
 * Loads the signed-in user's friend conversations ten at a time and keeps them in a paged list.
 * createContentView finds the list and refresh views, and loadData then wires them up before
 * asking for the first page. Pull-to-refresh and the refresh event both reset the page counter to
 * 1, and pull-up asks for the next page. Every request goes through requestList: its flag decides
 * whether a response replaces the rows or is appended to them. When a load-more fails, requestList
 * steps the shared page counter back so the next pull-up asks for the same page again.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineMessageNewAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.MineMessageRefresh;
import com.solbedor.yunzhuang.model.news.queryFriend;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息: the IM conversations of the user, one row per friend with the latest message and the
 * unread count, ten per page. Tapping a row opens the chat with that friend. A MineMessageRefresh
 * event (posted when the friend request list closes) reloads it from page 1.
 */
public class MineMessageNewFragment extends NewBaseFragment {

    private CustomRecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;
    private MineMessageNewAdapter adapter;

    private void initListViews() {
        // Both gestures only move the inherited page counter and call requestList; the result
        // arrives later, on the main thread.
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage());

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        // The adapter starts with no rows; the first response with code 200 and at least one
        // record fills it through setNewData.
        adapter = new MineMessageNewAdapter(R.layout.mine_message_list_item_layout, null);
        recyclerview.setAdapter(adapter);

        // The row's userId is the friend's member id, as the avatar click in the adapter uses it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter hides the field but refers to the same adapter, so
            // position indexes the rows on screen.
            queryFriend.RecordsBean friend = (queryFriend.RecordsBean) adapter.getData().get(position);
            JumpUtil.openChat(getActivity(), friend.getUserId(), friend.getNickName(), friend.getAvatar());
        });
    }

    private void loadNextPage() {
        // The counter is raised before the request so that it already names the page in flight;
        // requestList lowers it again if that page fails.
        pageNumber += 1;
        requestList(pageNumber, requestCodeHigh);
    }

    private void refreshData() {
        pageNumber = 1;
        requestList(pageNumber, requestCodeLow);
        // The refresh animation closes after 500 ms whether or not the response has arrived, so it
        // never waits on the network.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        initListViews();
        // The first request uses the replace flag with whatever page the inherited counter holds
        // at this point.
        requestList(pageNumber, requestCodeLow);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, the whole life of the fragment rather than
        // only the life of its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(MineMessageRefresh event) {
        // Delivered on the main thread, so the reload can touch the views directly, as the network
        // callbacks do.
        refreshData();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine_notification, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    // FLAG: 2000 = refresh first page, 2001 = load more
    private void requestList(int pageNum, int FLAG) {
        // Asks for 10 rows of page pageNum for the stored user id and token, with an empty last
        // argument. The call runs on an io thread and the observer runs on the main thread, which
        // the view updates below need.
        HttpClient.Builder.createRelease()
                .queryFriends(SPUtils.getInstance().getString("token"), JsonUtils.friendsSizeBody("10", String.valueOf(pageNum), SPUtils.getInstance().getString("user_id"), ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<queryFriend>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<queryFriend> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            List<queryFriend.RecordsBean> records = baseInfo.getData().getRecords();
                            switch (FLAG) {
                                case requestCodeLow:
                                    // An empty first page shows the placeholder and does not clear
                                    // the adapter, so rows from an earlier load stay behind it.
                                    if (records == null || records.size() == 0) {
                                        recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无消息！");
                                        recyclerview.showEmptyView();
                                    } else {
                                        adapter.setNewData(records);
                                        recyclerview.showContentView();
                                    }
                                    break;
                                case requestCodeHigh:
                                    // An empty later page puts the footer in the no-more-data
                                    // state instead of appending.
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
                                // Rolls back only if no other request has moved the counter since
                                // this one started. For example, a failed page 3 sets the counter
                                // back to 2, so the next pull-up asks for page 3 again.
                                if (pageNumber == pageNum) pageNumber -= 1;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            // A failed first page switches the list to the data-lost error view.
                            recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same rollback as for a non-200 code, here for any error
                        // signalled by the call itself; first-page failures get the network
                        // picture instead.
                        if (FLAG == requestCodeHigh) {
                            if (pageNumber == pageNum) pageNumber -= 1;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerview.showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
