package com.solbedor.yunzhuang.util;

import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FansEvents;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * On code 200 it passes a new FansEvents to EventBus.getDefault().post and shows nothing. Any other code shows
 * the server message instead.
 */
final class FansEventObserver implements Observer<BaseInfo> {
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
