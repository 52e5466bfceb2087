/*
 * Shows the categories under one parent, chosen on an earlier screen. The parent id and the screen
 * title come from the "title" and "parentId" intent extras. initData reads the extras, sets the
 * title and builds the adapter, passing it the activity and the title. It then requests the
 * children of parentId with the stored token. On the main thread, a reply with code 200 replaces
 * the list. Failures show a toast.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.StoreCategorySelectIIAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商品分类：选择类目 II
 */
public class StoreCategorySelectIIActivity extends BaseNormalTitleActivity {
    /**
     * Bound in initData. setupRecyclerView needs it bound first.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreCategorySelectIIAdapter adapter;
    /**
     * Replaced by the server's list on each reply with code 200.
     */
    private List<GoodsCategoryListInfoBody> categoryList = new ArrayList<>();

    /**
     * Starts as an empty string but is overwritten from the intent. getStringExtra returns null
     * when the extra is absent, so this can end up null.
     */
    private String title = "";
    /**
     * Sent as the parent in the category query. Like title, it can become null if the extra is
     * missing.
     */
    private String parentId = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_category_select_ii;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The extras must be read before setupRecyclerView, because the adapter receives title
        // when it is constructed.
        title = getIntent().getStringExtra("title");
        parentId = getIntent().getStringExtra("parentId");

        setTitleBold(title, true);

        setupRecyclerView();

        loadCategories();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. The activity and the title go to the adapter at construction time.
        adapter = new StoreCategorySelectIIAdapter(R.layout.store_category_select_ii_item_layout,null, this, title);
        recyclerView.setAdapter(adapter);
    }

    private void loadCategories() {
        // Same request as the first-level screen, but filtered by the parentId taken from the
        // intent. Results are delivered on the main thread.
        HttpClient.Builder.createJava()
                .queryGoodsCategories(SPUtils.getInstance().getString("token"), JsonUtils.mallParentIdBody(parentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<GoodsCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<GoodsCategoryListInfoBody>> info) {
                        // A non-200 code leaves the list empty or unchanged without any message.
                        if (info.getCode() == 200) {
                            categoryList = info.getData();
                            adapter.setNewData(categoryList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing error only shows a short "加载失败" toast.
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
