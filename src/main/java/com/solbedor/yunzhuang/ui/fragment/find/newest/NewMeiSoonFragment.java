/*
 * Shows a paged vertical list of the newest dynamics from the server. Pull-to-refresh reloads page
 * 1, and load-more asks for the next page. The inherited currentState holds the page number: the
 * listeners set it, loadData sends it with code 2000 (replace the list) or 2001 (append), and the
 * callbacks roll it back when a load-more fails. initData wires the listeners, the adapter and the
 * EventBus subscription after the views are bound, and delete events remove the matching rows.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.meisoon.MeishengduoAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMeiSoonFragment extends BaseFragment {

    @BindView(R.id.mRecyclerViewMeiSoon)
    RecyclerView mRecyclerViewMeiSoon;
    Unbinder viewUnbinder;
    private Unbinder headerUnbinder;

    private MeishengduoAdapter adapter;

    private List<TopicCategoryListInfoBody> topicList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Refresh resets to page 1 and replaces the list. Load-more first advances the page, e.g. from
     * 3 to 4, then appends. Both close their spinner after 500 ms without waiting for the
     * response.
     */
    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentState = 1;
            loadData(currentState, 2000);
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            currentState++;
            loadData(currentState, 2001);
            refreshlayout.finishLoadMore(500);
        });
    }

    private void initViews() {
        // Unregistered in onDestroy, so delete events reach Event from here until the fragment is
        // destroyed.
        EventBus.getDefault().register(this);

        initRefreshListeners();
        initExtras();

        // Starts empty; rows arrive only through loadData's setNewData and addData.
        adapter = new MeishengduoAdapter(null);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMeiSoon.setLayoutManager(manager);
        mRecyclerViewMeiSoon.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteEvent event) {
        Log.e("cje>>> 删除 最新", event.getPositon() + "");
        // A row is removed only when the event's id matches the id of the item at that position,
        // so a stale position that now points at another row leaves the list unchanged.
        if (event.getId().equals(String.valueOf(adapter.getData().get(event.getPositon()).id))) {
            adapter.remove(event.getPositon());
            adapter.notifyItemChanged(event.getPositon());
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load fetches whatever page currentState holds, as a fresh list (2000).
        loadData(currentState, 2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerUnbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        headerUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle mBundle) {
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }

    private void initExtras() {
    }

    /**
     * @param currentPage   当前请求的页码
     * @param requestState  请求的类型
     */
    private void loadData(int currentPage, int requestState) {

        // Logs only whether a token is stored, not its value.
        Log.e("cje>>> token", TextUtils.isEmpty(SPUtils.getInstance().getString("token")) ? "empty" : "present");

        // Asks for 10 items of currentPage with the stored token. The request runs on the io
        // scheduler, and results arrive on the main thread, where the adapter may be changed.
        HttpClient.Builder.createRelease().listDynamicsPage(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody(String.valueOf(10), currentPage + "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo<HomeDynamicsInfoBody> beanInfoBase) {
                // A 200 response with missing or empty records leaves both the list and
                // currentState as they are.
                if (beanInfoBase.getCode() == 200 && beanInfoBase.getData() != null && beanInfoBase.getData().records != null && beanInfoBase.getData().records.size() > 0) {
                    switch (requestState) {
                        case 2000://第一次初始化
                            adapter.setNewData(beanInfoBase.getData().records);
                            break;
                        case 2001://加载更多
                            adapter.addData(beanInfoBase.getData().records);
                            break;
                    }
                } else if (beanInfoBase.getCode() != 200 && requestState == 2001) {
                    currentState--;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors roll back the page the same way. A failed refresh keeps
                // currentState at 1.
                if (requestState == 2001) {
                    currentState--;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
