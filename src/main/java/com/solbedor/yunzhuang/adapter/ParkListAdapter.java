/*
 * Binds car park records into list rows that show the name, the address and the distance in km,
 * and the filter given at construction picks one of two row modes. In the search mode the
 * navigation icon and distance are visible, the delete view is hidden, and a row tap opens
 * ParkDetailsActivity with the record's id. In the collected mode the icon and distance are
 * invisible, the delete view calls BusinessUtils.removeCollectItem with this adapter, and a row
 * tap opens the details with the collection source id. In both modes the icon opens an AMap
 * driving route page to the park's coordinates.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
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
import com.solbedor.yunzhuang.model.response.SearchCarparkInfoBody;
import com.solbedor.yunzhuang.ui.activities.parking.ParkDetailsActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ParkListAdapter extends BaseQuickAdapter<SearchCarparkInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; convert reads it on every bind to choose the row mode.
     */
    private final Filter filter;


    /**
     * The raw list is cast unchecked, so it must hold RecordsBean items, or binding a row fails
     * when an item is read.
     */
    public ParkListAdapter(int layoutResId, List data, Filter filter) {
        super(layoutResId, (List<SearchCarparkInfoBody.RecordsBean>) data);
        this.filter = filter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchCarparkInfoBody.RecordsBean bean) {
        SuperTextView titleView = helper.getView(R.id.st_title);
        SuperTextView addressView = helper.getView(R.id.st_address);
        SuperTextView distanceView = helper.getView(R.id.st_distance);
        CircleImageView circleImageView = helper.getView(R.id.civ_navigationIcon);
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_mainLayout);
        SuperTextView deleteView = helper.getView(R.id.st_delete);

        helper.addOnClickListener(R.id.civ_navigationIcon);
        helper.addOnClickListener(R.id.cl_mainLayout);

        titleView.setText(bean.getName());
        addressView.setText(bean.getAddress());
        // The interval is printed as returned with "km" appended, so 1.2 shows as "1.2km".
        distanceView.setText(bean.getInterval() + "km");

        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the end point is set, built from the park's name and its latitude and
                // longitude, with an empty POI id and driving mode.
                final AmapNaviParams params = new AmapNaviParams(null, null, new Poi(bean.getName(), new LatLng(bean.getLatitude(), bean.getLongitude()), ""), AmapNaviType.DRIVER);// 在UI主线程中声明并显示AmapNaviPage
                params.setUseInnerVoice(true);
                // The route page is started from the application context, not from the row's
                // context.
                AmapNaviPage.getInstance().showRouteActivity(mContext.getApplicationContext(), params, null);
            }
        });
        // Rows are recycled, so each branch resets the visibility and listeners the other branch
        // may have changed; a filter value other than these two leaves whatever the reused row
        // had.
        switch (filter) {
            case SEARCH_PARK_LIST:
                deleteView.setVisibility(View.GONE);
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ParkDetailsActivity.class);
                        // The id is turned into a string by concatenation, so an id of 42 is sent
                        // as "42".
                        intent.putExtra("id", "" + bean.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                circleImageView.setVisibility(View.VISIBLE);
                distanceView.setVisibility(View.VISIBLE);
                break;
            case COLLECT_PARK_LIST:
                deleteView.setVisibility(View.VISIBLE);
                // The position is read when delete is tapped, not at bind time, so it reflects
                // rows removed since this row was bound.
                deleteView.setOnClickListener(v -> BusinessUtils.removeCollectItem("" + bean.getCollectionSourceId(), "" + bean.getCollectionSourceType(), helper.getAdapterPosition(), ParkListAdapter.this));
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ParkDetailsActivity.class);
                        intent.putExtra("id", "" + bean.getCollectionSourceId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                // INVISIBLE rather than GONE keeps the space of the icon and distance, so the row
                // layout does not shift.
                circleImageView.setVisibility(View.INVISIBLE);
                distanceView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
