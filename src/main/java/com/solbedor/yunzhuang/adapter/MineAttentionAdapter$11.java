package com.solbedor.yunzhuang.adapter;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.widgets.alert.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirm sheet of an unfollow in the add-friend, recommended-member and member-search rows of
 * MineAttentionAdapter. It keeps the row's bean, its follow button and its friend button; the
 * reply goes to MineAttentionAdapter$11$2, which resets the bean's follow flag and redraws the
 * friend button, and the follow button shows "关注" once the reply is code 200.
 */
class MineAttentionAdapter$11 implements OnItemClickListener {
    final MineAttentionAdapter this$0;
    final MineFollowerListInfoBody.RecordsBean bean;
    final SuperTextView followButton;
    final SuperTextView friendButton;

    MineAttentionAdapter$11(MineAttentionAdapter this$0, MineFollowerListInfoBody.RecordsBean bean,
                            SuperTextView followButton, SuperTextView friendButton) {
        this.this$0 = this$0;
        this.bean = bean;
        this.followButton = followButton;
        this.friendButton = friendButton;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only position 0, the single confirm entry, sends the unfollow.
        if (position != 0) {
            return;
        }
        HttpClient.Builder.createRelease()
                .cancelMemberFollow(SPUtils.getInstance().getString("token"),
                        JsonUtils.attentionPersonBody(bean.getId(), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(info -> {
                    if (info.getCode() == 200) {
                        StringUtils.setFollowTextByState(this$0.mContext, followButton, "-1");
                    }
                })
                .subscribe(new MineAttentionAdapter$11$2(this, bean, friendButton));
    }
}
