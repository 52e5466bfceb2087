/*
 * Receives a specification-attribute response and, when its code is 200, copies the returned id,
 * as a string, and name into the activity's specAttributeId and specAttributeName. Other codes,
 * errors and completion are ignored, and onNext needs the activity field set before subscription.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SpecAttributeInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SpecAttributeObserver implements Observer<BaseInfo<SpecAttributeInfoBody>> {
    SmEditGoodsActivity activity;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<SpecAttributeInfoBody> specAttributeInfoBodyBaseInfo) {
        if (specAttributeInfoBodyBaseInfo.getCode() == 200) {
            SpecAttributeInfoBody data = specAttributeInfoBodyBaseInfo.getData();
            activity.specAttributeId = String.valueOf(data.getId());
            activity.specAttributeName = data.getName();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
