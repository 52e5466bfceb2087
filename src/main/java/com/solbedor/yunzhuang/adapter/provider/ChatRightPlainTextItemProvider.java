/*
 * Binds a plain text message sent by the current user (view type 600): the send time when present,
 * the user's stored avatar, and the message content as text.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRightPlainTextItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 600;
    }

    @Override
    public int layout() {
        return R.layout.chat_right_plain_text_item;
    }

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView st_time = helper.getView(R.id.st_time);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_textContent = helper.getView(R.id.st_textContent);

        try {
            // Unlike the share rows, the send time is shown as the full unformatted string.
            if (!TextUtils.isEmpty(item.getSendTime())) {
                st_time.setText(item.getSendTime());
            }
        } catch (Exception e) {
            st_time.setText("");
        }
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), civ_userHeader, 2);
        // Content is shown as stored, without the mention stripping that the share rows apply.
        st_textContent.setText(item.getContent());
    }
}
