/*
 * Renders product specification choices as a sectioned list: header rows show a group title, and
 * item rows show one attribute value styled as selected or unselected. Tapping a value does not
 * change any state here; it posts the attribute model on the default EventBus, so whichever
 * subscriber handles that event updates selection, and rows are redrawn from the isSelected flags.
 * Header rows stretch to a full line when a FlexboxLayoutManager lays out the list, so each
 * group's values start on a new row.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsadapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSpecAttrInfoListEntityModel;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSpecAttributeListEntityModel;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecAttrInfoListAdapter extends BaseSectionQuickAdapter<GoodsSpecAttrInfoListEntityModel, BaseViewHolder> {

    /**
     * Passes 0 for both the item and header layout ids and null as the initial data; because the
     * constructor is protected, only this package or a subclass can call it.
     */
    protected GoodsSpecAttrInfoListAdapter() {
        super(0, 0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecAttrInfoListEntityModel item) {
        try {
            // item.t is the attribute wrapped by this section entry. It is read without a null
            // check, so any failure lands in the catch below.
            GoodsSpecAttributeListEntityModel attributeListEntityModel = item.t;
            SuperTextView mStvContent = helper.getView(R.id.st_content);
            mStvContent.setText(attributeListEntityModel.attributeValue);

            // Both branches set text color, stroke width and fill because holders are recycled;
            // without this, a holder styled as selected would keep that look when reused for an
            // unselected value. The unselected branch leaves the stroke color unchanged, but a
            // width of 0 hides it.
            if (attributeListEntityModel.isSelected) {
                mStvContent.setTextColor(Color.parseColor("#1CB3CA"));
                mStvContent.setStrokeWidth(UIUtil.dip2px(mContext, 0.5));
                mStvContent.setStrokeColor(ContextCompat.getColor(mContext, R.color.color_1CB3CA));
                mStvContent.setSolid(Color.parseColor("#1A1CB3CA"));
            } else {
                mStvContent.setStrokeWidth(0);
                mStvContent.setTextColor(Color.parseColor("#333333"));
                mStvContent.setSolid(ContextCompat.getColor(mContext, R.color.color_F3F3F5));
            }

            mStvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the model bound in this convert call, so the event
                    // carries exactly the value the user tapped.
                    EventBus.getDefault().post(attributeListEntityModel);
                }
            });

        } catch (Exception e) {
            // The error is printed and the row may stay partly bound, rather than the exception
            // escaping the bind.
            e.printStackTrace();
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodsSpecAttrInfoListEntityModel item) {
        helper.setText(R.id.st_titleHeader, item.header);
    }

    @Override
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        super.setFullSpan(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // A flex grow of 1 with MATCH_PARENT width makes the header take the whole row, which
        // pushes the next values onto a fresh line.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {

            FlexboxLayoutManager.LayoutParams flexboxLp
                    = (FlexboxLayoutManager.LayoutParams) layoutParams;

            flexboxLp.setFlexGrow(1f);
            flexboxLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
