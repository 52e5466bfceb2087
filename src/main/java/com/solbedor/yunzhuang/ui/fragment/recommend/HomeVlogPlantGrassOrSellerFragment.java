/*
 * Shows a two-column grid of vlog records, fetched ten per page, and keeps it in step with like
 * and delete events. loadData wires the pull-to-refresh and load-more listeners, builds the
 * adapter behind a skeleton placeholder, then requests page 1. A type of "4" sends every request
 * to loadVlogPage, which calls searchHotVideoBlogs. Any other type goes to loadVlogList, which
 * calls queryVideoBlogZoneList with the type and the stored user id. Refresh and load-more share
 * the pageNumber counter, and the request code passed along tells each response whether to replace
 * the list or append to it.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.annotation.SuppressLint;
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
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeVlogOriginalAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 首页种草
 */

public class HomeVlogPlantGrassOrSellerFragment extends NewBaseFragment {

    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Returned by ButterKnife.bind in createContentView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Created in initRecyclerView, so it stays null until loadData has run; both event handlers
     * read it.
     */
    private HomeVlogOriginalAdapter adapter;

    /**
     * In loadVlogPage only a first-page response assigns this field, while loadVlogList overwrites
     * it on every 200 response, including load-more.
     */
    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();

    /**
     * Set when the grid is built and nulled on the first 200 response, so the placeholder is
     * hidden once.
     */
    SkeletonScreen skeletonScreen;

    /**
     * Leaves type at its default "2"; a fragment recreated by the system goes through this
     * constructor, so a type given to the other one is lost then.
     */
    public HomeVlogPlantGrassOrSellerFragment() {
    }

    /**
     * "4" selects the hot-vlog search; any other value is sent to the zone-list query as its type
     * field.
     */
    private String type = "2";

    @SuppressLint("ValidFragment")
    public HomeVlogPlantGrassOrSellerFragment(String type) {
        this.type = type;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, then bound, so the annotated views exist before loadData
        // uses them.
        View rootView = inflater.inflate(R.layout.fragment_home_vlog_rv, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on the main thread so it can touch the adapter directly. The position is checked
     * against the list size first, so with 5 rows loaded an event for position 7 is ignored. Only
     * type 1 events copy the like count and flag, then redraw that single row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent event) {
        Log.e("dbg>>> 点赞 最新", "" + event.getPosition());
        if (adapter.getData().size() > event.getPosition()) {
            if (1 == event.getType()) {
                adapter.getData().get(event.getPosition()).setLikeCount(event.getLikeCount());
                adapter.getData().get(event.getPosition()).setLikeFlag(event.getLikeFlag());
                adapter.notifyItemChanged(event.getPosition());
            }
        }
    }

    /**
     * Removes a row only when the position is in range and the row there still has the event's id,
     * compared as text. A stale position then cannot delete a different vlog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteVlogEvent event) {
        Log.e("dbg>>> 删除 Vlog", "" + event.getPositon());
        if (adapter.getData().size() > event.getPositon()) {
            if (event.getId().equals(String.valueOf(adapter.getData().get(event.getPositon()).getId()))) {
                adapter.remove(event.getPositon());
                adapter.notifyItemChanged(event.getPositon());
            }
        }
    }

    /**
     * Order matters: the listeners call the load methods, initRecyclerView creates the adapter
     * they fill, and refreshData then asks for page 1.
     */
    @Override
    protected void loadData() {
        Log.e("dbg>>>", type + " ");
        initRefreshListeners();
        initRecyclerView();
        refreshData();

    }

    private void initRefreshListeners() {
        // Restarts from page 1 and closes the header after 500 ms without waiting for the
        // response.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
            refreshLayout.finishRefresh(500);
        });

        // Advances the page before asking for it; a failed request steps it back. Example: on page
        // 3 a pull asks for page 4, and if that fails pageNumber returns to 3 so the next pull
        // asks for 4 again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber = pageNumber + 1;
            if ("4".equals(type)) {
                loadVlogPage(pageNumber, requestCodeHigh);
            } else {
                loadVlogList(pageNumber, requestCodeHigh);
            }

            // Closes the footer after 500 ms whatever the response; loadVlogPage may finish it
            // sooner or mark the end of data.
            refreshLayout.finishLoadMore(500);
        });
    }

    private void initRecyclerView() {

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Starts with no rows; they arrive through setNewData or addData.
        adapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_SPECIAL_AREA);
        // The skeleton is laid over the custom view's inner recyclerView and stays until the first
        // successful response.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, adapter, R.layout.circle_discover_waterfall_rv_item_skeleton);
    }

    private void refreshData() {
        pageNumber = 1;
        if ("4".equals(type)) {
            loadVlogPage(pageNumber, requestCodeLow);
        } else {
            loadVlogList(pageNumber, requestCodeLow);

        }

    }

    /**
     * Fetches hot vlogs, page size 10, with the stored token. requestCodeLow replaces the list and
     * requestCodeHigh extends it.
     */
    private void loadVlogPage(int pageNum, int requsetCode) {
        HttpClient.Builder.createRelease()
                .searchHotVideoBlogs(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody(10 + "", pageNum + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> info) {
                        // Any code other than 200 counts as a failure.
                        if (info.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            switch (requsetCode) {
                                case requestCodeLow:
                                    records = info.getData().getRecords();
                                    // A non-empty first page replaces the list; a null or empty
                                    // one shows the empty-list image and message instead.
                                    if (records != null && records.size() > 0 && !("[]").equals(records)) {
                                        adapter.setNewData(records);
                                    } else {
                                        recyclerview.setEmptyView(R.mipmap.img_gg_null, "没找到相关微影，换个词试试！~");
                                        recyclerview.showEmptyView();
                                    }
                                    break;
                                case requestCodeHigh:
                                    // An empty next page marks the footer as having no more data
                                    // instead of appending.
                                    if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                                        adapter.addData(info.getData().getRecords());
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else {
                            // A failed load-more gives its page back; a failed refresh clears the
                            // list.
                            if (requsetCode == requestCodeHigh) {
                                pageNumber--;
                                return;
                            }
                            adapter.setNewData(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors roll back only the page of a load-more; after a failed refresh
                        // the list stays as it was.
                        if (requsetCode == requestCodeHigh) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses the same paging as loadVlogPage but queries the zone list with the type and the stored
     * user id.
     */
    private void loadVlogList(int pageNum, int requsetCode) {
        HttpClient.Builder.createRelease()
                .queryVideoBlogZoneList(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListRecommendBody(10 + "", pageNum + "", type + "", SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> info) {
                        if (info.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            VLogSearchInfoBody data = info.getData();
                            records = data != null ? data.getRecords() : null;

                            // Only a non-empty page reaches the switch. An empty first page leaves
                            // the current rows in place, and an empty next page neither adds rows
                            // nor marks the end of data.
                            if (data != null && info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {

                                switch (requsetCode) {
                                    case requestCodeLow:

                                        if (records != null && records.size() > 0 && !("[]").equals(records)) {
                                            adapter.setNewData(records);
                                        } else {
                                            recyclerview.setEmptyView(R.mipmap.img_gg_null, "没找到相关微影，换个词试试！~");
                                            recyclerview.showEmptyView();
                                        }
                                        break;
                                    case requestCodeHigh:
                                        // Appends without finishing the footer; the listener's
                                        // delayed finishLoadMore closes it.
                                        adapter.addData(info.getData().getRecords());
                                        break;
                                }
                            }
                        } else if (requsetCode == requestCodeHigh) {
                            // On load-more a non-200 response returns the page; on refresh nothing
                            // changes.
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requsetCode == requestCodeHigh) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
