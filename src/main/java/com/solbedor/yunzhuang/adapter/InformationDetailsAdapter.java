/*
 * Binds comment records to rows showing the author, date, content, like toggle, reply summary and
 * avatar. The content collapses to three lines and can expand. A tap on the content flips the
 * record's expand flag and reports the adapter position to the host through OnClickListener, and
 * the host rebinds that row so the new line limit applies. A long press offers a report sheet. A
 * tap on the row opens the reply list, passing the comment's fields as intent extras.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationReplyListActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ViewUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 资讯评论
 */
public class InformationDetailsAdapter extends BaseQuickAdapter<CommentListInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * The activity is used only to check that it is still alive before loading the avatar.
     */
    private final Activity activity;

    /**
     * Must be non-null, because the content tap handler calls it without a check.
     */
    private OnClickListener clickListener;

    /**
     * @param resLayout The layout resource id of each item.
     */
    public InformationDetailsAdapter(int resLayout, List data, Activity activity, OnClickListener clickListener) {
        super(resLayout, data);
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListInfoBody.RecordsBean item) {
        helper.setText(R.id.st_userName, item.getMemberNickName());
        helper.setText(R.id.st_date, item.getPublishTime());
        helper.setText(R.id.st_reviewContents, item.getContent());

        CircleImageView ciPolice = helper.getView(R.id.ci_userImg);
        SuperTextView tvReply = helper.getView(R.id.st_reply);
        SuperTextView tvDescribe = helper.getView(R.id.st_reviewContents);
        ImageView ivLook = helper.getView(R.id.iv_praise);
        SuperTextView textLookNum = helper.getView(R.id.st_praise);
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_mainLayout);

        textLookNum.setText(item.getLikeCount() + "");
        // The flag is a string here; only "1" means liked. isLike is reset from it on every bind.
        if (item.getLikeFlag().equals("1")) {
            ivLook.setImageResource(R.mipmap.vlog_icon_zan_sel);
            item.setLike(true);
        } else {
            ivLook.setImageResource(R.mipmap.vlog_icon_zan_default);
            item.setLike(false);
        }
        // The local flag flips before the helper call, so a second quick tap takes the opposite
        // path. The helper gets the whole item plus the icon and count views to update.
        ivLook.setOnClickListener(v -> {

            if (item.isLike()) {
                item.setLike(false);
                BusinessUtils.cancelLikeBody(item, ivLook, ivLook, textLookNum, "2");
            } else {
                item.setLike(true);
                ivLook.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                BusinessUtils.likeBody(item, ivLook, ivLook, textLookNum, "2");
            }

        });


        // A positive count shows, for example, "3条回复 >". Zero hides the view with INVISIBLE rather
        // than GONE, so it still keeps its space in the layout.
        if (item.getReplyCount() > 0) {
            tvReply.setText(item.getReplyCount() + "条回复 >");
            tvReply.setVisibility(View.VISIBLE);
        } else {
            tvReply.setText("暂无回复");
            tvReply.setVisibility(View.INVISIBLE);
        }
        // The avatar is skipped when the activity is no longer alive, so no image load starts for
        // a finished screen.
        if (ImageUtils.isContextAlive(activity)) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), ciPolice, 2);
        }

        // The sheet has only a report title and a cancel button.
        constraintLayout.setOnLongClickListener(v -> {
            new AlertView(mContext.getResources().getString(R.string.report), null, mContext.getResources().getString(R.string.cancel), null, null,
                    mContext, AlertView.Style.ActionSheet, (o, position) -> {
                // Only a tap on the title files a report. Any other position, including cancel,
                // does nothing.
                if (position == AlertView.TITLE_POSITION) {
                    CommonUtils.report(null, item.getId(), SPUtils.getInstance().getString("user_id"), item.getMemberId() + "", "1");
                }
            })
                    .setCancelable(true)
                    .show();
            // Returning true consumes the long press, so the row's click handler does not also
            // fire.
            return true;
        });


        // The limit is set before the expandable text is built, so that helper measures against
        // the current state: 3 lines when collapsed, unlimited when expanded.
        if (item.isExpandDescripe()) {
            tvDescribe.setMaxLines(Integer.MAX_VALUE);
        } else {
            tvDescribe.setMaxLines(3);
        }
        ViewUtils.setExpandableText(mContext, tvDescribe, 3, item.getContent(), "  展开",
                R.color.vlog_expand_text, item.isExpandDescripe());

        tvDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isExpandDescripe()) {
                    item.setExpandDescripe(false);
                } else {
                    item.setExpandDescripe(true);
                }
                // Only the flag changes here; the host is expected to rebind this position so the
                // new limit and the "展开" suffix take effect.
                clickListener.onExpandChanged(helper.getAdapterPosition());
            }
        });

        ciPolice.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, item.getMemberId() + ""));

        // The reply list receives the comment's own id as ParentId, along with its source id and
        // type, the author's details and the current isLike.
        constraintLayout.setOnClickListener(v -> {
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

    /**
     * Implemented by the host to react when a comment's expand state is toggled.
     */
    public interface OnClickListener {
        void onExpandChanged(int position);
    }
}
