/*
 * Lets the user choose one of two shop types and routes to the next step. Each join button reads
 * the real-name authentication value from shared preferences. If it is "1", the matching
 * store-information screen opens; otherwise IDCardAuthenticationActivity opens. Either way, the
 * intent carries shopType "1" for the big-shop button or "2" for the small-shop button. The
 * activity registers with the default EventBus in onCreate, unregisters in onDestroy, and finishes
 * itself when a FinishActivityEvent is posted in between.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.events.FinishActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectShopTypeActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_titleI)
    SuperTextView stTitleI;
    @BindView(R.id.iv_imgI)
    ImageView ivImgI;
    @BindView(R.id.st_joinBigShop)
    SuperTextView stJoinBigShop;
    @BindView(R.id.st_titleII)
    SuperTextView stTitleII;
    @BindView(R.id.iv_imgII)
    ImageView ivImgII;
    @BindView(R.id.st_joinSmallShop)
    SuperTextView stJoinSmallShop;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_shop_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("开店类型",true);
    }

    /**
     * Priority 1 delivers the event here before default-priority (0) subscribers in the same
     * thread mode; MAIN makes finish() run on the UI thread whichever thread posted the event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(FinishActivityEvent finishActivityEvent) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus register requires at least one @Subscribe method, which finishActivityEvent
        // provides; without one it throws.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so the bus stops holding and delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.st_joinBigShop, R.id.st_joinSmallShop})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.st_joinBigShop:
                // Example: with the stored value "1", the big-shop button opens
                // StoreBigInformationActivity with shopType "1"; any other value opens
                // IDCardAuthenticationActivity, still passing shopType "1".
                if (SPUtils.getInstance().getString("user_real_name_authentication").equals("1")) {
                    intent = new Intent(SelectShopTypeActivity.this, StoreBigInformationActivity.class);
                    intent.putExtra("shopType", "1");
                    ActivityUtils.startActivity(intent);
                } else {
                    intent = new Intent(SelectShopTypeActivity.this, IDCardAuthenticationActivity.class);
                    intent.putExtra("shopType", "1");
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.st_joinSmallShop:
                // Same check as the big-shop branch, but it opens StoreSmallInformationActivity
                // and passes shopType "2" on both paths.
                if (SPUtils.getInstance().getString("user_real_name_authentication").equals("1")) {
                    intent = new Intent(SelectShopTypeActivity.this, StoreSmallInformationActivity.class);
                    intent.putExtra("shopType", "2");
                    ActivityUtils.startActivity(intent);
                } else {
                    intent = new Intent(SelectShopTypeActivity.this, IDCardAuthenticationActivity.class);
                    intent.putExtra("shopType", "2");
                    ActivityUtils.startActivity(intent);
                }
                break;
        }

    }
}
