/*
 * Shows each topic as a title and a cover image. Tapping the cover opens the topic detail screen
 * with the topic id parsed from its string form.
 */
package com.solbedor.yunzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.release.EventTopicBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import java.util.List;

/**
 * Binds topic title and cover. The cover path is prefixed with UrlContants.cdnUrlSecure before ImageUtils.a
 * loads it.
 */
public class ReleaseTopicAdapter extends BaseQuickAdapter<EventTopicBody, BaseViewHolder> {
    /**
     * The raw List is accepted unchecked; any element that is not an EventTopicBody fails with a
     * ClassCastException when convert receives it.
     */
    public ReleaseTopicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventTopicBody item) {
        ImageView mImage = helper.getView(R.id.iv_img);
        SuperTextView mTitle = helper.getView(R.id.st_title);
        mTitle.setText(item.getTitle());
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getCoverPath(), mImage, 1);
        // Integer.parseInt runs only when the cover is tapped, so an id that is not a decimal
        // integer throws NumberFormatException at tap time, not while binding.
        mImage.setOnClickListener(v -> JumpUtil.openTopicDetail(mContext, Integer.parseInt(item.getId())));
    }
}
