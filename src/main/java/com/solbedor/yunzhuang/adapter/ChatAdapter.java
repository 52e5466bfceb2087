/*
 * Chooses a view type for each chat message, and the registered item providers draw each type.
 * Messages whose sender id differs from the stored "imuser_id" take the left-side types 100–500
 * and 1100. The user's own messages take the right-side types 600–1000 and 1200. Content types 1,
 * 2 and 3 map directly, and 5 and 6 share one type. For content type 4, the JSON content is
 * parsed: share type 6 joins the 5/6 type, a non-blank picture selects one type and anything else
 * another. The constructor must call finishInitialize so that registerItemProvider runs and every
 * returned type has a provider.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftGoodsProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftPlainTextItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftPureImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftPureVideoItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftShareTextImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftShareTextItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightGoodsProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightPlainTextItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightPureImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightPureVideoItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightShareTextImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightShareTextItemProvider;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.response.ChatShareDetailInfoBody;

import java.util.List;

public class ChatAdapter extends MultipleItemRvAdapter<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    public ChatAdapter(@Nullable List<queryFriendChatMsg.RecordsBean> data) {
        super(data);
        // The library needs this call after super(data); without it no providers are registered
        // and rows cannot be bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(queryFriendChatMsg.RecordsBean recordsBean) {
        // 左对象，右我
        String userId = SPUtils.getInstance().getString("imuser_id");
        // The sender id is turned into a string before comparing, because the current user's id is
        // stored as a string.
        if (!(String.valueOf(recordsBean.getSenderId())).equals(userId)) {
            switch (recordsBean.getContentType()) {
                case 1 :
                    return 100;
                case 2 :
                    return 200;
                case 3 :
                    return 300;
                case 5 :
                case 6 :
                    return 1100;
                case 4 :
                    // The content is parsed again every time the view type is asked for, so a
                    // type-4 message must carry JSON that matches ChatShareDetailInfoBody.
                    ChatShareDetailInfoBody chatShareDetailInfoBody = JSON.parseObject(recordsBean.getContent(), ChatShareDetailInfoBody.class);
                    if (6 == chatShareDetailInfoBody.getType() ) {
                        return 1100;
                    }
                    // The picture is trimmed, so a whitespace-only value such as "  " counts as
                    // absent and gives 400.
                    if (chatShareDetailInfoBody.getPicture() != null && !TextUtils.isEmpty(chatShareDetailInfoBody.getPicture().trim())) {
                        return 500;
                    } else {
                        return 400;
                    }
            }

        } else {
            switch (recordsBean.getContentType()) {
                case 1 :
                    return 600;
                case 2 :
                    return 700;
                case 3 :
                    return 800;
                case 5 :
                case 6 :
                    return 1200;
                case 4 :
                    // Same selection as the peer side, shifted to the right-side types: 1200, 1000
                    // or 900.
                    ChatShareDetailInfoBody chatShareDetailInfoBody = JSON.parseObject(recordsBean.getContent(), ChatShareDetailInfoBody.class);
                    if (6 == chatShareDetailInfoBody.getType() ) {
                        return 1200;
                    }
                    if (chatShareDetailInfoBody.getPicture() != null && !TextUtils.isEmpty(chatShareDetailInfoBody.getPicture().trim())) {
                        return 1000;
                    } else {
                        return 900;
                    }
            }
        }

        // Any content type not listed above, from either side, falls back to 100, the type a
        // peer's content type 1 gets.
        return 100;
    }

    /**
     * Twelve providers are registered, six per side. Each provider's view type must equal one of
     * the numbers returned by getViewType for that message to be drawn.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ChatLeftPlainTextItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftPureImageItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftPureVideoItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftShareTextItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftShareTextImageItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftGoodsProvider(false));
        mProviderDelegate.registerProvider(new ChatRightPlainTextItemProvider());
        mProviderDelegate.registerProvider(new ChatRightPureImageItemProvider());
        mProviderDelegate.registerProvider(new ChatRightPureVideoItemProvider());
        mProviderDelegate.registerProvider(new ChatRightShareTextItemProvider());
        mProviderDelegate.registerProvider(new ChatRightShareTextImageItemProvider());
        mProviderDelegate.registerProvider(new ChatRightGoodsProvider(false));
    }
}
