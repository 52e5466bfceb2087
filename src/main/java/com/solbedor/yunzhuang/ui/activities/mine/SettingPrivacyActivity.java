/*
 * Shows the privacy settings screen, with two rows that each open another activity. The screen
 * registers with EventBus in initData and finishes itself whenever a FinishActivityEvent is
 * posted. A nested observer handles a logout response: on success it clears the login state and
 * restarts the app at the login screen.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FinishActivityEvent;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.LoginUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPrivacyActivity extends BaseNormalTitleActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the subscriber below runs on the main
        // thread.
        EventBus.getDefault().register(this);
        setTitleBold("隐私", true);
        setupPrivacyItems();
    }

    private void setupPrivacyItems() {

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(FinishActivityEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.cl_blacklist, R.id.cl_shiled})
    public void onViewClicked(View view) {
        // Each row starts its own activity on top, leaving this screen on the back stack.
        switch (view.getId()) {
            case R.id.cl_blacklist:
                ActivityUtils.startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.cl_shiled:
                ActivityUtils.startActivity(new Intent(this, SettingShiledListActivity.class));
                break;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * A static nested class, so it reaches the screen only through the activity passed to its
     * constructor.
     */
    static class LogoutObserver implements Observer<BaseInfo> {
        SettingPrivacyActivity activity;

        LogoutObserver(SettingPrivacyActivity settingPrivacyActivity) {
            this.activity = settingPrivacyActivity;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo baseInfo) {
            // On code 200 it logs out, finishes every activity, starts LoginActivity from the held
            // activity and then finishes that activity too; other codes and errors do nothing.
            if (baseInfo.getCode() == 200) {
                LoginUtils.logout();
                ActivityUtil.finishAllActivities();
                ActivityUtils.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
