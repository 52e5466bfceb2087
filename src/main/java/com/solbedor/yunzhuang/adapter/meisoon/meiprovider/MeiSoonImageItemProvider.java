/*
 * Binds one feed record with a single picture into a row of a multi-type list adapter, picked by
 * this provider's view type. convert fills the texts and counters, sizes and loads the cover from
 * the first picture, and loads the avatar. It then chooses the follow style and the like icon from
 * the record's flags and wires the follow, avatar, detail, like and share taps. The taps change
 * the record in place and delegate to BusinessUtils, JumpUtil, ShowPopUpUtils or EventBus; any
 * exception thrown while binding is caught and the rest of the row is left as it was.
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
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：单图列表
 */
public class MeiSoonImageItemProvider extends BaseItemProvider<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {

    /**
     * Overwritten on every share tap from any row of this provider, so it refers only to the
     * latest popup.
     */
    public DetailsSharePopup sharePopup;

    @Override
    public int viewType() {
        // The adapter compares this value with each record's item type to select this provider; it
        // must stay unique among the providers.
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_mei_single_graph;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDynamicsInfoBody.RecordsEntityBean entity, int position) {
        try {
            CircleImageView mImgUser = helper.getView(R.id.mImgUser);//用户头像
            ImageView mImgShare = helper.getView(R.id.mImgShare);//分享
            SuperTextView mTvHomeUserStart = helper.getView(R.id.mTvHomeUserStart);
            LinearLayout mLinImgDetails = helper.getView(R.id.mLinImgDetails);
            TextView mTvVideoName = helper.getView(R.id.mTvVideoName);//用户名称
            TextView mTvImgTime = helper.getView(R.id.mTvImgTime);//发布时间
            TextView mTvImgContent = helper.getView(R.id.mTvImgContent);//帖子标题
            ImageView mImgCover = helper.getView(R.id.mImgCover);//图片
            ImageView iv_like = helper.getView(R.id.iv_like);

            TextView mTvImgLabel = helper.getView(R.id.mTvImgLabel);//标签
            TextView mTvImgLocation = helper.getView(R.id.mTvImgLocation);//位置
            TextView mTvImgBrowse = helper.getView(R.id.mTvImgBrowse);//浏览量
            TextView mTvImgComment = helper.getView(R.id.mTvImgComment);//评论数量
            SuperTextView mTvImgGive = helper.getView(R.id.mTvImgGive);//点赞数量

            LinearLayout linUser = helper.getView(R.id.ll_user);
            // Hides the author header, with no space left, when the record is marked as shown on a
            // homepage.
            linUser.setVisibility(entity.isHomepage()?View.GONE:View.VISIBLE);

            mTvVideoName.setText(entity.memberNickName);
            mTvImgTime.setText(entity.createTime);
            mTvImgContent.setText(entity.title);
            mTvImgLocation.setText(entity.location);
            mTvImgBrowse.setText(String.valueOf(entity.viewCount));
            mTvImgComment.setText(String.valueOf(entity.commentCount));
            mTvImgGive.setText(String.valueOf(entity.likeCount));

            // topicList must be non-null; only its first topic is shown, and an empty list clears
            // the label.
            if (entity.topicList.size() > 0) {
                mTvImgLabel.setText("#  " + entity.topicList.get(0).name);
            } else {
                mTvImgLabel.setText("");
            }

            // Sizes the cover from the first picture's width and height before loading it, passing
            // 32dp converted to pixels; this reads index 0, so an empty pictureList throws and the
            // catch skips all later steps.
            UIBindUtils.bindWidthHeight(mImgCover, entity.pictureList.get(0).width, entity.pictureList.get(0).height, UIUtil.dip2px(mContext, 32.0));
            //封面
            String path = entity.pictureList.get(0).path;
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + path, mImgCover, 1);
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + entity.memberHeadImg, mImgUser, 2);

            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(entity);
                }
            });
            // Flag 1 gives the followed text and colours; this layout sets the text colour and
            // stroke, not a solid fill.
            if (entity.memberFollowFlag == 1) {//已关注
                mTvHomeUserStart.setText("已关注");
                mTvHomeUserStart.setTextColor(Color.parseColor("#F3F3F5"));
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#F3F3F5"));
            } else {
                mTvHomeUserStart.setText("关注");
                mTvHomeUserStart.setTextColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#1CB3CA"));
            }
            //是否是自己，是自己不显示
            if (("" + entity.memberId).equals(SPUtils.getInstance().getString("user_id"))) {
                mTvHomeUserStart.setVisibility(View.INVISIBLE);
            } else {
                mTvHomeUserStart.setVisibility(View.VISIBLE);
            }
            int isLikeResId;
            // The icon is chosen from likeFlag at bind time: 1 gives the red icon, any other value
            // the plain one.
            if (1 == entity.likeFlag) {//已点赞
                isLikeResId = R.mipmap.fabulous_red;
            } else {
                isLikeResId = R.mipmap.fabulous;
            }

            iv_like.setImageResource(isLikeResId);

            mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow flag is flipped before the request, so repeated taps alternate
                    // between the two calls without a rebind.
                    if (entity.memberFollowFlag == 1) {
                        entity.memberFollowFlag = 0;
                        BusinessUtils.followUserLabel(String.valueOf(entity.memberId), mTvHomeUserStart, 1);
                    } else {
                        entity.memberFollowFlag = 1;
                        BusinessUtils.followUserState(String.valueOf(entity.memberId), mTvHomeUserStart, 1);
                    }
                }
            });


            // Registers the same EventBus post as before; both are replaced by the share listener
            // set further down.
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(entity);
                }
            });
            mImgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openAboutHomepage(mContext,""+entity.memberId);
                }
            });
            mLinImgDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openMeisoonDetail(mContext, entity.id, position);
                }
            });
            // setLike toggles the record first; only liking plays the animation. Both calls get
            // the tap-time likeCount and likeFlag plus the icon and counter views.
            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.isLike()) {
                        entity.setLike(false);
                        BusinessUtils.cancelLikeCount("" + entity.id, entity.likeCount, entity.likeFlag, iv_like, mTvImgGive, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    } else {
                        entity.setLike(true);
                        iv_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                        BusinessUtils.likeCount("" + entity.id, entity.likeCount, entity.likeFlag, iv_like, mTvImgGive, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);

                    }
                }
            });
            // Being the last listener set on mImgShare, this one decides what a share tap does.
            helper.getView(R.id.mImgShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // shareType is a static field shared by all popups, so it is set before this
                    // instance is built.
                    DetailsSharePopup.shareType = 1;
                    sharePopup = new DetailsSharePopup(mContext, "" + entity.id
                            , "" + entity.memberId,
                            "" + entity.title,
                            entity.content,
                            entity.pictureList.get(0).path, entity.isCollection(), 1);
                    // position was captured at bind time; the DeleteEvent carries it with the user
                    // id the popup passes back.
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
