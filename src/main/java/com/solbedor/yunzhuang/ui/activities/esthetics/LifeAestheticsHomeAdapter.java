/*
 * Binds each carousel item either as a video or as a still picture, choosing by fileType. A
 * fileType of 2 fills the player from the first entry of the item's parsed video list; any other
 * value hides the player and loads the first entry of the picture JSON with Glide. Player progress
 * is passed on to the one listener set through setProgressListener, which is read when each
 * progress event fires, so it can be set or replaced after items are bound.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.ChatShareDetailInfoBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.esthetics.rotation.LifeAestheticsRotationModel;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

import java.util.List;

/**
 * 类的作用: 首页轮播adapter（视频或图片）
 */
public class LifeAestheticsHomeAdapter extends BaseQuickAdapter<LifeAestheticsRotationModel, BaseViewHolder> {

    /**
     * Optional; progress events are dropped while it is null.
     */
    private GSYVideoProgressListener progressListener = null;

    public LifeAestheticsHomeAdapter() {
        super(R.layout.item_life_aesthetics_home);
    }

    public void setProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeAestheticsRotationModel item) {

        final VlogDetailsPlayerView videoPlayer = helper.getView(R.id.video_player);

        if (item.getFileType() == 2) {
            // A missing or empty video list leaves videoInfo null, so nothing is bound.
            List<ChatShareDetailInfoBody> videoInfoList = ParseUtils.parseList(item.getVideo(), ChatShareDetailInfoBody.class);
            final ChatShareDetailInfoBody videoInfo = (videoInfoList == null || videoInfoList.isEmpty()) ? null : videoInfoList.get(0);

            if (videoInfo != null) {
                videoPlayer.setVisibility(View.VISIBLE);
                //设置网络视频
                videoPlayer.loadCoverImage(UrlContants.cdnUrlSecure + videoInfo.getCoverInfo().getPath(), R.drawable.img_default_load);
                videoPlayer.setUp(UrlContants.cdnUrlSecondary + videoInfo.getPath(), true, "");
                //将播放进度转发给外部监听
                videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        if (null != progressListener) {
                            progressListener.onProgress(progress, secProgress, currentPosition, duration);
                        }
                    }
                });

                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                //隐藏返回键
                videoPlayer.getBackButton().setVisibility(View.GONE);
                //设置全屏按键功能
                videoPlayer.setIsTouchWiget(true);
                // The fullscreen button is rebound on each bind to open the player full screen
                // from this adapter's context.
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        videoPlayer.startWindowFullscreen(mContext, false, true);
                    }
                });
            }
        } else {
            // Starts empty; if picture is absent or its array is empty, Glide gets an empty string
            // it cannot load and shows the error drawable.
            String picture = "";
            if (!TextUtils.isEmpty(item.picture)) {
                List<ShopPicturesInfoBody> list = JSON.parseArray(item.picture, ShopPicturesInfoBody.class);
                if (list != null && !list.isEmpty()) {
                    picture = UrlContants.cdnUrlSecure + list.get(0).path;
                }
            }

            // Holders are reused, so the player must be hidden here, or a row that earlier showed
            // a video would keep it visible over the picture.
            videoPlayer.setVisibility(View.GONE);
            ImageView mImageView = helper.getView(R.id.imageView);
            // The RESOURCE strategy writes only the decoded image to the disk cache, not the
            // downloaded source.
            Glide.with(mContext)
                    .load(picture)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.bg_img_default)
                            .error(R.drawable.bg_img_default))
                    .into(mImageView);
        }
    }
}
