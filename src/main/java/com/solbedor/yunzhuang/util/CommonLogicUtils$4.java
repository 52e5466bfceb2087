package com.solbedor.yunzhuang.util;

import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CommonLogicUtils$4 implements Observer<BaseInfo<LikeCommitInfoBody>> {
    ImageView collectionIcon;
    BaseLogicInfoBody logicInfo;
    SuperTextView collectionCountView;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<LikeCommitInfoBody> body) {
        // On 200, shows the uncollected state. Flag "1" means the count includes the user's
        // collection, so "5" becomes "4"; otherwise it stays "5". The count must parse as an int.
        if (body.getCode() == 200) {
            collectionIcon.setImageResource(R.mipmap.information_icon_collection_default);
            if (logicInfo.getCollectionFlag().equals("1")) {
                collectionCountView.setText((Integer.valueOf(logicInfo.getCollectionCount()) - 1) + "");
            } else {
                collectionCountView.setText(Integer.valueOf(logicInfo.getCollectionCount()) + "");
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
