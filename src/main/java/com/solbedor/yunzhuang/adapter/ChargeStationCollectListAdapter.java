/*
 * Binds saved or searched charging-station records. The Filter passed to the constructor picks the
 * row behaviour for every row. In the search mode, distance and the navigation icon are shown and
 * a row tap opens ChargeStationActivity. In the collect mode, a delete button removes the record
 * through BusinessUtils, a row tap opens ChargeStationDetailsActivity, and distance and the
 * navigation icon are hidden. In both modes the navigation icon starts AMap driving navigation to
 * the station's coordinates.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.QueryChargingStationCollectionPageInfoBody;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationDetailsActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Des: 电桩站点信息列表
 */
public class ChargeStationCollectListAdapter extends BaseQuickAdapter<QueryChargingStationCollectionPageInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch of the switch. A value
     * matching neither case leaves the delete button, visibility and row click as they were on the
     * recycled view.
     */
    private final Filter filter;

    public ChargeStationCollectListAdapter(int layoutResId, @Nullable List<QueryChargingStationCollectionPageInfoBody.RecordsBean> data
            , Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryChargingStationCollectionPageInfoBody.RecordsBean recordsBean) {
        ConstraintLayout mainLayout = holder.getView(R.id.cl_mainLayout);
        SuperTextView stTitle = holder.getView(R.id.st_title);
        SuperTextView stDistance = holder.getView(R.id.st_distance);
        CircleImageView civNavigationIcon = holder.getView(R.id.civ_navigationIcon);
        SuperTextView stDelete = holder.getView(R.id.st_delete);

        // The interval is appended as-is, so 3.2 becomes "3.2km".
        stDistance.setText(recordsBean.getInterval() + "km");
        stTitle.setText(recordsBean.getName());
        civNavigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the destination is given, as a Poi built from the station's name and
                // latitude/longitude with an empty id. The start and waypoints are null.
                AmapNaviParams amapNaviParams = new AmapNaviParams(null, null,
                        new Poi(recordsBean.getName(), new LatLng(recordsBean.getLatitude(),
                                recordsBean.getLongitude()), ""), AmapNaviType.DRIVER);
                amapNaviParams.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(mContext.getApplicationContext(),
                        amapNaviParams, null);
            }
        });

        switch (filter) {
            case SEARCH_CHARGE_LIST:
                stDelete.setVisibility(View.GONE);
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChargeStationActivity.class);
                        // The numeric id is passed as a string extra under "id", so 12 becomes
                        // "12".
                        intent.putExtra("id", "" + recordsBean.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                civNavigationIcon.setVisibility(View.VISIBLE);
                stDistance.setVisibility(View.VISIBLE);
                break;
            case COLLECT_CHARGE_LIST:
                stDelete.setVisibility(View.VISIBLE);
                // The listener is set on every bind, replacing the one from the row's previous
                // item.
                stDelete.setOnClickListener(v -> {
                    // The position is read when the button is clicked, not at bind time, so
                    // earlier removals are already reflected. RecyclerView returns NO_POSITION
                    // (-1) while a layout update is pending.
                    BusinessUtils.removeAdapterItem("" + recordsBean.getId(), "4", holder.getAdapterPosition(), this);
                });
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChargeStationDetailsActivity.class);
                        intent.putExtra("id", "" + recordsBean.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                // INVISIBLE rather than GONE keeps the space these views take, so the row layout
                // matches the search mode.
                civNavigationIcon.setVisibility(View.INVISIBLE);
                stDistance.setVisibility(View.INVISIBLE);
                break;
        }

    }
}
