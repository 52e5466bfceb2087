/*
 * Reply handler for an unfollow request: on code 200 it sets the textView to follow state "-1"
 * through StringUtils, passes 200 to the callback and shows the message; other codes only show the
 * message. Unlike the other standalone observer classes, an error shows the service_error string
 * resource. Both fields must be set before a reply arrives.
 */
package com.solbedor.yunzhuang.util;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.ui.MainApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class UnfollowCallbackObserver implements Observer<BaseInfo> {
    SuperTextView textView;
    BusinessUtils.reqCallBack callback;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo baseInfo) {
        if (baseInfo.getCode() == 200) {

            StringUtils.setFollowTextByState(MainApplication.getInstance(), textView, "-1");

            callback.onResult(200);

            ToastUtils.showShort(baseInfo.getMsg());

        } else {
            ToastUtils.showShort(baseInfo.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(R.string.service_error);
    }

    @Override
    public void onComplete() {

    }
}
