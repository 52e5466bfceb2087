/*
 * Sets up a SmartRefreshLayout around a vertical list backed by a SellVegetableAllAdapter created
 * with no data. ButterKnife binds the views in initView, initData configures them, and
 * onDestroyView unbinds them.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.SellVegetableAllAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;

/**
 * One tab of SellVegetablesActivity (全部, 新鲜蔬菜, 时令水果). No request serves vegetable goods,
 * so the list stays empty; refresh and load-more only close their indicators.
 */
public class SellVegetableAllFragment extends BaseFragment {
    /**
     * Assigned in initView; onDestroyView depends on it.
     */
    private Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The id here is recyclerView, not the recyclerview used by SalesRankingFragment's layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The 500 ms delays keep each indicator visible briefly before it closes.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh(500));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore(500));
        // LinearLayoutManager gives a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SellVegetableAllAdapter(R.layout.item_sell_vegetable_all, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell_vegetable_all;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
