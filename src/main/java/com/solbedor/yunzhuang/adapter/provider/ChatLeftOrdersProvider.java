/*
 * Binds a received chat message whose content is a JSON-encoded order into a left-side order card
 * showing the order number, goods name, quantity, total and picture. Tapping anywhere on the card
 * opens that order's status page. The avatar and the optional nickname come from
 * SharedPreferences, as in the other chat providers. Any exception while parsing or filling the
 * card falls into one catch, which blanks the order views so a recycled row does not keep showing
 * an old order.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.support.v7.widget.CardView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.ChatOrder;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatLeftOrdersProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    /**
     * Set only by the one-argument constructor; the no-argument one leaves it false, and false
     * leaves the nickname view as the layout defines it.
     */
    boolean showNickname;

    private List<String> imageUrls = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView tvTime = helper.getView(R.id.st_time);
        RoundedImageView pictureImg = helper.getView(R.id.riv_img);
        CardView mainLayout = helper.getView(R.id.cv_mainLayout);

        SuperTextView tvNickName = helper.getView(R.id.st_nickName);
        CircleImageView avatarImg = helper.getView(R.id.civ_userHeader);

        if (showNickname) {
            tvNickName.setVisibility(View.VISIBLE);
            tvNickName.setText(SPUtils.getInstance().getString("csname"));
        }
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("avatar"), avatarImg, 2);


        try {
            // Null content makes Gson return null, so the first field access below throws and
            // takes the catch path.
            ChatOrder order = new Gson().fromJson(item.getContent(), ChatOrder.class);

            // Fields are filled in order. If one throws, the order fields, picture and click
            // target are cleared and the time view is blanked. The time is not otherwise set here.
            helper
                    .setText(R.id.tv_orderno, "订单号: " + order.orderNo)
                    .setText(R.id.st_shareTitle, order.goodsName + "")
                    .setText(R.id.tv_goodsQuantity, "共 " + order.goodsQuantity + " 件")
                    .setText(R.id.tv_price, "合计: " + order.orderTotalAmount + "");

            // goodsPicture is passed as a full URL, without the secure CDN prefix that the other
            // providers add.
            ImageUtils.loadImageByType(mContext, order.goodsPicture, pictureImg, 1);

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first argument is always empty, and the order id is sent as a string.
                    JumpUtil.openOrderStatusDetails(mContext, "", "" + order.orderId);
                }
            });

        } catch (Exception e) {
            helper
                    .setText(R.id.tv_orderno, "")
                    .setText(R.id.st_shareTitle, "")
                    .setText(R.id.tv_goodsQuantity, "")
                    .setText(R.id.tv_price, "");
            pictureImg.setImageDrawable(null);
            mainLayout.setOnClickListener(null);
            tvTime.setText("");
        }
    }

    @Override
    public int viewType() {
        return 1200;
    }


    @Override
    public int layout() {
        return R.layout.chat_left_orders_text_image_item;
    }

    /**
     * Leaves showNickname false.
     */
    public ChatLeftOrdersProvider() {
    }

    public ChatLeftOrdersProvider(boolean showNickname) {
        this.showNickname = showNickname;
    }
}
