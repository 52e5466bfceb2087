/*
 * Loads a shop's sales ranking page by page into a SalesRankingAdapter inside a
 * SmartRefreshLayout. initData restores shopId from the arguments, wires refresh and load-more,
 * and fetches page 1. loadGoods makes every request, and the shared page counter is what lets a
 * failed load-more roll back.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.annotation.SuppressLint;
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
import com.solbedor.yunzhuang.adapter.SalesRankingAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QueryShopGoodsRankingListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 销量排行: a shop's goods on sale ranked by sales, 10 per page. Pull to refresh reloads page 1,
 * and load-more appends the next page.
 */
public class SalesRankingFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * initData takes it from the arguments, so it survives re-creation even when the no-argument
     * constructor was used.
     */
    private String shopId;
    /**
     * The next page to request. A failed load-more steps it back, so a retry asks for the same
     * page.
     */
    private int page = 1;
    private SalesRankingAdapter adapter;

    /**
     * The framework recreates fragments through this constructor; shopId then comes back from the
     * arguments.
     */
    public SalesRankingFragment() {}

    /**
     * A constructor with parameters needs the lint suppression; the argument Bundle is what makes
     * shopId outlive it.
     */
    @SuppressLint("ValidFragment")
    public SalesRankingFragment(String shopId) {
        this.shopId = shopId;
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before the listeners and the first request, because every request body uses shopId.
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadGoods(page, 2000);
            // Closes the indicator after 500 ms, whatever the request returns.
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: on page 2, load-more asks for page 3; if that fails, page goes back to 2.
            page++;
            loadGoods(page, 2001);
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; the first response fills it.
        adapter = new SalesRankingAdapter(R.layout.item_sales_ranking, null);
        recyclerview.setAdapter(adapter);
        loadGoods(page, 2000);
    }

    /**
     * requestCode 2000 replaces the list; 2001 appends, or ends paging on an empty page.
     */
    private void loadGoods(int pageNumber, int requestCode) {
        // The body carries shopId, the page number as a string and a page size of 10. The token is
        // read from SharedPreferences under "token".
        HttpClient.Builder.createRelease()
                .queryShopGoodsRankingList(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(shopId, String.valueOf(pageNumber), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopGoodsRankingListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to the base class through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QueryShopGoodsRankingListInfoBody> info) {
                        if (info.getCode() == 200 && info.getData() != null) {
                            List<QueryShopGoodsRankingListInfoBody.RecordsBean> records = info.getData().getRecords();
                            if (requestCode == 2000) {
                                // A refresh replaces the rows outright with whatever records
                                // holds.
                                adapter.setNewData(records);
                            } else if (records != null && records.size() > 0) {
                                adapter.addData(records);
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty page stops further load-more and leaves page as it is.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else if (requestCode == 2001) {
                            // A non-200 code or empty body on page 1 changes nothing. On load-more
                            // it rolls page back and marks the load as failed.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures follow the same rule: only the load-more state is
                        // touched.
                        if (requestCode == 2001) {
                            page--;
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
        return R.layout.fragment_sales_ranking;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
