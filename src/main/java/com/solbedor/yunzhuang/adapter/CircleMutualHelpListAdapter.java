/*
 * Fills each comment row with the author's name, publish time, content, like count, like icon and
 * avatar. Tapping the content flips the bean's expand flag, reports the row position to the
 * OnClickListener and redraws every row. Tapping the like icon checks the stored login flag, then
 * calls BusinessUtils to like or unlike, passing the icon and count views. A long press opens a
 * report sheet. The bean's like boolean is rebuilt from its string likeFlag on every bind, and
 * taps then flip it in place.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ViewUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//圈子评论
public class CircleMutualHelpListAdapter
        extends BaseQuickAdapter<CommentListInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * Used only to check that the host is still alive before Glide loads the avatar.
     */
    private final Activity activity;
    /**
     * Must be non-null, because the content tap calls it without a null check.
     */
    private OnClickListener clickListener;

    public CircleMutualHelpListAdapter(
            int layoutResId,
            List data,
            Activity activity,
            OnClickListener clickListener) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CommentListInfoBody.RecordsBean bean) {
        holder.setText(R.id.st_userName, bean.getMemberNickName());
        holder.setText(R.id.st_date, bean.getPublishTime());
        holder.setText(R.id.st_reviewContents, bean.getContent());

        TextView replyTv = holder.getView(R.id.st_reply);
        ImageView praiseIv = holder.getView(R.id.iv_praise);
        SuperTextView praiseStv = holder.getView(R.id.st_praise);
        SuperTextView contentTv = holder.getView(R.id.st_reviewContents);
        //头像
        CircleImageView userHeaderImg = holder.getView(R.id.ci_userImg);
        ConstraintLayout mainLayoutCl = holder.getView(R.id.cl_mainLayout);
        // 点赞数
        praiseStv.setText(bean.getLikeCount());

        //展开
        ViewUtils.setExpandableText(
                mContext,
                contentTv,
                3,
                bean.getContent(),
                "  展开",
                R.color.vlog_expand_text,
                bean.isExpandDescripe());
        // The tap changes only the bean's flag. The text changes because notifyDataSetChanged
        // rebinds every row, and each rebind calls setExpandableText again with the new flag.
        contentTv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isExpandDescripe()) {
                            bean.setExpandDescripe(false);
                        } else {
                            bean.setExpandDescripe(true);
                        }
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row
                        // is being removed or the adapter is being refreshed, and that value is
                        // passed on unchanged.
                        clickListener.onExpandToggled(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    }
                });
        // 点赞
        if (bean.getLikeFlag().equals("1")) {
            // Only the string "1" counts as liked; any other value shows the default icon. A null
            // likeFlag throws at the equals call above.
            praiseIv.setImageResource(R.mipmap.vlog_icon_zan_sel);
            // Syncing isLike here lets the first tap after a bind choose like or unlike from the
            // server's flag.
            bean.setLike(true);
        } else {
            praiseIv.setImageResource(R.mipmap.vlog_icon_zan_default);
            bean.setLike(false);
        }
        {
            // The local flag flips before the request is sent, so a fast second tap takes the
            // opposite branch. Both helpers get the same ImageView twice and the source code "6".
            praiseIv.setOnClickListener(
                    v -> {
                        // The stored "user_login_status" boolean is read on each tap; when the key
                        // is absent, SPUtils returns false and the tap only shows the login toast.
                        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                            ToastUtils.showLong(R.string.please_login);
                            return;
                        }

                        if (bean.isLike()) {
                            // 取消点赞
                            bean.setLike(false);
                            BusinessUtils.cancelLikeBody(
                                    bean, praiseIv, praiseIv, praiseStv, "6");
                        } else {
                            bean.setLike(true);
                            //播放点赞动画
                            Animation animation =
                                    AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
                            // The animation plays only when liking, not when unliking.
                            praiseIv.startAnimation(animation);
                            BusinessUtils.likeBody(
                                    bean, praiseIv, praiseIv, praiseStv, "6");
                        }
                    });
        }

        // The reply control stays in the layout but is hidden in this list.
        replyTv.setVisibility(View.INVISIBLE);

        userHeaderImg.setOnClickListener(
                v -> {
                    // The member id is concatenated with an empty string, so the homepage call
                    // gets it as text.
                    JumpUtil.openAboutHomepage(mContext, "" + bean.getMemberId());
                });

        // Skips the Glide load when the host activity is no longer alive.
        if (ImageUtils.isContextAlive(activity)) {
            Glide.with(userHeaderImg)
                    .load(UrlContants.cdnUrlSecure + bean.getMemberHeadImg())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(userHeaderImg);
        }
        // Returning true consumes the long press. The report sheet acts only when its title is
        // tapped. It then passes the stored "user_id" and the author's id to
        // CommonUtils.report.
        mainLayoutCl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertView(mContext.getResources().getString(R.string.report), null, mContext.getResources().getString(R.string.cancel), null,
                        null, mContext, AlertView.Style.ActionSheet, (o, position) -> {
                    if (position == AlertView.TITLE_POSITION) {
                        CommonUtils.report(null, bean.getId(), SPUtils.getInstance().getString("user_id"),
                                bean.getMemberId() + "",
                                "8");
                    }
                }).setCancelable(true).show();
                return true;
            }
        });

    }

    /**
     * Lets the host react after a row's expand state has flipped; it receives the adapter position
     * read at tap time.
     */
    public interface OnClickListener {
        void onExpandToggled(int position);
    }

}
