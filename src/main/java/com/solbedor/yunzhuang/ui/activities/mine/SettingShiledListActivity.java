/*
 * Shows the signed-in user's shielded-user list as a paged list with pull-to-refresh and
 * load-more. initData binds the views, builds the adapter behind a skeleton placeholder and loads
 * page 1. refreshList resets displayMode to 1, and the load-more listener increments it; both then
 * call loadPage. loadPage fetches 10 records per page on an IO thread and handles the reply on the
 * main thread, replacing the rows on refresh and appending them on load-more. A ShiledEvents
 * posted on the EventBus also reloads from page 1, which works only between the register in
 * onCreate and the unregister in onDestroy.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.SettingShiledAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.ShiledListInfoBody;
import com.solbedor.yunzhuang.model.events.ShiledEvents;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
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

public class SettingShiledListActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Request-type tags passed to loadPage and switched on in onNext; only their being different
     * matters.
     */
    private static final int DropDOWN_REFRESH = 2000;
    private static final int PULL_UP_FRESH = 2001;
    /**
     * Holds only the records of the latest response and is reassigned on each success; the adapter
     * keeps the rows accumulated over all pages.
     */
    private List<LoginBody> shieldedUsers = new ArrayList<>();
    private SettingShiledAdapter shieldListAdapter;
    /**
     * Non-null until the first successful response hides it, then set to null so later responses
     * skip the hide step.
     */
    SkeletonScreen skeletonScreen;
    private String userId = "";

    /**
     * Must run after ButterKnife.bind, since it uses the bound views. The adapter starts with null
     * data, and the skeleton covers the inner recyclerView until the first code-200 reply.
     */
    private void initViews() {
        //设置RecyclerView的状态
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //适配器展示的视图
        shieldListAdapter = new SettingShiledAdapter(R.layout.shiled_item_layout, null);
        //设置骨架屏
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerView.recyclerView, shieldListAdapter, R.layout.skeleton_item_distribution_application);

        //监听
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshList());
        // The page number is advanced before the request. If that page fails, onNext and onError
        // step it back, so the next pull asks for the same page again: 3 becomes 4, and a failure
        // brings it back to 3.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            displayMode++;
            loadPage(displayMode, PULL_UP_FRESH);
        });
    }


    /**
     * Restarts from page 1 with the refresh tag, so a successful reply replaces the adapter's rows
     * instead of appending. finishRefresh(500) is scheduled right away and does not wait for the
     * response.
     */
    private void refreshList() {
        displayMode = 1;
        loadPage(displayMode, DropDOWN_REFRESH);
        refreshLayout.finishRefresh(500);
    }

    /**
     * Delivered on the main thread, so refreshList may touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void handleMessage(ShiledEvents events) {
        refreshList();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting_shiled;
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

    @Override
    protected void initData(final Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("屏蔽设置", true);
        initViews();
        // initViews has to come first because the loadPage callbacks use shieldListAdapter and
        // skeletonScreen.
        refreshList();
    }

    /**
     * 网络请求
     * 就在这里进行网络请求，然后刷新数据
     */
    private void loadPage(final int page, int type) {
        // Both the page number and the fixed page size of 10 are sent as strings, along with the
        // stored token.
        userId = SPUtils.getInstance().getString("user_id");
        HttpClient.Builder.createRelease().queryShieldList(SPUtils.getInstance().getString("token"), JsonUtils.searchPageBody(String.valueOf(page), "10"))
                // 调度线程
                .subscribeOn(Schedulers.io())
                // 请求完成后在主线程更显UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ShiledListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<ShiledListInfoBody> body) {
                        // Only code 200 counts as success. Any other code shows the error view in
                        // place of the list, except on load-more, which keeps the rows.
                        if (body.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // These are the records of the one page just fetched, not the full
                            // list.
                            shieldedUsers = body.getData().getRecords();
                            switch (type) {
                                case DropDOWN_REFRESH:
                                    // An empty or null first page shows the placeholder empty view
                                    // in place of the list.
                                    if (shieldedUsers == null || shieldedUsers.size() == 0) {
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "您还没有屏蔽的用户哦～！");
                                        recyclerView.showEmptyView();
                                    } else {
                                        shieldListAdapter.setNewData(shieldedUsers);
                                    }
                                    break;
                                case PULL_UP_FRESH:
                                    // A non-empty page is appended and the footer is released. An
                                    // empty or null page marks the end, so further load-more pulls
                                    // are refused.
                                    if (shieldedUsers != null && shieldedUsers.size() > 0) {
                                        shieldListAdapter.addData(shieldedUsers);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();

                                    }
                                    break;
                            }

                        } else if (type == PULL_UP_FRESH) {
                            // Steps back only if displayMode still equals the page that was
                            // requested. For example, if a refresh set it to 1 while page 4 was
                            // loading, 1 != 4 and the reset value is kept.
                            if (displayMode == page) displayMode--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more reacts to a transport error. A failed refresh leaves the
                        // skeleton or the current rows as they were.
                        if (type == PULL_UP_FRESH) {
                            if (displayMode == page) displayMode--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
