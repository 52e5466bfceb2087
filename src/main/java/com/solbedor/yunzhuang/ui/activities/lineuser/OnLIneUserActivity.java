/*
 * Shows a paged list of online users in a pull-to-refresh RecyclerView. loadUsers is the only
 * network path: it sends the saved token with a page request and, on the main thread, either
 * replaces the adapter's rows (type 2000, from the first load, a pull-down or a NearbyEvent) or
 * appends them (type 2001, from a pull-up). pageNumber is shared state: refresh resets it to 1,
 * loadMore advances it before the request and failLoadMore steps it back. Views must be bound
 * before initViews runs, and the EventBus registration lasts from onCreate to onDestroy.
 */
package com.solbedor.yunzhuang.ui.activities.lineuser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.solbedor.yunzhuang.model.response.OnLineUserInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLIneUserActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mTvTypeTitle)
    TextView mTvTypeTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.mRecyclerViewNearby)
    RecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

 private OnLineNumberUserAdapter adapter;

    /**
     *加载更多
     */
    private void loadMore() {
        // Advance before the request so the call asks for the next page; failLoadMore undoes it on
        // failure, e.g. page 2 goes to 3, the request fails, it returns to 2, and the next pull
        // asks for 3 again.
        pageNumber++;
        loadUsers(pageNumber,2001);
    }

    private void failLoadMore() {
        pageNumber--;
        // false reports the load-more as failed, so the footer stops loading and can be pulled
        // again.
        refreshLayout.finishLoadMore(false);
    }

    /**
     * 刷新
     */
    private void refresh() {
        pageNumber = 1;
        loadUsers(pageNumber,2000);
        // Closes the refresh header after 500 ms whatever the request's outcome, because the
        // response handler never touches the header.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_people;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    public void initViews() {
        mTvTypeTitle.setText("在线用户");
        ivBack.setOnClickListener(v->finish());
        adapter= new OnLineNumberUserAdapter(R.layout.item_nearby_people,null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onRefresh receive the NearbyEvent that the adapter posts after a
        // successful follow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because refresh touches the adapter and the refresh layout;
     * reloading page 1 redraws the follow states.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(NearbyEvent event) {
        refresh();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding must come first because initViews dereferences the bound views, which stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        initViews();
        pageNumber = 1;
        // The first load uses the refresh type, so page 1 replaces the adapter's initially empty
        // list.
        loadUsers(pageNumber,2000);
    }

    /**
     * type: 2000 刷新, 2001 加载更多
     */
    private void loadUsers(int pageNumber,int type) {
        HttpClient.Builder.createJava().queryOnlineMemberCount(SPUtils.getInstance().getString("token"),
                JsonUtils.newListPageBody("10",String.valueOf(pageNumber)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OnLineUserInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<OnLineUserInfoBody> bean) {
                        // Only code 200 changes the list. Any other code on a load-more ends the
                        // load-more and steps the page back.
                        if (bean.getCode() == 200) {
                            switch (type){
                                case 2000:
                                    adapter.setNewData(bean.getData().memberList);
                                    break;
                                case 2001:
                                    // A null or empty page marks the end of the list: the footer
                                    // shows no more data, and pageNumber stays advanced.
                                    if(bean.getData().memberList!=null&&bean.getData().memberList.size()>0){
                                        adapter.addData(bean.getData().memberList);
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else if (type == 2001) {
                            failLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more failures are undone; a failed refresh keeps the current
                        // rows.
                        if (type == 2001) {
                            failLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
