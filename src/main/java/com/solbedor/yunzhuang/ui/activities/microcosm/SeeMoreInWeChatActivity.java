/*
 * Lists the vlogs of one zone in a two-column grid, ten per page. initData reads the zone, sets
 * the title, builds the list and loads page 1. Pull to refresh resets pageNum to 1 and replaces
 * the rows. Load more increments pageNum before it requests, appends the rows, and undoes the
 * increment when that page fails.
 */
package com.solbedor.yunzhuang.ui.activities.microcosm;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeVlogOriginalAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 微影专区 查看更多: all vlogs of one zone of the special-area tab, ten per page in two columns,
 * with pull to refresh and load more. The "finalI" extra is the zone: 1 life show, 2 commodity,
 * 3 shops, 4 experience.
 */
public class SeeMoreInWeChatActivity extends BaseNormalTitleActivity {
    /**
     * Found with findViewById in initData rather than bound by annotation.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private HomeVlogOriginalAdapter adapter;
    private int zone;
    /**
     * The page last requested. Load more advances it before the request, and a failed load-more
     * takes it back.
     */
    private int pageNum = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_see_more_original;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Without the extra, the screen shows zone 1.
        zone = getIntent().getIntExtra("finalI", 1);
        setTitleBold(zoneTitle(zone), true);
        initView();
        loadVlogs(pageNum, 2000);
    }

    /**
     * Any value other than 2, 3 or 4 gets the zone 1 title.
     */
    private static String zoneTitle(int zone) {
        switch (zone) {
            case 2:
                return "商品";
            case 3:
                return "商家";
            case 4:
                return "达人经验";
            default:
                return "生活达人秀";
        }
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadVlogs(pageNum, 2000);
            // The refresh spinner closes after 500 ms whether or not the reload has answered.
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadVlogs(pageNum, 2001);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_SPECIAL_AREA);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Mode 2000 replaces the rows and 2001 appends them; an empty appended page ends load more.
     */
    private void loadVlogs(int page, int loadMode) {
        // Page size, page and zone are all sent as strings.
        HttpClient.Builder.createRelease()
                .queryVideoBlogZoneList(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListRecommendBody("10", String.valueOf(page), String.valueOf(zone),
                                SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> info) {
                        if (info.getCode() != 200 || info.getData() == null) {
                            if (loadMode == 2001) {
                                // The page is rolled back only if no later request has moved
                                // pageNum. If page 3 fails while pageNum is still 3, pageNum drops
                                // to 2 and the next load more asks for page 3 again.
                                if (pageNum == page) {
                                    pageNum--;
                                }
                                refreshLayout.finishLoadMore(false);
                            }
                            return;
                        }
                        List<VLogSearchInfoBody.RecordsBean> records = info.getData().getRecords();
                        switch (loadMode) {
                            case 2000:
                                // A failed refresh leaves the existing rows in place; only a
                                // successful one replaces them.
                                adapter.setNewData(records);
                                break;
                            case 2001:
                                if (records != null && records.size() > 0) {
                                    adapter.addData(records);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // An empty or null page marks the end of the list, and load
                                    // more stops offering further pages.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error uses the same rollback rule as a failed response.
                        if (loadMode == 2001 && pageNum == page) {
                            pageNum--;
                        }
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
