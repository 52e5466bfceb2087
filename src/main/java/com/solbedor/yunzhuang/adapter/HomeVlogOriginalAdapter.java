/*
 * Binds video-blog search records to rows showing the cover, the mention-stripped text, the
 * author's avatar and nickname, the duration, and the like count with a toggle. Like state is
 * rebuilt from likeFlag on each bind. The click handler reads that state at tap time, sends a like
 * or cancel request through BusinessUtils, and flips the local flag. Tapping the details area
 * opens the vlog detail screen with the row position and topic list.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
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
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeVlogOriginalAdapter extends BaseQuickAdapter<VLogSearchInfoBody.RecordsBean, BaseViewHolder> {
    private final Filter filter;

    /**
     * The filter argument is only stored; the layout and list go to the base adapter.
     */
    public HomeVlogOriginalAdapter(int hotSearchItemLayout, List HotSearchBean, Filter filter) {
        super(hotSearchItemLayout, HotSearchBean);
        this.filter = filter;
    }

    @Override
    protected void convert(BaseViewHolder helper, VLogSearchInfoBody.RecordsBean homeHotRecordsBean) {
        SuperTextView stTag = helper.getView(R.id.st_videoTime);
        RoundedImageView ivImg = helper.getView(R.id.iv_videoCover);
        SuperTextView tvDes = helper.getView(R.id.st_videoTitle);
        CircleImageView police_img = helper.getView(R.id.civ_userHeader);
        SuperTextView poliec_name = helper.getView(R.id.st_userName);


        // The cover and the avatar both use the CDN base plus a relative path. They differ only in
        // load type: 1 for the cover and 2 for the avatar.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + homeHotRecordsBean.getCoverPath(), ivImg, 1);
        // Mention markup is removed from the content before display, so the title shows plain
        // text.
        tvDes.setText(AtParseUtil.stripMentions(homeHotRecordsBean.getContent()));
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + homeHotRecordsBean.getMemberHeadImg(), police_img, 2);
        poliec_name.setText(homeHotRecordsBean.getMemberNickName());

        // Duration is in seconds, so it is scaled to millis and formatted as mm:ss. For example,
        // 75 s gives "01:15". Durations of an hour or more wrap, so 3675 s also shows "01:15".
        stTag.setText(StringUtils.formatTime(homeHotRecordsBean.getVideoDuration() * 1000L));



        SuperTextView stAttentionCount = helper.getView(R.id.st_attentionCount);
        stAttentionCount.setText(String.valueOf(homeHotRecordsBean.getLikeCount()));
        ImageView ivLook = helper.getView(R.id.iv_look);
        // Taps do nothing unless login is enabled. The handler reads isLike when the tap happens,
        // so it sees the value set by the bind block below even though it is registered first.
        ivLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LoginUtils.isLoginEnabled()){
                    if (homeHotRecordsBean.isLike()) {
                        // A videoBlogId of 0 means none, so the record's own id is used instead.
                        // For example, videoBlogId 0 with id 42 sends "42", while videoBlogId 7
                        // sends "7".
                        int id = homeHotRecordsBean.getVideoBlogId() == 0 ? homeHotRecordsBean.getId() : homeHotRecordsBean.getVideoBlogId();
                        // The current count and flag go to the helper together with the icon and
                        // the count view, which it updates. The local flag flips after the request
                        // is issued.
                        BusinessUtils.cancelLikeCount("" + id, Integer.valueOf(homeHotRecordsBean.getLikeCount()).intValue(), Integer.valueOf(homeHotRecordsBean.getLikeFlag()).intValue(), ivLook, stAttentionCount, "" + LikeSourceType.VIDEO_BLOG.getCode(), "1", null);
                        homeHotRecordsBean.setLike(false);
                    } else {
                        int id = homeHotRecordsBean.getVideoBlogId() == 0 ? homeHotRecordsBean.getId() : homeHotRecordsBean.getVideoBlogId();
                        // Only the like path plays the animation; cancelling has none.
                        ivLook.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                        BusinessUtils.likeCount("" + id, Integer.valueOf(homeHotRecordsBean.getLikeCount()).intValue(), Integer.valueOf(homeHotRecordsBean.getLikeFlag()).intValue(), ivLook, stAttentionCount, "" + LikeSourceType.VIDEO_BLOG.getCode(), "1", null);
                        homeHotRecordsBean.setLike(true);
                    }
                }
            }
        });

        // Only a likeFlag of 1 counts as liked; any other value resets to not liked. This
        // overwrites isLike on every bind.
        if (homeHotRecordsBean.getLikeFlag() == 1) {
            {
                homeHotRecordsBean.setLike(true);
                ivLook.setImageResource(R.mipmap.vlog_icon_zan_sel);
            }
        } else {
            homeHotRecordsBean.setLike(false);
            ivLook.setImageResource(R.mipmap.vlog_icon_zan_default);
        }

        helper.getView(R.id.ll_details).setOnClickListener(v -> {
            // The same id fallback as the like request, so the details screen and the like call
            // refer to the same blog.
            int i = homeHotRecordsBean.getVideoBlogId() == 0 ? homeHotRecordsBean.getId() : homeHotRecordsBean.getVideoBlogId();
            JumpUtil.openVlogDetailsWithTopics(mContext, String.valueOf(i), helper.getLayoutPosition(), homeHotRecordsBean.getTopicList());
        });
    }


}
