/*
 * Binds one notification record into a row of a multi-type list adapter. The row shows the title
 * and content, a shortened creation time, an avatar described by a JSON picture record, and a dot
 * that shows while the record is unread. The adapter matches this provider by view type 100 and
 * inflates the layout from layout(). It calls convert on each bind. Any exception while binding is
 * printed and swallowed, so a bad record leaves the row partly filled and the list keeps running.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MessageListBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的通知
 */

public class NcNewsProvider extends BaseItemProvider<MessageListBody.RecordsBean, BaseViewHolder> {

    private List<String> urls = new ArrayList<>();

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.mine_notification_list_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, final MessageListBody.RecordsBean data, int position) {
        try {
            SuperTextView sttitle = helper.getView(R.id.st_new_title);
            SuperTextView stcontent = helper.getView(R.id.st_new_content);
            SuperTextView sttime = helper.getView(R.id.st_new_time);
            CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
            ImageView iv_redDot = helper.getView(R.id.iv_redDot);
            LinearLayout mLinHeadDistribution = helper.getView(R.id.mLinHeadDistribution);

            sttitle.setText(data.getTitle());
            stcontent.setText(data.getContent());
            if (!TextUtils.isEmpty(data.getCreateTime())) {
                // Keeps characters 5 through 15 of the creation time. For a year-month-day
                // hour:minute:second string, this drops the year and the seconds. A string shorter
                // than 16 characters throws here, and the catch below then skips the avatar and
                // dot steps.
                sttime.setText(data.getCreateTime().substring(5, 16));
            }

            if (!TextUtils.isEmpty(data.iconPicture)) {
                // iconPicture is JSON that is parsed into ShopPicturesInfoBody. Its path is
                // appended to the secure CDN base to form the image address.
                ShopPicturesInfoBody shopPicturesInfoBody = JSON.parseObject(data.iconPicture, ShopPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + shopPicturesInfoBody.path, civ_userHeader, 2);
            }

            // Both branches set the dot because a recycled row keeps its last visibility.
            // INVISIBLE hides the dot but keeps its space in the layout.
            if (data.getReadStatus() == 1) {
                iv_redDot.setVisibility(View.INVISIBLE);
            } else {
                iv_redDot.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
