/*
 * Binds each image path string to a grid cell. The cell's text label is hidden, and its image view
 * is resized to a square sized from the screen width. The path is then handed to ImageUtils to
 * load with type 1.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MsShowImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The constructor is protected, so only subclasses or classes in this package create it. Every
     * cell inflates item_nearby_shop_gv.
     */
    protected MsShowImgAdapter() {
        super(R.layout.item_nearby_shop_gv);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imgItem = helper.getView(R.id.img_item);
        TextView txtItem = helper.getView(R.id.txt_item);

        // The shared cell layout has a text label that this grid does not use. GONE removes it
        // from the layout, so it takes no space.
        txtItem.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = imgItem.getLayoutParams();

        // 设置宽高
        int wd = (CommonUtils.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 62) )/ 3;
        // Both sides get wd, so each cell is square; three cells share the value of
        // CommonUtils.getScreenWidth(mContext) minus 62dp, e.g. 1080 - 186 = 894, / 3 = 298px.
        params.width = wd;
        params.height = wd;
        imgItem.setLayoutParams(params);
        ImageUtils.loadImageByType(mContext, item, imgItem, 1);
    }


}
