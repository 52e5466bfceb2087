/*
 * Receives a spec attribute response. When its code is 200, it copies the attribute's id (as text)
 * and name into the activity's specAttributeId and specAttributeName. Other codes, errors and
 * completion are ignored.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SpecAttributeInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddGoodsSpecAttributeObserver implements Observer<BaseInfo<SpecAttributeInfoBody>> {
    /**
     * Must be assigned before a 200 response arrives, because onNext writes into it without a null
     * check.
     */
    SmAddGoodsHavedVideoActivity activity;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<SpecAttributeInfoBody> baseInfo) {
        if (baseInfo.getCode() == 200) {
            SpecAttributeInfoBody info = baseInfo.getData();
            activity.specAttributeId = String.valueOf(info.getId());
            activity.specAttributeName =info.getName();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
