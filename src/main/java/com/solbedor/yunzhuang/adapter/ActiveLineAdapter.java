/*
 * Shows a ranking entry as an avatar. An entry with a non-empty member id loads its head image
 * from the CDN base URL and hides the "more" view. An entry without one clears the avatar and
 * shows the "more" view.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.ActivityRank;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActiveLineAdapter extends BaseQuickAdapter<ActivityRank, BaseViewHolder> {

    public ActiveLineAdapter(int layoutResId, @Nullable List<ActivityRank> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityRank activityRank) {
        CircleImageView civ_userHeader = holder.getView(R.id.civ_userHeader);
        if (!TextUtils.isEmpty(activityRank.memberId)) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + activityRank.headImg, civ_userHeader, 2);
            holder.setVisible(R.id.tv_more, false);
        } else {
            // The drawable is cleared because rows are reused. Without this, an avatar from an
            // earlier entry would stay on a row that has no member.
            civ_userHeader.setImageDrawable(null);
            holder.setVisible(R.id.tv_more, true);
        }
    }
}
