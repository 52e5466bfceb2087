/*
 * Fills each nearby-post cell with its text (mentions stripped), nickname, distance in metres,
 * like count and avatar, plus one preview image. The preview is taken from the first picture and
 * then, if the post has a video, from the first video's cover, which wins because it is applied
 * second. Tapping the cell or the title opens the detail page with the post id and layout
 * position. The like icon toggles through BusinessUtils, whose success callback writes the new
 * count and flag into the bean. The bean's like boolean is synced from its int likeFlag at the end
 * of each bind.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CircleNearbyInfoBody;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

//附近
public class CircleNearbyAdapter
        extends BaseQuickAdapter<CircleNearbyInfoBody.RecordsBean, BaseViewHolder> {


    /**
     * Keeps no state beyond what BaseQuickAdapter holds; every value comes from the bound bean.
     */
    public CircleNearbyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CircleNearbyInfoBody.RecordsBean bean) {
        // Mention markup is removed before display, so the title shows plain text.
        holder.setText(R.id.st_title, AtParseUtil.stripMentions(bean.getContent()));
        holder.setText(R.id.st_nickName, bean.getMemberNickName());

        SuperTextView lookStv = holder.getView(R.id.st_look);//阅读数量or点赞数量
        SuperTextView intervalStv = holder.getView(R.id.st_interval);
        SuperTextView videoTimeStv = holder.getView(R.id.st_videoTime);//视频时长
        // The distance is wrapped in spaces, so a distance of 350 shows as " 附近350米 ".
        intervalStv.setVisibility(View.VISIBLE);
        // 距离
        intervalStv.setText(" 附近" + bean.getDistance() + "米 ");
        RoundedImageView imageRiv = holder.getView(R.id.riv_img);
        // 用户头像
        CircleImageView headerImg = holder.getView(R.id.civ_headerImg);
        // 布局
        ConstraintLayout mainLayoutCl = holder.getView(R.id.cl_mainLayout);

        // Appending "" turns the int count into a String, so setText takes it as text and not as a
        // resource id.
        lookStv.setText(bean.getLikeCount() + "");
        // 查看用户头像
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + bean.getMemberHeadImg(), headerImg, 2);


        // 进入附近详情页
        mainLayoutCl.setOnClickListener(
                v -> {
                    // Passes the layout position read at tap time, not the position captured at
                    // bind.
                    JumpUtil.openMeisoonDetail(mContext, bean.getId(), holder.getLayoutPosition());
                });

        // 点击内容
        holder
                .getView(R.id.st_title)
                .setOnClickListener(
                        v -> {
                            JumpUtil.openMeisoonDetail(mContext, bean.getId(), holder.getLayoutPosition());
                        });

        // These resets are needed because holders are reused. Without them, a post with no media
        // would show the previous row's image and video time.
        videoTimeStv.setVisibility(View.GONE);
        imageRiv.setImageDrawable(null);
        //展示图片
        if (bean.getPictureList() != null && bean.getPictureList().size() > 0) {
            videoTimeStv.setVisibility(View.GONE);
            // The image view is sized from the picture's own width and height, with 40 dp
            // converted to pixels as the last argument.
            UIBindUtils.bindWidthHeight(
                    imageRiv,
                    bean.getPictureList().get(0).getWidth(),
                    bean.getPictureList().get(0).getHeight(),
                    UIUtil.dip2px(mContext, 40));
            ImageUtils.loadImageByType(
                    mContext, UrlContants.cdnUrlSecure + bean.getPictureList().get(0).getPath(), imageRiv, 1);
        }
        // 展示视频
        if (bean.getVideoList() != null && bean.getVideoList().size() > 0 && !"[]".equals(bean.getVideoList())) {
            // Runs after the picture branch, so for a post with both media types the video cover
            // and size replace the picture. The duration is multiplied by 1000 before formatting,
            // so 75 becomes 75000.
            videoTimeStv.setVisibility(View.VISIBLE);
            //毫秒换成时分秒
            videoTimeStv.setText(StringUtils.formatTime(bean.getVideoList().get(0).duration * 1000));
            UIBindUtils.bindWidthHeight(
                    imageRiv,
                    bean.getVideoList().get(0).width,
                    bean.getVideoList().get(0).height,
                    UIUtil.dip2px(mContext, 40));
            ImageUtils.loadImageByType(
                    mContext,
                    UrlContants.cdnUrlSecure + bean.getVideoList().get(0).coverInfo.getPath(),
                    imageRiv, 1);
        }

        // Declared final so the click listener below can capture it.
        final ImageView lookIv = holder.getView(R.id.iv_look);
        // The tap does nothing unless LoginUtils.isLoginEnabled() is true. The helpers get the
        // bean's like count and flag as read at tap time, with the DYNAMICS source code. A success
        // writes the new count and flag back to the bean, so a rebind shows them.
        lookIv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LoginUtils.isLoginEnabled()) {
                            // isLike comes from the last bind or the last tap, whichever was more
                            // recent. It is flipped before the request, so the next tap takes the
                            // other branch even if the request fails.
                            if (bean.isLike()) {
                                // 取消点赞
                                bean.setLike(false);
                                BusinessUtils.cancelLikeCount("" + bean.getId(),
                                        bean.getLikeCount(),
                                        bean.getLikeFlag(),
                                        lookIv,
                                        lookStv,
                                        LikeSourceType.DYNAMICS.getCode() + "",
                                        "1",
                                        () -> {
                                            // Runs on success only: a count of 12 becomes 11 and
                                            // the flag becomes 0, so the next rebind shows the
                                            // unliked state.
                                            bean.setLikeCount(bean.getLikeCount() - 1);
                                            bean.setLikeFlag(0);
                                        });
                            } else {
                                // 点赞
                                bean.setLike(true);
                                //播放点赞动画
                                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
                                lookIv.startAnimation(animation);
                                BusinessUtils.likeCount("" + bean.getId(),
                                        bean.getLikeCount(),
                                        bean.getLikeFlag(),
                                        lookIv,
                                        lookStv,
                                        LikeSourceType.DYNAMICS.getCode() + "",
                                        "1",
                                        () -> {
                                            // On success a count of 11 becomes 12 and the flag
                                            // becomes 1.
                                            bean.setLikeCount(bean.getLikeCount() + 1);
                                            bean.setLikeFlag(1);
                                        });
                            }
                        }
                    }
                });

        // 点赞
        if (bean.getLikeFlag() == 1) {
            // Only likeFlag 1 counts as liked. This sync runs on every bind, so a rebind replaces
            // any local flip with the bean's stored flag.
            bean.setLike(true);
            lookIv.setImageResource(R.mipmap.vlog_icon_zan_sel);
        } else {
            bean.setLike(false);
            lookIv.setImageResource(R.mipmap.vlog_icon_zan_default);
        }
    }

    /**
     * The id is the row position, so ids follow positions and not posts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
