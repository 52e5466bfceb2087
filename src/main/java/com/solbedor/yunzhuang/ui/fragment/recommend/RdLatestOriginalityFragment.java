/*
 * Supplies fragment_rd_latest_originality as its layout, binds the recycler view with ButterKnife
 * in initView and releases it in onDestroyView. initData then calls the public loadData.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFragment;

//推荐 最新 - 【最新原创】
public class RdLatestOriginalityFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initView having run first, since unbinder is null until then.
        unbinder.unbind();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rd_latest_originality;
    }

    public void loadData() {

    }
}
