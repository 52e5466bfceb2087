/*
 * Shows a sectioned filter list. Header rows show a MySection's header text, and item rows show
 * the name of the ScreenOutsideList the section carries.
 */
package com.solbedor.yunzhuang.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.MySection;
import com.solbedor.yunzhuang.model.ScreenOutsideList;

import java.util.List;

public class ScreenOutsideAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    /**
     * Overwritten on every item bind, so it refers to the content view of the most recently bound
     * row.
     */
    private CheckedTextView mChecked;

    public ScreenOutsideAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        ScreenOutsideList mScreenOutsideList = item.t;
        mChecked = helper.getView(R.id.content);
        helper.setText(R.id.content, mScreenOutsideList.getName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.header, item.header);
    }
}
