/*
 * Decides whether the installed app is older than server-provided update data. If it is, the code
 * installs an already downloaded APK whose package and signatures match, or else shows an update
 * prompt. Callers set the data with setUpdateInfo and then call checkVersion with the host
 * activity, which compares the dotted version name part by part and then the version code. The
 * prompt's update button dismisses it and hands the data to DownloadService, while the ignore
 * button has no effect on forced updates. A checkbox stored through DataKeeper under "isForce" can
 * suppress non-forced prompts in MainActivity.
 */
package com.solbedor.yunzhuang.widgets.dialogfragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.service.DownloadService;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.util.DataKeeper;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.updateApk.AppInnerDownLode;
import com.solbedor.yunzhuang.util.updateApk.ForceUpdateEntityModel;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 应用更新弹窗
 */

public class UpdateDialogFragment extends DialogFragment {
    /**
     * activity is set by checkVersion, or taken from the host when the view is recreated; the
     * checkbox handler and startDownload read it.
     */
    private ForceUpdateEntityModel updateInfo;
    private FragmentActivity activity;

    /**
     * checkVersion does nothing while this is null; onSaveInstanceState stores it under "info" so
     * a recreated instance can read it back.
     */
    public UpdateDialogFragment setUpdateInfo(ForceUpdateEntityModel updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.theme_dialog_center);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("info", updateInfo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the system recreates the fragment, no setter is called on the new instance, so the
        // update data comes from saved state; the view setup below reads updateInfo directly.
        if (updateInfo == null && savedInstanceState != null) {
            updateInfo = (ForceUpdateEntityModel) savedInstanceState.getSerializable("info");
        }
        if (activity == null) {
            activity = getActivity();
        }
        // Paired with the unRegister in onDestroy.
        Aria.download(this).register();

        View view = inflater.inflate(R.layout.force_update_layout, container, false);

        CheckedTextView checkBoxAli = view.findViewById(R.id.ctv_ali);
        SuperTextView ignoreView = view.findViewById(R.id.mStvIgnore);
        SuperTextView updateNowView = view.findViewById(R.id.mStvUpdateNow);
        SuperTextView osUpdateInfoView = view.findViewById(R.id.mStvOsUpdateInfo);
        SuperTextView versionView = view.findViewById(R.id.textVersion);

        osUpdateInfoView.setText(updateInfo.updateDesc);

        // For versionNumber "2.4.0" the label reads 全新大版本V2.4.0.
        versionView.setText("全新大版本V" + updateInfo.versionNumber);

        // This stored isForce is the user's choice to stop non-forced prompts in MainActivity and
        // is separate from updateInfo.isForce; it defaults to false.
        if (DataKeeper.getBoolean(activity, "isForce", false)) {
            checkBoxAli.setChecked(true);
        } else {
            checkBoxAli.setChecked(false);
        }
        // The handler flips the checked state itself and then persists the new value, so
        // showUpdateDialog sees it on the next check.
        checkBoxAli.setOnClickListener(v -> {
            if (checkBoxAli.isChecked()) {
                checkBoxAli.setChecked(false);
            } else {
                checkBoxAli.setChecked(true);
            }
            //将选中情况存储到本地
            DataKeeper.putBoolean(activity, "isForce", checkBoxAli.isChecked());
        });
// 立即更新
        updateNowView.setOnClickListener(v -> {
            // startDownload may install an already downloaded matching APK instead of starting the
            // service.
            dismiss();
            startDownload(updateInfo);

        });
//忽略升级
        ignoreView.setOnClickListener(v -> {
            // isForce == 1 marks a forced update: the tap is ignored, and because cancelling is
            // disabled in onResume, the prompt stays until update is chosen.
            if (updateInfo.isForce == 1) {
                return;
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        final Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // The width is set twice: WRAP_CONTENT here, then setLayout below widens it to the full
        // display width while keeping the wrapped height, so the full width is what takes effect.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;//设置宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wl);
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        /*
         * 将对话框的宽度设为屏幕宽度
         */
        getDialog().getWindow().setLayout(dm.widthPixels,
                getDialog().getWindow().getAttributes().height);
        /*
         * 设置背景
         */
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0x00000000));
      /*
       * 设置点击返回键不会退出对话框
       */
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    //版本更新
    private void showUpdateDialog(FragmentActivity activity) {
        // Builds the same file name as startDownload, so an APK fetched earlier is found and
        // installed without showing the prompt.
        FileUtils.createOrExistsDir(AppInnerDownLode.DOWNLOAD_DIR);
        String apkName = updateInfo.versionNumber + "." + updateInfo.versionCode + "." + updateInfo.osType + ".apk";

        // A file that exists but fails isSameSignedApk falls through to the prompt instead of
        // being installed.
        String filePath = AppInnerDownLode.DOWNLOAD_DIR + apkName;
        //有已下载的,直接安装
        if (FileUtils.isFileExists(filePath) && isSameSignedApk(activity, filePath)) {
            AppUtils.installApp(filePath);
            return;
        }
        //（1）强制升级, 每次都提示 (2）当更新不是强制时，mainactivity中按本地开关决定是否提示,其他页面每次都提示
        if (updateInfo.isForce == 1) {
            // Forced updates show regardless of the host activity or the stored checkbox.
            show(activity.getSupportFragmentManager(), "");
        } else {
            // Non-forced updates consult the stored flag only in MainActivity; a true value skips
            // the prompt there, while other hosts always show it.
            if (activity instanceof MainActivity) {
                //本地开关已选中时不再提示
                if (!DataKeeper.getBoolean(activity, "isForce", false)) {
                    show(activity.getSupportFragmentManager(), "");
                }
            } else {
                //不受限制，只要拥有dialog就会提示
                show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    //开始下载
    public void startDownload(ForceUpdateEntityModel info) {
        // The name DownloadService saves to: "2.4.0" and 25 give "2.4.0.25.<osType>.apk".
        FileUtils.createOrExistsDir(AppInnerDownLode.DOWNLOAD_DIR);

        // apkUrl is a local file path under DOWNLOAD_DIR; when that file is a matching signed
        // build it is installed and no service starts.
        String apkUrl = AppInnerDownLode.DOWNLOAD_DIR + info.versionNumber + "." + info.versionCode + "." + info.osType + ".apk";
        if (FileUtils.isFileExists(apkUrl) && isSameSignedApk(activity, apkUrl)) {
            AppUtils.installApp(apkUrl);
            return;
        }
        // The service gets the update data under "info", the same key used for saved state.
        Intent intent = new Intent(getContext(), DownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        //API 26及以上使用前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, the platform expects a service started this way to call
            // startForeground shortly after it starts.
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    /**
     * Returns true only when the archive parses, declares this app's package name and carries the
     * same signatures as the installed app; a null context or any failed step gives false.
     */
    private static boolean isSameSignedApk(Context context, String apkPath) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the archive's signing certificates without installing it; null means the file
        // could not be parsed as a package.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            // Set comparison ignores order and repeats, so the same certificates listed in a
            // different order still match.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void checkVersion(FragmentActivity activity) {
        // Stores the host for the prompt, the checkbox handler and startDownload, then starts the
        // update flow only when the server version is strictly newer.
        this.activity = activity;
        if (updateInfo != null) {
            //版本判断，满足条件时提示更新
            String currentVersion = AppUtils.getAppVersionName();
            // Both version names need at least three dot-separated parts, because indexes 0 to 2
            // are read below; fewer parts throw ArrayIndexOutOfBoundsException.
            String[] versionArray = currentVersion.split("\\.");
            int currentCode = AppUtils.getAppVersionCode();

            String[] updateArray = updateInfo.versionNumber.split("\\.");
            int updateCode = updateInfo.versionCode;
            Log.d("BaseAndroid", "==" + versionArray[0] + "==" + versionArray[0]);
            Log.d("BaseAndroid", "==" + updateArray[0] + "==" + versionArray[0]);
            Log.d("BaseAndroid", "==" + updateArray[1] + "==" + versionArray[1]);
            Log.d("BaseAndroid", "==" + updateArray[2] + "==" + versionArray[2]);
            //当前版本小与 最新服务器版本
            if (StringUtils.toIntSafe(updateArray[0]) > StringUtils.toIntSafe(versionArray[0])) {
                showUpdateDialog(activity);
            } else if (StringUtils.toIntSafe(updateArray[0]) == StringUtils.toIntSafe(versionArray[0])) {
                if (StringUtils.toIntSafe(updateArray[1]) > StringUtils.toIntSafe(versionArray[1])) {
                    showUpdateDialog(activity);
                } else if (StringUtils.toIntSafe(updateArray[1]) == StringUtils.toIntSafe(versionArray[1])) {
                    if (StringUtils.toIntSafe(updateArray[2]) > StringUtils.toIntSafe(versionArray[2])) {
                        showUpdateDialog(activity);
                    } else if (StringUtils.toIntSafe(updateArray[2]) == StringUtils.toIntSafe(versionArray[2])) {
                        // Equal version names fall back to versionCode: 26 against an installed 25
                        // prompts, while equal codes do not.
                        if (updateCode > currentCode) {
                            showUpdateDialog(activity);
                        }
                    }
                }
            }
        }
    }


}
