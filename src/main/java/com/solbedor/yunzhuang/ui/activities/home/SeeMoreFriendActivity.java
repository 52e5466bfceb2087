/*
 * Shows a paged list of recommended members to follow, loaded from the base service with the
 * stored token and user id. Pull-to-refresh resets the inherited pageIndex to 1 and replaces the
 * rows; load-more increments it and appends. Every request goes through loadFriends. A load-more
 * that fails or returns a non-200 code hands its page back through failLoadMore, so the same page
 * is asked for next time.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineAttentionAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SeeMoreFriendActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineAttentionAdapter adapter;
    /**
     * Given to the adapter at construction, then replaced by each response's records; the rows on
     * screen are held by the adapter.
     */
    private List<MineFollowerListInfoBody.RecordsBean> members = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_see_more_friend;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created over the still-empty members list.
        adapter = new MineAttentionAdapter(R.layout.see_more_friend_item_layout, members, Filter.SEE_MORE_FRIEND);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    private void loadMore() {
        pageIndex++;
        // Unlike refresh, this does not end the footer on a timer; onNext or failLoadMore ends it
        // once the response arrives.
        loadFriends(pageIndex, 2001);
    }

    private void refresh() {
        pageIndex = 1;
        loadFriends(pageIndex, 2000);
        // Ends the header after 500 ms, whatever the response.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("更多推荐", true);
        initView();
        loadFriends(pageIndex, 2000);
    }

    /**
     * loadMode 2000 replaces the rows and 2001 appends them; the body carries "10", the page
     * number and the user id read at call time.
     */
    private void loadFriends(int page, int loadMode) {
        HttpClient.Builder.createBaseService()
                .recommendMemberFollowList(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.problemListBody(
                                "10", String.valueOf(page),
                                SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MineFollowerListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the inherited addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MineFollowerListInfoBody> friendInfo) {
                        // A code other than 200 leaves the rows as they were.
                        if (friendInfo.getCode() == 200) {
                            members = friendInfo.getData().getRecords();
                            switch (loadMode) {
                                case 2000:
                                    //刷新
                                    adapter.setNewData(members);
                                    break;
                                case 2001:
                                    //加载更多
                                    if (members != null && members.size() > 0) {
                                        adapter.addData(members);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (loadMode == 2001) {
                            failLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors during refresh change nothing; only an append gives its page
                        // back.
                        if (loadMode == 2001) {
                            failLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed load-more gives its page back and ends the footer as failed, keeping the rows.
     */
    private void failLoadMore() {
        // For a failed page 3 the index becomes 2, so the next load-more asks for page 3 again.
        pageIndex--;
        refreshLayout.finishLoadMore(false);
    }
}
