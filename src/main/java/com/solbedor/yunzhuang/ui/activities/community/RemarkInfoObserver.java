/*
 * Fills the remark field of SetRemarkActivity from a user-info response, preferring the stored
 * remark name and falling back to the nickname when the remark name is empty.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.text.TextUtils;

import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.LoginBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RemarkInfoObserver implements Observer<BaseInfo<LoginBody>> {
        /**
         * Must be assigned before subscribing, since the callbacks dereference it.
         */
        SetRemarkActivity activity;

        @Override
        public void onSubscribe(Disposable d) {
            activity.addDisposable(d);
        }

        @Override
        public void onNext(BaseInfo<LoginBody> info) {
            // Non-200 responses and errors leave the field's text unchanged.
            if (info.getCode() == 200){
                if (!TextUtils.isEmpty(info.getData().getRemarkName())){
                    activity.etRemark.setText(info.getData().getRemarkName());
                }else {
                    activity.etRemark.setText(info.getData().getNickName());
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
