/*
 * Binds one comment record per row in a BaseQuickAdapter list. Each row shows the author, the
 * time, collapsible text, the like count and the reply count, plus the author's avatar loaded
 * through Glide. Each row also gets four actions: the like icon toggles the record's like state
 * and hands it to BusinessUtils together with actionType, the avatar opens the author's homepage,
 * a tap on the row opens the reply list for that comment, and a long press offers a report sheet.
 * The record object itself carries the like state from the bind to the click.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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

public class CircleDynamicDetailsAdapter extends BaseQuickAdapter<CommentListInfoBody.RecordsBean, BaseViewHolder> {

    private final Activity activity;
    /**
     * Passed unchanged to every like and unlike call; the three-argument constructor leaves it as
     * the empty string.
     */
    private String actionType = "";

    public CircleDynamicDetailsAdapter(int layoutResId, List<CommentListInfoBody.RecordsBean> data,
                                       Activity activity, String actionType) {
        super(layoutResId, data);
        this.activity = activity;
        this.actionType = actionType;
    }

    public CircleDynamicDetailsAdapter(int layoutResId, List<CommentListInfoBody.RecordsBean> data,
                                       Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListInfoBody.RecordsBean item) {
        helper.setText(R.id.st_userName, item.getMemberNickName());
        helper.setText(R.id.st_date, item.getPublishTime());
        SuperTextView contentView = helper.getView(R.id.st_reviewContents);
        SuperTextView st_reply = helper.getView(R.id.st_reply);
        ImageView praiseImage = helper.getView(R.id.iv_praise);
        SuperTextView praiseView = helper.getView(R.id.st_praise);
        CircleImageView headerImage = helper.getView(R.id.ci_userImg);
        ConstraintLayout ct_mainLayout = helper.getView(R.id.cl_mainLayout);

        // Content is collapsed to 3 lines with a "  展开" marker, and the record's own expand flag
        // decides the starting state, so that state follows the record rather than the recycled
        // view.
        ViewUtils.setExpandableText(mContext, contentView, 3, item.getContent(), "  展开", R.color.vlog_expand_text, item.isExpandDescripe());
        praiseView.setText(item.getLikeCount());

        // Every bind rebuilds isLike from the server flag: "1" means liked and shows the selected
        // icon, and any other value shows the default icon.
        if (item.getLikeFlag().equals("1")) {
            praiseImage.setImageResource(R.mipmap.vlog_icon_zan_sel);
            item.setLike(true);
        } else {
            praiseImage.setImageResource(R.mipmap.vlog_icon_zan_default);
            item.setLike(false);
        }
        //点赞
        praiseImage.setOnClickListener(v -> {
            // The record's state is flipped before the request is sent, so the next tap on the
            // same row sends the opposite request; the animation plays only when liking.
            if (item.isLike()) {
                item.setLike(false);
                BusinessUtils.cancelLikeBody(item, praiseImage, praiseImage, praiseView, actionType);
            } else {
                item.setLike(true);
                praiseImage.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                BusinessUtils.likeBody(item, praiseImage, praiseImage, praiseView, actionType);
            }
        });

        // A count of 3 shows "3条回复 >". At zero the text is still set, but the view is INVISIBLE,
        // so it keeps its space in the layout.
        if (item.getReplyCount() > 0) {
            st_reply.setText(item.getReplyCount() + "条回复 >");
            st_reply.setVisibility(View.VISIBLE);
        } else {
            st_reply.setText("暂无回复");
            st_reply.setVisibility(View.INVISIBLE);
        }

        // Glide is skipped when the host activity is no longer alive; DiskCacheStrategy.RESOURCE
        // caches the decoded image on disk rather than the raw download.
        if (ImageUtils.isContextAlive(activity)) {
            Glide.with(headerImage)
                    .load(UrlContants.cdnUrlSecure + item.getMemberHeadImg())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(headerImage);
        }
        // The member id is turned into a string by concatenation before the homepage jump.
        headerImage.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, item.getMemberId() + ""));
        ct_mainLayout.setOnClickListener(v -> {
            //跳转到回复详情
            Intent intent = new Intent(mContext, InformationReplyListActivity.class);
            // The reply screen receives the whole comment in extras, and this comment's id travels
            // as ParentId.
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

        //长按举报
        ct_mainLayout.setOnLongClickListener(v -> {
            new AlertView(mContext.getResources().getString(R.string.report), null, mContext.getResources().getString(R.string.cancel), null,
                    null, mContext, AlertView.Style.ActionSheet,
                    (o, position) -> {
                        // Only a tap on the title sends a report; cancel and every other
                        // position do nothing.
                        if (position == AlertView.TITLE_POSITION) {
                            // Report type "3" is sent with this comment's id, the user id stored
                            // in SPUtils and the author's id.
                            CommonUtils.report(null, item.getId(), SPUtils.getInstance().getString("user_id"), item.getMemberId() + "", "3");
                        }
                    }).setCancelable(true).show();
            // Returning true consumes the long press, so the row's click listener does not also
            // open the reply list.
            return true;
        });
    }
}
