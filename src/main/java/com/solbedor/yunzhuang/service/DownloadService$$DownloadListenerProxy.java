/*
 * Forwards each download-task event from the Aria scheduler to the matching handler on a
 * DownloadService. setListener must run before any event arrives, because every callback
 * dereferences obj. onTaskFail drops the exception and passes on only the task.
 */
package com.solbedor.yunzhuang.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private DownloadService obj;

    /**
     * The cast is unchecked, so passing anything other than a DownloadService throws
     * ClassCastException here rather than at event time.
     */
    @Override public void setListener(Object obj) {
        this.obj = (DownloadService)obj;
    }

    @Override public void onNoSupportBreakPoint(DownloadTask task) {
        obj.onNoSupportBreakPoint(task);
    }

    @Override public void onTaskCancel(DownloadTask task) {
        obj.taskCancel(task);
    }

    @Override public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task);
    }

    @Override public void onTaskResume(DownloadTask task) {
        obj.taskResume(task);
    }

    @Override public void onTaskRunning(DownloadTask task) {
        obj.onTaskRunning(task);
    }

    @Override public void onTaskStart(DownloadTask task) {
        obj.onTaskStart(task);
    }

    @Override public void onTaskStop(DownloadTask task) {
        obj.taskStop(task);
    }
}
