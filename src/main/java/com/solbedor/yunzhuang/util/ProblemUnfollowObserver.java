/*
 * Reply handler for a problem-follow request: on code 200 the textView shows 取消关注 with grey
 * #CCCCCC text and stroke, the same look followProblem sets. Other codes and errors leave it
 * unchanged, and the textView field must be assigned before a reply arrives.
 */
package com.solbedor.yunzhuang.util;

import android.graphics.Color;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ProblemFocusedBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ProblemUnfollowObserver implements Observer<BaseInfo<ProblemFocusedBody>> {
    SuperTextView textView;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<ProblemFocusedBody> likeCommitInfoBodyBaseInfo) {
        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
            textView.setText("取消关注");
            textView.setStrokeColor(Color.parseColor("#CCCCCC"));
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
