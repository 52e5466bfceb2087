package com.belletor.im.utils;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮询工具: runs a task again and again on the given Handler's thread, every interval ms, until
 * endPolling() is called.
 */
public class PollingUtil {

    private final Handler mHandler;
    private final List<Runnable> mPollingTasks = new ArrayList<>();

    public PollingUtil(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * @param runnable       the task
     * @param interval       milliseconds between two runs
     * @param runImmediately true: the first run is posted at once; false: after one interval
     */
    public void startPolling(final Runnable runnable, final long interval, boolean runImmediately) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (mPollingTasks) {
                    // ended while this run was already queued
                    if (!mPollingTasks.contains(this)) {
                        return;
                    }
                }
                runnable.run();
                mHandler.postDelayed(this, interval);
            }
        };
        synchronized (mPollingTasks) {
            mPollingTasks.add(task);
        }
        if (runImmediately) {
            mHandler.post(task);
        } else {
            mHandler.postDelayed(task, interval);
        }
    }

    /**
     * Stops every task started by this PollingUtil.
     */
    public void endPolling() {
        synchronized (mPollingTasks) {
            for (Runnable task : mPollingTasks) {
                mHandler.removeCallbacks(task);
            }
            mPollingTasks.clear();
        }
    }
}
