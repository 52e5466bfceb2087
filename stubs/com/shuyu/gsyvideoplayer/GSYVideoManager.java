// Stand-in for GSYVideoPlayer's playback manager (com.shuyu.gsyvideoplayer.GSYVideoManager): no
// decoder here. It tracks which player is playing (with its list tag and position) and forwards
// pause, resume and release to it; full screen is a player view laid over the activity's content.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYBaseVideoPlayer current;
    private String playTag = "";
    private int playPosition = -1;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The list tag of the playing video, "" when none. */
    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    /** The list position of the playing video, negative when none. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** The player now playing, or null. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return current;
    }

    /** Makes {@code player} the playing one; a different earlier player is released. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            GSYBaseVideoPlayer previous = current;
            current = null;
            previous.release();
        }
        current = player;
        if (player != null) {
            playTag = player.getPlayTag();
            playPosition = player.getPlayPosition();
        }
    }

    /** Hands playback from the playing player to its full-screen copy or back, releasing nothing. */
    public void switchCurrentPlayer(GSYBaseVideoPlayer player) {
        current = player;
    }

    /** Forgets {@code player} if it is the playing one. */
    public void clearCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current == player) {
            current = null;
            playTag = "";
            playPosition = -1;
        }
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        INSTANCE.playTag = "";
        INSTANCE.playPosition = -1;
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume();
        }
    }

    /** True while a full-screen player lies over the activity. */
    public static boolean isFullState(Activity activity) {
        return findFullPlayer(activity) != null;
    }

    /** Leaves full screen if the activity shows one; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = findFullPlayer(CommonUtil.scanForActivity(context));
        if (full == null) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }

    private static GSYBaseVideoPlayer findFullPlayer(Activity activity) {
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return (GSYBaseVideoPlayer) child;
            }
        }
        return null;
    }
}
