/*
 * Binds a received chat message whose content is a JSON-encoded goods record into a left-side
 * goods card. The card shows the send time, an optional nickname, the avatar, and then the goods
 * title, price, sales count and picture. The avatar and nickname come from SharedPreferences keys,
 * not from the message, so every row shows the same ones. Parsing and filling the card share one
 * try block. A parse failure is only printed, and the card's views keep whatever a recycled holder
 * last showed.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.text.TextUtils;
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
import com.solbedor.yunzhuang.model.GoodsAllHot;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatLeftGoodsProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    /**
     * When false, the nickname view's visibility is never touched, so the layout's own default
     * applies.
     */
    boolean showNickname;

    private List<String> imageUrls = new ArrayList<>();

    public ChatLeftGoodsProvider(boolean showNickname) {
        this.showNickname = showNickname;
    }

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView tvTime = helper.getView(R.id.st_time);
        RoundedImageView pictureImg = helper.getView(R.id.riv_img);
        SuperTextView tvNickName = helper.getView(R.id.st_nickName);
        CircleImageView avatarImg = helper.getView(R.id.civ_userHeader);

        try {
            // An empty time leaves the view untouched.
            if (!TextUtils.isEmpty(item.getCreateTime()))
                tvTime.setText(item.getCreateTime());
        } catch (Exception e) {
            tvTime.setText("");
        }

        if (showNickname) {
            tvNickName.setVisibility(View.VISIBLE);
            tvNickName.setText(SPUtils.getInstance().getString("csname"));
        }
        // The last argument is passed straight to ImageUtils: avatars use 2 in every provider
        // here, and message pictures use 1.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+ SPUtils.getInstance().getString("avatar"), avatarImg,2);

        try {
            // Gson returns null for null content, which skips the card filling below; malformed
            // JSON throws and lands in the catch.
            GoodsAllHot.RecordsBean goods= new Gson().fromJson(item.getContent(), GoodsAllHot.RecordsBean.class);
            if (goods != null) {
                // Double.valueOf makes a whole price such as 20 show as "20.0", and a null or
                // empty sales volume shows as "销量 0".
                helper.setText(R.id.st_shareTitle, goods.goodsName)
                        .setText(R.id.tv_price, Double.valueOf(goods.getSalePrice()) + "")
                        .setText(R.id.st_innerUserName, "销量 " + (TextUtils.isEmpty(goods.getSalesVolume()) ? "0" : goods.getSalesVolume()));

                MallPicturesInfoBody picture = goods.picture;
                // Without a picture, the image and click listener are cleared.
                if (picture != null) {
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + picture.getPath(), pictureImg,1);

                    // The listener captures this row's goods record, so each rebind replaces it
                    // with the current item's id.
                    pictureImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.openProductDetails(mContext, goods.goodsId);
                        }
                    });
                } else {
                    pictureImg.setImageDrawable(null);
                    pictureImg.setOnClickListener(null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int viewType() {
        // The six providers here return six distinct view types (100, 200, 300, 500, 1100, 1200).
        // The multi-type adapter uses this number to pick the provider that binds a row, so a new
        // provider needs an unused number.
        return 1100;
    }


    @Override
    public int layout() {
        return R.layout.chat_left_goods_text_image_item;
    }
}
