/*
 * Lists the goods of one shop type and category in a two-column grid, ten per request, with
 * pull-to-refresh and load-more. initData reads the "shopType", "goodsCategoryId" and "title"
 * extras, sets the title and wires the listeners and adapter in initView, then runs a first
 * refresh. Both refresh and load-more go through requestGoods, which posts the page number and
 * filters with the saved token and routes the reply by msgWhat. pageIndex is the shared cursor:
 * refresh resets it to 1, load-more raises it, and onLoadFailed lowers it again when a load-more
 * fails.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WholesaleCategoryListActivity extends BaseNormalTitleActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    private MallHomeGoodsAdapter adapter;
    /**
     * Holds only the latest page returned by the server, while the adapter keeps the accumulated
     * items.
     */
    private List<MallHomeGoodsListInfoBody.RecordsBean> records = new ArrayList<>();
    private String shopType;
    private String goodsCategoryId;
    private String title;

    private void initView() {
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.api.RefreshLayout layout) -> {
            loadMore();
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(WholesaleCategoryListActivity.this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is built with null data and the wholesale filter, and content arrives later
        // through setNewData or addData.
        adapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null,Filter.WHOLESALE_CATEGORY_LIST);
        recyclerView.setAdapter(adapter);
        // The content state is shown up front, so the grid is visible while the first page loads.
        recyclerView.showContentView();
    }

    private void loadMore() {
        // The cursor advances before the request, so after the first page this asks for page 2.
        // onLoadFailed undoes the step if the request fails.
        pageIndex++;
        requestGoods(pageIndex, 2001);
    }

    private void refresh() {
        pageIndex = 1;
        requestGoods(pageIndex, 2000);
        // The refresh indicator closes after 500 ms whether or not the request has answered.
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wholesale_category_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        shopType = getIntent().getStringExtra("shopType");
        goodsCategoryId = getIntent().getStringExtra("goodsCategoryId");
        title = getIntent().getStringExtra("title");
        setTitleBold(title, true);
        initView();
        // Binding and initView must come first, because refresh calls refreshLayout directly and
        // the reply writes into the adapter that initView creates.
        refresh();
    }

    // msgWhat: 2000 = refresh, 2001 = load more
    private void requestGoods(int current, int msgWhat) {

        // The page size is fixed at "10", and current is sent as text, so page 3 becomes "3".
        HttpClient.Builder.createRelease()
                .queryShopGoodsByCategory(SPUtils.getInstance().getString("token"),
                        JsonUtils.mallCategoryBody(String.valueOf(current), "10", shopType, goodsCategoryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<MallHomeGoodsListInfoBody> info) {
                        if (info.getCode() == 200) {
                            // Overwrites the field with this page only.
                            records = info.getData().getRecords();
                            switch (msgWhat) {
                                case 2000:
                                    // An empty refresh swaps the grid for the placeholder view. A
                                    // non-empty one replaces all items, dropping whatever earlier
                                    // loads had appended.
                                    if (records.size() == 0) {
                                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，商品暂无数据！");
                                        recyclerView.showEmptyView();
                                    } else {
                                        adapter.setNewData(records);
                                    }
                                    break;

                                case 2001:
                                    // A non-empty page is appended and the load-more indicator
                                    // closes normally. An empty or null page ends paging with no
                                    // more data.
                                    if(records!=null&&records.size()>0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    }else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else {
                            // Any code other than 200 shows the error view on refresh; load-more
                            // ends unsuccessfully and keeps the loaded items.
                            onLoadFailed(msgWhat);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors take the same failure path as a code other
                        // than 200.
                        onLoadFailed(msgWhat);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed refresh shows the error view; a failed load-more ends unsuccessfully, keeps the
     * loaded items and gives its page back.
     */
    private void onLoadFailed(int msgWhat) {
        if (msgWhat == 2001) {
            // Undoing the increment from loadMore means the next pull asks for the same page
            // again.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        } else {
            // Every failure that is not a load-more, which means a refresh, ends here.
            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
            recyclerView.showErrorView();
        }
    }
}
