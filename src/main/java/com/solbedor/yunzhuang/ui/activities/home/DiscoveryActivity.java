/*
 * Shows nearby user posts in a two-column staggered grid. initData registers this activity as the
 * location listener and sets up the list. Each successful fix saves latitude and longitude as
 * strings in SPUtils and starts a request, and that request reads the same keys back along with
 * the saved token. A response with code 200 replaces the whole list; pulling down repeats the
 * request with the coordinates already saved.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleNearbyAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CircleNearbyInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryActivity extends BaseNormalTitleActivity implements AMapLocationListener {
	@BindView(R.id.rv_waterfall)
	RecyclerView rvWaterfall;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;


	private CircleNearbyAdapter adapter;
	/**
	 * Holds only the latest page returned; each successful response replaces it instead of adding
	 * to it.
	 */
	private List<CircleNearbyInfoBody.RecordsBean> nearbyRecords = new ArrayList<>();

	/**
	 * 获取附近的动态
	 */
	private void loadNearbyCircles() {
		// Sends the token, the saved coordinates, the page number and a page size of 10. The call
		// runs on an IO thread and the result is handled on the main thread, where touching the
		// adapter is allowed.
		HttpClient.Builder.createRelease().listNearbyDynamics(SPUtils.getInstance().getString("token") ,
				JsonUtils.nearbyDynamicsBody(SPUtils.getInstance().getString("latitude") , SPUtils.getInstance().getString("longitude") , pageNum + "" , "10"))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BaseInfo<CircleNearbyInfoBody>>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Hands the subscription to the base activity so it is kept together with
						// the activity's other requests.
						addDisposable(d);
					}

					@Override
					public void onNext(BaseInfo<CircleNearbyInfoBody> info) {
						// Any other code leaves the list as it was.
						if (info.getCode() == 200) {
							nearbyRecords = info.getData().getRecords();
							// setNewData swaps in the new list, so the grid shows only this page.
							adapter.setNewData(nearbyRecords);
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * 控件初始化
	 */
	private void initViews() {
		//下拉刷新 上拉加载
		refreshLayout.setOnRefreshListener(refreshLayout -> {
			loadNearbyCircles();
			// Closes the refresh header after 500 ms, whether or not the request has finished.
			refreshLayout.finishRefresh(500);
		});
		refreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// Load-more only closes its footer; it requests no further page.
			refreshLayout.finishLoadMore(500);
		});
		//瀑布流
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// Two columns laid out vertically, so items of different heights fill the grid like a
		// waterfall.
		rvWaterfall.setLayoutManager(layoutManager);
		// Starts with no data; the first successful response fills it.
		adapter = new CircleNearbyAdapter(R.layout.circle_discover_waterfall_rv_item_layout, null);
		// Stable ids let the RecyclerView match items across updates by id, not by position.
		adapter.setHasStableIds(true);
		rvWaterfall.setAdapter(adapter);
	}


	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {

		// An error code of 0 marks a successful fix. A null or failed result skips both saving and
		// loading.
		if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
			aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
			//获取纬度
			double latitude = aMapLocation.getLatitude();
			//获取经度
			double longitude = aMapLocation.getLongitude();

			// When the application's enabled flag is off, the fix is also saved under the *_switch
			// keys.
			if (!MainApplication.getInstance().enabled) {
				SPUtils.getInstance().put("latitude_switch", latitude + "");
				SPUtils.getInstance().put("longitude_switch", longitude + "");
			}

			// Saved as strings because loadNearbyCircles reads these same keys back as strings.
			SPUtils.getInstance().put("latitude", latitude + "");
			SPUtils.getInstance().put("longitude", longitude + "");

			// Each new fix triggers a fresh load, so the list follows the device's position.
			loadNearbyCircles();//获取附近动态

		}

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		ButterKnife.bind(this);

		setTitleBold("探索发现", true);
		//开启定位
		MapUtils.getLocationClient(this).setLocationListener(this);
		// Creates the adapter that onNext fills, and attaches the refresh listeners.
		initViews();
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_discovery;
	}
}
