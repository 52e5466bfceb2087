/*
 * Binds each video search record into a grid cell and wires its like toggle and a cover tap that
 * opens the video's detail page. convert sizes the square cover from the screen width, then loads
 * the cover and avatar images and fills the title, nickname, duration and like count. The row's
 * like state lives on the record's `like` field. That field is reset from likeFlag on every bind
 * and read by the like click to choose between cancelling and liking. BusinessUtils receives the
 * icon and count views so it can update them after each like request.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * @module 发现页面的视频 adapter
 */
public class FoundVideoAdapter extends BaseQuickAdapter<VLogSearchInfoBody.RecordsBean, BaseViewHolder> {
    private final Filter filter;

    public FoundVideoAdapter(int layoutResId, List<VLogSearchInfoBody.RecordsBean> data, Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }

    /**
     * Runs on every bind of a recycled row, so each view's text, image and listener is set again
     * here rather than kept from a previous record.
     */
    @Override
    protected void convert(BaseViewHolder helper, VLogSearchInfoBody.RecordsBean item) {
        SuperTextView times = helper.getView(R.id.st_videoTime);
        RoundedImageView perfect = helper.getView(R.id.iv_videoCover);

        SuperTextView st_videoTitle = helper.getView(R.id.st_videoTitle);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_userName = helper.getView(R.id.st_userName);
        SuperTextView st_attentionCount = helper.getView(R.id.st_attentionCount);
        ImageView iv_goodsLike = helper.getView(R.id.iv_look);

        ViewGroup.LayoutParams layoutParams = perfect.getLayoutParams();
        // Two covers share the screen width after a 39dp margin, and integer division rounds down.
        // For example, a 1080 px screen at density 3 gives 39dp ≈ 117 px and a width of (1080 -
        // 117) / 2 = 481 px; the height then copies this width to make the cover square.
        layoutParams.width = (CommonUtils.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 39)) / 2;
        layoutParams.height = layoutParams.width;
        perfect.setLayoutParams(layoutParams);
        //封面
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecondary + item.getCoverPath(), perfect, 1);
        //标题
        st_videoTitle.setText(item.getTitle());
        //用户
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), civ_userHeader, 2);
        st_userName.setText(item.getMemberNickName());

        // The duration is in seconds and is formatted as mm:ss, so hours drop out: 3725 s shows
        // as 02:05.
        times.setText(StringUtils.formatTime(item.getVideoDuration() * 1000L));

        //点赞
        st_attentionCount.setText("" + item.getLikeCount());
        // A likeFlag of 1 shows the selected icon; 0 or any other value shows the default icon.
        iv_goodsLike.setImageResource(1 == item.getLikeFlag() ? R.mipmap.vlog_icon_zan_sel : R.mipmap.vlog_icon_zan_default);
        // Resetting `like` from likeFlag on each bind means a rebound row starts from the record's
        // flag, not from the last click on whatever record the view showed before.
        item.setLike(1 == item.getLikeFlag());

        //点赞
        helper.getView(R.id.rl_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When LoginUtils.isLoginEnabled() returns false, the tap does nothing.
                if (LoginUtils.isLoginEnabled()) {
                    // The branch reads the `like` field, which is flipped here.
                    if (item.isLike()) {
                        // Passes the current count and flag with the icon and count views, so
                        // BusinessUtils can redraw them; the source type code marks the target as
                        // a video blog.
                        BusinessUtils.cancelLikeCount("" + item.getId(), item.getLikeCount(), item.getLikeFlag(), iv_goodsLike, st_attentionCount,
                                "" + LikeSourceType.VIDEO_BLOG.getCode(), "1", null);
                        item.setLike(false);
                    } else {
                        // The like animation runs only when liking, never when cancelling.
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
                        iv_goodsLike.startAnimation(animation);
                        BusinessUtils.likeCount("" + item.getId(), item.getLikeCount(), item.getLikeFlag(), iv_goodsLike, st_attentionCount,
                                "" + LikeSourceType.VIDEO_BLOG.getCode(), "1", null);
                        item.setLike(true);
                    }
                }
            }
        });
        //详情
        perfect.setOnClickListener(view -> JumpUtil.openVlogDetails(mContext, String.valueOf(item.getId()), helper.getLayoutPosition()));
    }
}
