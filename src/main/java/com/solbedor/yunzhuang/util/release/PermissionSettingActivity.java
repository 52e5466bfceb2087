/*
 * Lets the user pick who can see a post. Each choice posts a PublishingRightsEntityModel on the
 * default EventBus, with a title and type 1 for public or 2 for only-me, and then closes the
 * screen; cancel closes without posting. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.solbedor.yunzhuang.util.release;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseDialogImmersiveActivity;
import com.solbedor.yunzhuang.model.events.DySelectLocationName;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发表选择公开规则
 */
public class PermissionSettingActivity extends BaseDialogImmersiveActivity {
    @BindView(R.id.mStvOpen)
    SuperTextView mStvOpen;
    @BindView(R.id.mStvJustYourself)
    SuperTextView mStvJustYourself;
    @BindView(R.id.mStvCancel)
    SuperTextView mStvCancel;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binds the three option views and routes their clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.mStvOpen, R.id.mStvJustYourself, R.id.mStvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mStvOpen:
                //公开
                PublishingRightsEntityModel model = new PublishingRightsEntityModel();
                model.title = "公开";
                model.type = 1;
                EventBus.getDefault().post(model);
                finish();
                break;
            case R.id.mStvJustYourself:
                //仅自己可见
                PublishingRightsEntityModel model2 = new PublishingRightsEntityModel();
                model2.title = "仅自己可见";
                model2.type = 2;
                EventBus.getDefault().post(model2);
                finish();
                break;
            case R.id.mStvCancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_setting;
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(DySelectLocationName event) {

    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

}
