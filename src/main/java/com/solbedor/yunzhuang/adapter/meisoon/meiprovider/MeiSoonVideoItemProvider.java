/*
 * Binds one video feed record into a list row, filling in the author, text, counters and first
 * topic, sizing the cover from the video's dimensions and wiring the click handlers. The adapter
 * uses viewType and layout to pick this provider, then calls convert for each record it binds. The
 * cover image loads only from the size callback, so the requested image matches the size worked
 * out for the container. Follow and like clicks mutate the record before calling the business
 * helpers. Share clicks open a popup that reports deletions over EventBus with the bound position.
 */
package com.solbedor.yunzhuang.adapter.meisoon.meiprovider;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class MeiSoonVideoItemProvider extends BaseItemProvider<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // Must match the type the multi-type adapter assigns to video records; the adapter routes
        // records to providers by this value, and the multi-picture provider uses 400.
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_mei_multi_soon_video;
    }

    /**
     * Holds the popup from the latest share click and is replaced on each later click.
     */
    public DetailsSharePopup sharePopup;

    @Override
    public void convert(BaseViewHolder helper, HomeDynamicsInfoBody.RecordsEntityBean record, int position) {
        // Any exception stops binding of this row at that step, so later views keep whatever they
        // held before.
        try {
            CircleImageView mImgVideoUser = helper.getView(R.id.mImgVideoUser);
            TextView mTvVideoName = helper.getView(R.id.mTvVideoName);
            TextView mTvVideoTime = helper.getView(R.id.mTvVideoTime);
            ImageView mImgShare = helper.getView(R.id.mImgShare);
            SuperTextView mTvHomeUserStart = helper.getView(R.id.mTvHomeUserStart);
            TextView mTvVideoContent = helper.getView(R.id.mTvVideoContent);
            ImageView mImgVideoCover = helper.getView(R.id.mImgVideoCover);
            TextView mTvVideoLabel = helper.getView(R.id.mTvVideoLabel);
            TextView mTvVideoLocation = helper.getView(R.id.mTvVideoLocation);
            TextView mTvVideoBrowse = helper.getView(R.id.mTvVideoBrowse);
            TextView mTvVideoComment = helper.getView(R.id.mTvVideoComment);
            LinearLayout ll_detail = helper.getView(R.id.ll_detail);
            RelativeLayout rl_viodeo = helper.getView(R.id.rl_viodeo);
            SuperTextView mTvVideoGive = helper.getView(R.id.mTvVideoGive);
            ImageView iv_like = helper.getView(R.id.iv_like);
            LinearLayout ll_user = helper.getView(R.id.ll_user);
            // GONE on the homepage, so the author block takes no space there.
            ll_user.setVisibility(record.isHomepage() ? View.GONE : View.VISIBLE);
            mTvVideoName.setText(record.memberNickName);
            mTvVideoTime.setText(record.createTime);
            mTvVideoContent.setText(record.title);
            mTvVideoLocation.setText(record.location);
            // Only the first topic is shown. An empty list clears the label.
            if (record.topicList.size() > 0) {
                mTvVideoLabel.setText("#  " + record.topicList.get(0).name);
            } else {
                mTvVideoLabel.setText("");
            }
            mTvVideoBrowse.setText(String.valueOf(record.viewCount));
            mTvVideoComment.setText(String.valueOf(record.commentCount));
            mTvVideoGive.setText(String.valueOf(record.likeCount));
            // Hides the follow button with INVISIBLE when the author id, as a string, equals the
            // stored "user_id" preference, keeping its layout space.
            mTvHomeUserStart.setVisibility(("" + record.memberId).equals(SPUtils.getInstance().getString("user_id")) ? View.INVISIBLE : View.VISIBLE);
            // A flag of 1 shows the followed label in grey; any other value shows the follow label
            // with a white fill and colored stroke.
            if (record.memberFollowFlag == 1) {
                mTvHomeUserStart.setText("已关注");
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#F3F3F5"));
                mTvHomeUserStart.setSolid(Color.parseColor("#F3F3F5"));
            } else {
                mTvHomeUserStart.setText("加关注");
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setSolid(Color.parseColor("#FFFFFF"));
            }
            mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record's flag is flipped before the request, so a rebind shows the new
                    // state without reloading.
                    if (record.memberFollowFlag == 1) {
                        record.memberFollowFlag = 0;
                        BusinessUtils.followUserLabel(String.valueOf(record.memberId), mTvHomeUserStart, 1);
                    } else {
                        record.memberFollowFlag = 1;
                        BusinessUtils.followUserState(String.valueOf(record.memberId), mTvHomeUserStart, 1);
                    }
                }
            });
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler is replaced further down before the user can click it.
                    EventBus.getDefault().post(record);
                }
            });
            mImgVideoUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openAboutHomepage(mContext, record.memberId + "");
                }
            });

            ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the position captured when this row was bound.
                    JumpUtil.openMeisoonDetail(mContext, record.id, position);
                }
            });

            // videoList must have at least one entry, or binding ends here. The first video's
            // width and height and a 32dp value go to the helper, which reports a size through the
            // callback.
            UIBindUtils.bindWidthHeight(rl_viodeo, record.videoList.get(0).width, record.videoList.get(0).height, UIUtil.dip2px(mContext, 32), new UIBindUtils.whCallBack() {
                @Override
                public void onSizeReady(int width, int height) {
                    // The resize suffix built from the reported width and height is appended to
                    // the cover URL, so the image fetched is sized to the container.
                    ImageUtils.loadImageByType(MeiSoonVideoItemProvider.this.mContext, UrlContants.cdnUrlSecure + record.videoList.get(0).coverInfo.getPath() + StringUtils.buildOssResizeUrl(width, height), mImgVideoCover, 1);
                }
            });
            // Sizes the cover view itself from the same dimensions, without a callback.
            UIBindUtils.bindWidthHeight(mImgVideoCover, record.videoList.get(0).width, record.videoList.get(0).height, UIUtil.dip2px(mContext, 32));
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + record.memberHeadImg, mImgVideoUser, 2);
            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads isLike() from the record and sets the opposite before
                    // calling the helper with the current count and flag. The animation runs only
                    // on like.
                    if (record.isLike()) {
                        record.setLike(false);
                        BusinessUtils.cancelLikeCount("" + record.id, record.likeCount, record.likeFlag, iv_like, mTvVideoGive, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    } else {
                        record.setLike(true);
                        iv_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                        BusinessUtils.likeCount("" + record.id, record.likeCount, record.likeFlag, iv_like, mTvVideoGive, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    }
                }
            });
            // Replaces the share listener set above
            helper.getView(R.id.mImgShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static share type is set before construction because it is shared by all
                    // popups.
                    DetailsSharePopup.shareType = 1;
                    // The share image is the first video's cover path, which needs a non-empty
                    // videoList when clicked.
                    sharePopup = new DetailsSharePopup(mContext, "" + record.id, "" + record.memberId, "" + record.title, record.content, record.videoList.get(0).coverInfo.getPath(), record.isCollection(), 1);
                    sharePopup.setDeleteListener(new DetailsSharePopup.deleteCallback() {
                        @Override
                        public void onDelete(String str, int i) {
                            // Ignores the popup's int argument and reports the bind-time position
                            // with the popup's string.
                            DeleteEvent deleteEvent = new DeleteEvent(position, str);
                            EventBus.getDefault().post(deleteEvent);
                        }
                    });
                    ShowPopUpUtils.showDetailsSharePopup(sharePopup);
                }
            });
        } catch (Exception E) {
        }
    }

}
