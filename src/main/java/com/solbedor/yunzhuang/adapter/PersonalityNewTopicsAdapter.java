/*
 * Shows topics grouped under section headers, with header rows that show the section title and
 * item rows that show a topic name as a tag. Each tag is styled from the topic's isSelected flag,
 * and taps on it go to the adapter's child click listener. Under FlexboxLayoutManager the override
 * of setFullSpan makes full-span rows such as headers take a whole line, while tags flow side by
 * side.
 */
package com.solbedor.yunzhuang.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfo;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfoBody;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PersonalityNewTopicsAdapter extends BaseSectionQuickAdapter<PersonalityTopicsInfoBody, BaseViewHolder> {
    public PersonalityNewTopicsAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalityTopicsInfoBody item) {
        // The section item wraps its topic in the field t; header items are bound by convertHead
        // instead.
        PersonalityTopicsInfo info = item.t;
        SuperTextView superTextView = helper.getView(R.id.st_content);
        // Only the tag registers a child click, so selection handling belongs to whoever sets the
        // adapter's child click listener.
        helper.addOnClickListener(R.id.st_content);
        superTextView.setText(info.name);
        // A selected tag gets no stroke and white text on a solid theme fill, and an unselected
        // tag gets a thin grey stroke and theme-colored text on a transparent fill. Both branches
        // set the fill and text color, because a recycled view keeps its last style.
        if (info.isSelected) {
            superTextView.setStrokeWidth(0);
            superTextView.setTextColor(Color.parseColor("#ffffff"));
            superTextView.setSolid(ContextCompat.getColor(mContext, R.color.color_1CB3CA));
        } else {
            // The stroke is given as 0.5 dp and converted to pixels for the current screen.
            superTextView.setStrokeWidth(UIUtil.dip2px(mContext, 0.5));
            superTextView.setStrokeColor(Color.parseColor("#E1E1E1"));
            superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1CB3CA));
            superTextView.setSolid(ContextCompat.getColor(mContext, R.color.colorTransparent));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PersonalityTopicsInfoBody item) {
        helper.setText(R.id.st_title, item.header);
    }


    @Override
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        super.setFullSpan(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) layoutParams;
            flexboxLp.setFlexGrow(1.0f);
            flexboxLp.width = FlexboxLayoutManager.LayoutParams.MATCH_PARENT;
        }
    }
}
