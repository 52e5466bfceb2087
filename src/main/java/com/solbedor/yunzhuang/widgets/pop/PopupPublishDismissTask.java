package com.solbedor.yunzhuang.widgets.pop;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Dismisses popup when the timer fires. popup must be assigned before scheduling; run() executes
 * on the Timer's own thread, so the dismiss is posted to the main thread.
 */
class PopupPublishDismissTask extends TimerTask {

    PopupPublish popup;

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> popup.dismiss());
    }
}
