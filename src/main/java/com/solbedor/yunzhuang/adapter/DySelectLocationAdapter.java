/*
 * Lists map POIs by title. Tapping a row posts a DySelectLocationName with the title, latitude and
 * longitude on the default EventBus, then finishes the host activity.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.DySelectLocationName;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DySelectLocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private final Activity activity;

    public DySelectLocationAdapter(int layoutResId, List<PoiItem> data, Activity a) {
        super(layoutResId, data);
        activity = a;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        ConstraintLayout cl_main = helper.getView(R.id.cl_main);
        helper.setText(R.id.st_content, item.getTitle());
        cl_main.setOnClickListener(v -> {
            DySelectLocationName dlc = new DySelectLocationName();
            dlc.setLocationName(item.getTitle());
            // The POI must carry a LatLonPoint, since its coordinates are read on tap.
            dlc.setLat(item.getLatLonPoint().getLatitude());
            dlc.setLon(item.getLatLonPoint().getLongitude());
            // The post is not sticky, so only subscribers registered at that moment receive the
            // choice.
            EventBus.getDefault().post(dlc);
            activity.finish();
        });
    }
}
