/*
 * Binds a received image message whose content is JSON describing a picture with a path, width and
 * height, parsed once per bind. The image view is resized from the picture's aspect ratio, and the
 * picture is loaded from the secure CDN. Tapping it opens a preview of that single image, built in
 * a list field reused across taps. Content that fails to parse clears the image and its click
 * listener, so a recycled row shows nothing stale.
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

public class ChatLeftPureImageItemProvider extends BaseItemProvider<queryFriendChatMsg.RecordsBean, BaseViewHolder> {

    boolean showNickname;

    public ChatLeftPureImageItemProvider() {
    }
    public ChatLeftPureImageItemProvider(boolean showNickname) {
        this.showNickname = showNickname;
    }

    /**
     * Shared by every row this provider binds; each tap clears it and adds one URL, so the preview
     * list holds only the tapped image.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, queryFriendChatMsg.RecordsBean item, int position) {
        SuperTextView tvTime = helper.getView(R.id.st_time);
        CircleImageView avatarImg = helper.getView(R.id.civ_userHeader);
        RoundedImageView pictureImg = helper.getView(R.id.riv_img);

        SuperTextView tvNickName = helper.getView(R.id.st_nickName);

        if (showNickname) {
            tvNickName.setVisibility(View.VISIBLE);
            tvNickName.setText(SPUtils.getInstance().getString("csname"));
        }

        // Parsed before the time is set; a null result only takes effect after the time and avatar
        // have been bound.
        final MallPicturesInfoBody picture = parsePicture(item.getContent());

        try {
            if (!TextUtils.isEmpty(item.getCreateTime()))
                tvTime.setText(item.getCreateTime());
        } catch (Exception e) {
            tvTime.setText("");
        }

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + SPUtils.getInstance().getString("avatar"), avatarImg,2);

        // Returning early skips the sizing below, so the view keeps whatever layout size it last
        // had.
        if (picture == null) {
            pictureImg.setImageDrawable(null);
            pictureImg.setOnClickListener(null);
            return;
        }

        ViewGroup.LayoutParams params = pictureImg.getLayoutParams();
        // All three branches use the dip size of CommonConstants.requestCodeFirst as the width;
        // only the height depends on the shape.
        if (picture.getWidth() > picture.getHeight()) {//宽大于高，高取宽的0.618倍
            params.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
            // For example, a width of 400 px gives (int) 247.2 = 247 px of height.
            params.height = (int) ((double) params.width * 0.618);
        } else if (picture.getWidth() == picture.getHeight()) {//宽等于高，宽高相同
            params.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
            params.height = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
        } else {//宽小于高，高按真实比例
            // For example, a 300x600 picture gives a ratio of 2.0, so a 400 px width yields an 800
            // px height. A zero width with a positive height falls back to ratio 1, which makes
            // the view square.
            double ratio = picture.getWidth() > 0 ? (double) picture.getHeight() / picture.getWidth() : 1;
            params.width = UIUtil.dip2px(mContext, CommonConstants.requestCodeFirst);
            params.height = (int) ((double) params.width * ratio);
        }
        pictureImg.setLayoutParams(params);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + picture.getPath(), pictureImg,1);

        pictureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                // Rebuilt on each tap so the preview opens at index 0 on exactly this picture.
                imageUrls.add(UrlContants.cdnUrlSecure + picture.getPath());
                ImageUtils.previewImages(mContext, 0, imageUrls);
            }
        });
    }

    /**
     * Returns null both for malformed JSON and for null content, since Gson returns null for a
     * null string; the caller treats both as no picture.
     */
    private MallPicturesInfoBody parsePicture(String content) {
        try {
            return new Gson().fromJson(content, MallPicturesInfoBody.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int viewType() {
        return 200;
    }


    @Override
    public int layout() {
        return R.layout.chat_left_pure_image_item;
    }
}
