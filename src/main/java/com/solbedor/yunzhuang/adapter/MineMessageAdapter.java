/*
 * Binds a chat conversation summary row with the partner's avatar, nickname, last message text, an
 * unread badge and a shortened time.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.QueryMsgUnreadInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineMessageAdapter extends BaseQuickAdapter<QueryMsgUnreadInfoBody.ChatMsgAggrListBean, BaseViewHolder> {


    public MineMessageAdapter(int layoutResId, List<QueryMsgUnreadInfoBody.ChatMsgAggrListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMsgUnreadInfoBody.ChatMsgAggrListBean item) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_title = helper.getView(R.id.st_title);
        SuperTextView st_content = helper.getView(R.id.st_content);
        SuperTextView st_time = helper.getView(R.id.st_time);
        SuperTextView st_msgCount = helper.getView(R.id.st_msgCount);

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), civ_userHeader, 2);
        st_title.setText(item.getMemberNickName());
        st_content.setText(item.getContent());
        // The badge shows the count up to 99 and "99+" above it, so 7 shows "7" and 150 shows
        // "99+". A count of zero or less hides the badge with GONE, which frees its space.
        if (item.getUnreadCount() > 0) {
            if (item.getUnreadCount() > 99) {
                st_msgCount.setText("99+");
            } else {
                st_msgCount.setText(item.getUnreadCount() + "");
            }
            st_msgCount.setVisibility(View.VISIBLE);
        } else {
            st_msgCount.setVisibility(View.GONE);
        }

        try {
            // TimeUtils.isToday parses the string with the library's default pattern. For a time
            // laid out as yyyy-MM-dd HH:mm:ss, today's messages show the last 8 characters
            // (HH:mm:ss) and older ones the first 10 (yyyy-MM-dd).
            if (TimeUtils.isToday(item.getCreateTime())) {
                st_time.setText(item.getCreateTime().substring(item.getCreateTime().length() - 8));
            } else {
                st_time.setText(item.getCreateTime().substring(0, 10));
            }
        } catch (Exception e) {
            // A null or too-short time makes substring or the parse throw. The catch blanks the
            // time instead of ending the bind.
            st_time.setText("");
        }
    }
}
