/*
 * Lists the news items the signed-in user has collected, with pull-to-refresh and load-more.
 * initView binds the layout, then initData calls initViews to build the list and listeners and
 * refresh to load page 1. It does not override onResume, so loads come from initData,
 * pull-to-refresh and load-more. loadPage calls listMyCollectedNews through createRelease. Code
 * 2000 replaces the adapter's rows and 2001 appends to them, with the inherited currentState as
 * the page number.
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
import com.solbedor.yunzhuang.adapter.CollectInformationListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CollectInformationListBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectInformationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private CollectInformationListAdapter adapter;
    /**
     * Starts empty and is replaced by each successful response's rows.
     */
    private List<CollectInformationListBody.RecordsBean> records = new ArrayList<>();

    /**
     * finishRefresh(500) closes the header half a second after the request starts, not when data
     * arrives.
     */
    private void refresh() {
        currentState = 1;
        loadPage(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }


    private void initViews() {
        // Repeats the three steps of refresh inline instead of calling it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentState = 1;
            loadPage(currentState, 2000);
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances the page before the request, for example from 2 to 3; the failure paths in
            // loadPage lower it again.
            currentState++;
            loadPage(currentState,2001);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Null data gives an empty adapter until setNewData runs.
        adapter = new CollectInformationListAdapter(R.layout.collect_information_list_item_layout, null,Filter.MINE_COLLECT_INFORMATION);
        recyclerView.setAdapter(adapter);
        recyclerView.setProgressView(R.layout.view_progress_layout);
        // Shown until the first response brings rows, the empty view or an error view.
        recyclerView.showLoadingView();

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_infomation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in initView.
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        // initData uses recyclerView and refreshLayout, so it depends on this binding.
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must come first, because refresh leads to onNext, which uses the adapter that
        // initViews creates.
        initViews();
        refresh();
    }
    /**
     * 调用收藏资讯列表接口
     */

    private void loadPage(int page, final int requestCode) {
        // collectInformationMemberBody takes "10" before the page number, unlike
        // collectInformationSourceTypeBody.
        HttpClient.Builder.createRelease()
                .listMyCollectedNews(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody("10",String.valueOf(page),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CollectInformationListBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CollectInformationListBody> info) {

                        // Any code other than 200 shows the error view on refresh; a failed
                        // load-more keeps the loaded rows.
                        if (info.getCode() == 200) {
                            // getData() is read without a null check, so a 200 reply must carry a
                            // data object.
                            records = info.getData().getRecords();
                            switch (requestCode) {
                                case 2000:
                                    // On a refresh, an empty page shows the empty view and leaves
                                    // the adapter as it was.
                                    if (records.size()==0){
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无资讯数据！");
                                        recyclerView.showEmptyView();
                                    }else {
                                        adapter.setNewData(records);
                                    }
                                    break;
                                case 2001:
                                    // A null or empty load-more page ends paging: the footer shows
                                    // no more data and stops further load-more calls.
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
                                // Lowered with no check against page. A failed request for page 3
                                // leaves currentState at 2, so the next load-more asks for page 3
                                // again.
                                currentState--;
                                // Closes the footer as failed; rows already shown remain.
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCode == 2001) {
                            currentState--;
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
