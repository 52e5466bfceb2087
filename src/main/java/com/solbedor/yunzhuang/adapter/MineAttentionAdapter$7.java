package com.solbedor.yunzhuang.adapter;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unfollow reply handler. It updates the row's bean and button together so the two stay in step.
 */
class MineAttentionAdapter$7 implements Observer<BaseInfo> {
    final MineAttentionAdapter adapter;
    final MineFollowerListInfoBody.RecordsBean bean;
    final SuperTextView view;

    MineAttentionAdapter$7(MineAttentionAdapter adapter, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public void onNext(BaseInfo baseInfo) {
        // On code 200 the flag becomes false and the button state 0. Any other code leaves both
        // unchanged and only shows the server message.
        if (baseInfo.getCode() == 200) {
            bean.setAttention(false);
            StringUtils.setUserFollowButton(adapter.mContext, view, 0, 1);
        } else {
            ToastUtils.showShort(baseInfo.getMsg());
        }
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable th) {
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
    }
}
