/*
 * Lists one shop's goods on sale, ten per page, with pull-to-refresh and load-more. initData reads
 * shopId from the arguments, sets up the list and loads the page in currentState with request code
 * 2000, which replaces the adapter's data. Load-more asks for the next page with code 2001, which
 * appends. currentState tracks the last page requested and steps back when a load-more fails, so
 * the same page is asked again next time.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MerchandiseOnSaleAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QueryShopSaleGoodsListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseOnSaleFragment extends BaseFragment {
    /**
     * Set in initView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;

    /**
     * Read back from the arguments in initData, so it is still there after the framework recreates
     * the fragment.
     */
    private String shopId;
    private MerchandiseOnSaleAdapter adapter;

    /**
     * Holds only the page most recently returned. The adapter keeps all the items shown.
     */
    private List<QueryShopSaleGoodsListInfoBody.RecordsBean> records = new ArrayList<>();

    /**
     * The framework recreates fragments through this constructor; shopId then comes back from the
     * arguments.
     */
    public MerchandiseOnSaleFragment() {}

    /**
     * Saves shopId in the arguments as well as in the field, because only the arguments survive
     * recreation.
     */
    @SuppressLint("ValidFragment")
    public MerchandiseOnSaleFragment(String shopId) {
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
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
        initRecyclerView();
        loadGoods(currentState, 2000);

    }

    private void initRecyclerView() {
        // A pull goes back to page 1 and ends the spinner after 500 ms, whether or not the request
        // has returned.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshFirstPage();
            refreshLayout.finishRefresh(500);

        });

        refreshLayout.setOnLoadMoreListener((refreshLayout) -> loadNextPage());

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data, and the first 200 response fills it through
        // setNewData.
        adapter = new MerchandiseOnSaleAdapter(R.layout.layout_item_merchandise_onsale, null);

        recyclerview.setAdapter(adapter);
    }

    /**
     * 刷新第一页
     */
    private void refreshFirstPage() {
        // Resetting to 1 makes the next load-more ask for page 2.
        currentState = 1;
        loadGoods(currentState, 2000);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // The page number is advanced before the request and stays advanced if it returns
        // nothing; a failed request takes it back.
        currentState = currentState + 1;
        loadGoods(currentState, 2001);
    }

    /**
     * Asks for one page of 10 goods for shopId with the stored token. Example: after a refresh
     * currentState is 1, so two load-mores ask for pages 2 and 3. If page 3 fails, currentState
     * goes back to 2 and the next load-more asks for 3 again.
     */
    private void loadGoods(int page, int requestCode) {
        HttpClient.Builder.createRelease()
                .queryShopSaleGoods(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(shopId, String.valueOf(page), "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopSaleGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QueryShopSaleGoodsListInfoBody> queryShopOptionals) {
                        // Non-200 responses and errors change no list; a failed load-more is
                        // finished as failed and its page is asked again next time.
                        if (queryShopOptionals.getCode() == 200) {
                            records = queryShopOptionals.getData().records;
                            switch (requestCode) {
                                case 2000:
                                    // A replace leaves the load-more state alone, and a non-200
                                    // reply to it keeps the current list.
                                    adapter.setNewData(records);
                                    break;
                                case 2001:
                                    if (records != null && records.size() > 0) {

                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();

                                    } else {
                                        // A null or empty page ends loading with the no-more-data
                                        // state; currentState keeps the advanced page number.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (requestCode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestCode == 2001) {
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
        return R.layout.fragment_merchandise_on_sale;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Any later use of refreshLayout, such as a response arriving
        // afterwards, would find it null.
        unbinder.unbind();
    }
}
