package com.solbedor.yunzhuang.ui.activities;

import com.solbedor.yunzhuang.model.BaseStringdataInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PayDemoActivity$4 implements Observer<BaseStringdataInfo> {

    PayDemoActivity activity;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseStringdataInfo baseStringdataInfo) {
        if (baseStringdataInfo.getCode() == 200) {
            String body = baseStringdataInfo.getData();

            activity.payWithAlipay(body);

        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
