/*
 * Asks the server how far the shop stored under "user_new_shop_id" has got and starts the screen
 * for its first unfinished step. The request runs on the io scheduler and its result is handled on
 * the main thread. A non-200 code, missing data or a failed request ends with a toast instead.
 */
package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.ShopStartEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.IDCardAuthenticationActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.PaymentSecurityDepositActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.SettledSuccessActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shop opening: asks the server how far the user's new shop has got and opens the next step.
 */
public class HttpShopUtils {

    private HttpShopUtils() {
    }

    /**
     * For the shop in "user_new_shop_id": real-name verification first, then the security
     * deposit, then the settled screen. A failed request only shows its message.
     */
    public static void checkShopStatus(final Context context) {
        // The token and the shop id are read from SPUtils at each call, so the request uses
        // whatever the store holds at that moment.
        HttpClient.Builder.createRelease()
                .queryShopEntryStatus(SPUtils.getInstance().getString("token"),
                        JsonUtils.fxApplyShopBody(SPUtils.getInstance().getString("user_new_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ShopStartEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<ShopStartEntityModel> info) {
                        // Both the code and the data are checked, so the status fields below are
                        // never read from a null model.
                        if (info.getCode() != 200 || info.getData() == null) {
                            PushToast.getInstance().show("", info.getMsg());
                            return;
                        }
                        ShopStartEntityModel status = info.getData();
                        Class<?> next;
                        // Steps are checked in order, and any value other than 1 counts as
                        // unfinished. For example, realNameAuthStatus 1 with depositPayStatus 0
                        // opens PaymentSecurityDepositActivity.
                        if (status.realNameAuthStatus != 1) {
                            next = IDCardAuthenticationActivity.class;
                        } else if (status.depositPayStatus != 1) {
                            next = PaymentSecurityDepositActivity.class;
                        } else {
                            next = SettledSuccessActivity.class;
                        }
                        // Appending "" turns shopId into a String extra whatever its field type,
                        // so the next screen reads "shopId" as a String.
                        ActivityUtils.startActivity(new Intent(context, next)
                                .putExtra("shopId", status.shopId + "")
                                .putExtra("shopType", status.shopType));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show the throwable's message, and no
                        // screen is opened.
                        PushToast.getInstance().show("", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
