/*
 * Lists shops from the server that match a keyword, starting with the "name" extra, which is shown
 * in the search box. loadSellers fetches results in pages of 10. reloadFirstPage resets the
 * pageNumber field to 1 and replaces the list, while loadNextPage asks for the following page and
 * appends it. Pull-to-refresh and the search button reload the first page, and load-more fetches
 * the next one. The search button also saves the keyword through ShopSquareDao. Every request uses
 * keyword as it stands at that moment.
 */
package com.solbedor.yunzhuang.ui.activities.mall.found;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solbedor.yunzhuang.Helper.ShopSquareDao;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.MallSellerAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.MallSellerBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 商圈搜索 Activity
 */
public class MallFoundSearchShopSquareListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_seller)
    CustomRecyclerView rv_seller;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Created in initRecyclerView with no data. loadSellers fills it, so it must exist before the
     * first request.
     */
    MallSellerAdapter sellerAdapter;
    private String keyword = "";
    private ShopSquareDao shopSquareDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mf_search_shopsquare_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters here. initData sets up the adapter that the first page's response writes
        // into. The watcher is attached after initData's setText, so that setText does not pass
        // through afterTextChanged.
        ButterKnife.bind(this);
        initData();
        initTextWatcher();
        reloadFirstPage();
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // getExtras() is null when the intent has no extras, so the opener must pass some. A
        // missing "name" gives an empty keyword, and page 1 still loads with it.
        keyword = getIntent().getExtras().getString("name", "");
        etContent.setText("" + keyword);
        keyword = getIntent().getExtras().getString("name", "");
        shopSquareDao = new ShopSquareDao(this);

        refreshLayout.setOnLoadMoreListener(_refreshLayout -> {
            loadNextPage();
            // SmartRefreshLayout closes the footer after a fixed 500 ms, whenever the request
            // actually returns.
            _refreshLayout.finishLoadMore(500);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
                // Same fixed 500 ms close as load-more, independent of the response.
                refreshLayout.finishRefresh(500);
            }
        });
        initRecyclerView();
    }

    //初始化 rv_seller
    private void initRecyclerView() {
        rv_seller.setLayoutManager(new LinearLayoutManager(this));
        sellerAdapter = new MallSellerAdapter(R.layout.mall_found_seller_item, null);
        rv_seller.setAdapter(sellerAdapter);
    }

    private void initTextWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
            }
        });
    }

    private void loadNextPage() {
        // Example: with pageNumber 3 this requests page 4. pageNumber becomes 4 only in onSuccess,
        // so after a failed request the next load-more asks for page 4 again.
        loadSellers(pageNumber + 1, 2001);
    }

    private void reloadFirstPage() {
        // Reset before the request, so a later load-more counts from page 1 even if this refresh
        // fails.
        pageNumber = 1;
        loadSellers(pageNumber, 2000);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search://搜索
                if (!TextUtils.isEmpty(keyword)) {
                    // Saved through the same ShopSquareDao.saveShop call the search page uses for
                    // jump type "2". The list then restarts at page 1.
                    shopSquareDao.saveShop(keyword);
                    reloadFirstPage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载商圈的数据
     *
     * @param taskType 2000 刷新, 2001 加载更多
     */
    private void loadSellers(int pageNumber, int taskType) {
        // Each call sends the "token" stored in SPUtils with a body of page size "10", the given
        // page and the current keyword. The request runs on the io scheduler and the callback on
        // the main thread, where the adapter can be touched.
        HttpClient.Builder.createRelease()
                .searchShops(SPUtils.getInstance().getString("token"),
                        JsonUtils.shopSquareBody(10 + "", pageNumber + "", keyword)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        // The untyped response object is turned back into JSON with Gson and
                        // parsed into MallSellerBody to reach its records.
                        String results = new Gson().toJson(obj);
                        MallSellerBody result = ParseUtils.parseObject(results, MallSellerBody.class);
                        List<MallSellerBody.RecordsBean> data = result.getRecords();
                        switch (taskType) {
                            case 2000:
                                // On a refresh, a non-empty page replaces the adapter's data. A
                                // null or empty page shows the no-result image and text instead.
                                if (data != null && data.size() > 0 && !"[]".equals(data)) {
                                    sellerAdapter.setNewData(data);
                                } else {
                                    rv_seller.setEmptyView(R.mipmap.img_nosearch, "没找到相关店铺，换个词试试!");
                                    rv_seller.showEmptyView();
                                }
                                break;
                            case 2001:
                                // Appended even when empty; pageNumber advances once the page has loaded.
                                MallFoundSearchShopSquareListActivity.this.pageNumber = pageNumber;
                                sellerAdapter.addData(data);
                                break;
                        }
                    }
                });
    }
}
