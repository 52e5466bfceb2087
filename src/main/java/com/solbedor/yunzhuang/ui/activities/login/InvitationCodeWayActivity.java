/*
 * Implements the invitation-code screen, whose clicks all arrive at onViewClicked through the
 * ButterKnife binding made in initViews. The back icon closes the screen. The copy-and-open button
 * works only when PayUtils reports WeChat installed: it copies fixed text to the clipboard, shows
 * a toast, and starts WeChat. The request button hands off to JumpUtil.openReqInvitationCode.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PayUtils;
import com.solbedor.yunzhuang.util.PushToast;

public class InvitationCodeWayActivity extends BaseImmersiveActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitationcode;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected boolean isFontScaleFixed()  {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding has to run before any click can reach onViewClicked, since the binding object is
        // what attaches the listeners.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setupListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupListeners() {
    }

    @OnClick({R.id.iv_back, R.id.st_copy_open, R.id.tv_req_icode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_copy_open:
                // When WeChat is not installed, nothing happens and no message is shown.
                if (PayUtils.isWeChatInstalled(this)) {
                    // Copy the name to the clipboard, then open WeChat
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("simple text","示例商城"));
                    PushToast.getInstance().show("","复制成功");
                    PackageManager packageManager = getPackageManager();
                    // Only the component of the package's own launch intent is reused; the intent
                    // that actually starts WeChat is built fresh below.
                    Intent wx = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    Intent wechatIntent = new Intent(Intent.ACTION_MAIN);
                    wechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // An activity of another app is started in its own task here instead of on top
                    // of this screen's task.
                    wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    wechatIntent.setComponent(wx.getComponent());
                    startActivity(wechatIntent);

                }
                break;
            case R.id.tv_req_icode:
                JumpUtil.openReqInvitationCode(this);
                break;
        }
    }
}
