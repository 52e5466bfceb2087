package com.solbedor.yunzhuang.widgets.pop;

import java.util.TimerTask;

/**
 * Dismisses popup when the timer fires. popup must be assigned before scheduling, and run()
 * executes on the Timer's own thread.
 */
class PopupPublishDismissTask extends TimerTask {

    PopupPublish popup;

    @Override
    public void run() {
        popup.dismiss();
    }
}
