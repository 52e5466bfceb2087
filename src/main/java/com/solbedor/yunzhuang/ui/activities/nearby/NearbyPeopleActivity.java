/*
 * Shows a paged list of nearby members with pull-to-refresh and load-more. refresh and loadMore
 * set the inherited pageNum and call requestNearbyList. That method fetches the page on an IO
 * thread and applies it on the main thread, either replacing the adapter's rows or appending to
 * them, as chosen by a request tag. A NearbyEvent on the default EventBus triggers the same reload
 * as a pull. A failed load-more rolls pageNum back, so the next pull retries the same page.
 */
package com.solbedor.yunzhuang.ui.activities.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.response.NearbyMemberListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyPeopleActivity extends BaseActivity {

    /**
     * Tags passed through requestNearbyList so the callback knows whether to replace the list or
     * append to it.
     */
    private static final int REQUEST_REFRESH = 2000;
    private static final int REQUEST_LOADMORE = 2001;

    @BindView(R.id.mRecyclerViewNearby) CustomRecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.mTvTypeTitle) TextView mTvTypeTitle;
    @BindView(R.id.iv_menu) ImageView ivMenu;

    private NearbyPeopleAdapter adapter;

    /**
     * pageNum advances before the request, and the response handler moves it back on failure. On
     * page 2, a pull-up asks for page 3, and a failure returns pageNum to 2.
     */
    private void loadMore() {
        pageNum += 1;
        requestNearbyList(pageNum, REQUEST_LOADMORE);
    }

    /**
     * Resets paging to page 1. finishRefresh(500) ends the refresh indicator after 500 ms whatever
     * the response, so the spinner never waits on the network.
     */
    private void refresh() {
        pageNum = 1;
        requestNearbyList(pageNum, REQUEST_REFRESH);
        refreshLayout.finishRefresh(500);
    }

    public void setupViews() {

        mTvTypeTitle.setText("附近的人");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });


        // Null data leaves BaseQuickAdapter with an empty list. The loading view stays until the
        // first response swaps in rows, the empty view or the error view.
        adapter = new NearbyPeopleAdapter(R.layout.item_nearby_people,null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.setAdapter(adapter);
        mRecyclerViewNearby.showLoadingView();

        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so NearbyEvent reaches this activity only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any NearbyEvent on the default bus reloads page 1 on the main thread.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void onRefresh(NearbyEvent event) {
        refresh();
    }

    @Override protected void initViews(Bundle bundle) {
        // Binding must come before setupViews touches the views. The first page is requested right
        // away, without waiting for a pull.
        ButterKnife.bind(this);

        setupViews();
        pageNum = 1;
        requestNearbyList(pageNum, REQUEST_REFRESH);
    }

    /**
     * i is the page to fetch, and fileFrom is REQUEST_REFRESH or REQUEST_LOADMORE. Token, user id
     * and the stored latitude and longitude are read from the default SPUtils preferences on every
     * call, so a changed value is used by the next request.
     */
    private void requestNearbyList(int i, int fileFrom){

        HttpClient.Builder.createJava().listNearbyMembers(SPUtils.getInstance().getString("token"),
                JsonUtils
                        .nearbyLocationBody("10",
                                SPUtils.getInstance().getString("user_id"),
                                String.valueOf(i),
                                SPUtils.getInstance().getString("latitude_switch"),
                                SPUtils.getInstance().getString("longitude_switch")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<NearbyMemberListInfoBody>>() {
                    // Each subscription is handed to addDisposable as soon as it starts.
                    @Override public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override public void onNext(BaseInfo<NearbyMemberListInfoBody> nearbyMemberListInfoBody) {
                        // Only code 200 counts as success; any other code takes the failure branch
                        // below.
                        if (nearbyMemberListInfoBody.getCode() == 200) {
                            switch (fileFrom) {
                                case REQUEST_REFRESH:
                                    // A refresh with no records shows the empty view. Otherwise
                                    // setNewData replaces all rows, dropping any pages loaded
                                    // before.
                                    if (nearbyMemberListInfoBody.getData().getRecords().size() == 0) {
                                        mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无附近人数据！");
                                        mRecyclerViewNearby.showEmptyView();
                                    } else {
                                        adapter.setNewData(nearbyMemberListInfoBody.getData().getRecords());
                                    }
                                    break;
                                case REQUEST_LOADMORE:
                                    // A null or empty page marks the list as exhausted, so the
                                    // footer stops asking. A non-empty page is appended after the
                                    // existing rows.
                                    if (nearbyMemberListInfoBody.getData().getRecords() != null && nearbyMemberListInfoBody.getData().getRecords().size() > 0) {
                                        adapter.addData(nearbyMemberListInfoBody.getData().getRecords());
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            // A failed load-more only stops the footer and rolls the page back,
                            // keeping the rows already shown. pageNum drops only if it still
                            // equals the failed page, so a refresh in between is not undone. If
                            // page 3 fails, pageNum goes from 3 to 2; if a refresh reset it to 1
                            // meanwhile, it stays 1.
                            if (fileFrom == REQUEST_LOADMORE) {
                                refreshLayout.finishLoadMore(false);
                                if (pageNum == i) pageNum -= 1;
                                return;
                            }
                            // A failed refresh replaces the list with the error view.
                            mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerViewNearby.showErrorView();
                        }
                    }

                    // A call error follows the same rules as a non-200 code, with its own error
                    // image and message.
                    @Override public void onError(Throwable e) {
                        if (fileFrom == REQUEST_LOADMORE) {
                            refreshLayout.finishLoadMore(false);
                            if (pageNum == i) pageNum -= 1;
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        mRecyclerViewNearby.showErrorView();

                    }

                    @Override public void onComplete() {

                    }
                });


    }

    /**
     * BaseActivity overrides: the layout id, a title bar, and content that is not full screen.
     */
    @Override protected int getLayoutId() {
        return R.layout.activity_nearby_people;
    }

    @Override protected boolean hasTitleBar() {
        return true;
    }

    @Override protected boolean isContentFullScreen() {
        return false;
    }
}
