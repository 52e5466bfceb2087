/*
 * Shows the stored user's collected Vlogs in a two-column staggered grid, ten per page, with
 * pull-to-refresh and load-more. initView binds the views, then initData builds the grid and
 * adapter and requests the first page; after that the refresh and load-more listeners drive
 * requestVlogs. The page number is the inherited currentState, which refresh sets to 1, load-more
 * advances and a failed load-more steps back. Mode 2000 replaces the list or shows an empty or
 * error view, and mode 2001 appends and closes the footer.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.VLogListWaterfallRvAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏--VLog
 */
public class CollectVlogFragment extends BaseFragment {


    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_waterfall)
    CustomRecyclerView rvWaterfall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private VLogListWaterfallRvAdapter adapter;//我的收藏--VLog列表适配器

    /**
     * Holds only the latest page received, because each successful response replaces it rather
     * than adding to it.
     */
    private List<VLogSearchInfoBody.RecordsBean> records=new ArrayList<>();//VLog收藏列表数据


    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_vlog;
    }

    /**
     * Needs the bound views, so it has to run after initView; initData calls it first.
     */
    private void initViews(){
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps while scrolling back.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvWaterfall.setLayoutManager(staggeredGridLayoutManager);
        // Starts with null data; the first successful refresh fills it through setNewData.
        adapter=new VLogListWaterfallRvAdapter(R.layout.vlog_list_waterfall_rv_item_layout,null,Filter.VLOG_COLLECT);
        adapter.setHasStableIds(true);
        rvWaterfall.setAdapter(adapter);
        //设置加载布局
        rvWaterfall.setProgressView(R.layout.view_progress_layout);
        // The progress layout is shown before the first request is sent, so the grid is not blank
        // while it is in flight.
        rvWaterfall.showLoadingView();

    }

    /**
     * Raises the page before sending, e.g. from 2 to 3; the handlers lower it again if page 3 is
     * not delivered.
     */
    private void loadMore() {
        currentState++;
        requestVlogs(currentState,2001);
    }

    private void refresh() {
        currentState = 1;
        requestVlogs(currentState,2000);
        // finishRefresh(500) closes the refresh header after 500 ms, whether or not the response
        // has arrived.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View rootView) {
        unbinder=ButterKnife.bind(this,rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The first request uses currentState as it stands; unlike refresh, it does not reset the
        // page to 1.
        requestVlogs(currentState,2000);

    }

    /**
     * Sends the stored token and a body with page size "10", the page number and the stored user
     * id. The call runs on the io scheduler and results arrive on the main thread, so the handlers
     * can update views.
     */
    private void requestVlogs(int currentPage,int mode){
        HttpClient.Builder.createRelease().getCollectVlogList(SPUtils.getInstance().getString("token"), JsonUtils.collectInformationMemberBody(
                "10",String.valueOf(currentPage),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> vLogSearchInfoBodyBaseInfo) {

                        if (vLogSearchInfoBodyBaseInfo.getCode() == 200) {
                            records=vLogSearchInfoBodyBaseInfo.getData().getRecords();
                            // Both modes send the same request; mode only decides how the returned
                            // page is applied.
                            switch (mode){//2000:刷新 2001:加载更多
                                case 2000:
                                    // An empty first page shows the empty view with the given
                                    // layout, image and text instead of calling setNewData.
                                    if(records.size()==0){
                                        rvWaterfall.setEmptyView(R.layout.comment_view_seat_layout,R.mipmap.zanwushujupic,"\u54ce\u5440\uff0c\u6682\u65e0Vlog\u6570\u636e\uff01");
                                        rvWaterfall.showEmptyView();
                                    }else{
                                        adapter.setNewData(records);
                                    }
                                    break;
                                case 2001:
                                    // A null or empty page means no more data, so the footer stops
                                    // offering further loads.
                                    if(records!=null&&records.size()>0) {
                                       adapter.addData(records);
                                       refreshLayout.finishLoadMore();
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else {
                            // A rejected load-more steps the page back, e.g. from 4 to 3, so the
                            // next pull asks for page 4 again, and shows the footer as failed.
                            if (mode == 2001) {
                                currentState--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            // Any other code shows the error view on refresh.
                            rvWaterfall.setErrorView(R.layout.view_onerror_layout,R.mipmap.shujudiushipic,"\u54ce\u5440\uff0c\u6570\u636e\u4e22\u5931\u4e86\uff01");
                            rvWaterfall.showErrorView();
                        }


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // A failed refresh request uses the same error layout as a non-200 code,
                        // but with a different image and text.
                        rvWaterfall.setErrorView(R.layout.view_onerror_layout,R.mipmap.wuwanglpic,"\u54ce\u5440\uff0c\u7f51\u7edc\u4e22\u5931\u4e86\uff01");
                        rvWaterfall.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
