/*
 * Binds a video message sent by the current user (view type 800) to an embedded player. convert
 * parses the content into a share body, shows the time and the stored avatar, and tags the player
 * with the adapter position. Only when the player is not already playing does it set the video url
 * and a cover image. It then hides the title and back button, makes the fullscreen button open
 * fullscreen, and sets playback options.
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

public class ChatRightPureVideoItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 800;
    }

    @Override
    public int layout() {
        return R.layout.chat_right_pure_video_item;
    }

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView st_time = helper.getView(R.id.st_time);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SampleCoverVideoPlayer videoPlayer = helper.getView(R.id.gs_videoPlayer);

        // The body supplies the cover image path and the video path used below.
        ChatShareDetailInfoBody body = JSON.parseObject(item.getContent(), ChatShareDetailInfoBody.class);

        try {
            if (!TextUtils.isEmpty(item.getSendTime())) {
                st_time.setText(item.getSendTime());
            }
        } catch (Exception e) {
            st_time.setText("");
        }
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), civ_userHeader, 2);
        // 防止错位setTag
        videoPlayer.setPlayTag("ChatAdapter");
        videoPlayer.setPlayPosition(helper.getAdapterPosition());
        // 防止错位，离开释放
        boolean isPlaying = videoPlayer.getCurrentPlayer().isInPlayingState();
        // A new cover view is created and loaded on every bind, but it is handed to the player
        // only when the player is not playing.
        ImageView imageView = new ImageView(mContext);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + body.getCoverInfo().getPath(), imageView, 1);
        //判断播放状态，不在播放状态，加载该item对象的视频信息
        if (!isPlaying) {
            // setUpLazy defers preparing the video until playback. The video url uses the
            // secondary CDN base, while the cover uses the secure one. A row whose player is
            // already playing keeps its current source and cover.
            videoPlayer.setUpLazy(UrlContants.cdnUrlSecondary + body.getPath(), true, null, null, "");
            //增加封面
            videoPlayer.setThumbImageView(imageView);
        }

        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the player fullscreen from the current context.
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });

        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        videoPlayer.setAutoFullWithSize(true);

        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);

        //全屏动画
        videoPlayer.setShowFullAnimation(false);

        //非重力感应时候，是否可以触摸
        videoPlayer.setIsTouchWiget(false);
    }
}
