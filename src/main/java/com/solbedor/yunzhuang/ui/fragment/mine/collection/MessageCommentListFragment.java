/*
 * Shows a paged list of comment messages for one user, with a skeleton placeholder until the first
 * successful response. createContentView inflates and binds the layout; loadData then wires the
 * refresh gestures, the list and the adapter, and requests the current page with requestCodeLow.
 * Every request goes through loadComments, where requestCodeLow replaces the list or shows the
 * empty view and requestCodeHigh appends the page or marks the end of the data. The page number is
 * kept in pageNumber: refresh sets it to 1, loadMore advances it before the request, and a failed
 * load-more takes it back.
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
import com.solbedor.yunzhuang.adapter.MessageCommentListAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MessageCommentListInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MessageCommentListFragment extends NewBaseFragment {
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageCommentListAdapter commentAdapter;
    /**
     * Set in setUpViews and set to null after the first 200 response, so the skeleton is hidden
     * only once.
     */
    SkeletonScreen skeletonScreen;
    //数据集合
    private List<MessageCommentListInfoBody.RecordsBean> comments = new ArrayList<>();
    Unbinder viewUnbinder;
    /**
     * An empty id is replaced by the stored "user_id" preference on the first request and kept
     * from then on.
     */
    private String userId = "";

    @SuppressLint("ValidFragment")
    public MessageCommentListFragment(String userId) {
        this.userId = userId;
    }

    /**
     * Must run after createContentView has bound refreshLayout and recyclerview. Load-more leaves
     * closing its indicator to the response callbacks, while refresh closes its own.
     */
    private void setUpViews() {
        //刷新操作
        // 刷新操作
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayoutm) -> {
            // 下拉刷新
            refresh();
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayoutm) -> loadMore());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        //详情列表
        commentAdapter = new MessageCommentListAdapter(R.layout.item_relation_mine, null);
        // The skeleton receives the adapter and stays on screen until the first 200 response hides
        // it.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, commentAdapter, R.layout.skeleton_item_relation_mine);
    }

    /**
     * Advances the page before requesting, so from page 1 the request asks for page 2. A failed
     * load-more steps the page back.
     */
    private void loadMore() {
        pageNumber++;
        loadComments(pageNumber, requestCodeHigh);
    }

    /**
     * The refresh indicator closes after a fixed 500 ms, whether or not the request has succeeded
     * or even returned by then.
     */
    private void refresh() {
        pageNumber = 1;
        loadComments(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);
    }

    /**
     * Views are set up before the first request because the callbacks write into commentAdapter,
     * recyclerview and refreshLayout.
     */
    @Override
    protected void loadData() {
        setUpViews();
        loadComments(pageNumber, requestCodeLow);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_message_comment_list, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 评论列表
     *
     * @param currentState
     */
    private void loadComments(int currentState , int status) {
        if(TextUtils.isEmpty(userId)){
            userId = SPUtils.getInstance().getString("user_id");
        }
        HttpClient.Builder.createRelease()
                .listMessageComments(SPUtils.getInstance().getString("token"), JsonUtils.messageListActionBody("6", userId, currentState + "", "3", "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MessageCommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MessageCommentListInfoBody> baseInfo) {
                        // Any exception while handling the response is caught and only printed,
                        // leaving the list unchanged.
                        try {
                            if (baseInfo.getCode() == 200) {
                                //隐藏骨架屏
                                if (skeletonScreen != null) {
                                    SkeletonUtils.hideSkeleton(skeletonScreen);
                                    skeletonScreen = null;
                                }
                                MessageCommentListInfoBody messageListInfo = baseInfo.getData();
                                // A null data body is handled the same way as an empty record
                                // list.
                                comments = messageListInfo != null ? messageListInfo.getRecords() : null;
                                switch (status) {
                                    // On refresh, an empty or null page shows the placeholder;
                                    // otherwise the content view is shown and the new page
                                    // replaces the adapter data.
                                    case requestCodeLow:
                                        //下拉刷新
                                        if (comments == null || comments.size() == 0) {
                                            //空视图占位图展示
                                            recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无评论数据！");
                                            recyclerview.showEmptyView();
                                        } else {
                                            //刷新数据
                                            recyclerview.showContentView();
                                            commentAdapter.setNewData(comments);
                                        }
                                        break;
                                    case requestCodeHigh:
                                        //底部加载更多
                                        if (comments != null && comments.size() > 0) {
                                            commentAdapter.addData(comments);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                }
                            } else {
                                // A non-200 load-more undoes the page advance, e.g. a request for
                                // page 3 sets the counter back to 2, and reports the load as
                                // failed while the list stays as it is.
                                if (status == requestCodeHigh) {
                                    pageNumber--;
                                    refreshLayout.finishLoadMore(false);
                                    return;
                                }
                                // Otherwise the whole list is replaced by the data-lost error
                                // view.
                                recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                recyclerview.showErrorView();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Transport failures replace the list with a network-error view, except on
                    // load-more.
                    @Override
                    public void onError(Throwable e) {
                        // This path runs outside the try block; as on a non-200 code, a failed
                        // load-more steps the page back and keeps the list.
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

    /**
     * A likeSuccessCallBack that does nothing on success.
     */
    static class EmptyLikeSuccessCallBack implements BusinessUtils.likeSuccessCallBack {
        @Override
        public void onSuccess() {
        }
    }
}
