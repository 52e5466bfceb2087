/*
 * Lists Vlog records in a two-column grid, fetched ten per page with pull-to-refresh and
 * load-more. refresh resets pageNumber to 1 and replaces the adapter data, while loadMore advances
 * pageNumber and appends. Both go through requestRecords, which calls the release API on an IO
 * thread and handles the reply on the main thread. Failed load-more requests step pageNumber back
 * so the same page is asked for again. Each subscription is handed to addDisposable.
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

public class HomeVlogOriginalFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds only the most recently received page, not the whole list; each successful reply
     * replaces it.
     */
    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();
    private Unbinder binding;
    private HomeVlogOriginalAdapter adapter;

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            loadMore();
        });

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter starts with no data; the first refresh fills it.
        adapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_ORIGINAL);
        recyclerview.setAdapter(adapter);
    }

    private void loadMore() {
        // Advances before requesting; a failure steps back. For example, if page 3 fails,
        // pageNumber returns to 2 and the next load-more asks for 3 again.
        pageNumber++;

        requestRecords(pageNumber, 2001);
    }

    private void refresh() {
        pageNumber = 1;

        requestRecords(pageNumber, 2000);
        // Called right after the request starts, so the refresh spinner closes after 500 ms
        // whether or not the reply has arrived.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields; a second unbind throws IllegalStateException.
        binding.unbind();
    }

    @Override
    protected void initView(View rootView) {
        binding = ButterKnife.bind(this, rootView);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come before refresh, because the reply handler writes into the adapter created
        // here.
        setupRecyclerView();

        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_original;
    }

    // Code: 2000 replaces the list (refresh), 2001 appends a page (load more)
    private void requestRecords(int pageNumber, int Code){
        // The token is read from SharedPreferences under the key "token" on every request.
        String token = SPUtils.getInstance().getString("token");

        // Requests a page size of 10 and the page number, both as strings in the JSON body.
        HttpClient.Builder.createRelease().searchVideoBlogs(token, JsonUtils.newListPageBody("10", String.valueOf(pageNumber)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> body) {
                        // Replies with a code other than 200 leave the list unchanged; on load-more
                        // they step the page back and finish the footer as failed.
                        if (body.getCode() == 200){
                            // Only a 200 reply reaches this branch; the page replaces records
                            // before the adapter is updated.
                            records = body.getData().getRecords();
                            switch (Code){
                                case 2000:
                                    adapter.setNewData(records);
                                    break;

                                case 2001:
                                    // A null or empty page ends loading with no more data, which
                                    // stops further load-more triggers; pageNumber keeps the
                                    // advanced value.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (Code == 2001) {
                            HomeVlogOriginalFragment.this.pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh changes nothing: the list stays as it was and the
                        // spinner was already scheduled to close.
                        if (Code == 2001) {
                            HomeVlogOriginalFragment.this.pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
