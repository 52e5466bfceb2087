package com.solbedor.yunzhuang.widgets.pop;

import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class PopFliterGoods$2 implements Observer<BaseInfo<List<GoodsCategoryListInfoBody>>> {
    PopFliterGoods val$popup;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<List<GoodsCategoryListInfoBody>> info) {
        // Only code 200 replaces the list. Other codes, errors and completion leave the current
        // categories and the adapter as they are, and nothing is reported.
        if (info.getCode() == 200) {
            val$popup.goodsCategories = info.getData();
            val$popup.adapter.setNewData(val$popup.goodsCategories);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
