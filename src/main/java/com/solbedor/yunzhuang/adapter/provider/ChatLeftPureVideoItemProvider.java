/*
 * Binds a received video message into a row holding an inline video player. The content is parsed
 * with fastjson into a share detail that carries the video path and a cover picture. Each bind
 * tags the player with the adapter position and builds a cover image. The video source is set up
 * only when that player is not already playing, so scrolling does not restart a video in progress.
 * The fullscreen and player options are applied again on every bind.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.response.ChatShareDetailInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.widgets.player.SampleCoverVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatLeftPureVideoItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView tvTime = helper.getView(R.id.st_time);
        CircleImageView avatarImg = helper.getView(R.id.civ_userHeader);
        SampleCoverVideoPlayer detailPlayer = helper.getView(R.id.gs_videoPlayer);
        // Parsed with fastjson, where the goods and image providers use Gson.
        ChatShareDetailInfoBody videoInfo = JSON.parseObject(item.getContent(), ChatShareDetailInfoBody.class);


        try {
            if (!TextUtils.isEmpty(item.getCreateTime()))
                tvTime.setText(item.getCreateTime());
        } catch (Exception e) {
            tvTime.setText("");
        }

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+ SPUtils.getInstance().getString("avatar"), avatarImg,2);

        // The tag and the current adapter position are set on every bind, so a recycled player is
        // relabelled with the row it now shows.
        detailPlayer.setPlayTag("ChatAdapter");
        detailPlayer.setPlayPosition(helper.getAdapterPosition());
        // Checked before any setup; while playing, the source and thumbnail keep their current
        // values.
        boolean isPlaying = detailPlayer.getCurrentPlayer().isInPlayingState();

        // A new ImageView is created on every bind, but it becomes the thumbnail only when the
        // player is idle.
        ImageView imageView = new ImageView(mContext);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + videoInfo.getCoverInfo().getPath(), imageView,1);
        if (!isPlaying) {
            // The video comes from the secondary CDN base while the cover uses the secure one. The
            // empty last argument leaves the title blank, and the title view is hidden just below
            // as well.
            detailPlayer.setUpLazy(UrlContants.cdnUrlSecondary + videoInfo.getPath(), true, null, null, "");
            detailPlayer.setThumbImageView(imageView);
        }
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        detailPlayer.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        detailPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        detailPlayer.setShowFullAnimation(false);
        //关闭滑动手势
        detailPlayer.setIsTouchWiget(false);


    }

    @Override
    public int viewType() {
        // Distinct from the other providers' view types so video rows reach this provider.
        return 300;
    }


    @Override
    public int layout() {
        return R.layout.chat_left_pure_video_item;
    }
}
