/*
 * Binds comment rows under a vlog, showing the author, date, text, like count and reply count. It
 * also wires the row's actions. The like icon toggles the comment's like state once the user is
 * logged in. The avatar opens the author's homepage. Tapping the row opens the reply list for that
 * comment. A long press reveals a panel with report and cancel buttons. The item's like flag is
 * copied from the server value on every bind and then flipped locally by the like handler, and the
 * reply screen receives that current flag.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.dialog.VlogBottomSheetDialog;
import com.solbedor.yunzhuang.widgets.pop.SharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VlogCommentAdapter extends BaseQuickAdapter<CommentListInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * This activity is used as the context for loading the avatar image.
     */
    private final Activity activity;
    private SharePopup sharePopup;
    private final VlogBottomSheetDialog bottomSheetDialog;

    public VlogCommentAdapter(int layoutResId, List data, Activity activity, VlogBottomSheetDialog bottomSheetDialog) {
        super(layoutResId, data);
        this.activity = activity;
        this.bottomSheetDialog = bottomSheetDialog;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentListInfoBody.RecordsBean item) {
        // Each bind builds a new popup and replaces this field, so the field holds only the popup
        // of the row bound most recently.
        sharePopup = new SharePopup(mContext);
        sharePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        sharePopup.setShowAnimator(Utils.createShowAnimator(sharePopup.getDisplayAnimateView(), sharePopup.getHeight(), 1, 1000));
        helper.setText(R.id.st_userName, item.getMemberNickName());
        helper.setText(R.id.st_date, item.getPublishTime());
        helper.setText(R.id.st_reviewContents, item.getContent());
        TextView st_reply = helper.getView(R.id.st_reply);
        ImageView iv_praise = helper.getView(R.id.iv_praise);
        SuperTextView st_praise = helper.getView(R.id.st_praise);
        CircleImageView userImg = helper.getView(R.id.ci_userImg);
        ConstraintLayout clMainLayout = helper.getView(R.id.cl_mainLayout);
        LinearLayout llSpecialLayout = helper.getView(R.id.ll_specialLayout);
        TextView st_comment = helper.getView(R.id.st_comment);
        TextView st_cancel = helper.getView(R.id.st_cancel);


        st_praise.setText(item.getLikeCount());
        // A like flag of "1" marks the comment as liked. Mirroring it into isLike lets the click
        // handler choose between like and unlike based on the last value bound.
        if (item.getLikeFlag().equals("1")) {
            iv_praise.setImageResource(R.mipmap.vlog_icon_zan_sel);
            item.setLike(true);
        } else {
            iv_praise.setImageResource(R.mipmap.vlog_icon_zan_default);
            item.setLike(false);
        }

        // With zero replies the label is made INVISIBLE rather than GONE, so the row keeps its
        // height.
        if (item.getReplyCount() > 0) {
            st_reply.setText(item.getReplyCount() + "条回复 >");
            st_reply.setVisibility(View.VISIBLE);
        } else {
            st_reply.setText("暂无回复");
            st_reply.setVisibility(View.INVISIBLE);
        }

        // When the "user_login_status" preference is false, the handler shows a login prompt and
        // changes nothing.
        iv_praise.setOnClickListener(v -> {
            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ToastUtils.showLong(R.string.please_login);
                return;
            } else {
                // The local flag is flipped before the business call, so the next tap takes the
                // opposite branch. Only a new like plays the like animation.
                if (item.isLike()) {
                    item.setLike(false);
                    BusinessUtils.cancelLikeBody(item, iv_praise, iv_praise, st_praise, "10");
                } else {
                    item.setLike(true);
                    iv_praise.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                    BusinessUtils.likeBody(item, iv_praise, iv_praise, st_praise, "10");
                }
            }
        });
        if (item.getReplyCount() > 0) {
            st_reply.setText(item.getReplyCount() + "条回复 >");
            st_reply.setVisibility(View.VISIBLE);
        } else {
            st_reply.setText("暂无回复");
            st_reply.setVisibility(View.INVISIBLE);
        }
        userImg.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, item.getMemberId() + ""));
        // The reply screen gets the comment's id as ParentId, together with its source id and
        // type, so it can load that comment's replies and show the comment at the top.
        clMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mContext, InformationReplyListActivity.class);
                in.putExtra("MemberId", item.getMemberId());
                in.putExtra("CommentSourceId", item.getCommentSourceId());
                in.putExtra("CommentSourceType", item.getCommentSourceType());
                in.putExtra("MemberHeadImg", item.getMemberHeadImg());
                in.putExtra("MemberNickName", item.getMemberNickName());
                in.putExtra("PublishTime", item.getPublishTime());
                in.putExtra("Content", item.getContent());
                in.putExtra("ParentId", item.getId());
                in.putExtra("IsLike", item.isLike());
                ActivityUtils.startActivity(in);
            }
        });
        // A report sends the comment id, the current user's id from preferences and the author's
        // id as a string, then hides the panel again.
        st_comment.setOnClickListener(v -> {
            CommonUtils.report(null, item.getId(), SPUtils.getInstance().getString("user_id"), item.getMemberId() + "", "7");
            llSpecialLayout.setVisibility(View.GONE);
        });
        st_cancel.setOnClickListener(v -> {
            llSpecialLayout.setVisibility(View.GONE);
        });
        // Returning true consumes the long press, so the row's click handler does not also open
        // the reply list.
        clMainLayout.setOnLongClickListener(v -> {
            llSpecialLayout.setVisibility(View.VISIBLE);
            return true;
        });

        // Loaded with the activity context and the UrlContants.cdnUrlSecure prefix.
        ImageUtils.loadImageByType(activity, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), userImg, 2);
    }

}
