/*
 * Binds topic-category tiles to a cover image and a name whose color marks the selected category.
 * Tapping the image reports the category id, name and current position through the ClickCallBack
 * given to setClickCallBack. Selection comes from each item's isSelect flag, which this adapter
 * never changes. The highlight therefore moves only when the caller updates the flags and the rows
 * are rebound.
 */
package com.solbedor.yunzhuang.adapter.home.circle;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public class HomeCircleTypeAdapter extends BaseQuickAdapter<PersonalityTopicsInfoBody, BaseViewHolder> {
    public HomeCircleTypeAdapter(int layoutResId, @Nullable List<PersonalityTopicsInfoBody> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final PersonalityTopicsInfoBody item) {

        try {
            ImageView mImgShop;
            TextView mTvShopName;
            mImgShop = helper.getView(R.id.mImgShop);
            mTvShopName = helper.getView(R.id.mTvShopName);

            mTvShopName.setText(item.topicCategoryName);
            // A selected item's name uses color_1CB3CA and every other item's uses white.
            mTvShopName.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.color_1CB3CA) : mContext.getResources().getColor(R.color.white));

            mImgShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        // getLayoutPosition is read at tap time, so it gives the row's current
                        // place rather than its position when it was bound. The id is turned into
                        // a String for the callback.
                        clickCallBack.onCategoryClick(item.topicCategoryId + "", item.topicCategoryName, helper.getLayoutPosition());
                    }


                }
            });
            // An empty cover string skips loading, and the image view keeps whatever this recycled
            // row last showed.
            if (!TextUtils.isEmpty(item.categoryCover)) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.categoryCover, mImgShop, 1);
            }

        } catch (Exception e) {
            // A failure is only printed, and the rest of the tile's binding is skipped.
            e.printStackTrace();
        }


    }


    /**
     * Stays null until setClickCallBack is called, and taps are ignored until then.
     */
    ClickCallBack clickCallBack;

    public void setClickCallBack(ClickCallBack clickCallBack1) {
        clickCallBack = clickCallBack1;
    }

    public interface ClickCallBack {
        void onCategoryClick(String topicId, String topicName, int position);
    }

}
