/*
 * Binds a received plain-text chat message: the send time when present, the avatar from
 * SharedPreferences, an optional nickname, and the message content shown as sent. No parsing
 * happens, and the only state is the nickname flag fixed at construction.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatLeftPlainTextItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {
    /**
     * False unless the one-argument constructor sets it; when false, the nickname view keeps the
     * visibility its layout gives it.
     */
    boolean showNickname;

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView tvTime = helper.getView(R.id.st_time);
        CircleImageView avatarImg = helper.getView(R.id.civ_userHeader);
        SuperTextView tvContent = helper.getView(R.id.st_textContent);

        SuperTextView tvNickName = helper.getView(R.id.st_nickName);

        if (showNickname) {
            tvNickName.setVisibility(View.VISIBLE);
            tvNickName.setText(SPUtils.getInstance().getString("csname"));
        }


        try {
            // The time is set only when present.
            if (!TextUtils.isEmpty(item.getCreateTime()))
                tvTime.setText(item.getCreateTime());
        } catch (Exception e) {
            tvTime.setText("");
        }

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure +  SPUtils.getInstance().getString("avatar"), avatarImg,2);
        // The content is set as-is, with no JSON decoding, unlike the goods, order, image and
        // share providers.
        tvContent.setText(item.getContent());
    }

    public ChatLeftPlainTextItemProvider() {
    }

    @Override
    public int viewType() {
        // Differs from the other providers' view types so the adapter can route plain-text rows
        // here.
        return 100;
    }


    @Override
    public int layout() {
        return R.layout.chat_left_plain_text_item;
    }

    public ChatLeftPlainTextItemProvider(boolean showNickname) {
        this.showNickname = showNickname;
    }
}
