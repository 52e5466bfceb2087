/*
 * Hosts a two-column grid of vlog items with pull-to-refresh, load-more and a loading view shown
 * once setup ends. initData runs setupViews and then refresh right away, so loadPage is first
 * called with page 1 and type 2000. Load-more raises the page counter and calls loadPage with type
 * 2001. Delete events posted elsewhere remove matching rows, and the bus registration and the view
 * binding are released in onDestroy and onDestroyView.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.FoundVideoAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLithographyFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
     CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FoundVideoAdapter adapter;
    private List<VLogSearchInfoBody.RecordsBean> items = new ArrayList<>();
    /**
     * Read only in setupViews, to decide whether a vertical divider decoration is added.
     */
    private boolean showDivider;
    private Unbinder binding;

    @Override
    protected void initView(View root) {
        binding = ButterKnife.bind(this, root);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews();
        refresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_recommend;
    }

    private void setupViews() {
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) ->refresh());
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) ->loadMore());

        // Two columns per row; the adapter is then built with the original-vlog item layout and
        // filter, starting with no data.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (showDivider) {
            recyclerview.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_divider));
        }
        adapter = new FoundVideoAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_ORIGINAL);
        recyclerview.setAdapter(adapter);
        recyclerview.setProgressView(R.layout.view_progress_layout);

        // The loading view is shown before any data is requested.
        recyclerview.showLoadingView();
    }



    /**
     * Raises the page before asking, for example from 1 to 2, and passes type 2001 to mark an
     * append.
     */
    private void loadMore() {
        currentState++;
        loadPage(currentState, 2001);
    }


    /**
     * Resets to page 1, asks with type 2000, and closes the refresh header after 500 ms without
     * waiting for data.
     */
    private void refresh() {
        currentState = 1;
        loadPage(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }

    private void loadPage(int n, int type) {
    }
    /**
     * Uses the same guard as the other lists: the position must be in range and the row's id, as a
     * string, must equal the event id; otherwise nothing is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteVlogEvent event) {
        Log.e("cje>>> 删除 Vlog home", event.getPositon() + "");
        if (adapter.getData().size() > event.getPositon()
                && event.getId().equals(adapter.getData().get(event.getPositon()).getId()+"")) {
            adapter.remove(event.getPositon());
            adapter.notifyItemChanged(event.getPositon());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is assigned in initView.
        binding.unbind();
    }
}
