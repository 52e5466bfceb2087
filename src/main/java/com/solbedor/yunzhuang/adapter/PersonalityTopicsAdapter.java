/*
 * Shows topics in sections, with header rows that show the section title and item rows that show a
 * topic name as a clickable tag. The tag style comes from the topic's isSelected: a selected tag
 * has no stroke and the pressed fill color, and an unselected one has a thin green stroke on a
 * transparent fill. Neither branch sets a text color, so text keeps the layout's color. Under
 * FlexboxLayoutManager, full-span rows such as headers are stretched to a full line.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.PersonalityTopicsInfo;
import com.solbedor.yunzhuang.model.PersonalityTopicsSection;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PersonalityTopicsAdapter extends BaseSectionQuickAdapter<PersonalityTopicsSection, BaseViewHolder> {

    /**
     * Being protected, this constructor is reachable only from subclasses and this package; it
     * passes layout ids of 0 and no data to the base.
     */
    protected PersonalityTopicsAdapter() {
        super(0, 0, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonalityTopicsSection item) {
        // The topic is wrapped in the section's field t and is read through getters.
        PersonalityTopicsInfo info = item.t;
        SuperTextView superTextView = helper.getView(R.id.st_content);
        // Tag taps are reported through the adapter's child click listener, not handled here.
        helper.addOnClickListener(R.id.st_content);
        superTextView.setText(info.getName());
        // Every branch sets stroke width and fill, so a recycled tag does not keep the other
        // state's look.
        if (info.isSelected()) {
            superTextView.setStrokeWidth(0);
            superTextView.setSolid(ContextCompat.getColor(mContext, R.color.personality_topics_tag_press));
        } else {
            superTextView.setStrokeWidth(UIUtil.dip2px(mContext, 0.5));
            superTextView.setStrokeColor(ContextCompat.getColor(mContext, R.color.colorTheme_green));
            superTextView.setSolid(ContextCompat.getColor(mContext, R.color.colorTransparent));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PersonalityTopicsSection item) {
        helper.setText(R.id.st_title, item.header);
    }


    @Override
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        // With Flexbox params, a grow of 1 and MATCH_PARENT width make the row fill its own line.
        super.setFullSpan(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) layoutParams;
            flexboxLp.setFlexGrow(1.0f);
            flexboxLp.width = FlexboxLayoutManager.LayoutParams.MATCH_PARENT;
        }
    }
}
