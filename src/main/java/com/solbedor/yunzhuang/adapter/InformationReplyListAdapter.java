/*
 * Binds each comment record into a reply-list row and wires up its taps. convert fills in the
 * name, time, text, like count and reply count. It sets the like icon and the record's local like
 * flag from likeFlag, loads the avatar and sets up collapsible content. Tapping the like icon
 * flips the record's flag and hands the record, icon and count view to BusinessUtils, with a
 * like-source code chosen from the comment source type. Tapping the content toggles its expanded
 * flag, reports the position to the OnClickListener and rebinds every row; tapping the row opens
 * InformationReplyListActivity for that comment.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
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

/**
 * @Description 评论回复列表适配器
 */
public class InformationReplyListAdapter extends BaseQuickAdapter<CommentListInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * Context for avatar loading; the image load is skipped when ImageUtils.isContextAlive rejects
     * it.
     */
    private Activity activity;
    /**
     * Receives the adapter position after a row's content is expanded or collapsed; it must be
     * non-null, since the content click calls it with no check.
     */
    private OnClickListener listener;
    private String    sourceId;
    private String    sourceType;
    private String    token;

    public InformationReplyListAdapter(int layoutResId, List datas, Activity activity, String sourceId, String sourceType, String token, OnClickListener listener) {
        super(layoutResId, datas);
        this.activity = activity;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.token = token;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder mBaseHolder, CommentListInfoBody.RecordsBean data) {
        mBaseHolder.setText(R.id.st_userName, data.getMemberNickName());
        mBaseHolder.setText(R.id.st_date, data.getPublishTime());
        mBaseHolder.setText(R.id.st_reviewContents, data.getContent());
        SuperTextView superTextView = mBaseHolder.getView(R.id.st_reply);
        ImageView imageView = mBaseHolder.getView(R.id.iv_praise);
        SuperTextView textView = mBaseHolder.getView(R.id.st_praise);
        CircleImageView civUserImg = mBaseHolder.getView(R.id.ci_userImg);
        SuperTextView st_reviewContents = mBaseHolder.getView(R.id.st_reviewContents);
        ConstraintLayout cl_mainLayout = mBaseHolder.getView(R.id.cl_mainLayout);

        textView.setText(data.getLikeCount());
        // Like state is re-derived from likeFlag on every bind, so a toggle made by the click
        // handler below survives a rebind only if likeFlag changes too. Only the exact string "1"
        // counts as liked.
        if (data.getLikeFlag().equals("1")) {
            imageView.setImageResource(R.mipmap.vlog_icon_zan_sel);
            data.setLike(true);
        } else {
            imageView.setImageResource(R.mipmap.vlog_icon_zan_default);
            data.setLike(false);
        }
        // 1. 资讯评论
        // 2. 动态详情/日志
        // 6:视频日志点赞/取消点赞
        // 7. 商城活动点赞/取消点赞
        imageView.setOnClickListener(view -> {
            // The local flag is flipped before the helper runs. The source type picks the code:
            // "7" gives ACTIVITY_PROJECT_LIKE, "6" VIDEO_BLOG_COMMENT, "1" NEWS_COMMENT and "2"
            // DYNAMICS_COMMENT; any other type only flips the flag and sends nothing.
            if (data.isLike()) {
                data.setLike(false);
                if ("7".equals(data.getCommentSourceType())) {
                    BusinessUtils.cancelLikeBody(data, imageView, imageView, textView, LikeSourceType.ACTIVITY_PROJECT_LIKE.getCode() + "");
                }else if ("6".equals(data.getCommentSourceType())) {
                    BusinessUtils.cancelLikeBody(data, imageView, imageView, textView, LikeSourceType.VIDEO_BLOG_COMMENT.getCode() + "");
                }else if ("1".equals(data.getCommentSourceType())) {
                    BusinessUtils.cancelLikeBody(data, imageView, imageView, textView, LikeSourceType.NEWS_COMMENT.getCode() + "");
                }else if ("2".equals(data.getCommentSourceType())) {
                    BusinessUtils.cancelLikeBody(data, imageView, imageView, textView, LikeSourceType.DYNAMICS_COMMENT.getCode() + "");
                }
            } else {
                data.setLike(true);
                // Only liking plays the scale animation; cancelling changes state without it.
                Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
                imageView.startAnimation(scaleAnim);
                if ("7".equals(data.getCommentSourceType())) {
                    BusinessUtils.likeBody(data, imageView, imageView, textView, LikeSourceType.ACTIVITY_PROJECT_LIKE.getCode() + "");
                }else if ("6".equals(data.getCommentSourceType())) {
                    BusinessUtils.likeBody(data, imageView, imageView, textView, LikeSourceType.VIDEO_BLOG_COMMENT.getCode() + "");
                }else if ("1".equals(data.getCommentSourceType())) {
                    BusinessUtils.likeBody(data, imageView, imageView, textView, LikeSourceType.NEWS_COMMENT.getCode() + "");
                }else if ("2".equals(data.getCommentSourceType())) {
                    BusinessUtils.likeBody(data, imageView, imageView, textView, LikeSourceType.DYNAMICS_COMMENT.getCode() + "");
                }
            }
        });
        // For example, a count of 3 shows "3条回复 >". With zero the label is INVISIBLE rather than
        // GONE, so the row keeps its space.
        if (data.getReplyCount() > 0) {
            superTextView.setText(data.getReplyCount() + "条回复 >");
            superTextView.setVisibility(View.VISIBLE);
        } else {
            superTextView.setText("暂无回复");
            superTextView.setVisibility(View.INVISIBLE);
        }

        if (ImageUtils.isContextAlive(activity)) {
            ImageUtils.loadImageByType(activity, UrlContants.cdnUrlSecure + data.getMemberHeadImg(), civUserImg, 2);
        }

        // Collapsed content is capped at three lines, matching the limit passed to
        // setExpandableText, which appends the "  展开" hint in the given color.
        if (data.isExpandDescripe()) {
            st_reviewContents.setMaxLines(Integer.MAX_VALUE);
        } else {
            st_reviewContents.setMaxLines(3);
        }

        ViewUtils.setExpandableText(mContext, st_reviewContents, 3, data.getContent(), "  展开", R.color.vlog_expand_text, data.isExpandDescripe());
        st_reviewContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isExpandDescripe()) {
                    data.setExpandDescripe(false);
                } else {
                    data.setExpandDescripe(true);
                }
                // The expanded flag lives on the record, not the view, so notifyDataSetChanged
                // makes every bound row reapply its own max-lines state; the listener is told the
                // position first.
                listener.onItemClick(mBaseHolder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
        civUserImg.setOnClickListener(view -> {
            JumpUtil.openAboutHomepage(mContext, data.getMemberId() + "");
        });

        cl_mainLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, InformationReplyListActivity.class);
            // ParentId is this comment's own id; IsLike passes the record's current local flag,
            // including any toggle made since binding.
            intent.putExtra("MemberId",data.getMemberId());
            intent.putExtra("CommentSourceId",data.getCommentSourceId());
            intent.putExtra("CommentSourceType",data.getCommentSourceType());
            intent.putExtra("MemberHeadImg",data.getMemberHeadImg());
            intent.putExtra("MemberNickName",data.getMemberNickName());
            intent.putExtra("PublishTime",data.getPublishTime());
            intent.putExtra("Content",data.getContent());
            intent.putExtra("ParentId",data.getId());
            intent.putExtra("IsLike",data.isLike());
            ActivityUtils.startActivity(intent);
        });

    }

    /**
     * Callback for content expand or collapse taps, given the row's adapter position at click
     * time.
     */
    public interface OnClickListener{
        void onItemClick(int position);
    }
}
