/*
 * Maps chat messages to view types so one list can show the other party's and the current user's
 * messages in different layouts. getViewType compares each message's sender with the "imuser_id"
 * value stored in SPUtils. That choice, together with the content type, gives a numeric view type.
 * For share messages, the type also depends on whether the parsed share body has a picture.
 * registerItemProvider registers the item providers; the MultipleItemRvAdapter base class then
 * routes each view type to the provider that declares it.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftGoodsProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftOrdersProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftPlainTextItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftPureImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftPureVideoItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftShareTextImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatLeftShareTextItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightPlainTextItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightPureImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightPureVideoItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightShareTextImageItemProvider;
import com.solbedor.yunzhuang.adapter.provider.ChatRightShareTextItemProvider;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.response.ChatShareDetailInfoBody;

import java.util.List;

/**
 * 描述  多布局
 */
public class ChatCustomerServiceAdapter extends MultipleItemRvAdapter<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    /**
     * finishInitialize must run after super(data). It calls registerItemProvider and sets up the
     * provider delegate; without it, no view type has a provider to bind it.
     */
    public ChatCustomerServiceAdapter(@Nullable List<queryFriendChatMsg.RecordsBean> data) {
        super(data);
        finishInitialize();
    }

    /**
     * Codes 100–500, 1100 and 1200 mean the message came from someone else. Codes 600–1000 mean
     * the current user sent it. Unknown content types fall back to 100 on both sides. For example,
     * a contentType 5 message sent by the current user also returns 100.
     */
    @Override
    protected int getViewType(queryFriendChatMsg.RecordsBean msg) {
        // The numeric sender id is turned into a string so it can be compared with the stored
        // string id. If the stored value differs or is missing, the message is treated as coming
        // from the other party.
        if (!String.valueOf(msg.getSenderId()).equals(SPUtils.getInstance().getString("imuser_id"))) {
            switch (msg.getContentType()) {
                case 1:  //纯文字
                    return 100;
                case 2: //纯图片
                    return 200;
                case 3: //纯视频
                    return 300;
                case 4:  //分享
                    // The message content is parsed as JSON to decide the share layout. A picture
                    // made only of spaces counts as no picture, because trim() empties it. For
                    // example, picture " " gives 400, while a real path gives 500.
                    ChatShareDetailInfoBody chatShareDetail = JSON.parseObject(msg.getContent(), ChatShareDetailInfoBody.class);
                    if (chatShareDetail.getPicture() != null && !TextUtils.isEmpty(chatShareDetail.getPicture().trim())) {
                        return 500;
                    } else {
                        return 400;
                    }
                case 5: //商品
                    return 1100;
                case 6: //订单
                    return 1200;
                default:
                    return 100;
            }
        } else {
            // Same content-type split for the current user's own messages. It has no goods or
            // order cases, so contentType 5 and 6 go to the default.
            switch (msg.getContentType()) {
                case 1:  //纯文字
                    return 600;
                case 2: //纯图片
                    return 700;
                case 3: //纯视频
                    return 800;
                case 4:  //分享
                    ChatShareDetailInfoBody chatShareDetail = JSON.parseObject(msg.getContent(), ChatShareDetailInfoBody.class);
                    if (chatShareDetail.getPicture() != null && !TextUtils.isEmpty(chatShareDetail.getPicture().trim())) {
                        return 1000;
                    } else {
                        return 900;
                    }
                default:
                    return 100;
            }
        }
    }

    /**
     * Left-side providers are registered first, then right-side ones. Several left providers take
     * a true flag that the right ones don't.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ChatLeftPlainTextItemProvider(true));
        mProviderDelegate.registerProvider(new ChatLeftPureImageItemProvider(true));
        mProviderDelegate.registerProvider(new ChatLeftPureVideoItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftShareTextItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftShareTextImageItemProvider());
        mProviderDelegate.registerProvider(new ChatLeftGoodsProvider(true));
        mProviderDelegate.registerProvider(new ChatLeftOrdersProvider(true));
        mProviderDelegate.registerProvider(new ChatRightPlainTextItemProvider());
        mProviderDelegate.registerProvider(new ChatRightPureImageItemProvider());
        mProviderDelegate.registerProvider(new ChatRightPureVideoItemProvider());
        mProviderDelegate.registerProvider(new ChatRightShareTextItemProvider());
        mProviderDelegate.registerProvider(new ChatRightShareTextImageItemProvider());
    }
}
