/*
 * Binds nearby-circle records to news-style rows: the title, a Glide-loaded cover, the view count
 * and the comment count. It uses the same row ids as the recommended news adapter.
 */
package com.solbedor.yunzhuang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CircleNearbyInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

/**
 * 推荐 资讯适配器
 */
public class InformationNearbyAdapter extends BaseQuickAdapter<CircleNearbyInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public InformationNearbyAdapter(int layoutResId, List data) {
        // The layout id and data list go directly to the base adapter.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleNearbyInfoBody.RecordsBean item) {
        helper.setText(R.id.st_title, item.getTitle());
        ImageView iv_img = helper.getView(R.id.img);
        // The title is always set, but the cover and counts are only bound while the context is
        // alive. In a recycled row they keep the previous record's values otherwise.
        if (ImageUtils.isContextAlive(mContext)) {
            // The CDN base is prefixed to the relative cover path. The decoded resource is cached
            // on disk, so a rebind of the same cover can skip decoding.
            Glide.with(iv_img)
                    .load(UrlContants.cdnUrlSecure + item.getCover())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(iv_img);
            helper.setText(R.id.st_hits, String.valueOf(item.getViewCount()));
            helper.setText(R.id.st_commentCount, String.valueOf(item.getCommentCount()));
        }
    }
}
