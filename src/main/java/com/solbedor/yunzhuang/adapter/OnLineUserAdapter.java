/*
 * Binds each online member's head image into a circular image view. The stored path is prefixed
 * with the secure CDN base URL, and a member with no image gets an empty view.
 */
package com.solbedor.yunzhuang.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.OnLineUserInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 在线用户
 **/
public class OnLineUserAdapter extends BaseQuickAdapter<OnLineUserInfoBody.MemberListEntityModel, BaseViewHolder> {

    /**
     * The raw List is handed to the library as the adapter's data, so it should hold only member
     * models.
     */
    public OnLineUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLineUserInfoBody.MemberListEntityModel entityModel) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);

        // With an empty head image, nothing is loaded and the view's current picture is cleared.
        if (!TextUtils.isEmpty(entityModel.headImg)) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entityModel.headImg, civ_userHeader, 2);
        } else {
            civ_userHeader.setImageDrawable(null);
        }
    }
}
