package com.solbedor.yunzhuang.ui.fragment.mine.collection;

import com.solbedor.yunzhuang.util.BusinessUtils;

/**
 * Like-success callback with an empty body; a success needs no follow-up here.
 */
class MessageCommentListFragment$1 implements BusinessUtils.likeSuccessCallBack {
    @Override
    public void onSuccess() {
    }
}
