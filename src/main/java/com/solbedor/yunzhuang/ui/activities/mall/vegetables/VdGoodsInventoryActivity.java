/*
 * Shows a goods stock list as a vertical RecyclerView inside a SmartRefreshLayout, filled with six
 * fixed strings through VdGoodsInventoryAdapter. initData binds the views, sets a bold title and
 * then builds the list. Pull-to-refresh sets page back to 1 and load-more adds one to it. Both
 * only close their indicator after 500 ms and never change the list.
 */
package com.solbedor.yunzhuang.ui.activities.mall.vegetables;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.VdGoodsInventoryAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class VdGoodsInventoryActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private VdGoodsInventoryAdapter adapter;
    private List<String> goodsList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vd_goods_inventory;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initViews, because recyclerView and refreshLayout stay null until they
        // are bound.
        ButterKnife.bind(this);
        setTitleBold("商品库存列表", true);
        initViews();
    }

    private void initViews() {
        // Puts six identical entries in goodsList before the adapter is built. The adapter is
        // given this same list.
        for (int i = 0;i < 6;i++){
            goodsList.add("小白菜 每份300克");
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new VdGoodsInventoryAdapter(R.layout.vd_goods_inventory_item_layout, goodsList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Each pull-up raises page by one, for example 1 to 2 to 3. Nothing is fetched, and
     * finishLoadMore(500) ends the loading indicator after a 500 ms delay.
     */
    private void loadMore(){
        page++;
        refreshLayout.finishLoadMore(500);
    }


    /**
     * Resets page to 1 and closes the refresh indicator after 500 ms. The six entries are left
     * unchanged.
     */
    private void refreshData() {
        page = 1;
        refreshLayout.finishRefresh(500);
    }
}
