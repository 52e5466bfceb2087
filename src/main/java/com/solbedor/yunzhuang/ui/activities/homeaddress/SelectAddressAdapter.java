/*
 * Shows search results as rows with a title line and an area line. A tap on a row becomes a
 * PoiItemEventModel posted on EventBus, carrying the item's ad code, coordinates, title and city
 * plus the screen's activityType. SelectAddressActivity's subscriber stores that choice and
 * closes.
 */
package com.solbedor.yunzhuang.ui.activities.homeaddress;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.PoiItemEventModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * Copied into every posted event so that the receiver can pick which preference keys to write.
     */
    private int activityType;

    public SelectAddressAdapter(int layoutResId, List<PoiItem> data,
                                int activityType) {
        super(layoutResId, data);
        this.activityType = activityType;
    }
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        TextView mTvAddress = helper.getView(R.id.mTvAddress);
        LinearLayout mLinMainAddress = helper.getView(R.id.mLinMainAddress);
        TextView mTvAddressContent =helper.getView(R.id.mTvAddressContent);
        mTvAddress.setText(item.getTitle());
        // The four parts are joined with no separator. The row shows the snippet only if all four
        // are empty strings; a null part joins as "null", so the text is then not empty.
        mTvAddressContent.setText(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getBusinessArea());
        if(StringUtils.isEmpty(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getBusinessArea())){
            mTvAddressContent.setText(item.getSnippet());

        }
        /**
         * 选择地址
         */
        mLinMainAddress.setOnClickListener(v -> {
            PoiItemEventModel userInfoModel = new PoiItemEventModel();
            userInfoModel.adCode = item.getAdCode();
            userInfoModel.activityType = activityType;
            userInfoModel.latitude = ""+item.getLatLonPoint().getLatitude();
            userInfoModel.longitude =""+ item.getLatLonPoint().getLongitude();
            userInfoModel.locationName = item.getTitle();
            userInfoModel.cityName = item.getCityName();
            EventBus.getDefault().post(userInfoModel);
        });

    }
}
