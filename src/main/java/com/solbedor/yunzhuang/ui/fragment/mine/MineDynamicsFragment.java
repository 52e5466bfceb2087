/*
 * Lists the dynamics the stored user has collected in a vertical list, ten per page, with
 * pull-to-refresh and load-more. initView binds the views, and initData sets up the listeners and
 * adapter and then calls refresh, so the first load asks for page 1. requestDynamics applies each
 * page by mode: 2000 hands it to setRecords, and 2001 appends it with addRecords or ends paging. A
 * failed or rejected refresh changes nothing on screen; only a failed load-more reacts, by
 * stepping the page back.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CollectDynamicListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CollectDynamicsListBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏--动态
 */
public class MineDynamicsFragment extends BaseFragment {


    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CollectDynamicListAdapter adapter;//我的收藏--动态适配器

    //动态列表数据
    private List<CollectDynamicsListBody.RecordsBean> records=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_dynamics;
    }

    /**
     * Runs from initData after initView has bound the views; the listeners only call refresh and
     * loadMore.
     */
    private void initViews(){
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new CollectDynamicListAdapter(getContext(),getActivity(),Filter.MINE_DYNAMIC_DYNAMICS);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Raises the page before requesting it, e.g. 2 to 3; the handlers lower it again if page 3 is
     * not delivered.
     */
    private void loadMore() {
        currentState++;
        requestDynamics(currentState,2001);
    }

    private void refresh() {
        currentState = 1;
        requestDynamics(currentState,2000);
        // The header closes after 500 ms, independent of the response.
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
        // Going through refresh sets currentState to 1 for the first request and also schedules
        // the header close.
        refresh();

    }

    /**
     * Both modes send page size "10", the page number, the stored user id and the stored token.
     * The call is subscribed on io and observed on the main thread, where the adapter and footer
     * are updated.
     */
    private void requestDynamics(int currentPage,int mode){
        HttpClient.Builder.createRelease().listMyCollectedDynamicRecords(SPUtils.getInstance().getString("token"), JsonUtils.collectInformationMemberBody(
                "10",String.valueOf(currentPage),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CollectDynamicsListBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CollectDynamicsListBody> collectDynamicsListBodyBaseInfo) {
                        if (collectDynamicsListBodyBaseInfo.getCode() == 200) {
                            records =collectDynamicsListBodyBaseInfo.getData().getRecords();
                            switch (mode){//2000:刷新 2001:加载更多
                                case 2000:
                                   // A refresh passes the page straight to setRecords, even when
                                   // it is empty; no empty view is shown.
                                   adapter.setRecords(records);
                                    break;
                                case 2001:
                                    // A null or empty page ends paging through
                                    // finishLoadMoreWithNoMoreData.
                                    if(records!=null&&records.size()>0) {
                                        adapter.addRecords(records);
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else if (mode == 2001) {
                            // A non-200 load-more steps the page back, e.g. 3 to 2, so the next
                            // pull retries page 3; a non-200 refresh is ignored.
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network failure is handled only for load-more, in the same way as a
                        // rejected code.
                        if (mode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
