/*
 * Shows the signed-in user's saved car parks as a paged list with pull-to-refresh and load-more.
 * initView binds the layout, initData sets the listeners, adapter and loading view, and each
 * onResume reloads page 1. refresh and loadMore both call loadPage, which posts token, user id,
 * page, page size "10" and source type "3" to queryCarparkCollectionPage. On the main thread, code
 * 2000 replaces the adapter's rows and 2001 appends to them. The inherited currentState holds the
 * page last requested and is shared across these methods.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ParkListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SearchCarparkInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectParkFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private ParkListAdapter adapter;
    /**
     * Holds only the rows of the latest successful response.
     */
    private List<SearchCarparkInfoBody.RecordsBean> records;

    /**
     * Advances currentState before the request, so after page 2 it asks for page 3; failures in
     * loadPage step it back.
     */
    private void loadMore() {
        currentState++;
        loadPage(currentState, 2001);
    }

    /**
     * Code 2000 makes onNext replace the rows. finishRefresh(500) closes the header half a second
     * after this call, whether or not data has come back.
     */
    private void refresh() {
        currentState = 1;
        loadPage(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initView having set unbinder for this view.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_park;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 from the server.
        refresh();
    }

    @Override
    protected void initView(View view) {
        // initData dereferences the fields bound here, so binding must come first.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows until the first page arrives through setNewData.
        adapter = new ParkListAdapter(R.layout.park_list_item_layout, null, Filter.COLLECT_PARK_LIST);
        recyclerview.setAdapter(adapter);
        recyclerview.setProgressView(R.layout.view_progress_layout);
        // The loading view stays up until the first response is handled.
        recyclerview.showLoadingView();
    }

    /**
     * 加载数据
     */
    private void loadPage(int page, final int requestCode) {
        // The network call runs on an io thread and its handling on the main thread, where views
        // may be changed. Token and user id come from the default SPUtils store.
        HttpClient.Builder.createBaseService()
                .queryCarparkCollectionPage(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationSourceTypeBody(String.valueOf(page), "10", SPUtils.getInstance().getString("user_id"), "3"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchCarparkInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchCarparkInfoBody> searchCarparkInfoBodyBaseInfo) {

                        // Any code other than 200 shows the error view on refresh; a failed
                        // load-more keeps the loaded rows.
                        if (searchCarparkInfoBodyBaseInfo.getCode() == 200) {
                            // getData() is read without a null check, so a 200 reply must include
                            // a data object.
                            records = searchCarparkInfoBodyBaseInfo.getData().getRecords();
                            switch (requestCode) {
                                case 2000:
                                    // On a refresh, an empty page shows the empty view and leaves
                                    // the adapter as it was.
                                    if (records.size()==0){
                                        recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无停车场数据！");
                                        recyclerview.showEmptyView();
                                    }else {
                                        adapter.setNewData(records);
                                    }
                                    break;
                                case 2001:
                                    // A null or empty load-more page marks the end, so the footer
                                    // shows no more data and further load-more calls stop.
                                    if (records!=null && records.size()>0){
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    }else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            if (requestCode == 2001) {
                                // Steps back only while currentState still equals the failed page.
                                // For example, a failed page-5 request returns it to 4, but after
                                // an intervening refresh set it to 1 it stays at 1.
                                if (currentState == page) currentState--;
                                // Closes the footer as failed; existing rows stay.
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCode == 2001) {
                            if (currentState == page) currentState--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // A thrown error on refresh uses its own image and text, distinct from the
                        // non-200 case.
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerview.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
