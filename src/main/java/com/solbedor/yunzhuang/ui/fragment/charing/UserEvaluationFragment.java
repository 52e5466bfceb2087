/*
 * Shows one charging station's comments a page at a time, replacing the list on refresh and
 * appending on load-more. The station id comes from the constructor and is also stored in the
 * arguments, which initData reads back, so the id is still there when the no-argument constructor
 * is used. initData registers with EventBus, builds the list and loads page 1. pageNum is shared
 * by refreshComments, loadMore and the response handler, which rolls it back when a load-more
 * fails so the same page is requested again.
 */
package com.solbedor.yunzhuang.ui.fragment.charing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.UserEvaluationAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.UserEvaluationRefresh;
import com.solbedor.yunzhuang.model.response.ChargingStationCommentListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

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
 * 用户评价: the comments on one charging station, 10 per page, with pull-to-refresh and load-more.
 * The list reloads its first page when ChargeStationWriteCommentActivity posts
 * UserEvaluationRefresh.
 */
public class UserEvaluationFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private String stationId;
    private UserEvaluationAdapter adapter;
    /**
     * Holds only the page from the most recent response, replaced each time; the adapter keeps the
     * full list shown.
     */
    private List<ChargingStationCommentListInfoBody.RecordsBean> records = new ArrayList<>();
    /**
     * 列表当前页码
     */
    private int pageNum = 1;

    /**
     * The station id set here is null; it is filled from the arguments in initData.
     */
    public UserEvaluationFragment() {
    }

    @SuppressLint("ValidFragment")
    public UserEvaluationFragment(String stationId) {
        // Stored both in the field and in the arguments. initData overwrites the field from the
        // arguments whenever they are present.
        this.stationId = stationId;
        Bundle args = new Bundle();
        args.putString("stationId", stationId);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            stationId = getArguments().getString("stationId");
        }
        // Registered here and unregistered in onDestroyView, so new comments reload the list
        // while the view exists.
        EventBus.getDefault().register(this);
        initRecyclerView();
        refreshComments();
    }

    private void initRecyclerView() {
        // The lambda parameter shares the field's name and refers to the same layout, so it
        // shadows the field.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshComments());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, and the first response fills it through setNewData.
        adapter = new UserEvaluationAdapter(R.layout.user_evaluation_list_item_layout, null);
        recyclerView.setAdapter(adapter);
    }

    private void refreshComments() {
        pageNum = 1;
        // Tag 2000 makes the response replace the list. The refresh indicator closes after 500 ms
        // independent of the response.
        loadComments(pageNum, 2000);
        refreshLayout.finishRefresh(500);
    }

    private void loadMore() {
        // Example: after page 2 has loaded, pageNum becomes 3 before the request; if it fails, it
        // drops back to 2, so the next pull requests page 3 again.
        pageNum++;
        loadComments(pageNum, 2001);
    }

    /**
     * Top-level comments (parentId 0) of comment source type 5, the charging station; likes on
     * them are of type 8, as UserEvaluationAdapter sends them.
     *
     * @param current 页码
     * @param tag     2000 刷新第一页, 2001 加载下一页
     */
    private void loadComments(int current, int tag) {
        HttpClient.Builder.createJava().listChargingStationComments(SPUtils.getInstance().getString("token"),
                JsonUtils.chargeStationParentBody("0", String.valueOf(current), SPUtils.getInstance().getString("user_id"), "8", "10", stationId, "5"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ChargingStationCommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<ChargingStationCommentListInfoBody> info) {
                        if (info.getCode() == 200) {
                            records = info.getData().getRecords();
                            switch (tag) {
                                case 2000:
                                    // A refresh replaces every appended page with page 1 alone. A
                                    // failed refresh leaves the old list and needs no rollback,
                                    // since pageNum is already 1.
                                    adapter.setNewData(records);
                                    break;
                                case 2001:
                                    // An empty or null page is taken as the end of the list, and
                                    // finishLoadMoreWithNoMoreData stops further load-more.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (tag == 2001) {
                            // A non-200 load-more is rolled back the same way as a network error
                            // below.
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (tag == 2001) {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Delivered on the main thread, so it can touch the list directly; it always reloads from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvaluationRefresh(UserEvaluationRefresh event) {
        refreshComments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_evaluation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData. EventBus throws when the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }
}
