/*
 * Receives the reply to the unfollow request sent from the contact-settings screen: code 200
 * closes that screen, the server's message is shown in every reply, and an error shows the
 * exception's message.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.model.BaseInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UnfollowObserver implements Observer<BaseInfo> {
    /**
     * Held so a successful reply can finish the screen that sent the request.
     */
    final DataSetActivity activity;

    UnfollowObserver(DataSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo baseInfo) {
        if (baseInfo.getCode() == 200) {
            this.activity.finish();
        }
        ToastUtils.showShort(baseInfo.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        // getMessage() may be null for some exceptions; toString() then gives at least the
        // exception's class name.
        String msg = e.getMessage();
        ToastUtils.showShort(msg != null ? msg : e.toString());
    }

    @Override
    public void onComplete() {

    }
}
