/*
 * Binds one feed record with three pictures into a row of a multi-type list adapter, chosen by the
 * view type this provider returns. convert sets the author, time, title, location, first topic and
 * counters, styles the follow button, and loads the pictures and avatar from the CDN base URL. It
 * also registers listeners that flip the record's follow and like state before handing the request
 * to BusinessUtils. Other listeners open the author page or the detail screen, or build a share
 * popup whose delete callback posts an event over EventBus. All steps run inside one try block, so
 * a failure leaves the rest of the row unbound.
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
 * 类描述：多图列表
 */
public class MeiSoonDuoImagerItemProvider extends BaseItemProvider<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {

    /**
     * Shared by every row this provider binds; it always holds the popup from the most recent
     * share tap.
     */
    public DetailsSharePopup sharePopup;

    @Override
    public int viewType() {
        // Lets the adapter route records whose item type is 300 to this provider; it must not
        // clash with other providers' values.
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_mei_multi_graph;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDynamicsInfoBody.RecordsEntityBean entity, int position) {
        try {
            CircleImageView mImgMultiGraphUser = helper.getView(R.id.mImgMultiGraphUser);//用户头像
            ImageView mImgShare = helper.getView(R.id.mImgShare);//分享
            TextView mTvMultiGraphName = helper.getView(R.id.mTvMultiGraphName);//用户名称
            SuperTextView mTvHomeUserStart = helper.getView(R.id.mTvHomeUserStart);
            LinearLayout mLinUserDetails = helper.getView(R.id.mLinHeadUserDetails);
            LinearLayout mLinDuoImgDetails = helper.getView(R.id.mLinDuoImgDetails);
            TextView mTvMultiGraphTime = helper.getView(R.id.mTvMultiGraphTime);//发布时间
            TextView mTvMultiGraphContent = helper.getView(R.id.mTvMultiGraphContent);//帖子标题
            ImageView mImgMultiGraphOnt = helper.getView(R.id.mImgMultiGraphOnt);//图片
            ImageView mImgMultiGraphTwo = helper.getView(R.id.mImgMultiGraphTwo);//图片
            ImageView mImgMultiGraphThree = helper.getView(R.id.mImgMultiGraphThree);//图片
            TextView mTvMultiGraphLabel = helper.getView(R.id.mTvMultiGraphLabel);//标签
            TextView mTvMultiGraphLocation = helper.getView(R.id.mTvMultiGraphLocation);//位置
            TextView mTvMultiGraphBrowse = helper.getView(R.id.mTvMultiGraphBrowse);//浏览量
            TextView mTvMultiGraphComment = helper.getView(R.id.mTvMultiGraphComment);//评论数量
            SuperTextView mTvMultiGraphLike = helper.getView(R.id.mTvMultiGraphLike);//点赞数量
            ImageView iv_like = helper.getView(R.id.iv_like);

            // Looks up the same view as mLinUserDetails; GONE hides the author header on homepage
            // records.
            LinearLayout linHead = helper.getView(R.id.mLinHeadUserDetails);
            linHead.setVisibility(entity.isHomepage()?View.GONE:View.VISIBLE);

            mTvMultiGraphName.setText(entity.memberNickName);//用户昵称
            mTvMultiGraphTime.setText(entity.createTime);//发布时间
            mTvMultiGraphContent.setText(entity.title);//文章标题
            mTvMultiGraphLocation.setText(entity.location);
            // topicList must not be null here; a null list throws and the catch skips the rest of
            // the binding. An empty list clears the label.
            if (entity.topicList.size() > 0) {
                mTvMultiGraphLabel.setText("#  " + entity.topicList.get(0).name);
            } else {
                mTvMultiGraphLabel.setText("");
            }

            mTvMultiGraphBrowse.setText(String.valueOf(entity.viewCount));
            mTvMultiGraphComment.setText(String.valueOf(entity.commentCount));
            mTvMultiGraphLike.setText(String.valueOf(entity.likeCount));
            // memberId is concatenated to a string before comparing with the stored id; e.g. 7 and
            // a stored "7" hide the follow button while keeping its layout space.
            if (("" + entity.memberId).equals(SPUtils.getInstance().getString("user_id"))) {//是否是自己，是自己不显示
                mTvHomeUserStart.setVisibility(View.INVISIBLE);
            } else {
                mTvHomeUserStart.setVisibility(View.VISIBLE);
            }
            // Only a flag of exactly 1 counts as followed; every other value gets the unfollowed
            // text and colours.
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
                    // Flipping the flag here, before the request, makes the next tap take the
                    // other branch even if the row is not rebound.
                    if (entity.memberFollowFlag == 1) {
                        entity.memberFollowFlag = 0;
                        BusinessUtils.followUserLabel(String.valueOf(entity.memberId), mTvHomeUserStart, 1);
                    } else {
                        entity.memberFollowFlag = 1;
                        BusinessUtils.followUserState(String.valueOf(entity.memberId), mTvHomeUserStart, 1);
                    }
                }
            });

            //封面
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entity.pictureList.get(0).path, mImgMultiGraphOnt, 1);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entity.pictureList.get(1).path, mImgMultiGraphTwo, 1);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entity.memberHeadImg, mImgMultiGraphUser, 2);
            mImgMultiGraphUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openAboutHomepage(mContext, "" + entity.memberId);
                }
            });
            // Opens the detail screen with the record id and the bind-time position.
            mLinDuoImgDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openMeisoonDetail(mContext, entity.id, position);
                }
            });
            // Read after the avatar and detail listeners, so with only two pictures those
            // listeners still work while later ones are never set.
            String path2 = entity.pictureList.get(2).path;
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + path2, mImgMultiGraphThree, 1);
            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isLike is toggled in place first; liking also starts the animation,
                    // cancelling does not. Both calls receive the tap-time count and flag plus the
                    // icon and counter to update.
                    if (entity.isLike()) {
                        entity.setLike(false);
                        BusinessUtils.cancelLikeCount("" + entity.id, entity.likeCount, entity.likeFlag, iv_like, mTvMultiGraphLike, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    } else {
                        entity.setLike(true);
                        iv_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                        BusinessUtils.likeCount("" + entity.id, entity.likeCount, entity.likeFlag, iv_like, mTvMultiGraphLike, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    }
                }
            });
            // Replaces the EventBus listener set earlier on this view, so a share tap opens the
            // popup instead of posting the record.
            helper.getView(R.id.mImgShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static shareType is set before construction because every popup instance
                    // reads the same field.
                    DetailsSharePopup.shareType = 1;
                    // The popup gets the record id, member id and title as strings, the content,
                    // the first picture's path and the collection state.
                    sharePopup = new DetailsSharePopup(mContext, "" + entity.id
                            , "" + entity.memberId,
                            "" + entity.title,
                            entity.content,
                            entity.pictureList.get(0).path, entity.isCollection(), 1);
                    // The lambda captures position from bind time; a delete reported by the popup
                    // is posted as a DeleteEvent with that position and the user id.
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
