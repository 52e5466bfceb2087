/*
 * Binds home feed dynamics records into cards with a cover, a title, the author's avatar and name,
 * and a like button with its count. convert takes the cover from the first picture or, when there
 * are no pictures, from the first video's cover. It then wires the like toggle and sets the like
 * icon from likeFlag. The like handler and the details click both read their state when tapped,
 * not when bound: the handler checks login and the item's current like state, and the details
 * click asks for the holder's position at that moment.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 美烁首页Adapter
 */
public class HomeMSAdapter extends BaseQuickAdapter<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {

    public HomeMSAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeDynamicsInfoBody.RecordsEntityBean item) {
        //视频时长
        SuperTextView st_videoTime = helper.getView(R.id.st_videoTime);
        //视频封面
        RoundedImageView iv_videoCover = helper.getView(R.id.iv_videoCover);
        //视频的标题
        SuperTextView st_videoTitle = helper.getView(R.id.st_videoTitle);
        //用户头像
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        //用户名字
        SuperTextView st_userName = helper.getView(R.id.st_userName);
        //关注数量
        SuperTextView txt_item = helper.getView(R.id.st_attentionCount);

        List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList = item.pictureList;
        // Pictures win over videos; a record with neither skips the cover load, so a recycled card
        // keeps its earlier cover.
        if (pictureList != null && pictureList.size() > 0) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(0).path, iv_videoCover, 1);
        } else {
            List<HomeDynamicsInfoBody.RecordsEntityBean.VideoListBean> videoList = item.videoList;
            if (videoList != null && videoList.size() > 0) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.videoList.get(0).coverInfo.getPath(), iv_videoCover, 1);
            }
        }
        st_videoTitle.setText(AtParseUtil.stripMentions(item.content));
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.memberHeadImg, civ_userHeader, 2);
        st_userName.setText(item.memberNickName);
        // This card never shows a duration; the view is hidden on every bind.
        st_videoTime.setVisibility(View.GONE);
        // String.valueOf keeps a numeric count from being taken as a string resource id by
        // setText.
        txt_item.setText(String.valueOf(item.likeCount));
        ImageView iv_look = helper.getView(R.id.iv_look);
        iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                if (LoginUtils.isLoginEnabled()) {
                    if (item.isLike()) {
                        // The in-memory flag flips before BusinessUtils is called, in both
                        // branches.
                        item.setLike(false);
                        BusinessUtils.cancelLikeRecord(item, iv_look, txt_item, iv_look, txt_item,
                                LikeSourceType.DYNAMICS.getCode() + "", "1", null);
                    } else {
                        item.setLike(true);
                        // The animation plays only when liking, not when cancelling.
                        Animation anim = AnimationUtils.loadAnimation(mContext,
                                R.anim.anim_like);
                        iv_look.startAnimation(anim);
                        BusinessUtils.likeRecord(item, iv_look, txt_item, iv_look, txt_item,
                                LikeSourceType.DYNAMICS.getCode() + "", "1", null);
                    }
                }
            }
        });
        // This runs after the listener is attached, on every bind, so isLike is reset from
        // likeFlag each time the card is bound; for example, likeFlag 0 sets the default icon and
        // makes the next tap a like.
        if (item.likeFlag == 1) {
            item.setLike(true);
            iv_look.setImageResource(R.mipmap.vlog_icon_zan_sel);
        } else {
            item.setLike(false);
            iv_look.setImageResource(R.mipmap.vlog_icon_zan_default);
        }

        helper.getView(R.id.ll_details).setOnClickListener(v -> {
            // getLayoutPosition is read inside the lambda, so it gives the card's position at the
            // moment of the tap.
            JumpUtil.openMeisoonDetail(mContext,item.id,helper.getLayoutPosition());
        });
    }
}
