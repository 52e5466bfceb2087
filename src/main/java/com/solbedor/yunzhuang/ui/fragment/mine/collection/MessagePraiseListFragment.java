/*
 * Shows the like messages a user has received, ten per page, and uses the signed-in user when no
 * user id is given. createContentView binds the views with ButterKnife. loadData sets up the list
 * under a skeleton and asks for the current page. The refresh and load-more gestures reset or
 * advance the inherited page counter before calling loadPraises. loadPraises uses its status flag
 * to choose between replacing and appending, removes the skeleton on the first success, and steps
 * the counter back when a load-more fails.
 */
package com.solbedor.yunzhuang.ui.fragment.mine.collection;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePraiseListAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MessageCommentListInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Likes a user has received (the 获赞 tab of a homepage), with a skeleton placeholder,
 * pull-to-refresh and paging. The comment tab beside it is MessageCommentListFragment.
 */
@SuppressLint("ValidFragment")
public class MessagePraiseListFragment extends NewBaseFragment {
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessagePraiseListAdapter praiseAdapter;
    /**
     * This is non-null only while the skeleton covers the list; it is set to null once hidden, so
     * later responses skip the hide.
     */
    SkeletonScreen skeletonScreen;
    /**
     * This holds only the records of the latest response; each success overwrites it, so it never
     * collects pages.
     */
    private List<MessageCommentListInfoBody.RecordsBean> praises = new ArrayList<>();
    Unbinder viewUnbinder;
    /**
     * Starts empty, then the constructor's value replaces it, and loadPraises fills it from
     * storage if it is still empty.
     */
    private String userId = "";

    /**
     * If userId is empty or null, the stored user id replaces it on the first load.
     */
    @SuppressLint("ValidFragment")
    public MessagePraiseListFragment(String userId) {
        this.userId = userId;
    }

    /**
     * The skeleton covers the list until the first response with code 200.
     */
    private void initListViews() {
        // Both handlers only move the page counter and call loadPraises.
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> refresh());
        refreshLayout.setOnLoadMoreListener((RefreshLayout layout) -> loadMore());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        // There is no setAdapter call here: the adapter goes to SkeletonUtils together with the
        // inner recyclerView of the custom list.
        praiseAdapter = new MessagePraiseListAdapter(R.layout.item_relation_mine, null);
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, praiseAdapter, R.layout.skeleton_item_relation_mine);
    }

    private void loadMore() {
        // Raised before the request, so the counter names the page in flight.
        pageNumber++;
        loadPraises(pageNumber, requestCodeHigh);
    }

    private void refresh() {
        pageNumber = 1;
        loadPraises(pageNumber, requestCodeLow);
        // Closes the refresh animation after 500 ms without waiting for the reply.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        initListViews();
        // The first request uses the replace flag with whatever page the inherited counter holds.
        loadPraises(pageNumber, requestCodeLow);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_message_praise_list, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获赞列表: message type "3" with action "2", as the praise list screen asks.
     *
     * @param status 2000 刷新，2001 加载更多
     */
    private void loadPraises(int current, int status) {
        // Checked on every call. Once filled from storage, the id stays fixed for this fragment
        // even if the stored user id later changes.
        if (TextUtils.isEmpty(userId)) {
            userId = SPUtils.getInstance().getString("user_id");
        }
        // Page size is 10, and current goes to the body as a string; the token comes from the
        // stored login values.
        HttpClient.Builder.createRelease()
                .listMessageComments(SPUtils.getInstance().getString("token"), JsonUtils.messageListActionBody("10", userId, current + "", "3", "2"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MessageCommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<MessageCommentListInfoBody> baseInfo) {
                        try {
                            if (baseInfo.getCode() == 200) {
                                // Only a response with code 200 hides the skeleton; the error
                                // branches leave it alone.
                                if (skeletonScreen != null) {
                                    SkeletonUtils.hideSkeleton(skeletonScreen);
                                    skeletonScreen = null;
                                }
                                // A missing data object is handled like a page with no records.
                                praises = baseInfo.getData() != null ? baseInfo.getData().getRecords() : null;
                                switch (status) {
                                    case requestCodeLow:
                                        if (praises == null || praises.size() == 0) {
                                            recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无点赞数据！");
                                            recyclerview.showEmptyView();
                                        } else {
                                            recyclerview.showContentView();
                                            praiseAdapter.setNewData(praises);
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // An empty later page puts the footer in the no-more-data
                                        // state instead of appending.
                                        if (praises != null && praises.size() > 0) {
                                            praiseAdapter.addData(praises);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                }
                            } else {
                                if (status == requestCodeHigh) {
                                    // Steps the counter back so the next pull-up asks for the same
                                    // page again; for example, a failed page 3 leaves it at 2.
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    return;
                                }
                                recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerview.showErrorView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same rollback as the non-200 branch, for failures of the
                        // call itself; a failed first page shows the network picture instead.
                        if (status == requestCodeHigh) {
                            pageNumber--;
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
