/*
 * Shows nearby posts in a two-column staggered grid, loaded page by page from the server around
 * coordinates stored in SPUtils. initData builds the location client, and initRefreshAndList then
 * wires the list and the refresh controls. A pull to refresh resets the page counter to 1 and
 * starts a location request. Each successful fix in onLocationChanged saves the coordinates and
 * calls requestList, which replaces the grid, while a pull up calls requestList directly to append
 * the next page. EventBus events on the main thread remove deleted posts and update like counts in
 * place.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleNearbyAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.response.CircleNearbyInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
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

public class CircleNearbyFragment extends BaseFragment implements AMapLocationListener {
   @BindView(R.id.rv_waterfall)
   CustomRecyclerView rvWaterfall;
   @BindView(R.id.refreshLayout)
   SmartRefreshLayout refreshLayout;
   private Unbinder unbinder;
   private CircleNearbyAdapter adapter;
   private AMapLocationClient locationClient;
   private AMapLocationClientOption locationOption;

   /**
    * Holds only the page from the most recent successful response; the adapter keeps the full list
    * shown on screen.
    */
   private List<CircleNearbyInfoBody.RecordsBean> records = new ArrayList<>();
   SkeletonScreen skeletonScreen;

   /**
    * Uses rvWaterfall and refreshLayout, so it has to run after initView has bound them; the
    * EventBus registration made here is undone in onDestroy.
    */
   private void initRefreshAndList() {
      EventBus.getDefault().register(this);
      refreshLayout.setOnRefreshListener(refreshlayout -> {
         // The grid is not reloaded here: the reload comes from onLocationChanged once the new fix
         // arrives, which is why this starts location instead of calling requestList.
         currentState = 1;
         if (locationClient != null) {
            locationClient.startLocation();
         }
         // The indicator closes after 500 ms whether or not the location or the request has
         // finished.
         refreshlayout.finishRefresh(500);
      });
      refreshLayout.setOnLoadMoreListener(refreshlayout -> {
         // The counter advances before the request; if the request fails, requestList steps it
         // back. For example, with page 2 shown, a pull up asks for page 3, and on an error the
         // counter returns to 2, so the next pull asks for page 3 again.
         currentState++;
         requestList(currentState, 2001);
         refreshlayout.finishLoadMore(500);
      });
      StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
          StaggeredGridLayoutManager.VERTICAL);
      // With no gap handling, the staggered grid does not move items around to fill gaps when
      // scrolling back up.
      layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
      rvWaterfall.setLayoutManager(layoutManager);
      // Starts with no data; setNewData and addData in requestList fill it.
      adapter = new CircleNearbyAdapter(R.layout.circle_discover_waterfall_rv_item_layout, null);
      // Stable ids let RecyclerView match rows across data changes, relying on the item ids the
      // adapter reports.
      adapter.setHasStableIds(true);
      rvWaterfall.setAdapter(adapter);
      rvWaterfall.initStateViews();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void Event(DeleteEvent refreshEvent) {
      Log.e("dev>>> 删除 附近美瞬", refreshEvent.getPositon() + "");
      if (refreshEvent.getId()
          .equals(String.valueOf(adapter.getData()
              .get(refreshEvent.getPositon())
              .getId()))) {
         adapter.remove(refreshEvent.getPositon());
         adapter.notifyItemChanged((refreshEvent.getPositon()));
      }
   }
   @Override
   protected void onLazyLoad() {
      super.onLazyLoad();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Destroying and nulling the client means a later onPause skips stopLocation.
      EventBus.getDefault().unregister(this);
      if (null != locationClient) {
         locationClient.onDestroy();
         locationClient = null;
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // After this the bound view fields are null until initView binds a new view.
      unbinder.unbind();
   }

   @Override
   public void onLocationChanged(AMapLocation amapLocation) {
      if (amapLocation != null) {
         // A null location or any nonzero error code makes no request, so the grid keeps what it
         // shows.
         if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
            double latitude = amapLocation.getLatitude();
            double longitude = amapLocation.getLongitude();
            Log.e("定位成功经纬度", latitude + "----------" + longitude);
            // Coordinates are saved only when both are positive. A fix of 31.2, 121.5 is stored,
            // but a fix with a negative longitude is not stored, and the list is still requested
            // with the earlier stored values.
            if (latitude > 0 && longitude > 0) {
               // Setting the option again on the client makes later location requests use
               // high-accuracy mode.
               locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
               locationClient.setLocationOption(locationOption);
               // requestList reads the switch keys, and these are written only while the
               // application's enabled flag is false. With the flag set, queries keep using the
               // earlier switch coordinates while the plain latitude and longitude keys keep
               // updating.
               if (!MainApplication.getInstance().enabled) {
                  SPUtils.getInstance().put("latitude_switch", latitude + "");
                  SPUtils.getInstance().put("longitude_switch", longitude + "");
               }
               SPUtils.getInstance().put("latitude", latitude + "");
               SPUtils.getInstance().put("longitude", longitude + "");
            }
            // Type 2000 replaces the whole grid. After a pull to refresh, currentState is 1 here.
            requestList(currentState, 2000);
         }
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      if (null != locationClient) {
         // Location stays stopped until the refresh listener calls startLocation again.
         locationClient.stopLocation();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   protected void initView(View view) {
      unbinder = ButterKnife.bind(this, view);
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      //初始化定位参数
      locationOption = MapUtils.createLocationOption(getContext(), false);
      //初始化定位
      locationClient = MapUtils.createLocationClient(getContext(), locationOption);
      // The listener must be in place before the refresh listener set up in initRefreshAndList can
      // start a location request.
      locationClient.setLocationListener((AMapLocationListener) this);

      initRefreshAndList();
   }

   /**
    * 点赞数变化后，刷新对应条目
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void Event(LikeRefreshEvent refreshEvent) {
      Log.e("dev>>> 点赞 最新", refreshEvent.getPosition() + "");
      // The bounds check ignores stale positions: with 5 items, position 5 is dropped. Only events
      // of type 0 change the item.
      if (adapter.getData().size() > refreshEvent.getPosition()) {
         if (refreshEvent.getType() == 0) {
            adapter.getData()
                .get(refreshEvent.getPosition())
                .setLikeCount(refreshEvent.getLikeCount());
            adapter.getData()
                .get(refreshEvent.getPosition())
                .setLikeFlag(refreshEvent.getLikeFlag());
            // Rebinds just that row, so the rest of the grid keeps its layout.
            adapter.notifyItemChanged((refreshEvent.getPosition()));
         }
      }
   }
   @Override
   public int getLayoutId() {
      return R.layout.fragment_circle_nearby;
   }

   // reType: 2000 刷新，2001 加载更多
   private void requestList(int type, int reType) {
      // Sends the token, the stored switch coordinates, the page number in type and "10" to
      // listNearbyDynamics. The call runs on the io scheduler and the result is handled on the
      // main thread.
      HttpClient.Builder.createRelease()
          .listNearbyDynamics(SPUtils.getInstance().getString("token"),
              JsonUtils.nearbyDynamicsBody(SPUtils.getInstance().getString("latitude_switch"),
                  SPUtils.getInstance().getString("longitude_switch"), String.valueOf(type), "10"))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<BaseInfo<CircleNearbyInfoBody>>() {
             @Override
             public void onSubscribe(Disposable d) {
                // The base fragment's addDisposable keeps the subscription.
                addDisposable(d);
             }

             @Override
             public void onNext(BaseInfo<CircleNearbyInfoBody> value) {
                // Any code other than 200 leaves the list untouched, and errors are logged. A
                // failed load-more steps the page counter back.
                if (value.getCode() == 200) {
                   records = value.getData()
                       .getRecords();
                   // Nulling the reference means only the first successful response hides the
                   // skeleton.
                   if (skeletonScreen != null) {
                      SkeletonUtils.hideSkeleton(skeletonScreen);
                      skeletonScreen = null;
                   }
                   switch (reType) {
                      case 2000: {
                         // An empty refresh result clears the adapter and shows the empty view
                         // with its image and message.
                         if (records != null && records.size() > 0 && !"[]".equals(records)) {
                            adapter.setNewData(records);
                         } else {
                            adapter.setNewData(null);
                            rvWaterfall.showEmptyView(R.mipmap.img_gg_null, "暂无数据！");
                         }
                      }
                      break;
                      case 2001: {
                         if (records != null && records.size() > 0 && !"[]".equals(records)) {
                            // An empty load-more page adds nothing and leaves the counter where it
                            // was advanced.
                            adapter.addData(records);
                         }
                      }
                      break;
                   }
                } else if (reType == 2001) {
                   currentState--;
                }
             }

             @Override
             public void onError(Throwable e) {
                Log.e("demandCircleNearbyList", e.toString());
                if (reType == 2001) {
                   currentState--;
                }
             }

             @Override
             public void onComplete() {}
          });
   }
}
