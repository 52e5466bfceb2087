/*
 * Shows recommended vlogs in a two-column grid with pull-to-refresh and load-more. Both gestures
 * call loadVlogs with a page number and a load type: 2000 replaces the list and 2001 appends to
 * it. The page number comes from the currentState counter inherited from BaseFragment. Each
 * request runs on the io scheduler, and its result is applied on the main thread. Views must be
 * bound in initView before initData wires the listeners and starts the first refresh.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeVlogOriginalAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 　　<p/>
 * 描述:VLOG推荐模块
 * <p/>
 * 　　
 */
public class HomeVlogRecommendFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private HomeVlogOriginalAdapter adapter;
    /**
     * Holds only the records of the last successful response; the adapter keeps the whole
     * displayed list.
     */
    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();

    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // Starts with no data; the first refresh fills it.
        adapter=new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout,null, Filter.VLOG_ORIGINAL);
        recyclerview.setAdapter(adapter);
    }
    /**
     * Advances the page before requesting it, so from page 3 this asks for page 4; a failed
     * response steps the counter back to 3.
     */
    private void loadNextPage(){
        currentState++;
        loadVlogs(currentState,2001);
    }
    private void refreshData(){
        currentState=1;
        loadVlogs(currentState,2000);
        // Closes the refresh header after 500 ms whatever the request returns, without waiting for
        // the response.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        // ButterKnife.bind fills the @BindView fields through
        // HomeVlogRecommendFragment_ViewBinding and returns it as the Unbinder released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listeners and adapter need the bound views, so this relies on initView having run first.
        initViews();
        refreshData();
    }

    private void loadVlogs(int currentPage,int loadType) {
        // Asks for 10 items of the given page with the stored token and user id; loadType is
        // captured so the callback knows whether to replace or append.
        HttpClient
                .Builder
                .createRelease()
                .recommendVideoBlogs(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListMemberBody("10",currentPage+"",SPUtils.getInstance().getString("user_id"),null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> body) {
                        // Any other code leaves the list untouched; on load-more it steps the page
                        // back and finishes the footer as failed.
                        if(body.getCode()==200){
                            records=body.getData().getRecords();
                            // 2000: 刷新, 2001: 加载下一页
                            switch (loadType){
                               case 2000:
                                   // A refresh replaces every page shown so far with this one.
                                   adapter.setNewData(records);
                                   break;
                               case 2001:
                                   if (records != null&&records.size()>0) {
                                       adapter.addData(records);
                                       refreshLayout.finishLoadMore();
                                   }else {
                                       // An empty or null page marks the end, so further load-more
                                       // gestures stop.
                                       refreshLayout.finishLoadMoreWithNoMoreData();
                                   }
                                   break;
                            }
                        }else if(loadType==2001){
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh leaves the list as it was; only a load-more needs its
                        // counter restored and its footer marked failed.
                        if(loadType==2001){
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
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_recommend;
    }
}
