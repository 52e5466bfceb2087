/*
 * Binds a notification row with a title, content, a shortened time, an icon and an unread dot. The
 * whole bind sits in one try block. A failure at any step is printed, and the remaining views keep
 * what the recycled row last showed.
 */
package com.solbedor.yunzhuang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MessageListBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineNotificationAdapter extends BaseQuickAdapter<MessageListBody.RecordsBean, BaseViewHolder> {


    public MineNotificationAdapter(int layoutResId, List<MessageListBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBody.RecordsBean item) {
        try {
            TextView st_new_title = helper.getView(R.id.st_new_title);
            TextView st_new_content = helper.getView(R.id.st_new_content);
            TextView st_new_time = helper.getView(R.id.st_new_time);
            CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
            ImageView iv_redDot = helper.getView(R.id.iv_redDot);
            LinearLayout mLinHeadDistribution = helper.getView(R.id.mLinHeadDistribution);

            st_new_title.setText(item.getTitle());
            st_new_content.setText(item.getContent());
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                // Characters 5 to 15 are kept, so yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. A
                // non-empty string shorter than 16 characters throws here and ends the bind in the
                // catch.
                st_new_time.setText(item.getCreateTime().substring(5, 16));
            } else {
                st_new_time.setText("");
            }

            // iconPicture is a JSON object whose path is appended to the CDN base. When it is
            // empty, the avatar is cleared.
            if (!TextUtils.isEmpty(item.iconPicture)) {
                // fastjson maps the icon JSON to ShopPicturesInfoBody, and only its path field is
                // used.
                ShopPicturesInfoBody shopPicturesInfoBody = JSON.parseObject(item.iconPicture, ShopPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + shopPicturesInfoBody.path, civ_userHeader, 2);
            } else {
                civ_userHeader.setImageDrawable(null);
            }

            // Only readStatus 1 counts as read. It hides the dot with INVISIBLE, which keeps the
            // dot's space so the row layout does not shift; every other value shows the dot.
            if (item.getReadStatus() == 1) {
                iv_redDot.setVisibility(View.INVISIBLE);
            } else {
                iv_redDot.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
