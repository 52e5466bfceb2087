/*
 * Binds each common-tool entry to a title and an icon. commonToolsPic is passed directly to
 * setImageResource, so it must be a drawable resource id, not a URL.
 */
package com.solbedor.yunzhuang.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.MineCommonToolsInfoBody;

import java.util.List;

public class MineToolsAdapter extends BaseQuickAdapter<MineCommonToolsInfoBody, BaseViewHolder> {


    public MineToolsAdapter(int layoutResId, @Nullable List<MineCommonToolsInfoBody> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommonToolsInfoBody item) {
        ImageView mImgToolsPic = helper.getView(R.id.mImgToolsPic);
        TextView mTvToolsTitle = helper.getView(R.id.mTvToolsTitle);
        mTvToolsTitle.setText(item.commonToolsTitle);
        // An id of 0 or one that does not match a drawable will not produce an icon here.
        mImgToolsPic.setImageResource(item.commonToolsPic);

    }


}
