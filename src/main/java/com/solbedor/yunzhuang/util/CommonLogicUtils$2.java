package com.solbedor.yunzhuang.util;

import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCancelInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CommonLogicUtils$2 implements Observer<BaseInfo<LikeCancelInfoBody>> {
    ImageView likeIcon;
    BaseLogicInfoBody logicInfo;
    SuperTextView likeCountView;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<LikeCancelInfoBody> body) {
        // On 200, shows the unliked state. Flag "1" means the stored count includes the user's
        // like, so "5" becomes "4"; otherwise it stays "5". logicInfo itself is never changed.
        if (body.getCode() == 200) {
            likeIcon.setImageResource(R.mipmap.vlog_icon_zan_default);
            if (logicInfo.getLikeFlag().equals("1")) {
                likeCountView.setText((Integer.valueOf(logicInfo.getLikeCount()) - 1) + "");
            } else {
                likeCountView.setText(Integer.valueOf(logicInfo.getLikeCount()) + "");
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
