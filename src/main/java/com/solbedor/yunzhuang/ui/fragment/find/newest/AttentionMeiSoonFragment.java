/*
 * Shows a paged, vertical list of moments posted by the accounts the signed-in user follows, with
 * a skeleton placeholder until data arrives. initView binds the views. initData registers for bus
 * events, wires pull-to-refresh and load-more, and shows the skeleton. onLazyLoad then issues the
 * first request. Every request goes through loadPage, which replaces the list for type 2000 and
 * appends for type 2001, while the currentState page counter tracks the last page asked for.
 * Delete and like events posted elsewhere patch single rows in place.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.MeiShunAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Discription :关注-美顺 fragment
 */

public class AttentionMeiSoonFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView, after which the
     * bound view fields are null.
     */
    private Unbinder binding;
    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView mRecyclerViewMeiSoon;
    /**
     * Set in setupViews and set back to null once hidden, so the null checks in loadPage let the
     * skeleton be hidden at most once.
     */
    SkeletonScreen skeletonScreen;
    private MeiShunAdapter adapter;
    private List<TopicCategoryListInfoBody> items = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }

    @Override
    protected void initView(View root) {
        binding = ButterKnife.bind(this, root);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews();
    }

    private void initListeners() {
        // A refresh resets to page 1 and replaces the list (type 2000); finishRefresh(500) closes
        // the header after half a second whether or not the response has arrived.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            currentState = 1;
            loadPage(currentState, 2000);
            refreshLayout.finishRefresh(500);
        });
        // Load-more raises the page before the request, for example from 2 to 3; if page 3 fails,
        // loadPage steps the counter back to 2, so the next pull asks for page 3 again.
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            currentState++;
            loadPage(currentState, 2001);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void setupViews() {
        // Needed for the two Event handlers to receive posts; it pairs with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        initListeners();

        // The adapter starts with no data; rows come only from loadPage.
        adapter = new MeiShunAdapter(null);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMeiSoon.setLayoutManager(manager);
        // The skeleton covers the list until the first response with code 200, or a failed
        // request, hides it in loadPage.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(mRecyclerViewMeiSoon.recyclerView,adapter, R.layout.item_meishui_skeleton);
    }


    /**
     * Runs the first request for whatever page currentState holds, with type 2000 so the result
     * replaces the list.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadPage(currentState, 2000);
    }
    /**
     * Removes a deleted row only if its position lies inside the list and the row there has the
     * event's id, compared as a string. For example, position 5 on a 5-row list is ignored, and so
     * is a row whose id no longer matches after an earlier removal shifted the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteEvent event) {
        Log.e("cje>>> 删除", event.getPositon() + "");
        if (adapter.getData().size() > event.getPositon()
                && event.getId().equals(adapter.getData().get(event.getPositon()).id+"")) {
            adapter.remove(event.getPositon());
            adapter.notifyItemChanged(event.getPositon());
        }
    }

    /**
     * Requests page n at 10 records per page, sending the stored token and the stored user id
     * twice through the request body builder. Results arrive on the main thread, and the
     * subscription goes to addDisposable. The type argument picks what a successful page does:
     * 2000 replaces the list and 2001 appends to it.
     */
    private void loadPage(int n, int type) {
        //关注
        HttpClient.Builder.createRelease().listMyFollowerDynamics(SPUtils.getInstance().getString("token")
                , JsonUtils.reqParamsPubBody(String.valueOf(10), String.valueOf(n), SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getString("user_id"))).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> info) {
                        // Responses with any other code leave the list and the skeleton as they
                        // are. A failed load-more steps the page counter back.
                        if (info.getCode() == 200) {
                            //隐藏骨架屏
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            if (info.getData() != null) {
                                switch (type) {
                                    case 2000://第一次加载
                                        List<HomeDynamicsInfoBody.RecordsEntityBean> records = info.getData().records;
                                        // An empty or missing first page shows the empty view
                                        // without calling setNewData, so the adapter's earlier
                                        // rows are not cleared.
                                        if(records!=null&&records.size()>0&&!"[]".equals(records)){
                                            adapter.setNewData(info.getData().records);
                                        }else{
                                            mRecyclerViewMeiSoon.setEmptyView(R.mipmap.img_gg_null, "暂无数据！");
                                            mRecyclerViewMeiSoon.showEmptyView();
                                        }
                                        break;
                                    case 2001://加载更多
                                        // The records are passed to addData as returned, with no
                                        // empty check.
                                        adapter.addData(info.getData().records);
                                        break;
                                }
                            }
                        } else if (type == 2001) {
                            currentState--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error moves the page counter the same way a non-200 reply does, but
                        // here the skeleton is hidden as well.
                        if (type == 2001) {
                            currentState--;
                        }
                        if (skeletonScreen != null) {
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only type 0 events change a row: the like count and flag are copied in and just that row is
     * redrawn. Positions outside the list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent event) {
        Log.e("cje>>> 点赞 最新", event.getPosition() + "");
        if (adapter.getData().size() > event.getPosition()) {
            if(event.getType()==0) {
                adapter.getData().get(event.getPosition()).likeCount = event.getLikeCount();
                adapter.getData().get(event.getPosition()).likeFlag = event.getLikeFlag();
                adapter.notifyItemChanged(event.getPosition());
            }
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
        // Clears the bound view fields; binding is assigned in initView, so this relies on
        // initView having run.
        binding.unbind();
    }
}
