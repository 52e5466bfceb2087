/*
 * Provides a fragment that binds a RecyclerView and an add button, then fills the list with an
 * OnlineAddressAdapter built through its no-argument constructor. initView binds the views and
 * keeps the Unbinder, initData configures the list, and onDestroyView releases the bindings. A
 * click on btnAdd is routed through the generated binding to onViewClicked.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.ui.activities.addmanag.OnlineAddressAdapter;

public class OnlineFragment extends BaseFragment {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
  @BindView(R.id.btnAdd)
  QMUIRoundButton btnAdd;
  /**
   * Kept from initView so onDestroyView can release the views. It is null if onDestroyView runs
   * before initView.
   */
  private Unbinder unbinder;
  private OnlineAddressAdapter adapter;
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }
    @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view fields and the click listener, so the fragment stops holding views that have
    // been destroyed.
    unbinder.unbind();
  }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This step relies on initView having bound recycleView already; otherwise it throws a
        // NullPointerException.
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OnlineAddressAdapter();
        recycleView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_address;
    }

  @OnClick(R.id.btnAdd)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnAdd:
        break;

        default:break;
    }
  }
}
