/*
 * Binds charging stations found by search. Each row shows the name, the distance and a status line
 * with free versus total counts for fast and slow charging. The navigation icon starts AMap
 * driving navigation to the station. The row opens ChargeStationDetailsActivity only in the
 * SEARCH_CHARGE_LIST mode, the one filter value this adapter handles.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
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
import com.solbedor.yunzhuang.model.response.SearchChargeStationInfoBody;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Des: 电桩站点信息列表
 */
public class ChargeStationListAdapter extends BaseQuickAdapter<SearchChargeStationInfoBody, BaseViewHolder> {

    /**
     * Chosen once at construction. Only SEARCH_CHARGE_LIST changes any views below.
     */
    private final Filter filter;

    public ChargeStationListAdapter(int layoutResId, @Nullable List<SearchChargeStationInfoBody> data
            , Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }

    /**
     * Lint's warning about concatenated setText is suppressed, because the status line is built by
     * string concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, SearchChargeStationInfoBody body) {
        ConstraintLayout mainLayout = holder.getView(R.id.cl_mainLayout);
        SuperTextView stTitle = holder.getView(R.id.st_title);
        SuperTextView stDistance = holder.getView(R.id.st_distance);
        CircleImageView civNavigationIcon = holder.getView(R.id.civ_navigationIcon);
        SuperTextView stDelete = holder.getView(R.id.st_delete);
        SuperTextView stAddress = holder.getView(R.id.st_address);

        stDistance.setText(body.getInterval() + "km");
        stTitle.setText(body.getName());
        // Free counts come before totals. With 2 of 4 fast and 1 of 3 slow chargers free, the line
        // reads the fixed prefix followed by "快充2/4   慢充1/3".
        stAddress.setText("特来电  " + "快充" + body.getFastChargeLeisureCount() + "/" + body.getFastChargeCount() + "   " +
                "慢充" + body.getTrickleChargeLeisureCount() + "/" + body.getTrickleChargeCount());

        civNavigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the destination is given, as a Poi built from the station's name and
                // coordinates. The start and waypoints are null.
                AmapNaviParams amapNaviParams = new AmapNaviParams(null, null,
                        new Poi(body.getName(), new LatLng(body.getLatitude(),
                                body.getLongitude()), ""), AmapNaviType.DRIVER);
                amapNaviParams.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(mContext.getApplicationContext(),
                        amapNaviParams, null);
            }
        });

        // Any other filter value leaves the delete button, distance, icon visibility and row click
        // in whatever state the inflated or recycled view had.
        switch (filter) {
            case SEARCH_CHARGE_LIST:
                stDelete.setVisibility(View.GONE);
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChargeStationDetailsActivity.class);
                        // The numeric id is passed as a string extra under "id".
                        intent.putExtra("id", "" + body.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                civNavigationIcon.setVisibility(View.VISIBLE);
                stDistance.setVisibility(View.VISIBLE);
                break;
        }
    }
}
