/*
 * Binds dynamics records into cards with a cover, the text content, the author's avatar and name,
 * and a view count, through BaseQuickAdapter's per-item convert. The cover comes from the first
 * picture or, when there are no pictures, from the first video's cover info. Tapping the author
 * row opens the detail screen for the record's id.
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
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeMeiSoonAdapter extends BaseQuickAdapter<HomeDynamicsInfoBody.RecordsEntityBean,
        BaseViewHolder> {

    public HomeMeiSoonAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeDynamicsInfoBody.RecordsEntityBean item) {
        ImageView mImgMeiCoverPath = helper.getView(R.id.mImgMeiCoverPath);
        TextView mTvMeiContent = helper.getView(R.id.mTvMeiContent);
        LinearLayout mLinMeiHead = helper.getView(R.id.mLinMeiHead);
        CircleImageView mImgMemberHeadImg = helper.getView(R.id.mImgMemberHeadImg);
        TextView mTvMemberNickName = helper.getView(R.id.mTvMemberNickName);
        TextView mTvMemberFansCount = helper.getView(R.id.mTvMemberFansCount);
        mTvMeiContent.setText(item.content);
        mTvMemberNickName.setText(item.memberNickName);
        // The view named mTvMemberFansCount receives viewCount, turned into text so that setText
        // does not read it as a resource id.
        mTvMemberFansCount.setText(String.valueOf(item.viewCount));


        List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList = item.pictureList;
        // Pictures take priority; with no pictures and no videos the load is skipped, and a
        // recycled card keeps its earlier cover.
        if (pictureList != null && pictureList.size() > 0) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(0).path, mImgMeiCoverPath, 1);
        } else {
            List<HomeDynamicsInfoBody.RecordsEntityBean.VideoListBean> videoList = item.videoList;
            if (videoList != null && videoList.size() > 0) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.videoList.get(0).coverInfo.getPath(), mImgMeiCoverPath, 1);
            }
        }
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.memberHeadImg, mImgMemberHeadImg, 2);
        mLinMeiHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record id goes along with getParentPosition(item), which is computed when
                // the row is tapped.
                JumpUtil.openMeisoonDetail(mContext,item.id,getParentPosition(item));

            }
        });


    }


}
