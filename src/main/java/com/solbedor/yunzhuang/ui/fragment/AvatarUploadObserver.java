/*
 * Follows the avatar upload request from start to finish. Subscribing shows the fragment's loading
 * indicator and registers the Disposable with the fragment. A code 200 response shows the server
 * message and puts the cropped image into the header view, while any other code shows only the
 * message. Both an error and completion hide the indicator.
 */
package com.solbedor.yunzhuang.ui.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ModifyMemberInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AvatarUploadObserver implements Observer<BaseInfo<ModifyMemberInfoBody>> {
    AvatarCompressListener avatarCompressListener;

    AvatarUploadObserver(AvatarCompressListener avatarCompressListener) {
        this.avatarCompressListener = avatarCompressListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        avatarCompressListener.fragment.showLoading();
        avatarCompressListener.fragment.addDisposable(d);
    }

    @Override
    public void onNext(BaseInfo<ModifyMemberInfoBody> modifyMemberInfoBodyBaseInfo) {
        //文件上传成功
        if (modifyMemberInfoBodyBaseInfo.getCode() == 200) {
            ToastUtils.showLong(modifyMemberInfoBodyBaseInfo.getMsg());
            // The local cropped Uri is shown rather than a server URL, so the new picture appears
            // without another load.
            avatarCompressListener.fragment.civUserHeader.setImageURI(avatarCompressListener.uri);
        } else {
            ToastUtils.showLong(modifyMemberInfoBodyBaseInfo.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        avatarCompressListener.fragment.hideLoading();
        ToastUtils.showLong(R.string.service_error);
    }

    @Override
    public void onComplete() {
        avatarCompressListener.fragment.hideLoading();
    }
}
