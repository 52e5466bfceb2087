package com.solbedor.yunzhuang.im.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * IM后台线程池: runs small IM jobs (channel writes of acks, logging) off the main thread.
 * runInBackground, execute and runTask are the same thing under the names their callers use.
 */
public class CThreadPoolExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        runInBackground(runnable);
    }

    public static void runTask(Runnable runnable) {
        runInBackground(runnable);
    }
}
