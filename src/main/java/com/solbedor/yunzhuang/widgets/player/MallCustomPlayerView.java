package com.solbedor.yunzhuang.widgets.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The goods video player of the shop management screens: the standard player; the screens set
 * its cover with setThumbImageView.
 */
public class MallCustomPlayerView extends StandardGSYVideoPlayer {

    public MallCustomPlayerView(Context context) {
        super(context);
    }

    public MallCustomPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MallCustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
