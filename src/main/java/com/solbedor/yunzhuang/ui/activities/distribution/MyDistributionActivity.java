/*
 * Shows the shop's distributors in a paged list and keeps a row's status in step with a
 * cancellation made on the reason screen. initData binds the views, builds the list, starts the
 * first load and wires pull-to-refresh and load-more; both adjust the page counter and call
 * loadRecords with a type code. ctxMessage takes the success event that ReasonApplicationActivity
 * posts and rewrites that row. This works only while the activity is registered with EventBus,
 * from onCreate to onDestroy.
 */
package com.solbedor.yunzhuang.ui.activities.distribution;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemFxPositionEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDistributionActivity extends BaseNormalTitleActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;

    /**
     * Starts empty; a refresh replaces its list, load-more appends to it, and ctxMessage edits
     * items in place.
     */
    private MyDistributionAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("我的分销员");
        ButterKnife.bind(this);
        initRecyclerView();
        refresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    /**
     * Runs on the main thread because it touches the adapter; only the cancellation-success title
     * is handled, and any other title is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ctxMessage(ItemFxPositionEntityModel itemFxPositionEntityModel) {
        try {
            switch (itemFxPositionEntityModel.title) {
                case "解除分销员关系成功":
                    // Status 0 makes convert redraw the row as 待审核, and its button then opens
                    // DistributionAuditActivity; a null item makes requireNonNull throw into the
                    // catch below, leaving the list as it was.
                    Objects.requireNonNull(adapter.getItem(itemFxPositionEntityModel.position)).cancelDistributionStatus = 0;
                    adapter.notifyItemChanged(itemFxPositionEntityModel.position);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    /**
     * Starts over from page 1; type 2000 tells loadRecords to replace the list or show the empty
     * view.
     */
    private void refresh() {
        page = 1;
        loadRecords(page, 2000);
        refreshLayout.finishRefresh(500);
    }

    /**
     * The page is advanced before the request, and loadRecords steps it back on failure: if page 3
     * fails, the counter returns to 2 and the next load-more asks for 3 again.
     */
    private void loadMore() {
        page++;
        loadRecords(page, 2001);
        refreshLayout.finishLoadMore(500);
    }

    private void initRecyclerView() {
        adapter = new MyDistributionAdapter(R.layout.item_distribution, null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        mRecyclerViewNearby.setAdapter(adapter);
        mRecyclerViewNearby.showLoadingView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_distribution;
    }

    /**
     * Passes the page, the stored user_shop_id and 10 to fxApplyPageBody and sends the stored
     * token. The request runs on the io scheduler and is handled on the main thread; type 2000
     * means refresh and 2001 means load-more.
     */
    private void loadRecords(int page, int type) {
        HttpClient.Builder.createRelease().
                queryDistributionShop(SPUtils.getInstance().getString("token"),
                        JsonUtils.fxApplyPageBody(page, SPUtils.getInstance().getString("user_shop_id"), 10)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<QueryRespondentEntityModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(BaseInfo<QueryRespondentEntityModel> entityModelBaseInfo) {
                try {
                    if (entityModelBaseInfo.getCode() == 200) {
                        switch (type) {
                            case 2001:
                                // A missing or empty page means the end was reached: the rows
                                // already shown stay, and load-more is marked as having no more
                                // data.
                                if (entityModelBaseInfo.getData().records != null && entityModelBaseInfo.getData().records.size() > 0) {
                                    adapter.addData(entityModelBaseInfo.getData().records);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                break;
                            case 2000:
                                // Zero records on a refresh show the empty placeholder instead of
                                // clearing the list through setNewData.
                                if (entityModelBaseInfo.getData().records.size() == 0) {
                                    mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwudingdanpic, "哎呀，暂无数据！");
                                    mRecyclerViewNearby.showEmptyView();
                                } else {
                                    adapter.setNewData(entityModelBaseInfo.getData().records);
                                }
                                break;
                        }
                    } else {
                        // A non-200 code on load-more only undoes the page increment and keeps the
                        // rows already shown; on refresh it shows the error view instead.
                        if (type == 2001) {
                            MyDistributionActivity.this.page--;
                            return;
                        }
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        mRecyclerViewNearby.showErrorView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures are split the same way, with their own message and image.
                if (type == 2001) {
                    MyDistributionActivity.this.page--;
                    return;
                }
                mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                mRecyclerViewNearby.showErrorView();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
