package com.solbedor.yunzhuang.widgets.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player inside list rows (news and chat videos): the standard player, set up lazily
 * so a row only prepares its video when played.
 */
public class SampleCoverVideoPlayer extends StandardGSYVideoPlayer {

    public SampleCoverVideoPlayer(Context context) {
        super(context);
    }

    public SampleCoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
