/*
 * Shows a paged list of the user's circle messages. createContentView only looks up the two views.
 * loadData, which needs them, then wires the listeners, creates the adapter and asks for the
 * current pageNumber as a first load. After that, pull-to-refresh resets to page 1 and load-more
 * steps pageNumber forward, both through requestList. Its callbacks fill or extend the adapter, or
 * swap in the empty or error view.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeNCAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MessageListBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的圈子: the circle messages (notice type 5) of the user, ten per page, with pull-to-refresh
 * and load-more.
 */
public class MineCircleFragment extends NewBaseFragment {

    /**
     * Found by id in createContentView; loadData and the response callbacks use it.
     */
    private CustomRecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in initListViews each time loadData runs.
     */
    private HomeNCAdapter adapter;

    private void initListViews() {
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        // Both gestures end in requestList, with requestCodeLow for refresh and requestCodeHigh
        // for load-more.
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage());

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeNCAdapter(null);
        recyclerview.setAdapter(adapter);
    }

    private void loadNextPage() {
        // Advanced before the request; a failure steps it back, e.g. page 3 failing leaves 2.
        pageNumber += 1;
        requestList(pageNumber, requestCodeHigh);
    }

    private void refreshData() {
        // Resetting to 1 lets load-more continue from page 2.
        pageNumber = 1;
        requestList(pageNumber, requestCodeLow);
        // The spinner stops after 500 ms, independent of the response.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void loadData() {
        // initListViews runs here rather than in createContentView, so listeners and adapter exist
        // only once data is first loaded.
        initListViews();
        requestList(pageNumber, requestCodeLow);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine_notification, container, false);
        // Plain lookups with no binder; these fields are never cleared.
        recyclerview = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    // FLAG: 2000 = refresh first page, 2001 = load more
    private void requestList(int pageNum, int FLAG) {
        HttpClient.Builder.createRelease()
                .listMessages(SPUtils.getInstance().getString("token"), JsonUtils.messageListTypeSizeBody(String.valueOf(pageNum), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MessageListBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<MessageListBody> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            List<MessageListBody.RecordsBean> records = baseInfo.getData().getRecords();
                            // requestCodeLow and requestCodeHigh serve as case labels, so they are
                            // compile-time constants.
                            switch (FLAG) {
                                case requestCodeLow:
                                    // On an empty first page the empty view is shown.
                                    if (records == null || records.size() == 0) {
                                        recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无圈子消息！");
                                        recyclerview.showEmptyView();
                                    } else {
                                        adapter.setNewData(records);
                                        recyclerview.showContentView();
                                    }
                                    break;
                                case requestCodeHigh:
                                    if (records != null && records.size() > 0) {
                                        // Appended after the current rows, e.g. 10 plus a second
                                        // page of 10 gives 20.
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        // A null or empty page ends paging.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                                // Any other FLAG leaves the list untouched.
                                default:
                                    break;
                            }
                        } else if (FLAG == requestCodeHigh) {
                            // Undoes the increment from loadNextPage so the same page is requested
                            // again.
                            pageNumber -= 1;
                            refreshLayout.finishLoadMore();
                        } else {
                            recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (FLAG == requestCodeHigh) {
                            // A failed load-more keeps the rows shown and rolls back the page
                            // number.
                            pageNumber -= 1;
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // A failed first page or refresh replaces the list with the error view.
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerview.showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
