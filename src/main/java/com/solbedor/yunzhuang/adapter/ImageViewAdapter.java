/*
 * Loads each picture's path from the CDN into a single image row, using a fixed item layout.
 */
package com.solbedor.yunzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

public class ImageViewAdapter extends BaseQuickAdapter<MallPicturesInfoBody, BaseViewHolder> {


    public ImageViewAdapter() {
        // Starts with no data; items are supplied to the base adapter later.
        super(R.layout.image_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallPicturesInfoBody item) {
        // The relative path is appended to the CDN base and loaded with type 6 into the row's
        // image view.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getPath(), helper.getView(R.id.image_view), 6);
    }
}
