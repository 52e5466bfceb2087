/*
 * First-launch guide screen. It sets up a light status bar and asks
 * GuideActivityPermissionsDispatcher for location, storage and phone-state permissions. It then
 * fills one of two image banners, chosen by the channel meta-data value. Permission results come
 * back through onRequestPermissionsResult into the dispatcher, which calls onPermissionGranted,
 * showRationale, showAppSettingsDialog or retryPermissions here. Leaving the guide stores a
 * preference flag that LaunchActivity reads to send later launches straight to MainActivity.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 首次启动时app的引导页
 */

@RuntimePermissions
public class GuideActivity extends BaseImmersiveActivity {
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.banner_guide_content_qc)
    BGABanner bannerGuideContentQc;
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    /**
     * Its visibility is toggled by the second banner's page listener, and its id is registered as
     * the enter view of the first banner.
     */
    @BindView(R.id.st_guide_enter)
    SuperTextView stGuideEnter;


    //权限已授予，无需额外处理
    void onPermissionGranted() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views must be bound first, since everything below uses the banner and button fields.
        ButterKnife.bind(this);

        //设置全屏沉浸式(状态栏文字图标为黑色)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0及以上
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // The light-status-bar flag only exists from API 23 on, so older devices take the else
            // branch and get the theme colour behind the status bar instead.
            StatusBarUtil.setActivityLightMode(this, true);
            StatusBarUtil.setWindowLightMode(getWindow(), true);
        } else {
            //6.0以下
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorTheme));
        }
        //请求权限
        GuideActivityPermissionsDispatcher.requestWithCheck(GuideActivity.this);

        // A single size object is shared by both banners, whichever one the channel selects.
        BGALocalImageSize localImageSize = new BGALocalImageSize(1440, 2960, 320, 640);
        //渠道
        String channelCode = Utils.getMetaDataValue(this, "UMENG_CHANNEL");
        // qczx and demo show the second banner with a recoloured enter button, and test shows the
        // first banner. Both get the same three images. Any other value sets no banner data and
        // leaves visibility as the layout declares it.
        switch (channelCode) {
            case "qczx":
            case "demo":
                bannerGuideContent.setVisibility(View.GONE);
                bannerGuideContentQc.setVisibility(View.VISIBLE);
                bannerGuideContentQc.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.img_qc_guide1, R.mipmap.img_qc_guide2, R.mipmap.img_qc_guide3);

                stGuideEnter.setSolid(Color.parseColor("#1CB3CA"));
                break;

            case "test":

                bannerGuideContent.setVisibility(View.VISIBLE);
                bannerGuideContentQc.setVisibility(View.GONE);
                bannerGuideContent.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.img_qc_guide1, R.mipmap.img_qc_guide2, R.mipmap.img_qc_guide3);

                break;
        }
        // Only the second banner gets this listener. With three images, position 2 is the last
        // page: swiping from page 1 to page 2 shows the enter button, and swiping back hides it.
        bannerGuideContentQc.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    stGuideEnter.setVisibility(View.VISIBLE);
                } else {
                    stGuideEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Enter and skip share one callback. Either one stores the flag, opens MainActivity with
        // the zoom transition and finishes, so back does not return to the guide.
        bannerGuideContent.setEnterSkipViewIdAndDelegate(R.id.st_guide_enter, R.id.tv_guide_skip, () -> {
            // Storing true is what makes LaunchActivity open MainActivity instead of this guide
            // after its delay.
            SPUtils.getInstance().put("is_first_app", true);
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            GuideActivity.this.finish();
        });

    }

    @Override
    protected boolean isTouchInterceptable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] grantResults,
                                           @NonNull int[] onRequestPermissionsResultCB) {
        // The int array arriving as the third parameter holds the grant results. It is what the
        // dispatcher checks, together with the request code.
        super.onRequestPermissionsResult(requestCode, grantResults, onRequestPermissionsResultCB);

        // NOTE: delegate the permission handling to generated method
        GuideActivityPermissionsDispatcher.handleRequestResult(this, requestCode, onRequestPermissionsResultCB);

    }

    //被拒绝过，直接再次请求权限
    void showRationale(final PermissionRequest request) {
        // Asks again at once without any explanation. The dispatcher calls this only when the
        // system reports that a rationale should be shown.
        request.proceed();
    }

    //被拒绝过，并且选择了"不再提醒"，只能跳自己的设置界面，让用户开启相关权限
    void showAppSettingsDialog() {
        // Any exception while building or showing the dialog is swallowed, and the guide carries
        // on without it.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.app_user_auto_start);
            builder.setPositiveButton("\u7acb\u5373\u8bbe\u7f6e", (dialog, which) -> {
                // Opens this app's system details page, where the user can grant the denied
                // permissions by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            });
            builder.setNegativeButton("\u6682\u65f6\u4e0d\u8bbe\u7f6e", (dialog, which) -> dialog.dismiss());
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {

        }
    }

    //被拒绝过，重新请求权限
    void retryPermissions() {
        // Re-enters the full check. After a denial with the rationale flag set, that lands in
        // showRationale, which requests again.
        GuideActivityPermissionsDispatcher.requestWithCheck(GuideActivity.this);
    }
}
