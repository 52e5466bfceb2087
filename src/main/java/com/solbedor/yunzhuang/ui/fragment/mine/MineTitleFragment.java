/*
 * Lists the news items the stored user has collected, ten per page, with pull-to-refresh and
 * load-more. initView binds the views, and initData sets up the listeners and adapter and then
 * calls refresh, which starts at page 1. requestTitles sends the page and, on code 200, replaces
 * the list or appends to it according to mode. The refresh listener repeats the body of refresh
 * inline instead of calling it, and load-more exists only inline, so any change to paging must be
 * made in each place.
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
import com.solbedor.yunzhuang.adapter.CollectInformationListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CollectInformationListBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏--标题
 */
public class MineTitleFragment extends BaseFragment {


    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CollectInformationListAdapter adapter;//我的收藏--标题适配器

    //标题列表数据
    private List<CollectInformationListBody.RecordsBean> records=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_title;
    }

    /**
     * Must run after initView, because the listeners and adapter use the bound views.
     */
    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Same steps as refresh(): the page goes back to 1 and is requested in mode 2000.
            currentState = 1;
            requestTitles(currentState,2000);
            // Here refreshLayout is the lambda parameter, the layout that fired the event, not the
            // field; the header closes after 500 ms.
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raises the page before requesting it, e.g. from 2 to 3; onNext or onError lowers it
            // again if page 3 fails.
            currentState++;
            requestTitles(currentState,2001);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with null data; the first refresh response supplies the list through setNewData.
        adapter=new CollectInformationListAdapter(R.layout.collect_information_list_item_layout,null, Filter.MINE_DYNAMIC_INFORMATION);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initView.
        unbinder.unbind();
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * 获取用户收藏标题列表
     * @param currentPage 有效页面
     * @param mode 加载模式
     */
    private void requestTitles(int currentPage, int mode) {
        // Requests ten collected titles per page for the stored user; mode 2000 replaces and 2001
        // appends. A code other than 200 leaves the list as it is; a failed load-more steps the
        // page back.
        HttpClient.Builder.createRelease().listMyCollectedNews(SPUtils.getInstance().getString("token"), JsonUtils.collectInformationMemberBody(
                "10",String.valueOf(currentPage),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CollectInformationListBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CollectInformationListBody> collectInformationListBodyBaseInfo) {

                        if (collectInformationListBodyBaseInfo.getCode() == 200) {

                            records=collectInformationListBodyBaseInfo.getData().getRecords();
                            // Mode chooses between replacing and appending; a mode other than 2000
                            // or 2001 drops the page.
                            switch (mode){//2000:刷新 2001:加载更多
                                case 2000:
                                   // setNewData receives the page as it is, even an empty one, and
                                   // no empty view is shown.
                                   adapter.setNewData(records);
                                    break;
                                case 2001:
                                    // A null or empty page ends paging for the footer.
                                    if(records!=null&&records.size()>0) {
                                       adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else if (mode == 2001) {
                            currentState--;
                            // finishLoadMore(false) shows the load-more footer in its failed
                            // state.
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network error is handled like a rejected code: only load-more reacts.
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

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Calling refresh instead of requesting directly makes the first page always 1.
        refresh();
    }

    private void refresh() {
        currentState = 1;
        requestTitles(currentState,2000);
        // Closes the header after 500 ms without waiting for the reply.
        refreshLayout.finishRefresh(500);
    }
}
