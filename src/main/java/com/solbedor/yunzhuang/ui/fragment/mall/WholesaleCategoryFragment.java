/*
 * Shows the child categories of one parent category in a three-column grid. initData restores
 * categoryId and shopType from the arguments, builds a WholesaleCategoryAdapter that carries
 * shopType, and calls loadCategories. loadCategories posts the parent id and fills the adapter
 * from the response on the main thread.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.WholesaleCategoryAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of WholesaleShopActivity: the sub-categories of a top-level goods category, three to a
 * row. Tapping one opens its goods list (WholesaleCategoryAdapter) for the shop type.
 */
public class WholesaleCategoryFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The parent category whose children are requested.
     */
    private String categoryId;
    /**
     * Only passed through to the adapter.
     */
    private String shopType;
    /**
     * Created in initData and filled by loadCategories.
     */
    private WholesaleCategoryAdapter adapter;

    /**
     * The framework recreates fragments through this constructor; both ids then come back from the
     * arguments.
     */
    public WholesaleCategoryFragment() {}

    /**
     * Both values also go into the arguments, which initData reads back; the fields set here
     * matter only until then.
     */
    @SuppressLint("ValidFragment")
    public WholesaleCategoryFragment(String categoryId, String shopType) {
        this.categoryId = categoryId;
        this.shopType = shopType;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("shopType", shopType);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the adapter is built, because the adapter takes shopType at
        // construction.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            shopType = getArguments().getString("shopType");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new WholesaleCategoryAdapter(R.layout.item_wholesale_category, null, shopType);
        recyclerView.setAdapter(adapter);
        // Runs once per initData. There is no refresh or paging; the whole list comes in one
        // response.
        loadCategories();
    }

    private void loadCategories() {
        // The request sends the stored token and a body built from categoryId alone.
        HttpClient.Builder.createRelease()
                .queryGoodsCategories(SPUtils.getInstance().getString("token"), JsonUtils.mallParentIdBody(categoryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<GoodsCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<List<GoodsCategoryListInfoBody>> info) {
                        // Any other code is ignored, and the grid keeps its current rows.
                        if (info.getCode() == 200) {
                            // Replaces all rows with the returned list.
                            adapter.setNewData(info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport errors raise a toast; a non-200 reply stays silent.
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wholesale_category;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
