/*
 * Binds one feed record into the item_meishui row: author, time, location, topic-prefixed text,
 * counters, one of four media layouts (video, one, two or three-plus pictures), the follow button,
 * audit state and like icon. It then attaches click handlers. These call BusinessUtils for like
 * and follow, post the record or a DeleteEvent on EventBus, or open detail and homepage screens
 * through JumpUtil. For a repost (dynamicsId > 0), the handlers act on the reposted post's id and
 * author, and some of them write those values back into the item. Like and follow state is kept on
 * the item itself, so a rebound row reflects the last tap.
 */
package com.solbedor.yunzhuang.adapter.found;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.TimeUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class MeiShunFoundtemProvider extends BaseItemProvider<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {
    /**
     * Holds the popup built by the most recent share tap; each tap replaces it with a new
     * instance.
     */
    public DetailsSharePopup sharePopup;
    @Override
    public int viewType() {
        // Type key this provider registers with the multi-type adapter; records mapped to 100 are
        // bound here.
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_meishui;
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeDynamicsInfoBody.RecordsEntityBean item, final int position) {
        // Any exception while binding is printed, and the remaining steps for that row are
        // skipped, so later views keep whatever a recycled row showed before.
        try {
            CircleImageView mImgUser = helper.getView(R.id.mImgUser);
            ImageView mImgShare = helper.getView(R.id.mImgShare);
            ImageView iv_like = helper.getView(R.id.iv_like);
            SuperTextView mTvHomeUserStart = helper.getView(R.id.mTvHomeUserStart);
            LinearLayout ll_details = helper.getView(R.id.mLinImgDetails);
            LinearLayout llBottom = helper.getView(R.id.ll_bottom);//底部整个布局（用于状态：审核失败时的处理）
            TextView tv_name = helper.getView(R.id.mTvVideoName);
            TextView tv_time = helper.getView(R.id.mTvImgTime);
            TextView tv_location = helper.getView(R.id.tv_location);
            TextView tv_content = helper.getView(R.id.mTvImgContent);
            TextView tv_image_browse = helper.getView(R.id.mTvImgBrowse);
            TextView tv_image_comment = helper.getView(R.id.mTvImgComment);
            SuperTextView tv_collect = helper.getView(R.id.tv_collect);
            GifImageView mImgCover = helper.getView(R.id.mImgCover);
            LinearLayout llImgTwo = helper.getView(R.id.ll_img_two);
            RoundedImageView mImgCoverOne = helper.getView(R.id.mImgCoverOne);
            RoundedImageView mImgCoverTwo = helper.getView(R.id.mImgCoverTwo);
            LinearLayout ll_img_more = helper.getView(R.id.ll_img_more);
            RoundedImageView mImgAggregateOnt = helper.getView(R.id.mImgAggregateOnt);
            RoundedImageView mImgAggregateTwo = helper.getView(R.id.mImgAggregateTwo);
            RoundedImageView mImgAggregateFor = helper.getView(R.id.mImgAggregateFor);
            RoundedImageView mImg_zz = helper.getView(R.id.mImg_zz);
            TextView mTvAggregateNum = helper.getView(R.id.mTvAggregateNum);
            RelativeLayout rl_video = helper.getView(R.id.rl_video);
            RoundedImageView mImgVideoCover = helper.getView(R.id.mImgVideoCover);
            LinearLayout ll_user = helper.getView(R.id.ll_user);

            tv_name.setText(item.memberNickName);
            // Uses createTime, falling back to publishTime only when createTime is null or empty;
            // both pass through parseTime and then formatDisplayTime.
            tv_time.setText("" + (TextUtils.isEmpty(item.createTime) ? TimeUtils.formatDisplayTime(TimeUtils.parseTime(item.publishTime)) : TimeUtils.formatDisplayTime(TimeUtils.parseTime(item.createTime))));
            //地点
            if (!TextUtils.isEmpty(item.location)) {
                tv_location.setVisibility(View.VISIBLE);
                // Worked example: a 6-character location is shown whole, while a 7-character one
                // shows its first 5 characters followed by "...".
                if (item.location.length() > 6) {
                    tv_location.setText(item.location.substring(0, 5) + "...");
                } else {
                    tv_location.setText(item.location);
                }
            } else {
                tv_location.setVisibility(View.GONE);
            }
            //话题
            List<HomeDynamicsInfoBody.RecordsEntityBean.TopicListBean> topicList = item.topicList;
            if (topicList != null && topicList.size() > 0) {//有话题
                // Only the first topic is shown; the content has mentions stripped and is wrapped
                // in HTML so the ImageGetter can draw the topic icon.
                String text = buildTopicText(topicList.get(0).name, AtParseUtil.stripMentions(item.content));
                Spanned spanned = Html.fromHtml(text, createResourceImageGetter(), null);
                tv_content.setText(spanned);
            } else {//没话题
                // Without a topic the stripped text is set as plain text, with no HTML parsing.
                tv_content.setText(AtParseUtil.stripMentions(item.content));
            }
            tv_image_browse.setText(item.viewCount + "人看过");
            tv_image_comment.setText(item.commentCount + "");
            tv_collect.setText(item.likeCount + "");

            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.memberHeadImg, mImgUser, 2);

            // Video takes precedence over pictures; each branch sets all four media containers,
            // because rows are recycled and a previous item's container could otherwise stay
            // visible.
            if (item.videoList != null && item.videoList.size() > 0) {//视频
                mImgCover.setVisibility(View.GONE);// 单图的
                ll_img_more.setVisibility(View.GONE);//多图的
                llImgTwo.setVisibility(View.GONE);//两图的
                rl_video.setVisibility(View.VISIBLE);//视频
                // The cover URL carries a resize suffix built from the size computed here, so
                // loading waits for the onSizeReady callback rather than starting immediately.
                UIBindUtils.bindWidthHeight(rl_video, item.videoList.get(0).width, item.videoList.get(0).height, UIUtil.dip2px(mContext, 66), new UIBindUtils.whCallBack() {
                    @Override
                    public void onSizeReady(int width, int height) {
                        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.videoList.get(0).coverInfo.getPath() + StringUtils.buildOssResizeUrl(width, height),
                                mImgVideoCover, 1);
                    }
                });
            } else if (item.pictureList != null && item.pictureList.size() == 1) {//一图的
                mImgCover.setVisibility(View.VISIBLE);// 单图的
                ll_img_more.setVisibility(View.GONE);//多图的
                llImgTwo.setVisibility(View.GONE);//两图的
                rl_video.setVisibility(View.GONE);//视频
                // The single picture is sized from its own width and height before it is loaded.
                UIBindUtils.bindWidthHeight(mImgCover, item.pictureList.get(0).width, item.pictureList.get(0).height, UIUtil.dip2px(mContext, 71));
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(0).path, mImgCover, 1);
            } else if (item.pictureList != null && item.pictureList.size() == 2) {//两图的
                llImgTwo.setVisibility(View.VISIBLE);// 两图的
                mImgCover.setVisibility(View.GONE);// 单图的
                ll_img_more.setVisibility(View.GONE);//多图的
                rl_video.setVisibility(View.GONE);//视频
                UIBindUtils.bindTwoImageSize(mImgCoverOne, UIUtil.dip2px(mContext, 71));
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(0).path, mImgCoverOne, 1);
                UIBindUtils.bindTwoImageSize(mImgCoverTwo, UIUtil.dip2px(mContext, 71));
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(1).path, mImgCoverTwo, 1);
            } else if (item.pictureList != null && item.pictureList.size() >= 3) {//三图的
                // Worked example: 3 pictures hide the overlay and counter; 5 pictures show the
                // first three, with the counter reading "+2" and the mImg_zz overlay visible.
                if (item.pictureList.size() == 3) {//只有三张图片
                    mImg_zz.setVisibility(View.GONE);
                    mTvAggregateNum.setVisibility(View.GONE);
                } else {//超过三张图片
                    mImg_zz.setVisibility(View.VISIBLE);
                    mTvAggregateNum.setVisibility(View.VISIBLE);
                    mTvAggregateNum.setText("+" + (item.pictureList.size() - 3));
                }
                ll_img_more.setVisibility(View.VISIBLE);//多图的
                mImgCover.setVisibility(View.GONE);// 单图的
                llImgTwo.setVisibility(View.GONE);//两图的
                rl_video.setVisibility(View.GONE);//视频
                UIBindUtils.bindGridImageSize(mImgAggregateOnt, mImgAggregateTwo, mImgAggregateFor, mImg_zz, UIUtil.dip2px(mContext, 63), UIUtil.dip2px(mContext, 4));
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(0).path, mImgAggregateOnt, 1);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(1).path, mImgAggregateTwo, 1);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.pictureList.get(2).path, mImgAggregateFor, 1);
            }
            //分享
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the whole record on EventBus for a subscriber to handle.
                    EventBus.getDefault().post(item);
                }
            });

            //关注
            if (SPUtils.getInstance().getString("user_id").equals(String.valueOf(item.memberId))) {//自己的帖子不显示关注
                // INVISIBLE rather than GONE keeps the button's space, so the header layout does
                // not shift on the user's own posts.
                mTvHomeUserStart.setVisibility(View.INVISIBLE);
            } else {
                mTvHomeUserStart.setVisibility(View.VISIBLE);
            }
            // The audit badge and bottom bar follow the status on the user's own posts and are
            // reset on other posts. Status 2 means audit failed.
            if (SPUtils.getInstance().getString("user_id").equals(String.valueOf(item.memberId))) {//自己的帖子
                if (2 == item.status) {//审核失败显示审核失败图片
                    helper.setVisible(R.id.iv_audit, true);
                    llBottom.setVisibility(View.GONE);//审核失败隐藏底部布局
                } else {
                    helper.setVisible(R.id.iv_audit, false);
                    llBottom.setVisibility(View.VISIBLE);//展示底部布局
                }
            } else {
                helper.setVisible(R.id.iv_audit, false);
                llBottom.setVisibility(View.VISIBLE);
            }
            // Flag values 1 and 2 both render as followed; every other value renders the follow
            // style.
            if(item.memberFollowFlag == 1 || item.memberFollowFlag == 2){//关注
                mTvHomeUserStart.setText("已关注");
                mTvHomeUserStart.setTextColor(Color.parseColor("#999999"));
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#999999"));
                mTvHomeUserStart.setSolid(Color.parseColor("#FFFFFF"));
            }else{
                mTvHomeUserStart.setText("关注");
                mTvHomeUserStart.setTextColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setSolid(Color.parseColor("#FFFFFF"));
            }

            //点赞
            int resId = 1 == item.likeFlag ? R.mipmap.vlog_icon_zan_sel : R.mipmap.vlog_icon_zan_default;
            iv_like.setImageResource(resId);
            // isLike is re-derived from likeFlag on every bind, and the like handler below toggles
            // isLike before each request.
            item.setLike(1 == item.likeFlag ? true : false);

            //全部的监听点击事件
            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens unless the login check passes.
                    if(LoginUtils.isLoginEnabled()){
                        if (item.dynamicsId > 0){//转发帖子ID的时候，需要先赋值转发的帖子ID
                            // This overwrites item.id permanently, so later taps on this record,
                            // including the share popup's id, use the reposted post's id.
                            item.id = item.dynamicsId;
                        }
                        // The local state flips before the request is made; the animation plays
                        // only when liking, not when cancelling.
                        if (item.isLike()) {
                            item.setLike(false);
                            BusinessUtils.cancelLikeRecord(item, iv_like, tv_collect, iv_like, tv_collect, "3", "1", null);
                        } else {
                            item.setLike(true);
                            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
                            iv_like.startAnimation(anim);
                            BusinessUtils.likeRecord(item, iv_like, tv_collect, iv_like, tv_collect, "3", "1", null);
                        }
                    }
                }
            });
            final SuperTextView finalMTvHomeUserStart = mTvHomeUserStart;
            mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.dynamicsId > 0){//转发帖子时，需要先赋值转发帖子的作者ID
                        // On a repost, memberId is replaced permanently with the reposted author's
                        // id; a later bind then compares the current user against that author for
                        // the own-post checks.
                        item.memberId = item.dynamicsMemberId;
                    }
                    // The flag is set before the request is made; cancelling goes through
                    // followUserLabel and following goes through followUserState, and both update
                    // the same button.
                    if(item.memberFollowFlag == 1 || item.memberFollowFlag == 2) {//关注-》取消关注
                        item.memberFollowFlag = 0;
                        BusinessUtils.followUserLabel(String.valueOf(item.memberId), finalMTvHomeUserStart, 1);
                    }else{//未关注-》关注
                        item.memberFollowFlag = 1;
                        BusinessUtils.followUserState(String.valueOf(item.memberId), finalMTvHomeUserStart, 1);
                    }
                }
            });
            //评论
            helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reposts open the reposted post's detail, scrolled to comments; position is
                    // passed along with the post id.
                    if (item.dynamicsId > 0){//转发帖子ID的时候，需要先赋值转发的帖子ID
                        JumpUtil.openMeisoonDetailWithComment(mContext, item.dynamicsId, position, 100001);
                    }else{//直接进入帖子详情的评论
                        JumpUtil.openMeisoonDetailWithComment(mContext, item.id, position, 100001);
                    }
                }
            });
            //分享
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(item);
                }
            });
            //头像
            mImgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.dynamicsId > 0){//转发帖子时使用转发帖子的作者ID
                        JumpUtil.openAboutHomepage(mContext, item.dynamicsMemberId+"");//跳转他人主页
                    }else{
                        JumpUtil.openAboutHomepage(mContext, item.memberId+"");//跳转他人主页
                    }
                }
            });
            //变动区域：跳转帖子详情
            ll_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Audit-failed posts (status 2) ignore taps; other posts open the reposted or
                    // own detail by id.
                    if (2 != item.status) {//审核失败状态不能点击
                        if (item.dynamicsId > 0){//转发帖子ID的时候，需要先赋值转发的帖子ID
                            JumpUtil.openMeisoonDetail(mContext,item.dynamicsId, position);
                        }else{//直接进入帖子详情
                            JumpUtil.openMeisoonDetail(mContext,item.id, position);
                        }
                    }
                }
            });
            //分享
            helper.getView(R.id.mImgShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static shareType is set before construction, so the popup created next
                    // sees type 1.
                    DetailsSharePopup.shareType = 1;
                    sharePopup = new DetailsSharePopup(mContext, item.id+"", item.memberId+"", item.title+"", item.content, shareImagePath(item), item.isCollection(), 1);
                    sharePopup.setDeleteListener(new DetailsSharePopup.deleteCallback() {
                        @Override
                        public void onDelete(String id, int type) {
                            // Deletion is reported as a DeleteEvent carrying this row's adapter
                            // position and the id the popup returns.
                            DeleteEvent deleteEvent=new DeleteEvent(position,id);
                            EventBus.getDefault().post(deleteEvent);
                        }
                    });
                    ShowPopUpUtils.showDetailsSharePopup(sharePopup);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 将文本转换为带图标的文本
     *
     * @param topic   话题
     * @param text    文本
     */
    private String buildTopicText(String topic, String text) {
        //话题前加图标，由ImageGetter从资源中加载
        String value = "<img src='2131624076'/>";
        String topicString = "<font color='#FD9700'> " + TextUtils.htmlEncode(topic == null ? "" : topic) + "</font>";
        value += topicString;
        value += " " + TextUtils.htmlEncode(text == null ? "" : text);
        return value;
    }

    /**
     * Prefers the first picture's path, even when a video is present; next comes the first video's
     * cover path, and otherwise an empty string.
     */
    private String shareImagePath(HomeDynamicsInfoBody.RecordsEntityBean item) {
        if (item.pictureList != null && item.pictureList.size() > 0) {
            return item.pictureList.get(0).path;
        }
        if (item.videoList != null && item.videoList.size() > 0 && item.videoList.get(0).coverInfo != null) {
            return item.videoList.get(0).coverInfo.getPath();
        }
        return "";
    }
    /**
     * 绘制图片内容
     */
    private Html.ImageGetter createResourceImageGetter() {
        // Each img src is parsed as an integer and loaded as a drawable from the application's
        // resources, not from the network.
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable drawable = MainApplication.getInstance().getResources().getDrawable(id);
                // Bounds grow by 15 px in each dimension; for example, a 40×40 drawable is drawn
                // at 55×55, which spaces the icon from the topic text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 15, drawable.getIntrinsicHeight() + 15);
                return drawable;
            }
        };
    }
}
