/*
 * Shows wholesale goods categories as image-and-name tiles. Tapping a tile's image opens the list
 * of goods in that category. A category's picture is stored as a JSON string, which is parsed to
 * get the image path; that path is joined to the CDN prefix and loaded. The shop type given at
 * construction is passed to every category list opened from this adapter.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CategoryPictureInfoBody;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.WholesaleCategoryListActivity;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class WholesaleCategoryAdapter extends BaseQuickAdapter<GoodsCategoryListInfoBody, BaseViewHolder> {
    private String shopType;
    public WholesaleCategoryAdapter(int layoutResId, List data, String shopType) {
        super(layoutResId, data);
        this.shopType = shopType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsCategoryListInfoBody item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        TextView textView = helper.getView(R.id.st_textContent);
        String categoryPicture = item.getCategoryPicture();
        // Any parse failure, and a null parse result (which throws on getPath), clears the
        // image. The row still gets its name and click handler.
        try {
            CategoryPictureInfoBody categoryPictureInfoBody = JSON.parseObject(categoryPicture, CategoryPictureInfoBody.class);
            // When the parsed path is null, no image is loaded and the view is left as it is.
            if (categoryPictureInfoBody.getPath()!=null){
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure+categoryPictureInfoBody.getPath(),imageView, 1);
            }

        } catch (Exception e) {
            imageView.setImageDrawable(null);
        }
        textView.setText(item.getCategoryName());

        // Only the image is clickable, not the name. The category id is sent as a string and the
        // category name is used as the screen title.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in  = new Intent(mContext, WholesaleCategoryListActivity.class);
                in.putExtra("shopType",shopType);
                in.putExtra("goodsCategoryId",item.getId()+"");
                in.putExtra("title",item.getCategoryName());
                ActivityUtils.startActivity(in);

            }
        });
    }
}
