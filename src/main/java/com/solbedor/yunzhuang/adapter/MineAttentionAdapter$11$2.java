package com.solbedor.yunzhuang.adapter;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result handler for a request made from MineAttentionAdapter$11. It keeps the row's bean and
 * button so both can be updated on success.
 */
class MineAttentionAdapter$11$2 implements Observer<BaseInfo> {
    final MineAttentionAdapter$11 outer;
    final MineFollowerListInfoBody.RecordsBean bean;
    final SuperTextView view;

    MineAttentionAdapter$11$2(MineAttentionAdapter$11 outer, MineFollowerListInfoBody.RecordsBean bean, SuperTextView view) {
        this.outer = outer;
        this.bean = bean;
        this.view = view;
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public void onNext(BaseInfo baseInfo) {
        // Only code 200 counts as success. Any other code shows the server message and changes
        // nothing.
        if (baseInfo.getCode() == 200) {
            // Only these three list types update the bean and button. For any other type, a
            // successful reply leaves the row as it was.
            switch (outer.this$0.listType) {
                case MESSAGE_ADD_FRIEND:
                case SEE_MORE_FRIEND:
                case SEARCH_COMMUNITY_USER:
                    bean.setMemberFollowFlag("-1");
                    StringUtils.setFriendStatusButton(outer.this$0.mContext, view, bean.getMemberFriendFlag());
                    break;
            }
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
