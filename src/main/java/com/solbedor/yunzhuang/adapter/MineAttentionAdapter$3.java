package com.solbedor.yunzhuang.adapter;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the reply to an unfollow request for one row, holding that row's bean and button.
 */
class MineAttentionAdapter$3 implements Observer<BaseInfo> {
    final MineAttentionAdapter adapter;
    final MineFollowerListInfoBody.RecordsBean bean;
    final SuperTextView view;

    MineAttentionAdapter$3(MineAttentionAdapter adapter, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public void onNext(BaseInfo baseInfo) {
        // Only code 200 marks the bean as not followed and redraws the button with state 0,
        // matching the flag. Any other code only shows the server message.
        if (baseInfo.getCode() == 200) {
            bean.setAttention(false);
            StringUtils.setUserFollowButton(adapter.mContext, view, 0, 1);
            return;
        }
        ToastUtils.showShort(baseInfo.getMsg());
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable th) {
        ToastUtils.showShort("网络异常，请稍后重试");
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
    }
}
