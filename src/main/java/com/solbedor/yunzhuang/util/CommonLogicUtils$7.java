package com.solbedor.yunzhuang.util;

import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.InformationDetailsRefresh;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

final class CommonLogicUtils$7 implements Observer<BaseInfo<LikeCommitInfoBody>> {
    String likeFlag;
    String likeCount;
    SuperTextView likeCountText;
    ImageView likeIcon;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<LikeCommitInfoBody> body) {
        // Uses the flag and count captured at request time. For example, flag "0" with count "9"
        // shows "10". A non-numeric count throws NumberFormatException before the event is built.
        if (body.getCode() == 200) {
            likeIcon.setImageResource(R.mipmap.vlog_icon_zan_sel);
            if (likeFlag.equals("1")) {
                likeCountText.setText(Integer.valueOf(likeCount) + "");
            } else {
                likeCountText.setText((Integer.valueOf(likeCount) + 1) + "");
            }
            // The refresh event is built only after a 200 reply and after the icon and count have
            // changed.
            InformationDetailsRefresh event = new InformationDetailsRefresh();
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onComplete() {

    }
}
