/*
 * Shows a paged list of like messages with pull-to-refresh and load-more. initData prepares the
 * list with a skeleton placeholder, requests the current page with code 2000 and sends a
 * mark-as-read request whose result is ignored. refresh and loadMore change the shared page
 * counter and call loadComments, whose requestCode decides whether the response replaces the list
 * or is appended to it. On a failed load-more the counter is stepped back so the same page is
 * requested again next time.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MessagePraiseListAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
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

public class MessagePraiseListActivity extends BaseNormalTitleActivity {

    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds only the most recent page from the server; each response replaces it, while the
     * adapter keeps the accumulated rows.
     */
    private List<MessageCommentListInfoBody.RecordsBean> records=new ArrayList<>();

    private MessagePraiseListAdapter adapter;
    /**
     * Non-null until the first 200 response hides the skeleton; clearing it keeps the hide from
     * running again.
     */
    SkeletonScreen skeletonScreen;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("获赞", true);

        initRecyclerView();

        // The first load uses the refresh code, so an empty result shows the empty view rather
        // than ending paging.
        loadComments(page, 2000);

        // Marks messages read with the user id and the codes "3" and "2"; the observer ignores the
        // response and any error, so the list loads regardless.
        requestPraiseCount();



    }

    private void initRecyclerView() {
        //开启下拉刷新
        refreshLayout.setOnRefreshListener(v -> {
            refresh();
        });
        //开启加载更多
        refreshLayout.setOnLoadMoreListener(v -> {
            loadMore();
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        // Created with no data; rows arrive later through setNewData on refresh and addData on
        // load-more.
        adapter = new MessagePraiseListAdapter(R.layout.item_relation_mine, null);
        // Placeholder rows from the skeleton layout stay visible until the first 200 response.
        skeletonScreen=SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, adapter, R.layout.skeleton_item_relation_mine);
    }

    private void requestPraiseCount(){
        HttpClient.Builder.createRelease().markMessageRead(
                SPUtils.getInstance().getString("token"),
                JsonUtils.messageReceiverTypeActionBody(SPUtils.getInstance().getString("user_id"),"3","2")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo baseInfo) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void loadMore() {
        // The counter moves forward before the request and both failure paths of loadComments step
        // it back, so a failed page 3 leaves the counter at 2 and the next load-more asks for 3
        // again.
        page++;
        loadComments(page, 2001);
    }

    private void refresh() {
        page = 1;
        loadComments(page, 2000);
        // Ends the refresh animation after a 500 ms delay without waiting for the response.
        refreshLayout.finishRefresh(500);
    }

    /**
     * 获取评论列表
     *
     * @param requestCode 2000 刷新，2001 加载更多
     */
    private void loadComments(int page, final int requestCode) {
        // The body carries a page size of "10", the user id, the page number as text and the same
        // "3" and "2" codes as the mark-read call, so page 2 is sent as "2".
        HttpClient.Builder.createRelease().listMessageComments(
                SPUtils.getInstance().getString("token"),
                JsonUtils.messageListActionBody("10", SPUtils.getInstance().getString("user_id"),
                        String.valueOf(page),"3","2")).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MessageCommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<MessageCommentListInfoBody> messageBaseInfo) {
                        try{
                        if (messageBaseInfo.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // getData() is used without a null check; a null body throws here and
                            // is caught by the surrounding try.
                            records = messageBaseInfo.getData().getRecords();
                            switch (requestCode) {
                                case 2000:
                                    // On refresh a null or empty page swaps in the empty view;
                                    // otherwise the content view is shown and the adapter's rows
                                    // are replaced.
                                    if (records == null || records.size() == 0) {
                                        recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无点赞数据！");
                                        recyclerview.showEmptyView();
                                    } else {
                                        recyclerview.showContentView();
                                        adapter.setNewData(records);
                                    }
                                    break;
                                case 2001:
                                    // On load-more an empty page tells the layout that no more
                                    // data exists, which stops further load-more; the page counter
                                    // is not stepped back in this case.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else {
                            // A non-200 code shows the data-lost view on refresh; a failed
                            // load-more keeps the rows. Exceptions thrown while handling the
                            // response are only printed.
                            if (requestCode == 2001) {
                                // Stepping back undoes loadMore's increment, and
                                // finishLoadMore(false) ends the footer animation as failed.
                                MessagePraiseListActivity.this.page--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        }
                    }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows its own error view on refresh; a failed
                        // load-more keeps the rows.
                        if (requestCode == 2001) {
                            MessagePraiseListActivity.this.page--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // Only refresh reaches this point, replacing whatever the list showed with
                        // the network-error view.
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerview.showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }






    @Override
    protected int getContentLayoutId() {
        // The layout must contain the recyclerview and refreshLayout ids bound above.
        return R.layout.activity_message_praise_list;
    }


}
