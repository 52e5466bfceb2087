/*
 * Binds one feed record with two pictures into a row of a multi-type list adapter, which routes
 * records here by the view type this provider returns. convert fills the texts and counters,
 * styles the follow button, and loads both pictures and the avatar from the CDN base URL. It then
 * wires taps on the avatar, body, follow, like and share controls. Each tap changes the record in
 * place (follow flag, like state) and hands the work to BusinessUtils, JumpUtil or EventBus, so
 * the record is the state the row shares with the rest of the app.
 */
package com.solbedor.yunzhuang.adapter.meisoon.meiprovider;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：双图列表
 */
public class MeiSoonBipartiteGraphItemProvider extends BaseItemProvider<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {
    /**
     * Holds the popup built by the latest share tap on any row bound by this provider; each tap
     * replaces it.
     */
    DetailsSharePopup sharePopup;

    @Override
    public int viewType() {
        // The adapter matches this value against a record's item type to send it here, so it must
        // differ from the values the sibling providers return.
        return 500;
    }

    @Override
    public int layout() {
        return R.layout.item_mei_soon_bipartite_graph;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDynamicsInfoBody.RecordsEntityBean entity, int position) {
        try {
            CircleImageView mImgUser = helper.getView(R.id.mImgUser);
            ImageView mImgShare = helper.getView(R.id.mImgShare);
            LinearLayout mLinImgDetails = helper.getView(R.id.mLinImgDetails);
            SuperTextView mTvHomeUserStart = helper.getView(R.id.mTvHomeUserStart);
            TextView mTvVideoName = helper.getView(R.id.mTvVideoName);//用户名称
            TextView mTvImgTime = helper.getView(R.id.mTvImgTime);//发布时间
            TextView mTvImgContent = helper.getView(R.id.mTvImgContent);//帖子标题
            ImageView mImgCover = helper.getView(R.id.mImgCover);//图片
            ImageView mImgCoverTwo = helper.getView(R.id.mImgCoverTwo);//图片
            TextView mTvImgLabel = helper.getView(R.id.mTvImgLabel);//标签
            TextView mTvImgLocation = helper.getView(R.id.mTvImgLocation);//位置
            TextView mTvVideoBrowse = helper.getView(R.id.mTvVideoBrowse);//浏览量
            TextView mTvVideoComment = helper.getView(R.id.mTvVideoComment);//评论数量
            SuperTextView mTvVideoGive = helper.getView(R.id.mTvVideoGive);//点赞数量
            ImageView iv_like = helper.getView(R.id.iv_like);

            LinearLayout ll_user = helper.getView(R.id.ll_user);
            // GONE removes the author header and its space when the record is flagged as shown on
            // a homepage.
            ll_user.setVisibility(entity.isHomepage() ? View.GONE : View.VISIBLE);

            mTvVideoName.setText(entity.memberNickName);
            mTvImgTime.setText(entity.createTime);
            mTvImgContent.setText(entity.title);
            mTvImgLocation.setText(entity.location);
            // Only the first topic is shown; a null or empty list clears the label so a recycled
            // view does not keep an older topic.
            if (entity.topicList != null && entity.topicList.size() > 0) {
                mTvImgLabel.setText("#  " + entity.topicList.get(0).name);
            } else {
                mTvImgLabel.setText("");
            }

            mTvVideoBrowse.setText(String.valueOf(entity.viewCount));
            mTvVideoComment.setText(String.valueOf(entity.commentCount));
            mTvVideoGive.setText(String.valueOf(entity.likeCount));

            // memberId is turned into a string and compared with the stored user id: memberId 42
            // gives "42", which hides the button when the stored id is "42"; INVISIBLE keeps its
            // space in the layout.
            boolean currentUser = ("" + entity.memberId).equals(SPUtils.getInstance().getString("user_id"));
            //是否是自己，是自己不显示
            mTvHomeUserStart.setVisibility(currentUser ? View.INVISIBLE : View.VISIBLE);
            // A flag of 1 gives the followed style; any other value gives the unfollowed style.
            if (entity.memberFollowFlag == 1) {
                mTvHomeUserStart.setText("已关注");
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#F3F3F5"));
                mTvHomeUserStart.setSolid(Color.parseColor("#F3F3F5"));
            } else {
                mTvHomeUserStart.setText("加关注");
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setSolid(Color.parseColor("#FFFFFF"));
            }
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(entity);
                }
            });
            mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the call, so the branch follows the state at tap
                    // time and a later rebind draws the new state.
                    if (entity.memberFollowFlag == 1) {
                        entity.memberFollowFlag = 0;
                        BusinessUtils.followUserLabel(String.valueOf(entity.memberId), mTvHomeUserStart, 1);
                    } else {
                        entity.memberFollowFlag = 1;
                        BusinessUtils.followUserState(String.valueOf(entity.memberId), mTvHomeUserStart, 1);
                    }
                }
            });
            mImgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openAboutHomepage(mContext, "" + entity.memberId);
                }
            });
            mLinImgDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openMeisoonDetail(mContext, entity.id, position);
                }
            });

            //封面
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entity.pictureList.get(0).path, mImgCover, 1);
            // Reads indices 0 and 1, so the record must hold at least two pictures; with fewer,
            // get throws and the catch skips every later step, including the like and share
            // listeners.
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entity.pictureList.get(1).path, mImgCoverTwo, 1);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entity.memberHeadImg, mImgUser, 2);
            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The animation plays only when liking; both calls get the count and flag read
                    // from the record at tap time, plus the icon and counter views.
                    if (entity.isLike()) {
                        entity.setLike(false);
                        BusinessUtils.cancelLikeCount("" + entity.id, entity.likeCount, entity.likeFlag, iv_like, mTvVideoGive, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    } else {
                        entity.setLike(true);
                        iv_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                        BusinessUtils.likeCount("" + entity.id, entity.likeCount, entity.likeFlag, iv_like, mTvVideoGive, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);

                    }
                }
            });
            // Set after the earlier listener on the same view, so a tap runs this one and opens
            // the share popup.
            helper.getView(R.id.mImgShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareType is static and shared by every popup, so it is set before this one
                    // is built.
                    DetailsSharePopup.shareType = 1;
                    sharePopup = new DetailsSharePopup(mContext, "" + entity.id
                            , "" + entity.memberId,
                            "" + entity.title,
                            entity.content,
                            entity.pictureList.get(0).path, entity.isCollection(), 1);
                    // position is the value captured at bind time; the posted DeleteEvent pairs it
                    // with the user id the popup reports.
                    sharePopup.setDeleteListener((userId, follow) -> {
                        DeleteEvent event = new DeleteEvent(position, userId);
                        EventBus.getDefault().post(event);
                    });
                    ShowPopUpUtils.showDetailsSharePopup(sharePopup);
                }
            });
        } catch (Exception e) {
            // binding errors of a single item are ignored
        }

    }

}
