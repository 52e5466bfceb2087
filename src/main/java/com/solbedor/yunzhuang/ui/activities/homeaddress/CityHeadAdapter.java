/*
 * Adapter for the recent-cities grid. Each cell shows a city name, and a tap posts a new
 * ChargeStationListRefreshEvent carrying that city's name, its coordinates and the activity type
 * passed to the constructor.
 */
package com.solbedor.yunzhuang.ui.activities.homeaddress;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityHeadAdapter extends BaseQuickAdapter<ChargeStationListRefreshEvent, BaseViewHolder> {
    private final Activity activity;
    /**
     * Copied into every event this adapter posts.
     */
    private final int activityType;

    public CityHeadAdapter(Activity activity, int layoutResId, @Nullable List<ChargeStationListRefreshEvent> data, int activityType) {
        super(layoutResId, data);
        this.activity = activity;
        this.activityType = activityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeStationListRefreshEvent item) {
        // The item layout must contain st_historyCityII.
        SuperTextView mTextView = helper.getView(R.id.st_historyCityII);
        mTextView.setText(item.cityName);
        // A new listener is set each time a recycled cell is bound, so a tap always uses the item
        // bound most recently.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChargeStationListRefreshEvent event = new ChargeStationListRefreshEvent();
                event.cityName = item.cityName;
                event.latitude = item.latitude;
                event.longitude = item.longitude;
                event.mActivityType = activityType;
                EventBus.getDefault().post(event);
            }
        });
    }
}
