/*
 * Binds one comment per row: author, date, text, avatar, reply count and a like toggle. Tapping
 * the like icon flips the comment's local liked flag. It then asks BusinessUtils to like or
 * cancel, using a like source code chosen from the comment's source type. Tapping the avatar opens
 * the author's homepage. Tapping the row opens InformationReplyListActivity with the comment's
 * fields as intent extras. The Activity passed in is checked for liveness before the avatar is
 * loaded.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationReplyListActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CircleCommentDetailsAdapter extends BaseQuickAdapter<CommentListInfoBody.RecordsBean, BaseViewHolder> {
    /**
     * This Activity is used only to check that the screen is still alive and to load the avatar.
     * The other views use mContext.
     */
    private final Activity activity;
    private OnClickListener clickListener;

    public CircleCommentDetailsAdapter(int layoutResId, @Nullable List<CommentListInfoBody.RecordsBean> data, Activity activity, OnClickListener clickListener) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * Runs for every bind of a recycled row, so each listener is replaced with one that captures
     * the current item.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentListInfoBody.RecordsBean item) {
        baseViewHolder.setText(R.id.st_userName, item.getMemberNickName());
        baseViewHolder.setText(R.id.st_date, item.getPublishTime());
        baseViewHolder.setText(R.id.st_reviewContents, item.getContent());

        SuperTextView replyCount = baseViewHolder.getView(R.id.st_reply);
        ImageView iv_praise = baseViewHolder.getView(R.id.iv_praise);
        SuperTextView likeCount = baseViewHolder.getView(R.id.st_praise);
        CircleImageView userImg = baseViewHolder.getView(R.id.ci_userImg);
        SuperTextView contents = baseViewHolder.getView(R.id.st_reviewContents);
        ConstraintLayout clMainLayout = baseViewHolder.getView(R.id.cl_mainLayout);
        //点赞
        likeCount.setText(item.getLikeCount());
        // The server flag "1" means liked. Any other value means not liked. Each bind resets the
        // item's local boolean from this flag, so the icon and the toggle logic start from the
        // same state.
        if (item.getLikeFlag().equals("1")) {
            iv_praise.setImageResource(R.mipmap.vlog_icon_zan_sel);
            item.setLike(true);
        } else {
            iv_praise.setImageResource(R.mipmap.vlog_icon_zan_default);
            item.setLike(false);
        }

        // The local flag is flipped before the request is made. The comment source type then picks
        // the like source code: "7" activity project, "6" video blog comment, "1" news comment,
        // "2" dynamics comment. A comment whose source type is none of these only changes its
        // local flag, and no request is sent. For example, liking a type "2" comment sends
        // DYNAMICS_COMMENT's code as a string.
        iv_praise.setOnClickListener(v -> {
            if (item.isLike()) {
                item.setLike(false);
                if ("7".equals(item.getCommentSourceType())) {
                    BusinessUtils.cancelLikeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.ACTIVITY_PROJECT_LIKE.getCode() + "");
                } else if("6".equals(item.getCommentSourceType())){
                    BusinessUtils.cancelLikeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.VIDEO_BLOG_COMMENT.getCode() + "");
                }else if("1".equals(item.getCommentSourceType())){
                    BusinessUtils.cancelLikeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.NEWS_COMMENT.getCode() + "");
                }else if("2".equals(item.getCommentSourceType())){
                    BusinessUtils.cancelLikeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.DYNAMICS_COMMENT.getCode() + "");
                }

            } else {
                item.setLike(true);
                // The like animation plays only when liking, not when cancelling.
                iv_praise.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                if ("7".equals(item.getCommentSourceType())) {
                    BusinessUtils.likeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.ACTIVITY_PROJECT_LIKE.getCode() + "");
                }else if("6".equals(item.getCommentSourceType())){
                    BusinessUtils.likeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.VIDEO_BLOG_COMMENT.getCode() + "");
                }else if("1".equals(item.getCommentSourceType())){
                    BusinessUtils.likeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.NEWS_COMMENT.getCode() + "");
                }else if("2".equals(item.getCommentSourceType())){
                    BusinessUtils.likeBody(item, iv_praise, iv_praise, likeCount, LikeSourceType.DYNAMICS_COMMENT.getCode() + "");

                }
            }
        });

        //回复数量
        if (item.getReplyCount() > 0) {
            // A reply count of 3 shows "3条回复 >". With zero replies, the placeholder text is set
            // but the view is made INVISIBLE, so it keeps its space in the layout.
            replyCount.setText(item.getReplyCount() + "条回复 >");
            replyCount.setVisibility(View.VISIBLE);
        } else {
            replyCount.setText("暂无回复");
            replyCount.setVisibility(View.INVISIBLE);
        }

        // The avatar path is prefixed with the CDN base URL. Loading is skipped if the Activity is
        // no longer alive.
        if (ImageUtils.isContextAlive(activity)) {
            ImageUtils.loadImageByType(activity, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), userImg, 2);
        }

        //设置评论内容
        if (item.isExpandDescripe()) {
            contents.setMaxLines(Integer.MAX_VALUE);
        } else {
            contents.setMaxLines(Integer.MAX_VALUE);
        }
        // The line limit is Integer.MAX_VALUE and the expanded state comes from
        // item.isExpandDescripe(). ViewUtils decides whether to append the "  展开" link in the
        // given color.
        ViewUtils.setExpandableText(mContext, contents, Integer.MAX_VALUE, item.getContent(), "  展开", R.color.vlog_expand_text, item.isExpandDescripe());
        //点击头像事件
        userImg.setOnClickListener(v -> {
            // The member id is passed to the homepage as a string.
            JumpUtil.openAboutHomepage(mContext, item.getMemberId() + "");
        });

        //点击条目事件
        clMainLayout.setOnClickListener(v -> {
            // The reply list gets the comment's id as "ParentId" and its source id and type for
            // reloading. It also gets the local liked state, which may already have been toggled
            // in this row.
            Intent intent = new Intent(mContext, InformationReplyListActivity.class);
            intent.putExtra("MemberId", item.getMemberId());
            intent.putExtra("CommentSourceId", item.getCommentSourceId());
            intent.putExtra("CommentSourceType", item.getCommentSourceType());
            intent.putExtra("MemberHeadImg", item.getMemberHeadImg());
            intent.putExtra("MemberNickName", item.getMemberNickName());
            intent.putExtra("PublishTime", item.getPublishTime());
            intent.putExtra("Content", item.getContent());
            intent.putExtra("ParentId", item.getId());
            intent.putExtra("IsLike", item.isLike());

            ActivityUtils.startActivity(intent);
        });
    }

    public interface OnClickListener {

    }
}
