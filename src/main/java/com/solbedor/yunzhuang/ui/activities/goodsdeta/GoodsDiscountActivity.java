/*
 * Dialog-style activity that shows a title text and a close image. It turns off the base class's
 * immersive option, turns on its touch-interception option, binds its views in initData and closes
 * itself when the close image is clicked.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseDialogImmersiveActivity;

public class GoodsDiscountActivity extends BaseDialogImmersiveActivity {


    @BindView(R.id.mStvPicTitle)
    SuperTextView mStvPicTitle;
    @BindView(R.id.mImgClose)
    ImageView mImgClose;

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_discount;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @OnClick({R.id.mImgClose})
    public void onViewClicked(View view) {
        // Only the close image finishes the activity; any other view id passed to this handler
        // does nothing.
        if (view.getId() == R.id.mImgClose) {
            finish();
        }
    }
}
