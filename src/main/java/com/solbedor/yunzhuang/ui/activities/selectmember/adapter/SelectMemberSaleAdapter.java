/*
 * Renders membership fee options as selectable cards and tracks one selected position. Each bind
 * first resets the card to the unselected background and grey title. It switches to the selected
 * look when the row's layout position equals selectedPosition, and strikes through the original
 * price. Taps on the card are reported as child clicks so the owning screen can change the
 * selection.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.MembeListInfoBody;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.List;

/**
 * The type Select member sale adapter.
 */
public class SelectMemberSaleAdapter extends BaseQuickAdapter<MembeListInfoBody, BaseViewHolder> {

    /**
     * Starts at 0, so the first option is highlighted before any tap. Setting it does not refresh
     * rows, which change their look only when they are rebound.
     */
    private int selectedPosition = 0;

    /**
     * Sets selected position.
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public SelectMemberSaleAdapter(int layoutResId, @Nullable List<MembeListInfoBody> data) {

        super(layoutResId, data);

    }

    /**
     * Gets selected position.
     *
     * @return
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    protected void convert(BaseViewHolder helper, MembeListInfoBody item) {
        ConstraintLayout layoutParent = helper.getView(R.id.layoutParent);
        TextView textTop = helper.getView(R.id.textTop);
        TextView textBottom = helper.getView(R.id.textBottom);
        // The reset is needed because rows are recycled: without it a view that once showed the
        // selected card would keep that look at another position.
        layoutParent.setBackgroundResource(R.drawable.item_select_member_sale_0);
        textTop.setTextColor(mContext.getResources().getColor(R.color.color_66));

        if (selectedPosition == helper.getLayoutPosition()) {
            layoutParent.setBackgroundResource(R.drawable.item_select_member_sale_1);
            textTop.setTextColor(mContext.getResources().getColor(R.color.color7B4727));
        }
        helper.setText(R.id.textTop,item.getFeeName());
        helper.setText(R.id.textPrice, StringUtils.formatNumber(item.getFeeAmount()));
        helper.setText(R.id.textBottom,StringUtils.formatNumber(item.getOriginalPrice()));
        // OR-ing keeps the view's existing paint flags while adding strike-through.
        textBottom.setPaintFlags(textBottom.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.layoutParent);
    }
}
