/*
 * A publish chooser popup with two options, both passing firstValue and secondValue to JumpUtil:
 * one opens the release-dynamic screen, the other the vlog shoot screen. The shoot option checks
 * camera, external-storage-write and audio-record permissions when tapped and proceeds only if all
 * three are granted. Otherwise it shows a long toast, opens the app settings screen and leaves the
 * popup open.
 */
package com.solbedor.yunzhuang.widgets.pop;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.Utils;

import razerdp.basepopup.BasePopupWindow;

public class PopupCirclePublish extends BasePopupWindow {

    private Context mContext;
    private LinearLayout lithographyLayout;
    private LinearLayout msLayout;
    private SuperTextView cancelButton;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_circle_publish);
    }


    public PopupCirclePublish(Context context, String firstValue, String secondValue) {
        super(context);
        this.mContext = context;

        lithographyLayout = findViewById(R.id.ll_lithography);
        msLayout = findViewById(R.id.ll_ms);
        cancelButton = findViewById(R.id.st_cancel);

        msLayout.setOnClickListener(v -> {
            // Dismisses right after starting the screen; this option makes no permission checks.
            JumpUtil.openReleaseDynamic(mContext, firstValue, secondValue);
            dismiss();
        });
        lithographyLayout.setOnClickListener(view -> {
            //需要摄像头权限、存储权限和录音权限
            boolean camera = PermissionUtils.isGranted(Manifest.permission.CAMERA);
            boolean readStorage = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean recordAudio = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO);


            if(camera && readStorage && recordAudio) {
                // Directories are prepared before the shoot screen opens, and only after all three
                // permissions are confirmed.
                FileUtils.initDirectories();
                JumpUtil.openVlogShootWithTopic(mContext, firstValue, secondValue);
                dismiss();
            }else {
                ToastUtils.showLong(R.string.please_open_camera_storage_record);
                // No request dialog is shown here. The user is sent to settings to grant the
                // permissions, and the popup stays open for a retry.
                Utils.openAppSettings(mContext);
            }

        });
        cancelButton.setOnClickListener(view -> dismiss());
    }
}
