/*
 * Lists station search results by name and address. Tapping a result posts a ParkRefreshEvent
 * carrying that station's coordinates, then finishes the activity passed in, returning the user to
 * whatever screen subscribes to the event.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.ParkRefreshEvent;
import com.solbedor.yunzhuang.model.response.SearchChargeStationInfoBody;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 电桩搜索列表
 */
public class ChargeStationSearchListAdapter extends BaseQuickAdapter<SearchChargeStationInfoBody, BaseViewHolder> {

    /**
     * This activity is finished after a result is picked, so it must be the screen hosting this
     * list.
     */
    private final Activity activity;

    public ChargeStationSearchListAdapter(int layoutResId, @Nullable List<SearchChargeStationInfoBody> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchChargeStationInfoBody searchChargeStationInfoBody) {
        holder.setText(R.id.st_title, searchChargeStationInfoBody.getName());
        holder.setText(R.id.st_address, searchChargeStationInfoBody.getAddress());
        ConstraintLayout clMainLayout = holder.getView(R.id.cl_mainLayout);
        clMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParkRefreshEvent event = new ParkRefreshEvent();
                // The coordinates are sent as strings, built by concatenation, so 30.5 becomes
                // "30.5".
                event.setLatitude("" + searchChargeStationInfoBody.getLatitude());
                event.setLongitude("" + searchChargeStationInfoBody.getLongitude());
                // The event is posted before finish, so subscribers receive it while the search
                // screen is still closing.
                EventBus.getDefault().post(event);
                activity.finish();
            }
        });
    }
}
