/*
 * Draws each tile of the voucher grid from a path string and forwards close and picture taps to
 * the activity's child-click listener. A real path shows its image with a close button. The
 * "default" placeholder has no close button and is hidden once the list holds more than three
 * entries, for example three real images plus the placeholder.
 */
package com.solbedor.yunzhuang.ui.activities.smallshoporder;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

public
class ShopSubmitPaidAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The same list object the activity edits and passes back to setNewData, so its size reflects
     * the current tiles.
     */
    private final List<String> imagePaths;

    public ShopSubmitPaidAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        imagePaths = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivClose = helper.getView(R.id.iv_close);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_close);
        helper.addOnClickListener(R.id.iv_pic);
        // The placeholder string is handed to displayImage like any other path; its visibility is
        // decided below.
        ImageUtils.displayImage(mContext,item, ivPic);

        if (item.equals("default")) {
            ivClose.setVisibility(View.GONE);
            if (imagePaths.size() > 3) {
                ivPic.setVisibility(View.GONE);
            }else {
                ivPic.setVisibility(View.VISIBLE);
            }
        }else {
            ivClose.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.VISIBLE);
        }
    }
}
