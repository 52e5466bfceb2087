/*
 * Lists the dynamics the signed-in user has collected, with pull-to-refresh and load-more.
 * createContentView inflates and binds the layout, and loadData builds the list and then loads
 * page 1. refresh and loadMore both call loadPage with the inherited pageNumber and one of two
 * inherited request codes. onNext replaces the adapter's records for requestCodeLow and appends
 * them for requestCodeHigh. Requests go through createRelease rather than createBaseService.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CollectDynamicListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CollectDynamicsListBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectDynamicFragment  extends NewBaseFragment {

    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private CollectDynamicListAdapter adapter;
    /**
     * Starts as an empty list and is replaced by each successful response's rows.
     */
    private List<CollectDynamicsListBody.RecordsBean> records = new ArrayList<>();

    /**
     * Dereferences recyclerView and refreshLayout, so it must run after createContentView has
     * bound them.
     */
    private void initListViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Given no initial rows; setRecords and addRecords fill it.
        adapter = new CollectDynamicListAdapter(getContext(), getActivity(), Filter.MINE_COLLECT_DYNAMIC);
        recyclerView.setAdapter(adapter);
        recyclerView.setProgressView(R.layout.view_progress_layout);
        // Shown until the first response swaps in rows, the empty view or an error view.
        recyclerView.showLoadingView();
    }

    /**
     * pageNumber rises before the request, so going from 2 to 3 asks for page 3; both failure
     * paths in loadPage lower it by one.
     */
    private void loadMore() {
        pageNumber++;
        loadPage(pageNumber, requestCodeHigh);
    }

    /**
     * requestCodeLow makes onNext replace the records. finishRefresh(500) closes the header half a
     * second after this call, not when data arrives.
     */
    private void refresh() {
        pageNumber = 1;
        loadPage(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);
    }


    /**
     * Sets up views and listeners before loading page 1, because onNext needs the adapter that
     * initListViews creates.
     */
    @Override
    protected void loadData() {
        initListViews();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in createContentView.
        unbinder.unbind();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Binding here fills recyclerView and refreshLayout for initListViews and loadPage. Passing
        // false keeps inflate from attaching the view to container itself.
        View view = inflater.inflate(R.layout.fragment_collect_dynamic, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * 调用动态收藏列表接口
     */

    private void loadPage(int page, final int requestCode) {
        // collectInformationMemberBody takes "10" before the page number, the reverse of
        // collectInformationSourceTypeBody in the other collection lists.
        HttpClient.Builder.createRelease()
                .listMyCollectedDynamicRecords(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody("10",String.valueOf(page),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CollectDynamicsListBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CollectDynamicsListBody> info) {

                        // Any code other than 200 shows the error view on refresh; a failed
                        // load-more keeps the loaded rows.
                        if (info.getCode() == 200) {
                            // getData() is read without a null check, so a 200 reply must carry a
                            // data object.
                            records = info.getData().getRecords();
                            switch (requestCode) {
                                // As case labels, requestCodeLow and requestCodeHigh must be
                                // compile-time constants. Low is the refresh path and High the
                                // load-more path.
                                case requestCodeLow:
                                    // On a refresh, an empty page shows the empty view and leaves
                                    // the adapter as it was.
                                    if (records.size()==0){
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无收藏数据！");
                                        recyclerView.showEmptyView();
                                    }else {
                                        adapter.setRecords(records);

                                    }
                                    break;
                                case requestCodeHigh:
                                    // A null or empty load-more page ends paging: the footer shows
                                    // no more data and stops further load-more calls.
                                    if (records!=null && records.size()>0){
                                        adapter.addRecords(records);
                                        refreshLayout.finishLoadMore();
                                    }else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {

                            if (requestCode == requestCodeHigh) {
                                // Lowered with no check against page. A failed request for page 3
                                // returns pageNumber to 2, so the next load-more asks for page 3
                                // again.
                                pageNumber--;
                                // Marks the load-more as failed; rows already shown stay.
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCode == requestCodeHigh) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // A thrown error on refresh uses its own image and text, distinct from the
                        // non-200 case.
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
