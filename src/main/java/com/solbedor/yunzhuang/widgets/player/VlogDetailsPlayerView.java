package com.solbedor.yunzhuang.widgets.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the vlog, dynamic and topic details: the standard player with a
 * centre-cropped cover picture shown until playback starts.
 */
public class VlogDetailsPlayerView extends StandardGSYVideoPlayer {

    private ImageView coverImage;

    public VlogDetailsPlayerView(Context context) {
        super(context);
    }

    public VlogDetailsPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VlogDetailsPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url as the cover, showing placeholderRes while it loads and when it fails.
     */
    public void loadCoverImage(String url, int placeholderRes) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(placeholderRes))
                .into(coverImage);
    }
}
