/*
 * Reply handler that removes the adapter row at position when the code is 200, and otherwise shows
 * the server message as a short toast. adapter and position must be set before the reply arrives;
 * errors are ignored.
 */
package com.solbedor.yunzhuang.util;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbedor.yunzhuang.model.BaseInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class RemoveItemObserver implements Observer<BaseInfo> {
    BaseQuickAdapter adapter;
    int position;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo baseEvent) {
        if (baseEvent.getCode() == 200) {
            adapter.remove(position);
        } else {
            ToastUtils.showShort(baseEvent.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
