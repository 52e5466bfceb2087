/*
 * Lists goods categories by name and description. Tapping a row opens the second-level category
 * screen for that category.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.StoreCategorySelectIIActivity;

import java.util.List;

public class StoreCategorySelectAdapter extends BaseQuickAdapter<GoodsCategoryListInfoBody, BaseViewHolder> {

    public StoreCategorySelectAdapter(int layoutResId, List<GoodsCategoryListInfoBody> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsCategoryListInfoBody item) {

        ConstraintLayout cl_mainLayout = helper.getView(R.id.cl_mainLayout);
        SuperTextView st_title = helper.getView(R.id.st_title);
        SuperTextView st_describe = helper.getView(R.id.st_describe);

        st_title.setText(item.getCategoryName());
        st_describe.setText(item.getCategoryDesc());


        // The next screen receives the category name under title and the category id as a string
        // under parentId.
        cl_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreCategorySelectIIActivity.class);
                intent.putExtra("title", item.getCategoryName());
                intent.putExtra("parentId", item.getId() + "");
                ActivityUtils.startActivity(intent);
            }
        });

    }
}
