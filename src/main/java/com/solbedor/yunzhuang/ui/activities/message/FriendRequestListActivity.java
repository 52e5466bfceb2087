/*
 * Lists the friend requests the signed-in user has received, ten per page, and opens the
 * requester's homepage on tap. Pull-to-refresh and an EventBus FriendRequestListRefresh both reset
 * to page 1 and replace the list, while load-more fetches the next page and appends it.
 * loadFriendRequests tells these apart by its requestCode, 2000 for replace and 2001 for append.
 * The inherited currentPage counter is moved before each request and rolled back when a load-more
 * fails. Opening the screen marks messages read, and closing it posts MineMessageRefresh.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.FriendRequestListAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FriendRequestListRefresh;
import com.solbedor.yunzhuang.model.events.MineMessageRefresh;
import com.solbedor.yunzhuang.model.response.FriendRequestListInfoBody;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendRequestListActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the last page returned by the server, not the full list; the adapter keeps the
     * accumulated rows.
     */
    private List<FriendRequestListInfoBody.RecordsBean> requests = new ArrayList<>();
    private FriendRequestListAdapter friendRequestAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_friend_request_list;
    }

    /**
     * Marks messages read through BusinessUtils after the first load has been started.
     */
    private void initBusiness() {
        BusinessUtils.markMessageRead();
    }

    private void initViews() {
        setTitleText("好友申请");
        // Pull resets to page 1 and replaces the list; load-more asks for the next page and
        // appends it.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshList());
        refreshLayout.setOnLoadMoreListener(refreshlayout ->loadMore());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        friendRequestAdapter = new FriendRequestListAdapter(R.layout.friend_request_list_item_layout, null);
        recyclerview.setAdapter(friendRequestAdapter);
        // A bad cast or a null item at that position throws; the exception is printed and the tap
        // does nothing.
        friendRequestAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                JumpUtil.openAboutHomepage(FriendRequestListActivity.this, "" + ((FriendRequestListInfoBody.RecordsBean) adapter.getItem(position)).getMemberId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Advances the page before the request, and loadFriendRequests rolls it back if the load
     * fails. Example: after page 2, load-more asks for page 3, and a failure returns currentPage
     * to 2.
     */
    private void loadMore() {
        currentPage++;
        loadFriendRequests(currentPage,2001);
    }

    /**
     * The header closes after 500 ms whether or not the request has finished.
     */
    private void refreshList() {
        currentPage = 1;
        loadFriendRequests(currentPage,2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts MineMessageRefresh before unregistering so subscribers to that event can reload.
        EventBus.getDefault().post(new MineMessageRefresh());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 1 runs this subscriber ahead of default-priority subscribers of the same event in
     * the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onRefresh(FriendRequestListRefresh friendRequestListRefresh) {
        refreshList();
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        ButterKnife.bind(this);
        initViews();
        // First load is page 1 as a replace.
        loadFriendRequests(1,2000);
        initBusiness();
    }

    /**
     * Requests the given page, 10 rows at a time, for the stored user. requestCode 2000 replaces
     * the adapter data and 2001 appends to it.
     */
    private void loadFriendRequests(int page,int requestCode) {
        HttpClient.Builder.createRelease().listReceivedFriendRequests(SPUtils.getInstance().getString("token"),
                JsonUtils.friendsValidationFriendBody(String.valueOf(page), "10", SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<FriendRequestListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<FriendRequestListInfoBody> info) {
                        if (info.getCode() == 200) {
                            requests = info.getData().getRecords();

                            switch (requestCode) {
                                case 2000:
                                    friendRequestAdapter.setNewData(requests);
                                    break;
                                case 2001:
                                    // A null or empty page on load-more ends paging with no more
                                    // data; currentPage is not rolled back in this case.
                                    if (requests != null && requests.size() > 0) {
                                        friendRequestAdapter.addData(requests);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                            LoginUtils.noop();
                        } else if (requestCode == 2001) {
                            // A failed load-more keeps the rows; any other non-200 response
                            // clears the list.
                            currentPage--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            refreshLayout.finishLoadMore();
                            friendRequestAdapter.setNewData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error on a replace load leaves the list and footer unchanged; only a
                        // load-more is rolled back and marked failed.
                        e.printStackTrace();
                        if (requestCode == 2001) {
                            currentPage--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
