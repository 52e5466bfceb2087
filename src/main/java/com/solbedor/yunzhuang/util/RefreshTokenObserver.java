/*
 * Handles a token refresh response. Code 200 stores the new token under token, and any other code
 * signs the user out through LoginUtils.logout. Request errors are ignored and leave the stored
 * token unchanged.
 */
package com.solbedor.yunzhuang.util;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.RefreshTokenBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class RefreshTokenObserver implements Observer<BaseInfo<RefreshTokenBody>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<RefreshTokenBody> refreshTokenBodyBaseInfo) {
        if (refreshTokenBodyBaseInfo.getCode() == 200) {
            RefreshTokenBody returnData = refreshTokenBodyBaseInfo.getData();
            // Only the access token is replaced; refresh_token keeps its old value.
            SPUtils.getInstance().put("token", returnData.getToken());
        } else {
            // 退出
            LoginUtils.logout();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
