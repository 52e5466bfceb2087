/*
 * Lists keyword search results as rows that show a car park's name and address. Tapping a row
 * posts a ParkRefreshEvent on the default EventBus with the park's latitude and longitude as
 * strings, then finishes the activity that was passed in. The chosen coordinates reach whichever
 * subscriber listens for that event.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.events.ParkRefreshEvent;
import com.solbedor.yunzhuang.model.response.SearchCarparkByKeywordInfoBody;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParkSearchListAdapter extends BaseQuickAdapter<SearchCarparkByKeywordInfoBody, BaseViewHolder> {
    /**
     * The screen that hosts the list; a row tap closes it after handing the choice on.
     */
    private final Activity activity;


    public ParkSearchListAdapter(int layoutResId, List data, Activity activity) {
        super(layoutResId, (List<SearchCarparkByKeywordInfoBody>) data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchCarparkByKeywordInfoBody bean) {
        helper.setText(R.id.st_title, bean.getName());
        helper.setText(R.id.st_address, bean.getAddress());
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_mainLayout);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParkRefreshEvent parkRefreshEvent = new ParkRefreshEvent();
                // The coordinates are stored as strings by concatenation, so 31.23 becomes
                // "31.23".
                parkRefreshEvent.setLatitude("" + bean.getLatitude());
                parkRefreshEvent.setLongitude("" + bean.getLongitude());
                // The event is posted before the activity is finished.
                EventBus.getDefault().post(parkRefreshEvent);
                activity.finish();
            }
        });
    }
}
