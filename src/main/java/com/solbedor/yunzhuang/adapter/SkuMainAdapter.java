/*
 * Shows SKU attribute values grouped under section headers and highlights at most one value as
 * selected. The selection is stored as an adapter position and compared on each bind. It changes
 * only through setSelectedPosition, which rebinds every row.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.SKUModeSectionBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SkuMainAdapter extends BaseSectionQuickAdapter<SKUModeSectionBean, BaseViewHolder> {

    /*选择位置*/
    private int selectedPosition = -1;

    public SkuMainAdapter(int layoutResId, int sectionHeadResId, List<SKUModeSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SKUModeSectionBean item) {
        final int pos = helper.getAdapterPosition();
        SuperTextView st_content = helper.getView(R.id.st_content);
        st_content.setText(item.t.getAttributeValue());

        // Positions count header rows too. With a header at 0 and values at 1 and 2, selecting the
        // second value means passing 2. The initial -1 matches no row.
        if (pos == selectedPosition) {
            st_content.setSolid(ContextCompat.getColor(mContext, R.color.shop_red_translucent));
            st_content.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            st_content.setStrokeWidth(UIUtil.dip2px(mContext, 1));
            st_content.setStrokeColor(ContextCompat.getColor(mContext, R.color.shop_red_translucent));
        } else {
            // Unselected values keep the same 1dp stroke width, so selecting a value changes only
            // its colours and not its size.
            st_content.setSolid(ContextCompat.getColor(mContext, R.color.white));
            st_content.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            st_content.setStrokeWidth(UIUtil.dip2px(mContext, 1));
            st_content.setStrokeColor(ContextCompat.getColor(mContext, R.color.theme_gray_font));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SKUModeSectionBean item) {
        SuperTextView st_titleHeader = helper.getView(R.id.st_titleHeader);
        st_titleHeader.setText(item.header);
    }

    /**
     * Callers pass the adapter position of the tapped value. A value that matches no row clears
     * the highlight.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

}
