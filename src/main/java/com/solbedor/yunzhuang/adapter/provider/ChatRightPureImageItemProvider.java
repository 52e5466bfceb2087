/*
 * Binds an image message sent by the current user (view type 700). convert parses the content into
 * a picture description and shows the send time and the stored avatar. It sizes the image view
 * from the picture's width and height, loads the picture and sets a tap that opens a preview. The
 * shared imageUrls list is refilled on each tap, so it holds only the tapped picture when the
 * preview starts.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ChatRightPureImageItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 700;
    }

    @Override
    public int layout() {
        return R.layout.chat_right_pure_image_item;
    }

    /**
     * This list is reused across all rows of this provider. Each tap clears it and adds a single
     * url, so the preview starts at index 0 of a one-item list.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView st_time = helper.getView(R.id.st_time);
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        RoundedImageView riv_img = helper.getView(R.id.riv_img);

        // Empty or malformed content yields null, and the row is then shown without a picture.
        final MallPicturesInfoBody picture = parsePicture(item.getContent());

        try {
            if (!TextUtils.isEmpty(item.getSendTime())) {
                st_time.setText(item.getSendTime());
            }
        } catch (Exception e) {
            st_time.setText("");
        }
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("USER_HEADIMG"), civ_userHeader, 2);
        // Clearing the drawable and listener keeps a recycled row from showing or opening the
        // picture of a previous record.
        if (picture == null) {
            riv_img.setImageDrawable(null);
            riv_img.setOnClickListener(null);
            return;
        }
        ViewGroup.LayoutParams layoutParams = riv_img.getLayoutParams();
        // Landscape pictures get a fixed width and a height of 0.618 times that width, truncated:
        // a width of 300 px gives 185 px.
        if (picture.getWidth() > picture.getHeight()) {
            layoutParams.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
            layoutParams.height = (int) (layoutParams.width * 0.618);
        } else if (picture.getWidth() == picture.getHeight()) {
            layoutParams.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
            layoutParams.height = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
        } else {
            // 长图
            double hwRatio = picture.getWidth() > 0 ? (double) picture.getHeight() / (double) picture.getWidth() : 1;
            // The height follows the picture's own aspect ratio. A 600 by 900 picture gives a
            // ratio of 1.5, so a 300 px width yields 450 px. A zero width reaches this branch only
            // with a positive height, and then the ratio falls back to 1.
            layoutParams.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
            layoutParams.height = (int) (layoutParams.width * hwRatio);
        }
        // Reassigning the params makes the view lay out again with the new size.
        riv_img.setLayoutParams(layoutParams);

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + picture.getPath(), riv_img, 1);

        riv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                imageUrls.add(UrlContants.cdnUrlSecure + picture.getPath());
                ImageUtils.previewImages(mContext, 0, imageUrls);
            }
        });
    }

    /**
     * Catching every exception keeps a bad payload from breaking the bind, and convert only checks
     * the result for null.
     */
    private MallPicturesInfoBody parsePicture(String content) {
        try {
            return new Gson().fromJson(content, MallPicturesInfoBody.class);
        } catch (Exception e) {
            return null;
        }
    }
}
