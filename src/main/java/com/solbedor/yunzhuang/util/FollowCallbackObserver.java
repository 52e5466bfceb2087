/*
 * Reply handler that, on code 200, sets the textView to follow state "1" through StringUtils with
 * the application context and passes 200 to the callback; the server message is shown for every
 * reply. Both fields are used without null checks, so they must be set first.
 */
package com.solbedor.yunzhuang.util;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.ui.MainApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class FollowCallbackObserver implements Observer<BaseInfo> {
    SuperTextView textView;
    BusinessUtils.reqCallBack callback;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo baseInfo) {
        if (baseInfo.getCode() == 200) {
            StringUtils.setFollowTextByState(MainApplication.getInstance(), textView, "1");
            callback.onResult(200);
        }
        ToastUtils.showShort(baseInfo.getMsg());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
