package com.solbedor.yunzhuang.util;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CommonLogicUtils$5 implements Observer<BaseInfo<LikeCommitInfoBody>> {
    int position;
    BaseQuickAdapter adapter;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<LikeCommitInfoBody> body) {
        // Removes the row at the position captured when the request was made, so that row must
        // still sit at that index when the reply arrives.
        if (body.getCode() == 200) {
            adapter.remove(position);
            ToastUtils.showLong(body.getMsg());
        }
    }

    @Override
    public void onComplete() {

    }
}
