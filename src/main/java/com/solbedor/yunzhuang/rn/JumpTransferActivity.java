/*
 * Acts as a routing activity with no screen of its own. It reads an integer jump type, closes
 * itself and opens the matching native screen. The type comes from the mJumpType query parameter
 * when the intent carries a data URI, and otherwise from an int extra of the same name that
 * defaults to 0. Types 1 to 7 each map to one destination, and any other value only closes the
 * activity.
 */
package com.solbedor.yunzhuang.rn;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseDynamicActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseMutualAidProblemActivity;
import com.solbedor.yunzhuang.ui.activities.mine.InviteFriendsActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootFilterVideoActivity;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.Utils;

public class JumpTransferActivity extends BaseActivity {

    private int jumpType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jump_transfer;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        if (data != null) {
            String mJumpType = data.getQueryParameter("mJumpType");
            // The parameter must be present and numeric, because a link without mJumpType or with
            // a non-digit value makes parseInt throw, so no destination opens.
            jumpType = Integer.parseInt(mJumpType);
        } else {
            jumpType = getIntent().getIntExtra("mJumpType", 0);
        }
        // finish() only marks the activity to close after this callback returns, so the switch
        // below still runs and opens the next screen.
        finish();
        switch (jumpType) {
            case 1:
                JumpUtil.openShopManagement(this);
                break;
            case 2:
                JumpUtil.openVerifyLoginModify(this);
                break;
            case 3:
                JumpUtil.openMainActivity(this,1);
                break;
            case 4:
                ActivityUtils.startActivity(ReleaseDynamicActivity.class);
                break;
            case 5:
                // All three permissions must already be granted. If any is missing, the user is
                // told and sent to the app settings, and the early return skips the directory
                // setup and the video screen.
                if (!PermissionUtils.isGranted(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)) {
                    ToastUtils.showLong(R.string.please_open_camera_storage_record);
                    Utils.openAppSettings(this);
                    return;
                }
                FileUtils.initDirectories();
                ActivityUtils.startActivity(VlogShootFilterVideoActivity.class);
                break;
            case 6:
                ActivityUtils.startActivity(ReleaseMutualAidProblemActivity.class);
                break;
            case 7:
                Intent i = new Intent(this, InviteFriendsActivity.class);
                // The current user's id from shared preferences is passed on as the memberId
                // extra.
                i.putExtra("memberId", SPUtils.getInstance().getString("user_id"));
                ActivityUtils.startActivity(i);
                break;
            default:

                break;
        }
    }
}
