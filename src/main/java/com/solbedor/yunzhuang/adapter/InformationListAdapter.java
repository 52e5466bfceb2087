/*
 * Binds news records to rows showing the title, the cover loaded with Glide, the view count and
 * the comment count.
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
import com.solbedor.yunzhuang.model.response.NewsListBody;
import com.solbedor.yunzhuang.util.ImageUtils;

/**
 * 推荐 资讯适配器
 */
public class InformationListAdapter extends BaseQuickAdapter<NewsListBody.RecordsBean, BaseViewHolder> {

    /**
     * Protected and passes layout id 0 with no data, so only this package or a subclass can create
     * it.
     */
    protected InformationListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBody.RecordsBean item) {
        helper.setText(R.id.st_title, item.getTitle());
        ImageView iv_img = helper.getView(R.id.img);
        // When the context is no longer alive, only the title is set; the image and both counts
        // are left as they were.
        if (ImageUtils.isContextAlive(mContext)) {
            // RESOURCE disk caching keeps the decoded, transformed image rather than the original
            // download.
            Glide.with(iv_img)
                    .load(UrlContants.cdnUrlSecure + item.getCover())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(iv_img);
            helper.setText(R.id.st_hits, String.valueOf(item.getViewCount()));
            helper.setText(R.id.st_commentCount, String.valueOf(item.getCommentCount()));
        }
    }
}
