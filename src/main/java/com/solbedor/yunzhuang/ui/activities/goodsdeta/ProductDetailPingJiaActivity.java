/*
 * Shows the paged list of reviews for one product, whose id arrives in the intent extra
 * "mGoodsId". initData binds the views, connects pull-to-refresh and load-more to refresh and
 * loadMore, and then runs a first refresh. Both methods set the page counter inherited from the
 * base class and call loadEvaluates, which fetches that page off the main thread and handles the
 * reply on it. A refresh replaces the rows or shows the empty or error view. A load-more appends
 * rows, marks the end on an empty page, or rolls the counter back on failure.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderHaveEvaluateAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.OrderHaveEvaluateBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品评价界面
 */

public class ProductDetailPingJiaActivity extends BaseNormalTitleActivity {

    @BindView(R.id.recycleView)
    CustomRecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public MyOrderHaveEvaluateAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.recycleview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come first, because the listener and adapter calls below use the bound views, which
        // are null until this call.
        ButterKnife.bind(this);
        setTitleBold("\u5546\u54c1\u8bc4\u4ef7", true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        adapter = new MyOrderHaveEvaluateAdapter();
        adapter.setMode(1);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        recycleView.initStateViews();
        // Loads page 1 only after the adapter and state views are in place, so the first reply has
        // somewhere to land.
        refresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void loadMore() {
        // The page advances before the request and steps back if the request fails.
        page++;
        // The request is asynchronous, so the footer closes after 500 ms below whether or not the
        // reply has come back; onNext may then close it again or mark the end. With page at 3,
        // this asks for 4, and a failure sets it back to 3 so the next pull asks for 4 again.
        loadEvaluates(page, 2001);
        //完成加载更多
        refreshLayout.finishLoadMore(500);
    }

    private void refresh() {
        // Resetting to 1 makes later load-mores continue from page 2, and the spinner below also
        // closes after 500 ms regardless of the reply.
        page = 1;
        loadEvaluates(page, 2000);
        //完成刷新
        refreshLayout.finishRefresh(500);
    }

    /**
     * 加载商品评价
     *
     * @param K         页码
     * @param loadType  2000刷新  2001加载更多
     */
    private void loadEvaluates(int K, int loadType) {
        // The token is read from SPUtils preferences under "token" and the page number is sent as
        // a string; the IO scheduler runs the call and the callbacks arrive on the main thread,
        // where the views may be touched.
        HttpClient.Builder.createRelease().queryGoodsCommentList(SPUtils.getInstance().getString("token"),JsonUtils.goodsEvaluationPageBody(getIntent().getStringExtra("mGoodsId"),K+""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OrderHaveEvaluateBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<OrderHaveEvaluateBody> stringBaseInfo) {
                        // Only code 200 counts as success; any other code shows the error view on
                        // refresh, while a failed load more keeps the rows.
                        if (stringBaseInfo.getCode() == 200) {
                            // Load types other than 2000 and 2001 match no case and change
                            // nothing.
                            switch (loadType) {
                                case 2000:
                                    // A null or empty list on refresh shows the empty view;
                                    // otherwise setNewData replaces all rows, so pages appended by
                                    // earlier load-mores are dropped.
                                    if (stringBaseInfo.getData().getRecords() == null || stringBaseInfo.getData().getRecords().size() == 0) {
                                        recycleView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "\u54ce\u5440\uff0c\u6682\u65e0\u7533\u8bf7\u6570\u636e\uff01");
                                        recycleView.showEmptyView();
                                    } else {
                                        adapter.setNewData(stringBaseInfo.getData().getRecords());
                                    }
                                    break;
                                case 2001:
                                    // An empty page ends paging without stepping page back, so
                                    // after an empty page 5 the counter stays at 5 and the footer
                                    // reports no more data.
                                    if (stringBaseInfo.getData().getRecords() != null && stringBaseInfo.getData().getRecords().size() > 0) {
                                        adapter.addData(stringBaseInfo.getData().getRecords());
                                        //完成上拉加载
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else {
                            // A rejected load-more only undoes the page increment and leaves the
                            // list and footer as they are.
                            if (loadType == 2001) {
                                page--;
                                return;
                            }
                            recycleView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "\u54ce\u5440\uff0c\u6570\u636e\u4e22\u5931\u4e86\uff01");
                            recycleView.showErrorView();
                        }
                    }

                    // Request or parse failures end here and show the network error view on
                    // refresh; a failed load-more keeps the rows.
                    @Override
                    public void onError(Throwable e) {
                        if (loadType == 2001) {
                            page--;
                            return;
                        }
                        // Uses a different image and message from the non-200 branch, so network
                        // failures and server rejections look different to the user.
                        recycleView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "\u54ce\u5440\uff0c\u7f51\u7edc\u4e22\u5931\u4e86\uff01");
                        recycleView.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
