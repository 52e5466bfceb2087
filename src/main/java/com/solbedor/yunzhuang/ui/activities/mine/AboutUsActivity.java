package com.solbedor.yunzhuang.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.updateApk.AppInnerDownLode;
import com.solbedor.yunzhuang.util.updateApk.ForceUpdateEntityModel;
import com.solbedor.yunzhuang.widgets.dialogfragments.UpdateDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们: shows the running version, checks the server for a newer one (the update dialog then
 * offers the download, as at start) and opens the user agreement and the privacy policy. Reached
 * from settings, the privacy settings and the download notification.
 */
public class AboutUsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("关于我们", true);
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.cl_checkUpdate, R.id.cl_userAgreement, R.id.cl_privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_checkUpdate://检查更新
                checkUpdate();
                break;
            case R.id.cl_userAgreement://用户服务协议
                JumpUtil.openProtocol(this, 0);
                break;
            case R.id.cl_privacyPolicy://隐私政策
                JumpUtil.openProtocol(this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * The same version query MainActivity sends at start: 2 for the com.solbedor.yunzhuang package,
     * 1 otherwise. Whether an update is offered is left to checkVersion.
     */
    private void checkUpdate() {
        HttpClient.Builder.createRelease()
                .getLatestOsVersion(SPUtils.getInstance().getString("token"), JsonUtils.latestOsVersionBody(AppInnerDownLode.getPackageInfo(this).packageName.equals("com.solbedor.yunzhuang") ? 2 : 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            ForceUpdateEntityModel updateInfo = ParseUtils.parseObject(new Gson().toJson(data), ForceUpdateEntityModel.class);
                            new UpdateDialogFragment().setUpdateInfo(updateInfo).checkVersion(AboutUsActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
