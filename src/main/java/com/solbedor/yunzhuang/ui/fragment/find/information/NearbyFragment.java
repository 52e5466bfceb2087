/*
 * Shows news near the user's stored position and reloads it on each location fix. initData
 * registers the fragment as listener on the MapUtils location client and sets up the list.
 * onLocationChanged saves latitude and longitude to preferences and calls loadNearby. loadNearby
 * sends the coordinates with pageIndex and a page size of 10, then replaces the adapter data with
 * the result. Pull-to-refresh reloads with the stored coordinates; the load-more listener does
 * nothing, and every load replaces rather than appends. Tapping a row opens its details by id.
 */
package com.solbedor.yunzhuang.ui.fragment.find.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.InformationNearbyAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CircleNearbyInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息碎片
 */
public class NearbyFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private InformationNearbyAdapter adapter;
    /**
     * Last page received; the adapter is given this list directly.
     */
    private List<CircleNearbyInfoBody.RecordsBean> records = new ArrayList<>();

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing in this class starts the client; the first list load comes from a location
        // callback or a manual refresh.
        MapUtils.getLocationClient(getContext()).setLocationListener(this);
        initViews();

    }

    private void loadNearby() {
        // Coordinates are read from preferences, so a refresh before any fix sends earlier stored
        // values or the preference default.
        HttpClient.Builder.createJava().listNearbyNews(SPUtils.getInstance().getString("token"), JsonUtils.nearbyDynamicsBody(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), String.valueOf(pageIndex), "10"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CircleNearbyInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<CircleNearbyInfoBody> value) {
                        // Responses with any code other than 200 leave the current rows unchanged.
                        if (value.getCode() == 200) {
                            records = value.getData().getRecords();
                            adapter.setNewData(records);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the list keeps its rows.
                        Log.e("NearbyFragment", "listNearbyNews failed", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initViews() {
        refreshLayout.setOnRefreshListener(layout -> {
            loadNearby();
            // The indicator closes after 500 ms whether or not the request has returned.
            refreshLayout.finishRefresh(500);
        });
        // An empty load-more callback; nearby results are never paged further here.
        refreshLayout.setOnLoadMoreListener(layout -> {
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        adapter = new InformationNearbyAdapter(R.layout.information_list_item_layout, null);
        // 展开媒体信息详情
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<CircleNearbyInfoBody.RecordsBean> adpterRecords = adapter1.getData();
            openDetails((adpterRecords.get(position).getId()));
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 marks a successful fix; a null location or any other code leaves the
            // stored coordinates unchanged and loads nothing.
            if (location.getErrorCode() == 0) {
                location.getLocationType();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // While the application's enabled flag is true, the _switch keys keep their
                // earlier values and only the current position is updated.
                if (!MainApplication.getInstance().enabled) {
                    // 开关未开启时同时记录开关用的经纬度
                    SPUtils.getInstance().put("latitude_switch", "" + latitude);
                    SPUtils.getInstance().put("longitude_switch", "" + longitude);
                }
                // 存储当前经纬度
                SPUtils.getInstance().put("latitude", "" + latitude);
                SPUtils.getInstance().put("longitude", "" + longitude);
                loadNearby();
            }
        }
    }

    private void openDetails(int id){
        Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
        // The id travels as a decimal string extra under informationlist_id, the same key
        // InformationFragment uses.
        intent.putExtra("informationlist_id", String.valueOf(id));
        ActivityUtils.startActivity(intent);
    }
}
