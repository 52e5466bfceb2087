/*
 * Lists the points of one trip, showing each point's location text and, for the first two rows
 * only, a time cut from the point's locate-time string.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.TargetApi;
import android.os.Build;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.TravelTrackInfo;

import java.util.List;

public class TravelDetailsAdapter extends BaseQuickAdapter<TravelTrackInfo, BaseViewHolder> {
    public TravelDetailsAdapter(int layout, List datas) {
        super(layout, datas);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, TravelTrackInfo item) {
        SuperTextView st_time = helper.getView(R.id.st_time);
        SuperTextView st_address = helper.getView(R.id.st_address);
        st_address.setText(item.getLocation());
        try {
            // The time is the substring at indexes 10 to 15 of the locate time. A null time or one
            // shorter than 16 characters throws, is printed, and leaves the time text unchanged.
            // Rows past position 1 get no time set.
            switch (helper.getAdapterPosition()) {
                case 0:
                    st_time.setText("" + item.getLocateTime().substring(10, 16));
                    break;
                case 1:
                    st_time.setText("" + item.getLocateTime().substring(10, 16));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
