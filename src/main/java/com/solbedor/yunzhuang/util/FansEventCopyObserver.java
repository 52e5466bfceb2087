/*
 * Reply handler for a BaseInfo response: code 200 posts a new FansEvents to the default EventBus
 * without any message, and any other code shows the server message as a short toast instead.
 * Subscription, errors and completion are ignored.
 */
package com.solbedor.yunzhuang.util;

import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FansEvents;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

final class FansEventCopyObserver implements Observer<BaseInfo> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo baseInfo) {
        if (baseInfo.getCode() == 200) {
            EventBus.getDefault().post(new FansEvents());
        } else {
            ToastUtils.showShort(baseInfo.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
