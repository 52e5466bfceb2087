/*
 * Shows hot users in a pull-to-refresh list, fetched ten per page from searchHotMembers with the
 * stored token and user id. Refresh resets the page counter to 1 and replaces the adapter data
 * (code 2000); load-more increments the counter first and appends the page (code 2001). A failed
 * load-more steps the counter back and marks the footer as failed. A refresh runs from initData,
 * every onResume and every FansEvents from the EventBus, to which the activity is registered
 * between onCreate and onDestroy.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.user.HotUserAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FansEvents;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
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

/**
 *  热门用户
 */
public class HotUserActivity extends BaseNormalTitleActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Overwritten by each response's records, so it holds only the last page received, not the
     * whole list.
     */
    private List<HomeUserRequestBody.RecordsBeanEntity> users = new ArrayList<>();
    private HotUserAdapter userAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initList() {

        etSearch.setVisibility(View.GONE);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through setNewData or addData in
        // loadUsers.
        userAdapter = new HotUserAdapter(R.layout.message_add_friend_item_layout, null, Filter.MINE_FANS);
        recyclerView.setAdapter(userAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshUsers());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves before the request, so failLoadMore can undo it if this page
            // fails.
            currentPage++;
            loadUsers(currentPage, 2001);
        });
    }

    /**
     * 加载数据
     */
    private void refreshUsers() {
        currentPage = 1;
        loadUsers(currentPage, 2000);
        // Ends the pull animation after a 500 ms delay, without waiting for the request to answer.
        refreshLayout.finishRefresh(500);
    }

    /**
     * Any FansEvents reloads the first page, on the main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void handleMessage(FansEvents event) {
        refreshUsers();


    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUsers();
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        etSearch.setText("");
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * Views must be bound before initList, which touches etSearch, recyclerView and refreshLayout.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("热门用户",true);
        initList();
        refreshUsers();
    }

    // requestCode: 2000 刷新, 2001 加载更多
    private void loadUsers(int pageNum, int requestCode) {

        // Page size is always 10; both size and page number are sent as strings, with the user id
        // read from SPUtils.
        HttpClient.Builder.createRelease()
                .searchHotMembers(SPUtils.getInstance().getString("token"), JsonUtils.newListMemberPageBody(String.valueOf(10), String.valueOf(pageNum), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeUserRequestBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<HomeUserRequestBody> baseInfo) {
                        // Non-200 codes and errors leave the list as it is; a failed load-more
                        // finishes the footer and steps the page counter back.
                        if (baseInfo.getCode() == 200) {
                            users = baseInfo.getData().records;
                            switch (requestCode) {
                                case 2000:
                                    // An empty or null first page shows the placeholder view and
                                    // leaves the adapter's current rows in place.
                                    if (users != null && users.size() > 0 && !"[]".equals(users)) {
                                        userAdapter.setNewData(users);
                                    }else {
                                        //设置缺省页
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无用户！");
                                        recyclerView.showEmptyView();
                                    }
                                    break;
                                case 2001:
                                    if (users != null && users.size() > 0) {
                                        userAdapter.addData(users);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        // An empty next page keeps the incremented counter and
                                        // stops further load-more calls.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (requestCode == 2001) {
                            failLoadMore(pageNum);
                        }
                    }

                    // Errors from a refresh are ignored, so the list keeps what it showed before.
                    @Override
                    public void onError(Throwable e) {
                        if (requestCode == 2001) {
                            failLoadMore(pageNum);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Steps the page counter back if it still points at the failed page, and ends the footer as
     * failed.
     */
    private void failLoadMore(int pageNum) {
        // Steps back only if no later load or refresh has moved the counter: page 3 failing with
        // the counter at 3 leaves 2, but if a refresh has reset it to 1 it stays 1.
        if (currentPage == pageNum) {
            currentPage--;
        }
        refreshLayout.finishLoadMore(false);
    }

}
