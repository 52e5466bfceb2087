/*
 * Shows short videos in a two-column grid, paged by currentState, from the plain list endpoint or,
 * when built in search mode, from a keyword search. initData wires the views, registers for
 * EventBus and loads page 1; pull-to-refresh reloads page 1, and load-more fetches the next page.
 * Search events set a new keyword and reload page 1. Delete and like events change a single row,
 * and only when the event's position still fits the adapter data. onLoadFailed rolls back the page
 * counter and closes the footer for failed load-more requests.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.FoundVideoAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.events.SearchHomeContentEvent;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLithographyFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FoundVideoAdapter adapter;
    private List<VLogSearchInfoBody.RecordsBean> vlogs = new ArrayList<>();

    /**
     * Sent only in search mode. SearchEvent may replace it at any time, but searchMode itself is
     * set only by the two-argument constructor.
     */
    private String searchKeyword = "";
    boolean searchMode = false;

    public NewLithographyFragment() {
    }

    private void setupViews() {

        // Paired with the unregister in onDestroy rather than onDestroyView.
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshVlogs());
        // 加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new FoundVideoAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_ORIGINAL);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Increments first so the request asks for the new page; onLoadFailed undoes this if that page
     * fails.
     */
    private void loadNextPage() {
        currentState += 1;
        this.loadVlogs(currentState, 2001);
    }

    /**
     * A failed refresh leaves the list and the counter untouched. A failed load-more steps the
     * counter back only if it still equals the failed page, and the footer closes as failed.
     * Example: page 3 fails while currentState is 3, it returns to 2, and the next load-more
     * retries page 3.
     */
    private void onLoadFailed(int page, int requestCode) {
        if (requestCode == 2001) {
            if (currentState == page) {
                currentState -= 1;
            }
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Closes the refresh header after 500 ms rather than on the response.
     */
    private void refreshVlogs() {
        currentState = 1;
        this.loadVlogs(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }


    /**
     * Removes the row only when the position is in range and the item there has the event's id, so
     * an event for a row that has since moved or vanished is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteVlogEvent deleteVlogEvent) {

        Log.e("dbg>>> 删除 Vlog", deleteVlogEvent.getPositon() + "");
        if ((adapter.getData()).size() > deleteVlogEvent.getPositon()
                && deleteVlogEvent.getId().equals(String.valueOf((adapter.getData()).get(deleteVlogEvent.getPositon()).getId()))) {
            adapter.remove(deleteVlogEvent.getPositon());
            adapter.notifyItemChanged(deleteVlogEvent.getPositon());
        }
    }

    /**
     * Always reloads from page 1; outside search mode the keyword is stored but not sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(SearchHomeContentEvent searchHomeContentEvent) {
        Log.e("dbg>>> SearchHome", searchHomeContentEvent.getSearchContent() + "");
        searchKeyword = searchHomeContentEvent.getSearchContent();
        refreshVlogs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_recommend;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.setupViews();
        this.refreshVlogs();
    }

    /**
     * Values set here live only in fields, so a fragment that the system recreates through the
     * no-argument constructor starts with searchMode false and an empty keyword.
     */
    @SuppressLint("ValidFragment")
    public NewLithographyFragment(boolean searchMode, String searchKeyword) {
        this.searchMode = searchMode;
        this.searchKeyword = searchKeyword;
    }

    /**
     * Acts only on type 1 events whose position is in range, copying the new count and flag into
     * that item and redrawing its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent likeRefreshEvent) {

        Log.e("dbg>>> 点赞 最新", likeRefreshEvent.getPosition() + "");
        if ((adapter.getData()).size() > likeRefreshEvent.getPosition() && 1 == likeRefreshEvent.getType()) {
            adapter.getData().get(likeRefreshEvent.getPosition()).setLikeCount(likeRefreshEvent.getLikeCount());
            adapter.getData().get(likeRefreshEvent.getPosition()).setLikeFlag(likeRefreshEvent.getLikeFlag());
            adapter.notifyItemChanged(likeRefreshEvent.getPosition());
        }
    }

    /**
     * Pages of 10. Code 2000 replaces the list and 2001 appends. On errors and non-200 codes a
     * load-more closes the footer and keeps the previous page number.
     */
    private void loadVlogs(int page, int requestCode) {

        Observable<BaseInfo<VLogSearchInfoBody>> observable;

        // The body builders take size and page in different orders: size first for the list, page
        // first for the search.
        if (!searchMode) {
            observable = HttpClient.Builder.createRelease()
                    .listVideoBlogs(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody("10", String.valueOf(page)));
        } else {
            observable = HttpClient.Builder.createRelease().searchVideoBlogPage(SPUtils.getInstance().getString("token"), JsonUtils.searchKeywordBody(String.valueOf(page), "10", searchKeyword));
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> searchInfoBodyBaseInfo) {
                        if (searchInfoBodyBaseInfo.getCode() == 200) {
                            vlogs = searchInfoBodyBaseInfo.getData().getRecords();
                            switch (requestCode) {
                                // 刷新数据
                                case 2000:
                                    // An empty first page shows the empty view and keeps any rows
                                    // already in the adapter.
                                    if (vlogs != null && vlogs.size() > 0 && !"[]".equals(vlogs)) {
                                        adapter.setNewData(vlogs);
                                    } else {
                                        recyclerview.setEmptyView(R.mipmap.img_nosearch, "没找到相关微影，换个词试试!");
                                        recyclerview.showEmptyView();
                                    }
                                    break;
                                // 加载更多数据
                                case 2001: {
                                    // An empty page marks the footer as having no more data, and
                                    // currentState keeps the advanced value.
                                    if (vlogs != null && vlogs.size() > 0) {
                                        adapter.addData(vlogs);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                break;
                            }
                        } else {
                            // A non-200 reply is handled like a network error.
                            onLoadFailed(page, requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadFailed(page, requestCode);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
