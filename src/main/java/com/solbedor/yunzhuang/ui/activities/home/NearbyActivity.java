/*
 * Shows a paged list of nearby members, fetched from the server with the latitude and longitude
 * last saved to SPUtils. Pages are appended on load-more and replaced on pull-to-refresh or when a
 * NearbyEvent is posted through EventBus. initData binds the views, hooks the AMap location
 * listener, builds the list and requests the first page. onLocationChanged keeps the stored
 * coordinates current, so each later request sends the newest fix. Refresh, load-more and the
 * event all go through loadMembers and share the inherited pageIndex: refresh resets it to 1,
 * load-more increments it before asking, and a failed append steps it back.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.NearbyAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.response.NearbyMemberListInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.MapUtils;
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

public class NearbyActivity extends BaseNormalTitleActivity implements AMapLocationListener {
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the records of the most recent response; the rows shown so far live in the
     * adapter.
     */
    private List<NearbyMemberListInfoBody.RecordsBean> members = new ArrayList<>();
    private NearbyAdapter adapter;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_nearby;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and the first successful response fills it through
        // setNewData.
        adapter = new NearbyAdapter(R.layout.nearby_item_layout, null, Filter.MINE_ATTENTION);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row data is read from the adapter passed to the callback, so the position
                // indexes every row loaded so far, not just the last page kept in members.
                List<NearbyMemberListInfoBody.RecordsBean> data = adapter.getData();
                JumpUtil.openAboutHomepage(NearbyActivity.this, data.get(position).getMemberId());
            }
        });
    }

    private void loadMore() {
        // pageIndex is advanced before the request so that the next page is asked for; onError
        // gives the page back if the append fails.
        pageIndex++;
        loadMembers(pageIndex, 2001);
        // Ends the footer animation after 500 ms without waiting for the response; onNext may end
        // it again with the real outcome.
        refreshLayout.finishLoadMore(500);
    }

    private void refresh() {
        // Refresh always restarts from page 1, so the next load-more asks for page 2.
        pageIndex = 1;
        loadMembers(pageIndex, 2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registering after super.onCreate lets onRefresh receive NearbyEvent posts; onDestroy
            // unregisters so events stop reaching a finished activity.
            EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a non-null location whose error code is 0 updates the stored coordinates; a failed
        // fix leaves the previous values in place.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位类型
                int locationType = aMapLocation.getLocationType();
                //获取纬度
                double latitude = aMapLocation.getLatitude();
                //获取经度
                double longitude = aMapLocation.getLongitude();
                // While the application's enabled flag is false, the fix is also copied into the
                // _switch keys; while it is true, those keys keep whatever they already held.
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", latitude + "");
                    SPUtils.getInstance().put("longitude_switch", longitude + "");
                }
                // Coordinates are stored as strings (for example 31.2 becomes "31.2"), which is
                // the form loadMembers reads back and sends.
                SPUtils.getInstance().put("latitude", latitude + "");
                SPUtils.getInstance().put("longitude", longitude + "");
            }
        }
    }

    /**
     * Runs on the main thread because refresh touches pageIndex and the refresh layout; priority 1
     * puts this subscriber ahead of lower-priority subscribers of the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(NearbyEvent refreshEvent) {
        refresh();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("附近的人", true);
        //高德地图的定位监听
        MapUtils.getLocationClient(this).setLocationListener(this::onLocationChanged);
        initView();
        // Requests the first page as a replacement, using whatever pageIndex holds at this point.
        loadMembers(pageIndex, 2000);
    }

    /**
     * page is the page number sent to the server, and loadMode picks how a successful result is
     * applied: 2000 replaces the rows and 2001 appends them. The token, user id and coordinates
     * are read from SPUtils at call time.
     */
    private void loadMembers(int page, int loadMode) {
        HttpClient.Builder.
                createRelease()
                .listNearbyMembers(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.nearbyLocationBody(
                                "10",
                                SPUtils.getInstance().getString("user_id"),
                                String.valueOf(page),
                                SPUtils.getInstance().getString("latitude"),
                                SPUtils.getInstance().getString("longitude")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<NearbyMemberListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<NearbyMemberListInfoBody> nearbyInfo) {
                        // Only code 200 changes the list; any other code leaves the rows and
                        // pageIndex as they were.
                        if (nearbyInfo.getCode() == 200) {
                            members = nearbyInfo.getData().getRecords();
                            switch (loadMode) {
                                case 2000:
                                    adapter.setNewData(members);
                                    break;
                                case 2001:
                                    // A null or empty page during load-more marks the footer as
                                    // having no more data instead of appending.
                                    if (members !=null
                                            && members.size()>0) {
                                        adapter.addData(members);
                                        refreshLayout.finishLoadMore();
                                    }else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed append gives back its page so the next load-more asks for it again.
                        if (loadMode == 2001 && pageIndex == page) {
                            // The pageIndex == page test keeps this from undoing a refresh that
                            // reset the index to 1 while the request was in flight; if page 3 is
                            // still current, the index goes back to 2.
                            pageIndex--;
                            // Passing false ends the footer as failed rather than finished.
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
