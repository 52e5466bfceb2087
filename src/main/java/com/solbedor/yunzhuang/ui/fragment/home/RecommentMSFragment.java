/*
 * Shows dynamics from listDynamics in a two-column grid, paged by pull-to-refresh and load-more,
 * and patches rows when delete or like events arrive over EventBus. initData calls initEvents,
 * which registers for events, sets the refresh listeners and builds the adapter behind a skeleton
 * placeholder. The first request comes from onLazyLoad. Each response hides the skeleton once,
 * then replaces rows (2000) or appends them (2001), with currentState as the shared page counter.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.HomeMSAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerViewPadding;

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
 * 新页面 —— 推荐
 */

public class RecommentMSFragment extends BaseFragment {

    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerViewPadding mRecyclerViewMeiSoon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Unbinder from the bind in initView; released in onDestroyView.
     */
    private Unbinder rootUnbinder;
    private List<TopicCategoryListInfoBody> topics = new ArrayList<>();
    Unbinder viewUnbinder;

    HomeMSAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_r_ms;
    }


    /**
     * 监听刷新
     *
     */
    private void bindRefreshListeners() {
        refreshLayout.setOnRefreshListener(
                (RefreshLayout refreshLayout) -> {
                    // A refresh restarts at page 1 and replaces the grid's rows.
                    currentState = 1;
                    loadDynamics(currentState,2000);
                    refreshLayout.finishRefresh(500);
                }
        );

        refreshLayout.setOnLoadMoreListener(
                (RefreshLayout refreshLayout) -> {
                    // Advances the page before requesting it; onError steps it back if that page
                    // fails.
                    currentState = currentState + 1;
                    loadDynamics(currentState,2001);
                    // The footer closes after 500 ms regardless of the result, so the response
                    // handler never finishes it.
                    refreshLayout.finishLoadMore(500);
                }
        );
    }

    /**
     * 事件封装 初始化
     *
     */
    private void initEvents() {
        // EventBus throws if this object is already registered, so initEvents must run only once
        // before the unregister in onDestroy.
        EventBus.getDefault().register(this);//订阅
        bindRefreshListeners();
        initRecyclerView();
    }

    /**
     * RecyclerView 初始化
     *
     */
    private void initRecyclerView() {
        // Two items per row.
        mRecyclerViewMeiSoon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HomeMSAdapter(R.layout.home_vlog_original_item_layouts, null);
        // Skeleton rows stay until the first code-200 response or the first error; after that
        // skeletonScreen is null.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(mRecyclerViewMeiSoon.recyclerView, adapter, R.layout.home_vlog_original_item_skeleton);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteEvent message) {
        Log.e("dbg>>> 删除 最新",message.getPositon()+"");
        // Acts only if the position still exists and the row there has the event's id (compared as
        // text via +""). For example, with 5 rows, position 5 is ignored, as is a position whose
        // row has since changed.
        if (adapter.getData().size()>message.getPositon()
                && message.getId().equals(adapter.getData().get(message.getPositon()).id+"")){
            adapter.remove(message.getPositon());
            adapter.notifyItemChanged(message.getPositon());
        }
    }

    @Override
    protected void initView(View view) {
        rootUnbinder = ButterKnife.bind(this, view);
    }

    /**
     * 懒加载
     *
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Runs as a refresh (2000) with whatever page currentState holds now. The observer uses
        // adapter and skeletonScreen, so initData must already have run.
        loadDynamics(currentState,2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initEvents; events posted after this no longer reach the
        // fragment.
        EventBus.getDefault().unregister(this);//取消订阅
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in initView, which nulls mRecyclerViewMeiSoon and
        // refreshLayout.
        rootUnbinder.unbind();
    }

    /**
     * 初始化 调用
     *
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        initEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent message) {
        Log.e("dbg>>> 点赞 最新",message.getPosition()+"");
        // Positions past the end are ignored. Only type 0 events copy the like count and flag into
        // that row and redraw it, and no id check is made here.
        if (adapter.getData().size()>message.getPosition()){
            if (message.getType() == 0){
                adapter.getData().get(message.getPosition()).likeCount=message.getLikeCount();
                adapter.getData().get(message.getPosition()).likeFlag= message.getLikeFlag();
                adapter.notifyItemChanged(message.getPosition());
            }

        }
    }

    /**
     * @param pageNum     页码
     * @param refreshType 2000 刷新，2001 加载更多
     */
    private void loadDynamics(int pageNum, int refreshType) {
        // The request body carries the page number and the stored user_id; the token also comes
        // from SPUtils.
        HttpClient.Builder.createJava().listDynamics(
                SPUtils.getInstance().getString("token"),
                JsonUtils.newListMemberPageBody(
                        String.valueOf(10),
                        String.valueOf(pageNum),
                        SPUtils.getInstance().getString("user_id")
                )

        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> dynamicsInfoBody) {
                        if (dynamicsInfoBody.getCode() == 200) {
                            // The first successful response hides the placeholder; nulling it
                            // makes later responses skip this step.
                            if (skeletonScreen!=null){
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen=null;
                            }
                            HomeDynamicsInfoBody data = dynamicsInfoBody.getData();
                            if (data != null) {
                                switch (refreshType) {

                                    // 刷新
                                    case 2000:
                                        // A refresh with no records shows the empty view with
                                        // img_gg_null; rows already in the adapter are not
                                        // cleared.
                                        if (data.records != null && data.records.size() > 0 &&
                                                !"[]".equals(data.records))
                                            adapter.setNewData(data.records);
                                        else mRecyclerViewMeiSoon.showEmptyView(R.mipmap.img_gg_null, "暂无数据~");
                                        break;

                                    // 加载更多
                                    case 2001:
                                        // Appends records without any empty check; the footer was
                                        // already closed by the listener's 500 ms timer.
                                        adapter.addData(data.records);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("dbg>>> 动态 最新", "loadDynamics failed", e);
                        // The empty view appears only while the skeleton is still up, meaning
                        // nothing has loaded yet; later failures keep the rows shown.
                        if (skeletonScreen!=null){
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen=null;
                            mRecyclerViewMeiSoon.showEmptyView(R.mipmap.img_gg_null, "暂无数据~");
                        }
                        // A failed load-more gives its page back only if no other request has
                        // moved the counter. Page 4 failing while currentState is 4 leaves it at
                        // 3.
                        if (refreshType == 2001 && currentState == pageNum) {
                            currentState = pageNum - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Placeholder created in initRecyclerView and set to null once hidden.
     */
    SkeletonScreen skeletonScreen;

}
