/*
 * Draws a shipment's tracking history as a vertical timeline. Each trace entry shows its station
 * text and time next to a TimelineView. The view type from getItemViewType tells the timeline
 * whether a row is the first, a middle, the last or the only row, so it knows which connecting
 * lines to draw. The last entry in the data list is highlighted with a large icon marker and bold
 * black text.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.github.vipulasri.timelineview.TimelineView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.QueryLogisticInfoBody;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ViewLogisticsAdapter extends BaseQuickAdapter<QueryLogisticInfoBody.LogisticTraceListBean, BaseViewHolder> {
    public ViewLogisticsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryLogisticInfoBody.LogisticTraceListBean item) {
        int position = helper.getAdapterPosition();
        TimelineView timelineView = helper.getView(R.id.tv_timeline);
        SuperTextView details = helper.getView(R.id.st_details);
        SuperTextView time = helper.getView(R.id.st_time);

        // The view type is passed with each line color so that the timeline draws only the
        // segments that exist for this row.
        timelineView.setStartLineColor(ContextCompat.getColor(mContext,R.color.cutline_vlog),helper.getItemViewType());
        timelineView.setEndLineColor(ContextCompat.getColor(mContext,R.color.cutline_vlog),helper.getItemViewType());
        // Only the final data entry gets the 30dp marker and bold 14sp black text. Every other
        // entry gets a 6dp gray marker and gray text.
        if(position == getData().size() -1 ){
            timelineView.setMarkerSize(UIUtil.dip2px(mContext,30));
            timelineView.setMarker(ContextCompat.getDrawable(mContext,R.drawable.icon_have_send));
            details.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            details.setTextSize(14);
            details.getPaint().setFakeBoldText(true);
        } else {
            timelineView.setMarkerSize(UIUtil.dip2px(mContext,6));
            timelineView.setMarker(ContextCompat.getDrawable(mContext,R.drawable.shape_gray_bar_bg));
            details.setTextColor(ContextCompat.getColor(mContext,R.color.ui_gray));
        }

        details.setText(item.getAcceptStation());
        time.setText(item.getAcceptTime());
    }
    /**
     * The row's place in the list is encoded in the view type, computed from its position and the
     * total item count.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
}
