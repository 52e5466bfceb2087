/*
 * Binds one vlog record into the item_lithography row: author name, time, optional location,
 * topic-prefixed content, counts, avatar, a video player sized to the cover, and follow, like and
 * audit state. convert() then attaches click handlers that change the same record object (like
 * state, follow flag, id and member id) and call BusinessUtils, JumpUtil or EventBus. The handlers
 * read the record when clicked, so a change made by one click is seen by the next click on any
 * handler of that row. The topic line works only because buildTopicHtml writes the img src as a
 * number and createImageGetter parses it back as a drawable resource id.
 */
package com.solbedor.yunzhuang.adapter.found;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.release.VlogLithography;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.TimeUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class LithographyFounditemProvider extends BaseItemProvider<VlogLithography, BaseViewHolder> {


    /**
     * Holds the popup built by the most recent share tap on any row this provider binds; each tap
     * replaces it.
     */
    public DetailsSharePopup sharePopup;

    /**
     * Matches the 100 that LithographyAdapter.getViewType returns for every record, which is how
     * rows are routed here.
     */
    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_lithography;
    }

    /**
     * The click handlers below capture position, so they report the adapter position at bind time,
     * not at click time.
     */
    @Override
    public void convert(BaseViewHolder helper, VlogLithography lithography, final int position) {
        // Any exception while binding is printed and swallowed, which leaves the row holding
        // whatever was set before the failure.
        try {


            CircleImageView mImgUser = helper.getView(R.id.mImgUser);
            ImageView mImgShare = helper.getView(R.id.mImgShare);
            ImageView iv_like = helper.getView(R.id.iv_like);
            ImageView iv_audit = helper.getView(R.id.iv_audit);
            SuperTextView mTvHomeUserStart = helper.getView(R.id.mTvHomeUserStart);
            LinearLayout mLinImgDetails = helper.getView(R.id.mLinImgDetails);
            LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
            TextView mTvVideoName = helper.getView(R.id.mTvVideoName);
            TextView mTvImgTime = helper.getView(R.id.mTvImgTime);
            TextView tv_location = helper.getView(R.id.tv_location);
            TextView mTvImgContent = helper.getView(R.id.mTvImgContent);
            TextView mTvImgBrowse = helper.getView(R.id.mTvImgBrowse);
            TextView mTvImgComment = helper.getView(R.id.mTvImgComment);
            SuperTextView tv_collect = helper.getView(R.id.tv_collect);
            final VlogDetailsPlayerView video_player = helper.getView(R.id.video_player);
            final RelativeLayout videoContainer = helper.getView(R.id.rl_videoplayer);

            mTvVideoName.setText(lithography.getMemberNickName());
            String disTime = "";
            // createTime is parsed and formatted for display, and the result is written to
            // mTvImgTime in both location branches below.
            disTime = TimeUtils.formatDisplayTime(TimeUtils.parseTime(lithography.getCreateTime()));

            List<VlogLithography.VideoBlogLocationListBean> videoBlogLocationListBeans = lithography.videoBlogLocationList;
            // Only the first location entry is used. A null or empty list hides the location view.
            if (videoBlogLocationListBeans != null && videoBlogLocationListBeans.size() > 0) {
                tv_location.setVisibility(View.VISIBLE);
                VlogLithography.VideoBlogLocationListBean locationListBean = videoBlogLocationListBeans.get(0);
                mTvImgTime.setText(disTime + "");

                if (!TextUtils.isEmpty(locationListBean.getLocation())) {
                    // Text longer than six characters is cut to its first five plus an ellipsis.
                    // For example, a seven-character name ABCDEFG shows as ABCDE..., while a name
                    // of exactly six characters is shown whole.
                    if (locationListBean.getLocation().length() > 6) {
                        tv_location.setText(locationListBean.getLocation().substring(0, 5) + "...");
                    } else {
                        tv_location.setText(locationListBean.getLocation());
                    }
                } else {
                    tv_location.setVisibility(View.GONE);
                }

            } else {
                tv_location.setVisibility(View.GONE);
                mTvImgTime.setText(disTime + "  " + "");
            }

            List<VlogLithography.TopicListBean> topicListBeans = lithography.topicList;
            // Made visible first because a recycled row may have been hidden by the empty-content
            // case below.
            mTvImgContent.setVisibility(View.VISIBLE);
            if (topicListBeans != null && topicListBeans.size() > 0) {

                // The first topic name is drawn in orange after an inline icon, followed by the
                // content with mentions stripped. Both are HTML-escaped, so markup in user text
                // shows literally, and a null topic name shows as the text null. In this branch
                // the view stays visible even when the content is empty.
                mTvImgContent.setText(Html.fromHtml(buildTopicHtml(topicListBeans.get(0).name, AtParseUtil.stripMentions(lithography.getContent())), createImageGetter(), null));
            } else {
                mTvImgContent.setText(AtParseUtil.stripMentions(lithography.getContent()));
                // Only this no-topic branch hides the view, and it checks the raw content, not the
                // stripped text.
                if (TextUtils.isEmpty(lithography.getContent())) {
                    mTvImgContent.setVisibility(View.GONE);
                }
            }


            mTvImgBrowse.setText(String.valueOf(lithography.getViewCount()) + "人看过");
            mTvImgComment.setText(String.valueOf(lithography.getCommentCount()));
            tv_collect.setText(String.valueOf(lithography.getLikeCount()));

            // The avatar path is relative and gets the secure CDN base prefixed.
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + lithography.getMemberHeadImg(), mImgUser, 2);


            // The container is first sized from the cover dimensions stored in the record, so the
            // row has its size before the image arrives. The real bitmap size corrects it in the
            // callback below.
            UIBindUtils.bindWidthHeight(videoContainer, lithography.getCoverWidth(), lithography.getCoverHeight(), UIUtil.dip2px(mContext, 66));
            videoContainer.setVisibility(View.VISIBLE);

            // On a recycled row the tag holds the Glide target from the previous bind. Clearing it
            // cancels that request, so a late cover for another record cannot resize this
            // container.
            if (videoContainer.getTag() instanceof SimpleTarget) {
                Glide.with(mContext).clear((SimpleTarget<?>) videoContainer.getTag());
            }
            SimpleTarget<Bitmap> coverTarget = Glide.with(mContext)
                    .asBitmap()
                    .load(UrlContants.cdnUrlSecure + lithography.getCoverPath())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The loaded bitmap's real width and height replace the record's
                            // stated cover size, using the same 66dp value as the first sizing.
                            int videoWidth = resource.getWidth();
                            int videoHeight = resource.getHeight();


                            Log.d("dev>>> width ", videoWidth + "");
                            Log.d("dev>>> height ", videoHeight + "");
                            UIBindUtils.bindWidthHeight(videoContainer, videoWidth, videoHeight, UIUtil.dip2px(mContext, 66));
                            videoContainer.setVisibility(View.VISIBLE);
                        }
                    });
            // Stored on the view so that the next bind of this recycled view can cancel the
            // request.
            videoContainer.setTag(coverTarget);


            // Title and back button are hidden in the inline player. The back listener casts
            // mContext to Activity when clicked, so it depends on the adapter's context being an
            // Activity.
            video_player.getTitleTextView().setVisibility(View.GONE);
            video_player.getBackButton().setVisibility(View.GONE);
            video_player.setIsTouchWiget(true);
            video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) mContext).onBackPressed();
                }
            });
            video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens this row's player in a fullscreen window.
                    video_player.startWindowFullscreen(mContext, false, true);
                }
            });

            // The cover comes from the secure CDN base and the video from the secondary base. Both
            // paths in the record are relative.
            video_player.loadCoverImage(UrlContants.cdnUrlSecure + lithography.getCoverPath(), R.drawable.img_default_load);
            video_player.setUp(UrlContants.cdnUrlSecondary + lithography.getVideoPath(), true, "");

            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(lithography);
                }
            });
            // The stored user_id is compared with the post's author as strings. On the user's own
            // post the follow button is INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            if (SPUtils.getInstance().getString("user_id").equals(String.valueOf(lithography.getMemberId()))) {
                mTvHomeUserStart.setVisibility(View.INVISIBLE);
            } else {
                mTvHomeUserStart.setVisibility(View.VISIBLE);

            }

            // Status 2 hides the bottom action bar here and also blocks the details tap below.
            if (2 == lithography.getStatus()) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
            }

            // The audit icon appears only when the viewer is the author and the status is 2. Other
            // users never see it, whatever the status.
            if (SPUtils.getInstance().getString("user_id").equals(String.valueOf(lithography.getMemberId()))) {
                if (2 == lithography.getStatus()) {
                    iv_audit.setVisibility(View.VISIBLE);
                } else {
                    iv_audit.setVisibility(View.GONE);
                }

            } else {
                iv_audit.setVisibility(View.GONE);
            }

            // Flags 1 and 2 both count as followed and show a grey outline. Any other value shows
            // the follow prompt in the accent colour.
            if (lithography.getMemberFollowFlag() == 1 || lithography.getMemberFollowFlag() == 2) {
                mTvHomeUserStart.setText("已关注");
                mTvHomeUserStart.setTextColor(Color.parseColor("#999999"));
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#999999"));
                mTvHomeUserStart.setSolid(Color.parseColor("#FFFFFF"));
            } else {
                mTvHomeUserStart.setText("关注");
                mTvHomeUserStart.setTextColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setSolid(Color.parseColor("#FFFFFF"));
            }

            // isLike is reset from likeFlag on every bind, so a state toggled by clicks lasts only
            // until the row is bound again from this record.
            iv_like.setImageResource(1 == lithography.getLikeFlag() ? R.mipmap.vlog_icon_zan_sel : R.mipmap.vlog_icon_zan_default);
            lithography.setLike(1 == lithography.getLikeFlag() ? true : false);

            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps are ignored unless LoginUtils allows them. A positive videoBlogId
                    // overwrites the record's id, so the request and every later use of getId
                    // target the blog. isLike chooses between cancel and like, and it is flipped
                    // locally after the call, so the next tap takes the opposite branch.
                    if (LoginUtils.isLoginEnabled()) {

                        if (lithography.videoBlogId > 0) {
                            lithography.setId(lithography.videoBlogId);
                        }
                        if (lithography.isLike()) {
                            BusinessUtils.cancelLikeCount(lithography.getId() + "", lithography.getLikeCount(), lithography.getLikeFlag(), iv_like, tv_collect, LikeSourceType.VIDEO_BLOG.getCode() + "", "1", null);
                            lithography.setLike(false);
                        } else {
                            // Only the like path plays the animation on the icon.
                            iv_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                            BusinessUtils.likeCount(lithography.getId() + "", lithography.getLikeCount(), lithography.getLikeFlag(), iv_like, tv_collect, LikeSourceType.VIDEO_BLOG.getCode() + "", "1", null);
                            lithography.setLike(true);
                        }
                    }
                }
            });
            helper.getView(R.id.ll_comment_w).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A positive videoBlogId takes precedence over id. The bind-time position and
                    // 100002 are passed through to JumpUtil unchanged.
                    if (lithography.videoBlogId > 0) {
                        JumpUtil.openVlogDetailsWithComment(mContext, lithography.videoBlogId + "", position, 100002);

                    } else {
                        JumpUtil.openVlogDetailsWithComment(mContext, lithography.getId() + "", position, 100002);
                    }
                }
            });
            mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When videoBlogId is set, videoBlogMemberId replaces memberId. The flag
                    // changes before the call: a followed user (1 or 2) becomes 0 and goes to
                    // followUserLabel; otherwise it becomes 1 and goes to followUserState. Both
                    // calls get the button to update.
                    if (lithography.videoBlogId > 0) {
                        lithography.setMemberId(lithography.videoBlogMemberId);
                    }
                    if (lithography.getMemberFollowFlag() == 1 || lithography.getMemberFollowFlag() == 2) {
                        lithography.setMemberFollowFlag(0);
                        BusinessUtils.followUserLabel(String.valueOf(lithography.getMemberId()), mTvHomeUserStart, 1);
                    } else {
                        lithography.setMemberFollowFlag(1);
                        BusinessUtils.followUserState(String.valueOf(lithography.getMemberId()), mTvHomeUserStart, 1);
                    }
                }
            });
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(lithography);
                }
            });
            mImgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Applies the same memberId override as the follow button, then opens that
                    // member's homepage.
                    if (lithography.videoBlogId > 0) {
                        lithography.setMemberId(lithography.videoBlogMemberId);
                    }
                    JumpUtil.openAboutHomepage(mContext, String.valueOf(lithography.getMemberId()));
                }
            });
            mLinImgDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts with status 2 do nothing on tap. For other posts, a positive
                    // videoBlogId is preferred over id, and the record's topic list is passed
                    // along.
                    if (2 != lithography.getStatus()) {
                        if (lithography.videoBlogId > 0) {
                            JumpUtil.openVlogDetailsWithTopics(mContext, lithography.videoBlogId + "", position, lithography.topicList);
                        } else {
                            JumpUtil.openVlogDetailsWithTopics(mContext, lithography.getId() + "", position, lithography.topicList);
                        }
                    }
                }
            });

            helper.getView(R.id.mImgShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // shareType is static, so setting it to 2 applies to every DetailsSharePopup
                    // until something sets it again.
                    DetailsSharePopup.shareType = 2;
                    // A new popup is created on each tap. Concatenating with an empty string turns
                    // a null id, member id or title into the text null; content and cover path are
                    // passed as they are.
                    sharePopup = new DetailsSharePopup(mContext,
                            lithography.getId() + "",
                            lithography.getMemberId() + "",
                            lithography.getTitle() + "",
                            lithography.getContent(),
                            lithography.getCoverPath(),
                            false,
                            2);

                    sharePopup.setDeleteListener(new DetailsSharePopup.deleteCallback() {
                        @Override
                        public void onDelete(String id, int index) {
                            // Deletion is reported as an event that carries the bind-time position
                            // and the id supplied by the popup.
                            DeleteVlogEvent deleteEvent = new DeleteVlogEvent(position, id);
                            EventBus.getDefault().post(deleteEvent);
                        }
                    });
                    // The popup is shown only after the delete listener is attached.
                    ShowPopUpUtils.showDetailsSharePopup(sharePopup);


                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // The img src is a drawable resource id, resolved by createImageGetter()
    private String buildTopicHtml(String topic, String content) {
        // Two spaces separate the icon from the topic, and one space separates the topic from the
        // content. The topic and content are escaped, but the img tag and the font tag are not.
        return "<img src='2131624076'/>" + "  " + "<font color='#FD9700' >" + TextUtils.htmlEncode(String.valueOf(topic)) + "</font>" + " " + TextUtils.htmlEncode(String.valueOf(content));
    }


    /**
     * Html.fromHtml calls the returned getter for each img tag. It parses the src as an integer
     * resource id, so a non-numeric src throws NumberFormatException, which convert's try block
     * catches because fromHtml runs synchronously inside it.
     */
    private Html.ImageGetter createImageGetter() {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                drawable = MainApplication.getInstance().getResources().getDrawable(Integer.parseInt(source));
                // The bounds are the intrinsic size plus 15 pixels on each axis. For example, a
                // 40x40 drawable is drawn at 55x55.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 15, drawable.getIntrinsicHeight() + 15);
                return drawable;
            }
        };
        return imageGetter;
    }

}
