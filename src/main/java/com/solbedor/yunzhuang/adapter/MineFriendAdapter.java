/*
 * Binds a friend row with the friend's nickname and an avatar loaded from the secure CDN base plus
 * the image path. Tapping the row posts the bound friend object to the default EventBus. What
 * happens on a tap is therefore decided by whichever subscriber receives MineFriendCommonBody
 * events, not by this adapter.
 */
package com.solbedor.yunzhuang.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineFriendAdapter extends BaseQuickAdapter<MineFriendCommonBody, BaseViewHolder> {


    public MineFriendAdapter(int layoutResId, List<MineFriendCommonBody> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFriendCommonBody item) {
        LinearLayout clMainLayout = helper.getView(R.id.cl_mainLayout);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);

        helper.setText(R.id.st_userName, item.getFriendMemberNickName());

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getFriendMemberHeadImg(), civ_userHeader, 2);

        clMainLayout.setOnClickListener(v -> EventBus.getDefault().post(item));
    }
}
