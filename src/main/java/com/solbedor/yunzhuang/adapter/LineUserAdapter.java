/*
 * Shows a row of liked-member avatars, loading each head image from the secure CDN into a circular
 * view.
 */
package com.solbedor.yunzhuang.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.likeMember;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LineUserAdapter extends BaseQuickAdapter<likeMember, BaseViewHolder> {

    public LineUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, likeMember item) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        // TextUtils.isEmpty covers both null and an empty string, so members without a head image
        // leave the view untouched instead of requesting the bare CDN base.
        if (!TextUtils.isEmpty(item.headImg)) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.headImg, civ_userHeader, 2);
        }
    }
}
