// Stand-in for GSYVideoPlayer's progress listener (com.shuyu.gsyvideoplayer.listener): progress
// and buffered progress in percent, position and duration in milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
