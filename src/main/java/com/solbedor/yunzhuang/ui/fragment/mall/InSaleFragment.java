/*
 * Lists the user's shop goods ten per page in one of three views chosen by saleType: 0 queries the
 * sale list, 1 the sold-out goods and 2 the off-shelf goods, each with a matching adapter filter.
 * A category, keyword and sort orders narrow the query. They start with a sort on saleTime and are
 * replaced whenever an InSaleRefreshEvent arrives over EventBus, which then reloads page 1.
 * Refresh replaces the rows and shows an empty hint when nothing matches, while load-more appends
 * the next page. The page number is currentState, inherited from BaseFragment; refresh, load-more
 * and the error path all write it.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.OnOfferAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.GoodsFliter;
import com.solbedor.yunzhuang.model.events.InSaleRefreshEvent;
import com.solbedor.yunzhuang.model.response.QuerySaleListInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InSaleFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Picks both the adapter filter and the endpoint; the switches in initViews and loadSaleList
     * handle 0, 1 and 2.
     */
    private int saleType=0;
    private OnOfferAdapter adapter;
    private List<QuerySaleListInfoBody.RecordsBean> records = new ArrayList<>();
    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<GoodsFliter> filters;//排序方式
    /**
     * Both stay null until an InSaleRefreshEvent sets them, so the first load passes a null
     * category and takes the path without a keyword.
     */
    private String categoryId;
    private String keyword;

    /**
     * The no-argument constructor leaves saleType at 0, the for-sale view.
     */
    public InSaleFragment() {
    }

    @SuppressLint("ValidFragment")
    public InSaleFragment(int _saleType) {
        this.saleType=_saleType;
    }

    private void initViews() {
        // The default order is a single GoodsFliter on saleTime with false as its flag; an event's
        // order list replaces it.
        GoodsFliter goodsFliter = new GoodsFliter("saleTime", false);
        List<GoodsFliter> goodsFliters = new ArrayList<>();
        goodsFliters.add(goodsFliter);
        filters = goodsFliters;
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_10));
        // The three adapters differ only in their Filter value.
        switch(saleType){
            case 0:
                adapter = new OnOfferAdapter(getActivity(), R.layout.on_offer_item_layout, null, recyclerView,Filter.IN_SALE);
                break;
            case 1:
                adapter = new OnOfferAdapter(getActivity(), R.layout.on_offer_item_layout, null, recyclerView,Filter.SELLING_EMPTY);
                break;
            case 2:
                adapter = new OnOfferAdapter(getActivity(), R.layout.on_offer_item_layout, null, recyclerView,Filter.SELLING_OFFSHELF);
                break;
        }
        recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        // The counter moves before the request, so the first load-more after a refresh asks for
        // page 2.
        currentState = currentState + 1;
        loadSaleList(currentState, 2001);
        // Closes the indicator after 500 ms whatever the response; a successful append may finish
        // it again or mark no more data.
        refreshLayout.finishLoadMore(500);
    }

    private void refreshData() {
        currentState = 1;
        loadSaleList(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ctxMessage(InSaleRefreshEvent event) {
        Log.e("debug>>>",""+event.toString());
        // A category id of "0" is stored as an empty string; any other id is kept as given.
        if ("0".equals(event.getGoodsCategoryId())){
            categoryId="";
        }else {
            categoryId=event.getGoodsCategoryId();
        }
        keyword = event.getKeyword();
        filters = event.getOrders();
        refreshData();
    }

    @Override
    protected void onLazyLoad() {
        // Reloads page 1 each time the base class triggers the lazy load, separately from the
        // first load in initData.
        super.onLazyLoad();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Matches the register in initData, so events stop reaching this fragment once its views
        // are unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView( View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the first load, so an event can change the filters from then on.
        EventBus.getDefault().register(this);
        initViews();
        refreshData();
    }

    private void loadSaleList(final int current, final int state) {
        // The request is chosen by saleType and by whether a keyword is set. TextUtils.isEmpty
        // treats a null keyword as empty, so the plain filter body is used until a non-empty
        // keyword arrives.
        Observable<BaseInfo<QuerySaleListInfoBody>> observable = null;
        switch (saleType){
            case 0:
                if (TextUtils.isEmpty(keyword)) {
                    observable = HttpClient.Builder.createRelease().queryMySaleList(SPUtils.getInstance().getString("token"),
                            JsonUtils.mallFilterBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(current), "10", categoryId,filters));
                } else {
                    observable = HttpClient.Builder.createRelease().queryMySaleList(SPUtils.getInstance().getString("token"),
                            JsonUtils.mallFilterKeywordBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(current), "10", categoryId,keyword,filters));
                }
                break;
            case 1:
                if (TextUtils.isEmpty(keyword)) {
                    observable = HttpClient.Builder.createRelease().querySoldOutGoods(SPUtils.getInstance().getString("token"),
                            JsonUtils.mallFilterBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(current), "10", categoryId,filters));
                } else {
                    observable = HttpClient.Builder.createRelease().querySoldOutGoods(SPUtils.getInstance().getString("token"),
                            JsonUtils.mallFilterKeywordBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(current), "10", categoryId,keyword,filters));
                }
                break;
            case 2:
                if (TextUtils.isEmpty(keyword)) {
                    observable = HttpClient.Builder.createRelease().queryOffShelvesGoods(SPUtils.getInstance().getString("token"),
                            JsonUtils.mallFilterBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(current), "10", categoryId,filters));
                } else {
                    observable = HttpClient.Builder.createRelease().queryOffShelvesGoods(SPUtils.getInstance().getString("token"),
                            JsonUtils.mallFilterKeywordBody(SPUtils.getInstance().getString("user_shop_id"), String.valueOf(current), "10", categoryId,keyword,filters));
                }
                break;
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<QuerySaleListInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }

            @Override
            public void onNext(BaseInfo<QuerySaleListInfoBody> body) {
                try {
                    if (body.getCode() == 200) {
                        records = body.getData().getRecords();
                        if (state == 2000) {
                            // On replace, a null or empty page clears the rows already shown
                            // and shows the empty hint.
                            if (records != null && records.size() > 0&&!"[]".equals(records)){
                                adapter.setNewData(records);
                            }else {
                                adapter.setNewData(new ArrayList<>());
                                recyclerView.setEmptyView(R.mipmap.img_nosearch,"没找到相关数据，换个词试试！");
                                recyclerView.showEmptyView();
                            }
                        } else if (state == 2001) {
                            // An empty or null page while appending marks the list as having no
                            // more data.
                            if (records != null && records.size() > 0) {
                                adapter.addData(records);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed append whose page is still current steps the counter back: page 3
                // failing with currentState 3 leaves 2, so the next load-more retries page 3. A
                // failed refresh leaves the list unchanged.
                if (state == 2001 && currentState == current) currentState = current - 1;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }
}
