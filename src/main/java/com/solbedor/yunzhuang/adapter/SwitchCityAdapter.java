/*
 * Lists cities by district name and reacts to a tap in one of two ways, chosen by the Filter
 * passed in. With SWITCH_CITY the tap first sends the chosen city to the server with the stored
 * token and user id. Only after a 200 response does it save the city's coordinates in SPUtils and
 * post a ChargeStationListRefreshEvent. With SWITCH_CITY_CHARGESTATION_LIST the same event is
 * posted at once, with no request and nothing saved. In both cases the event carries the adapter's
 * activityType.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.request.SearchCityListInfoBody;
import com.solbedor.yunzhuang.model.response.SaveHistoryCityInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchCityAdapter extends BaseQuickAdapter<SearchCityListInfoBody,BaseViewHolder> {
    private final Filter filter;
    private final Activity activity;
    /**
     * Copied unchanged into every event this adapter posts.
     */
    private final int activityType;

    public SwitchCityAdapter(Activity activity, int id, @Nullable List<SearchCityListInfoBody> list, Filter filter, int activityType) {
        super(id, list);
        this.activity = activity;
        this.filter = filter;
        this.activityType = activityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCityListInfoBody item) {
        TextView stCityName = helper.getView(R.id.st_cityName);
        stCityName.setText(item.getDistrictName());

        // Any Filter value other than these two cases sets no click listener, so tapping the city
        // name does nothing.
        switch (filter) {
            case SWITCH_CITY:
                //切换城市
                stCityName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Token and user id are read from SPUtils at tap time. The request runs on
                        // the io scheduler and its result is delivered on the main thread, where
                        // the event is posted.
                        HttpClient.Builder.createRelease().saveLocationCity(SPUtils.getInstance().getString("token"),
                                JsonUtils.switchCityMemberBody(SPUtils.getInstance().getString("user_id"), item.getId()+""))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseInfo<SaveHistoryCityInfoBody>>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseInfo<SaveHistoryCityInfoBody> saveHistoryCityInfoBodyBaseInfo) {
                                        // Only a code of 200 stores the city and notifies; other
                                        // codes and onError are ignored, leaving the saved centre
                                        // and the list unchanged.
                                        if (saveHistoryCityInfoBodyBaseInfo.getCode() == 200) {
                                            // Coordinates are stored as strings, so a latitude of
                                            // 31.2 is saved as "31.2" under urban_center_latitude.
                                            SPUtils.getInstance().put("urban_center_latitude",item.getLatitude()+"");
                                            SPUtils.getInstance().put("urban_center_longitude",item.getLongitude()+"");
                                            ChargeStationListRefreshEvent event = new ChargeStationListRefreshEvent();
                                            event.setLatitude(item.getLatitude()+"");
                                            event.setLongitude(item.getLongitude()+"");
                                            event.cityName=item.getDistrictName();
                                            event.mActivityType = activityType;
                                            EventBus.getDefault().post(event);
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
                });


                break;
            case SWITCH_CITY_CHARGESTATION_LIST:
                stCityName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No server call and no saved coordinates here; the event alone carries
                        // the new city.
                        ChargeStationListRefreshEvent event = new ChargeStationListRefreshEvent();
                        event.setLatitude(item.getLatitude()+"");
                        event.setLongitude(item.getLongitude()+"");
                        event.cityName=item.getDistrictName();
                        event.mActivityType = activityType;
                        EventBus.getDefault().post(event);
                    }
                });

                break;
        }
    }
}
