/*
 * Shows an agreement page from the app's bundled assets in a WebView, with a title chosen by the
 * build channel. Tapping agree closes this screen and opens IDCardAuthenticationActivity.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.util.Utils;

public class SAuthorizedInstructionsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.st_agree)
    SuperTextView stAgree;

    private String title = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sauthorized_instructions;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        //标题按渠道选择
        String umengChannel = Utils.getMetaDataValue(this, "UMENG_CHANNEL");
        // The title comes from a string resource only when the UMENG_CHANNEL meta-data value
        // equals "qczx"; every other channel gets the fixed title.
        if (umengChannel.equals("qczx")) {
            setTitleBold(getResources().getString(R.string.tv_qcgw_hzxy),true);
        } else {
            setTitleBold("示例平台合作协议",true);
        }

        // Loads protocol.html from the assets folder, so the page shows without a network request.
        webView.loadUrl("file:android_asset/protocol.html");
    }

    @OnClick(R.id.st_agree)
    public void onViewClicked() {
        // finish() only schedules teardown, so this still serves as the context for the next
        // start; the agreement screen is left out of the back stack.
        finish();
        ActivityUtils.startActivity(this, IDCardAuthenticationActivity.class);
    }
}
