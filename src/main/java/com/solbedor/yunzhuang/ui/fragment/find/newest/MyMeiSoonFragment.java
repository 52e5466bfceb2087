/*
 * Shows a paged list of moments posted by one member, whose id comes from the two-argument
 * constructor, with a skeleton until the first successful reply. setupViews registers for bus
 * events, wires refresh and load-more, attaches the adapter and shows the skeleton; onLazyLoad
 * then requests the current page. loadPage tags each record with isHomepage before handing it to
 * the adapter. onLoadFailed decides whether a failure steps the page counter back or shows the
 * error view. Delete events posted elsewhere remove single rows.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.solbedor.yunzhuang.adapter.found.MeiShunAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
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
 * Discription :我的美顺
 */

public class MyMeiSoonFragment extends BaseFragment {

    private Unbinder binding;
    /**
     * Only binding, not this one, is unbound in onDestroyView.
     */
    Unbinder bindingRoot;//在onCreateView内进行绑定
    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView mRecyclerViewMeiSoon;
    SkeletonScreen skeletonScreen;
    private MeiShunAdapter adapter;
    private List<TopicCategoryListInfoBody> items = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The member whose moments are requested; null when the no-argument constructor is used.
     */
    private String userId;
    //传给每条记录的 homepage 标记
    boolean isHomepage;
    public MyMeiSoonFragment() {
    }

    /**
     * Stores the member id and the homepage flag that loadPage reads later.
     */
    @SuppressLint("ValidFragment")
    public MyMeiSoonFragment(String userId,boolean isHomepage) {
        this.userId = userId;
        this.isHomepage=isHomepage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class produces the root view, and the views are bound on it before it is
        // returned.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        bindingRoot = ButterKnife.bind(this, inflate);
        return inflate;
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
        // A refresh resets to page 1 with type 2000 and closes the header after 500 ms, without
        // waiting for the reply.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            currentState = 1;
            loadPage(currentState, 2000);
            refreshLayout.finishRefresh(500);
        });
        // Load-more raises the page before asking; if the request fails, onLoadFailed lowers it
        // again.
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            currentState++;
            loadPage(currentState, 2001);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void setupViews() {
        EventBus.getDefault().register(this);

        initListeners();
        emptyInit();
        adapter = new MeiShunAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMeiSoon.setLayoutManager(manager);
        // The adapter is attached before the skeleton is shown over the inner recycler view.
        mRecyclerViewMeiSoon.setAdapter(adapter);
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(mRecyclerViewMeiSoon.recyclerView,adapter, R.layout.item_meishui_skeleton);
    }

    /**
     * Removes a row only when the position is inside the list and the row there carries the
     * event's id as a string; any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteEvent event) {
        Log.e("cje>>> 删除位置", event.getPositon() + "");
        if (adapter.getData().size() > event.getPositon()
                && event.getId().equals(adapter.getData().get(event.getPositon()).id+"")) {
            adapter.remove(event.getPositon());
            adapter.notifyItemChanged(event.getPositon());
        }
    }

    /**
     * Issues the first request for the current page with type 2000, so the reply replaces the
     * list.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadPage(currentState, 2000);
    }

    /**
     * Requests page n at 10 records per page for userId, with the stored token; results are
     * handled on the main thread, and the subscription goes to addDisposable.
     */
    private void loadPage(int n, int type) {
        //自己
        HttpClient.Builder.createRelease().listMyDynamics(SPUtils.getInstance().getString("token")
                , JsonUtils.collectInformationMemberBody(String.valueOf(10), n+"", userId)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> info) {
                        if (info.getCode() == 200) {
                            //隐藏骨架屏
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            HomeDynamicsInfoBody data = info.getData();
                            if (data != null) {
                                // An empty first page clears the list and shows the empty view;
                                // an empty load-more page appends nothing.
                                if (data.records != null) {
                                    // Every record gets the same isHomepage flag before it reaches
                                    // the adapter, on both first load and load-more.
                                    for (int i = 0; i < data.records.size(); i++) {
                                        //标记是否为个人主页
                                        data.records.get(i).setHomepage(isHomepage);
                                    }
                                    switch (type) {
                                        case 2000://第一次加载
                                            if(data.records.size() == 0||"[]".equals(data.records)) {
                                                adapter.setNewData(data.records);
                                                mRecyclerViewMeiSoon.setEmptyView(R.layout.comment_view_seat_layout,R.mipmap.zanwushujupic, "哎呀，暂无美瞬数据！");
                                                mRecyclerViewMeiSoon.showEmptyView();
                                            }else{
                                                adapter.setNewData(data.records);
                                            }
                                            break;
                                        case 2001://加载更多
                                            adapter.addData(data.records);
                                            break;
                                    }
                                }

                            }
                        } else {
                            // The skeleton is hidden only on code 200, not here.
                            onLoadFailed(type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reported by the request take the same path as a non-200 reply.
                        onLoadFailed(type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed load-more gives its page back and keeps the loaded rows; a failed first load or
     * refresh shows the error view.
     */
    private void onLoadFailed(int type) {
        // For a load-more that asked for page 3, the counter goes back to 2, so the next load-more
        // asks for page 3 again.
        if (type == 2001) {
            currentState--;
            return;
        }
        // The error layout, image and message replace what the list shows.
        mRecyclerViewMeiSoon.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
        mRecyclerViewMeiSoon.showErrorView();
    }


    private void emptyInit() {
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
        // Releases the binding made in initView.
        binding.unbind();
    }
}
