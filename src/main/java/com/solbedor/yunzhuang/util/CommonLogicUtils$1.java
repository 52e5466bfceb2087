package com.solbedor.yunzhuang.util;

import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CommonLogicUtils$1 implements Observer<BaseInfo<LikeCommitInfoBody>> {
    BaseLogicInfoBody logicInfo;
    SuperTextView likeCountView;
    ImageView likeIcon;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<LikeCommitInfoBody> body) {
        // On 200, shows the liked state. Flag "1" means the stored count already includes this
        // like, so count "5" stays "5"; otherwise "5" becomes "6". Errors and other codes change
        // nothing.
        if (body.getCode() == 200) {
            likeIcon.setImageResource(R.mipmap.vlog_icon_zan_sel);
            if (logicInfo.getLikeFlag().equals("1")) {
                likeCountView.setText(Integer.valueOf(logicInfo.getLikeCount()) + "");
            } else {
                likeCountView.setText((Integer.valueOf(logicInfo.getLikeCount()) + 1) + "");
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
