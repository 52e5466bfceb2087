// Stand-in for GSYVideoPlayer's ijkplayer back end (com.shuyu.gsyvideoplayer.player): the native
// decoder is not here, so the class is only a name to select.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
