/*
 * Keeps one process-wide registry of Rx subscriptions grouped by a string tag. addDisposable files
 * each Disposable into that tag's CompositeDisposable, creating the group on first use, and
 * clearDisposables disposes the whole group and drops it. Both methods synchronize on the single
 * instance, so adds and clears from different threads do not interleave on the HashMap.
 */
package com.solbedor.yunzhuang.retrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 按页面 tag 保存订阅，页面销毁时用同一个 tag 一并取消。
 */
public class RxManager {

    private static RxManager instance;

    /**
     * HashMap accepts a null key, so subscriptions added under a null tag form a group of their
     * own.
     */
    private final Map<String, CompositeDisposable> disposables = new HashMap<>();

    public static RxManager getInstance() {
        if (null == instance) {
            synchronized (RxManager.class) {
                if (null == instance) {
                    instance = new RxManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addDisposable(String tag, Disposable disposable) {
        CompositeDisposable group = disposables.get(tag);
        if (group == null) {
            group = new CompositeDisposable();
            disposables.put(tag, group);
        }
        group.add(disposable);
    }

    /**
     * 取消并移除该 tag 下的全部订阅；没有记录的 tag（包括 null）什么也不做。
     */
    public synchronized void clearDisposables(String tag) {
        CompositeDisposable group = disposables.remove(tag);
        if (group != null) {
            group.dispose();
        }
    }
}
