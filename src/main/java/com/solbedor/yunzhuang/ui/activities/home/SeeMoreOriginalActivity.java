/*
 * Lists hot dynamics page by page with pull-to-refresh and load-more. The refresh lambda resets
 * the inherited pageIndex to 1 and the load-more lambda increments it; both then call
 * loadDynamics, which replaces or appends rows depending on the load mode. A non-200 code and a
 * request error both go through rollBackPage, which undoes a failed load-more's increment so that
 * the same page is requested again.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.SeeMoreOriginalAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SearchHotDynamicsInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SeeMoreOriginalActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SeeMoreOriginalAdapter adapter;
    /**
     * Holds only the latest response's records; the rows shown are kept by the adapter.
     */
    private List<SearchHotDynamicsInfoBody.RecordsBean> items = new ArrayList<>();
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_see_more_original;
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadDynamics(pageIndex, 2000);
            // Ends the header after 500 ms, independent of the response.
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadDynamics(pageIndex, 2001);
            // Ends the footer after 500 ms; onNext may end it again with the real outcome.
            refreshLayout.finishLoadMore(500);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; the first successful response fills it.
        adapter = new SeeMoreOriginalAdapter(R.layout.see_more_original_item_layout, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("更多原创", true);
        initView();
        loadDynamics(pageIndex, 2000);
    }

    /**
     * loadMode 2000 replaces the rows and 2001 appends them; the body carries "10" and the page
     * number read from page.
     */
    private void loadDynamics(int page, int loadMode) {
        HttpClient.Builder.
                createRelease()
                .searchHotDynamics(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.newListPageBody("10", String.valueOf(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchHotDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the inherited addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchHotDynamicsInfoBody> dynamicInfo) {
                        if (dynamicInfo.getCode()==200){
                            items = dynamicInfo.getData().getRecords();
                            switch (loadMode) {
                                case 2000 :
                                    //刷新
                                    adapter.setNewData(items);
                                    break;
                                case 2001:
                                    // A null or empty page during load-more marks the footer as
                                    // having no more data.
                                    if (items !=null
                                            && items.size()>0) {
                                        adapter.addData(items);
                                        refreshLayout.finishLoadMore();
                                    }else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            // A non-200 code is treated like an error for paging, so a failed
                            // append gives its page back.
                            rollBackPage(page, loadMode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        rollBackPage(page, loadMode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Undoes only a load-more whose page is still current: for page 3 with pageIndex 3 it sets 2,
     * after a refresh reset pageIndex to 1 it changes nothing, and refresh requests (2000) never
     * roll back.
     */
    private void rollBackPage(int page, int loadMode) {
        if (loadMode == 2001 && pageIndex == page) {
            pageIndex = page - 1;
        }
    }
}
