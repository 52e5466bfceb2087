package com.solbedor.yunzhuang.util;

import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CommonLogicUtils$3 implements Observer<BaseInfo<LikeCommitInfoBody>> {
    BaseLogicInfoBody logicInfo;
    SuperTextView collectionCountView;
    ImageView collectionIcon;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<LikeCommitInfoBody> body) {
        // On 200, shows the collected state. Flag "1" means the count already includes this
        // collection, so "5" stays "5"; otherwise "5" becomes "6". The count must parse as an int.
        if (body.getCode() == 200) {
            collectionIcon.setImageResource(R.mipmap.information_icon_collection_sel);
            if (logicInfo.getCollectionFlag().equals("1")) {
                collectionCountView.setText(Integer.valueOf(logicInfo.getCollectionCount()) + "");
            } else {
                collectionCountView.setText((Integer.valueOf(logicInfo.getCollectionCount()) + 1) + "");
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
