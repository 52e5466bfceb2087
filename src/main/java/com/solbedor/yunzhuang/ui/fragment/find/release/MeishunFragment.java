/*
 * Shows a paged, pull-to-refresh list of feed posts that comes from one of four server calls,
 * picked on each load from the mode the constructor set. The base fragment's loadData hook runs
 * initView, which registers for EventBus, wires the refresh and load-more listeners and lays a
 * skeleton over the list, then requests the first page. A refresh response replaces the adapter's
 * data and a load-more response appends to it. The shared page counter is stepped back when a
 * load-more fails. Delete, like and search events from elsewhere patch or reload the list on the
 * main thread.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.MeiShunAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.events.SearchHomeContentEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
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

public class MeishunFragment extends NewBaseFragment {
    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView mRecyclerViewMeiSoon;
    private Unbinder unbinder;
    private MeiShunAdapter adapter;
    /**
     * Placeholder shown until the first successful response; it is nulled once hidden so later
     * responses skip it.
     */
    SkeletonScreen skeletonScreen;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Keyword sent to searchDynamicsFeed; it only reaches the server when searchMode is true and
     * neither userId nor mineOnly takes precedence.
     */
    private String searchContent = "";
    boolean searchMode = false;
    /**
     * When true, loads the collected posts of the user id stored in SPUtils under user_id.
     */
    boolean mineOnly = false;
    /**
     * Another user's id; when non-empty it overrides every other mode in loadData.
     */
    private String userId = "";
    private List<TopicCategoryListInfoBody> topicList = new ArrayList<>();

    public MeishunFragment() {
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        // The shared page counter is raised before the request so it carries the next page, and a
        // failed response steps it back; the spinner closes after 500 ms whether or not the
        // response has arrived.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            loadData(pageNumber, requestCodeHigh);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void initView() {
        EventBus.getDefault().register(this);
        setListeners();
        initExtra();

        adapter = new MeiShunAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMeiSoon.setLayoutManager(linearLayoutManager);
        // The adapter is handed to the skeleton helper together with the inner recyclerView;
        // onNext hides the skeleton on the first success.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(mRecyclerViewMeiSoon.recyclerView, adapter, R.layout.item_meishui_skeleton);
    }

    private void refreshData() {
        // Going back to page 1 with the low request code makes the response replace the list
        // rather than append to it.
        pageNumber = 1;
        loadData(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteEvent event) {
        Log.e("dev>>> 删除 最新", "" + event.getPositon());
        String id = event.getId();
        // the event is broadcast to every list, so the position may lie outside this one
        if (adapter.getData().size() <= event.getPositon()) {
            return;
        }
        // Ids are compared as strings, so an item is removed only when the one at that position is
        // the one the event names.
        String id2 = String.valueOf(adapter.getData().get(event.getPositon()).id);
        if (id.equals(id2)) {
            adapter.remove(event.getPositon());
            adapter.notifyItemChanged(event.getPositon());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(SearchHomeContentEvent event) {
        Log.e("dev>>> search ms", "" + event.getSearchContent());
        searchContent = event.getSearchContent();
        // Views are bound only between createContentView and onDestroyView; outside that window
        // the keyword is kept and used by the next load.
        if (refreshLayout == null) {
            return;
        }
        refreshData();
    }

    @Override
    protected void loadData() {
        // initView must run first, because the request callbacks use the adapter and
        // skeletonScreen that it creates.
        initView();
        loadData(pageNumber, requestCodeLow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed fragment stops receiving
        // delete, like and search events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; SearchEvent's null check on refreshLayout
        // relies on this.
        unbinder.unbind();
    }

    // requestCode: 2000 = refresh, 2001 = load more
    private void loadData(int requestPageNum, int requestCode) {
        String pageNum = requestPageNum + "";
        String pageSize = 10 + "";
        // Sources nest by precedence: a non-empty userId wins, then mineOnly, then searchMode,
        // else the plain feed. Example: searchMode true with an empty userId and mineOnly false
        // gives searchDynamicsFeed with the current keyword. Only the final choice, other, is
        // subscribed.
        Observable<BaseInfo<HomeDynamicsInfoBody>> listHomeDynamic = HttpClient.Builder.createJava().
                listDynamicsPage(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListPageBody(pageSize, pageNum));
        Observable<BaseInfo<HomeDynamicsInfoBody>> listSearchHomeDynamic = searchMode ?
                HttpClient.Builder.createJava().searchDynamicsFeed(SPUtils.getInstance().getString("token"),
                        JsonUtils.searchKeywordBody(pageNum, pageSize, searchContent))
                : listHomeDynamic;

        Observable<BaseInfo<HomeDynamicsInfoBody>> listMyHomeDynamic = mineOnly ?
                HttpClient.Builder.createJava().listMyCollectedDynamicFeed(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody(pageSize, pageNum, SPUtils.getInstance().getString("user_id")))
                : listSearchHomeDynamic;

        Observable<BaseInfo<HomeDynamicsInfoBody>> other = !TextUtils.isEmpty(userId) ?
                HttpClient.Builder.createJava().listMyCollectedDynamicFeed(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody(pageSize, pageNum, userId))
                : listMyHomeDynamic;

        // The request runs on the io scheduler and results come back on the main thread, where the
        // adapter and views may be touched.
        other
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> body) {
                        // Only code 200 counts as success; with any other code the list is left as
                        // it is.
                        if (body.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            if (body.getData() != null) {
                                switch (requestCode) {
                                    case requestCodeLow:
                                        // An empty or null page on refresh shows the no-results
                                        // empty view instead of replacing the list.
                                        if (body.getData().records != null && body.getData().records.size() > 0 && !"[]".equals(body.getData().records)) {
                                            adapter.setNewData(body.getData().records);
                                        } else {
                                            mRecyclerViewMeiSoon.setEmptyView(R.mipmap.img_nosearch, "没找到相关美瞬，换个词试试！");
                                            mRecyclerViewMeiSoon.showEmptyView();
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // Appends the next page below the items already shown.
                                        adapter.addData(body.getData().records);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else if (requestCode == requestCodeHigh && pageNumber == requestPageNum) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: load-more asks for page 3 while pageNumber is 3; on failure the
                        // counter returns to 2, so the next load-more asks for page 3 again. If a
                        // refresh has already reset it to 1, it stays at 1.
                        if (requestCode == requestCodeHigh && pageNumber == requestPageNum) {
                            pageNumber--;
                        }
                        // Every failed request, refresh or load-more, shows the same short toast.
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点赞 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent event) {
        Log.e("dev>>> 点赞 最新", "" + event.getPosition());
        // Only type 0 events are handled, and only for a position inside this list; the item's
        // like count and flag change in place and the row is redrawn without a reload.
        if (adapter.getData().size() > event.getPosition() && event.getType() == 0) {
            adapter.getData().get(event.getPosition()).likeCount = event.getLikeCount();
            adapter.getData().get(event.getPosition()).likeFlag = event.getLikeFlag();
            adapter.notifyItemChanged(event.getPosition());
        }
    }

    private void initExtra() {

    }

    @SuppressLint("ValidFragment")
    public MeishunFragment(boolean search, String searchContent) {
        this.searchMode = search;
        this.searchContent = searchContent;
    }

    @SuppressLint("ValidFragment")
    public MeishunFragment(boolean search) {
        // Despite the parameter name, this sets mineOnly, not searchMode.
        this.mineOnly = search;
    }

    //其他用户
    @SuppressLint("ValidFragment")
    public MeishunFragment(String otherUserId) {
        // Lists another user's collected posts by their id.
        this.userId = otherUserId;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_new_mei_soon, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
