// Stand-in for GSYVideoPlayer's back-end selector (com.shuyu.gsyvideoplayer.player): remembers the
// chosen class; the stand-in players decode nothing whichever is chosen.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private static Class<?> playManager = IjkPlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
