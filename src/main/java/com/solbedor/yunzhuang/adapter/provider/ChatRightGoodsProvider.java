/*
 * Binds a product message sent by the current user (view type 1200). convert shows the message
 * time, an optional customer-service name and the user's own avatar. It then parses the content
 * with Gson into a goods record and fills the title, price, sales count and a product picture
 * whose tap opens product details. The price, sales and picture views are reset before parsing, so
 * if parsing fails a recycled row does not show the previous record's values there.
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

public class ChatRightGoodsProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {
    private List<String> imagePaths = new ArrayList();
    /**
     * Set only through the second constructor; the no-argument constructor leaves it false. When
     * it is false, convert never touches the name label, so its visibility and text stay as the
     * layout gives them.
     */
    boolean showCustomerService;

    public ChatRightGoodsProvider() {
    }

    public ChatRightGoodsProvider(boolean showCustomerService) {
        this.showCustomerService = showCustomerService;
    }

    @Override
    public int viewType() {
        return 1200;
    }

    @Override
    public int layout() {
        return R.layout.chat_right_goods_text_image_item;
    }

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView st_time = helper.getView(R.id.st_time);
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        SuperTextView st_nickName = helper.getView(R.id.st_nickName);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);

        // An empty creation time leaves the label as it is.
        try {
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                st_time.setText(item.getCreateTime());
            }
        } catch (Exception e) {
            st_time.setText("");
        }

        if (showCustomerService) {
            st_nickName.setVisibility(View.VISIBLE);
            st_nickName.setText(SPUtils.getInstance().getString("csname"));
        }

        // The avatar comes from the locally stored USER_HEADIMG value, not from the message, so
        // every row of this type shows the current user's avatar.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), civ_userHeader, 2);
        // All product rendering sits in one try. A malformed payload, a bad price or a missing
        // picture is logged, and the product views cleared here stay empty.
        riv_img.setImageDrawable(null);
        riv_img.setOnClickListener(null);
        helper.setText(R.id.tv_price, "");
        helper.setText(R.id.st_innerUserName, "");
        try {
            GoodsAllHot.RecordsBean goodsRecordsBean = new Gson().fromJson(item.getContent(), GoodsAllHot.RecordsBean.class);
            if (goodsRecordsBean != null) {
                helper.setText(R.id.st_shareTitle, goodsRecordsBean.goodsName);
                // Double.valueOf turns the sale price into a double before concatenation, so a
                // whole price of 12 shows as "12.0". A non-numeric price throws, and the price
                // stays cleared.
                helper.setText(R.id.tv_price, "" + Double.valueOf(goodsRecordsBean.getSalePrice()));
                // An empty sales volume is shown as 0 after the label prefix.
                helper.setText(R.id.st_innerUserName, "销量 " + (TextUtils.isEmpty(goodsRecordsBean.getSalesVolume()) ? "0" : goodsRecordsBean.getSalesVolume()));
                // When picture is absent, the pricture field is used instead. Both branches load
                // the image and set the same tap that opens product details by goodsId.
                MallPicturesInfoBody picture = goodsRecordsBean.picture;
                if (picture != null) {
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + picture.getPath(), riv_img, 1);
                    riv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.openProductDetails(mContext, goodsRecordsBean.goodsId);
                        }
                    });
                } else {
                    // If pricture is also null, getPath throws and the catch below logs it, so the
                    // image stays cleared.
                    MallPicturesInfoBody pricture = goodsRecordsBean.pricture;
                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + pricture.getPath(), riv_img, 1);
                    riv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.openProductDetails(mContext, goodsRecordsBean.goodsId);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
