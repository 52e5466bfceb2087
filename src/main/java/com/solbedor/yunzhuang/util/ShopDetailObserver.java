/*
 * Stores shop details from a response. On code 200 the shop id and type are written to
 * user_shop_id and user_shop_type, which saveLoginBody also fills for status "2". Other codes and
 * request errors change nothing.
 */
package com.solbedor.yunzhuang.util;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ShopDetailInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ShopDetailObserver implements Observer<BaseInfo<ShopDetailInfoBody>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onNext(BaseInfo<ShopDetailInfoBody> shopDetailInfoBodyBaseInfo) {
        if (shopDetailInfoBodyBaseInfo.getCode() == 200) {
            ShopDetailInfoBody info = shopDetailInfoBodyBaseInfo.getData();
            // Appending an empty string stores a null id or type as the text "null", unlike
            // saveLoginBody, which falls back to an empty string.
            SPUtils.getInstance().put("user_shop_id", info.getId() + "");
            SPUtils.getInstance().put("user_shop_type", info.getShopType() + "");
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
