package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.LoginUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Response handler that logs out on code 200. The other activities are finished first, then the
 * login screen is started and this one finishes. Non-200 responses and errors are ignored without
 * any message.
 */
class SettingPrivacyActivity$1 implements Observer<BaseInfo> {
  SettingPrivacyActivity activity;

  SettingPrivacyActivity$1(SettingPrivacyActivity settingPrivacyActivity) {
    this.activity = settingPrivacyActivity;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(BaseInfo baseInfo) {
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
