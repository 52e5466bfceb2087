/*
 * Binds recommended video entries to a card with a cover, a title and an author row, using
 * BaseQuickAdapter, whose convert runs once for each bound item. The cover and the author avatar
 * both load from the CDN base plus the item's path. Tapping the author row opens the vlog detail
 * screen for that entry.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.HomeVideoRecommendEntityBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeLithographyAdapter extends BaseQuickAdapter<HomeVideoRecommendEntityBody.RecordsEntityModel,
        BaseViewHolder> {

    public HomeLithographyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeVideoRecommendEntityBody.RecordsEntityModel item) {
        ImageView mImgLithography = helper.getView(R.id.mImgLithography);
        TextView mTvTitle = helper.getView(R.id.mTvContent);

        LinearLayout mLinHeadLithography = helper.getView(R.id.mLinHeadLithography);
        CircleImageView mImgMemberHeadImg = helper.getView(R.id.mImgMemberHeadImg);
        TextView mTvMemberNickName = helper.getView(R.id.mTvMemberNickName);
        // The view with id mTvMemberAge is the one that receives the fan count.
        TextView mTvMemberFansCount = helper.getView(R.id.mTvMemberAge);


        mTvTitle.setText(item.title);
        mTvMemberNickName.setText(item.memberNickName);
        // If the count is numeric, passing it straight to setText would pick the resource-id
        // overload; String.valueOf turns it into text.
        mTvMemberFansCount.setText(String.valueOf(item.memberFansCount));
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.memberHeadImg, mImgMemberHeadImg, 2);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.coverPath, mImgLithography, 4);
        mLinHeadLithography.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a string, together with getParentPosition(item), which is
                // evaluated at tap time.
                JumpUtil.openVlogDetails(mContext, item.id+"", getParentPosition(item));


            }
        });


    }
}
