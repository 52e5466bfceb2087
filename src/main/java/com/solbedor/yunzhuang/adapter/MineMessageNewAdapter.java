package com.solbedor.yunzhuang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.news.queryFriend;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Chat list rows built from friend records. Preview, time and unread badge are filled only when a
 * latest message exists.
 */
public class MineMessageNewAdapter extends BaseQuickAdapter<queryFriend.RecordsBean, BaseViewHolder> {


    public MineMessageNewAdapter(int layoutResId, List<queryFriend.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, queryFriend.RecordsBean item) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_title = helper.getView(R.id.st_title);
        SuperTextView st_content = helper.getView(R.id.st_content);
        SuperTextView st_time = helper.getView(R.id.st_time);
        SuperTextView st_msgCount = helper.getView(R.id.st_msgCount);

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getAvatar(), civ_userHeader, 2);
        st_title.setText(item.getNickName());

        if (item.getLatestMessage() != null) {
            String content = item.getLatestMessage().getContent();
            if (!TextUtils.isEmpty(content)) {
                // Any content containing "{" is shown as the image placeholder instead of the raw
                // text.
                if (content.contains("{")) {
                    st_content.setText("[图片]");
                } else {
                    st_content.setText(item.getLatestMessage().getContent());
                }
                try {
                    // Same cut as elsewhere: today keeps the last 8 characters of the send time
                    // and other days keep the first 10. A null or short send time blanks the field
                    // through the catch.
                    if (TimeUtils.isToday(item.getLatestMessage().getSendTime())) {
                        st_time.setText(item.getLatestMessage().getSendTime().substring(item.getLatestMessage().getSendTime().length() - 8));
                    } else {
                        st_time.setText(item.getLatestMessage().getSendTime().substring(0, 10));
                    }
                } catch (Exception e) {
                    st_time.setText("");
                }
            } else {
                st_content.setText("");
            }

            // A count of 0 or less hides the badge, 1..99 shows the number, and 100 or more shows
            // "99+".
            if (item.getOfflineMsgCount() > 0) {
                if (item.getOfflineMsgCount() > 99) {
                    st_msgCount.setText("99+");
                } else {
                    st_msgCount.setText(item.getOfflineMsgCount() + "");
                }
                st_msgCount.setVisibility(View.VISIBLE);
            } else {
                st_msgCount.setVisibility(View.GONE);
            }
        }

        // Tapping the avatar opens the user's homepage by userId, whether or not a latest message
        // exists.
        civ_userHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openAboutHomepage(mContext, item.getUserId() + "");
            }
        });
    }
}
