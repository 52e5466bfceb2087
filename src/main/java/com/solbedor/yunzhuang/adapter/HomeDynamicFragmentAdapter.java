/*
 * Binds topic category tiles by setting the category name and loading the cover from the secure
 * CDN base URL plus the item's cover path. It uses image type 1, the type the other adapters use
 * for covers rather than the type 2 used for avatars.
 */
package com.solbedor.yunzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

/**
 * @module 首页动態下标签的adapter
 */
public class HomeDynamicFragmentAdapter extends BaseQuickAdapter<TopicCategoryListInfoBody, BaseViewHolder> {
    public HomeDynamicFragmentAdapter(int layoutResId, List<TopicCategoryListInfoBody> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCategoryListInfoBody item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        SuperTextView st_title = helper.getView(R.id.st_title);
        st_title.setText(item.getCategoryName());
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getCover(), iv_img, 1);
    }
}
