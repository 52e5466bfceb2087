/*
 * Shows one of two agreement texts in a titled screen, chosen by the "jump" int extra from the
 * intent. A value of 0 or no value gives the user service agreement; 1 gives the privacy text; any
 * other value leaves the title and content unset.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

public class ProtocolActivity extends BaseNormalTitleActivity {


    @BindView(R.id.tv_content)
    SuperTextView tv_content;
    private String pageTitle = "";
    private int jumpType = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // getExtras() must be non-null, so the caller must put at least one extra on the intent.
        // If "jump" itself is absent, it defaults to 0.
        int jump = getIntent().getExtras().getInt("jump", 0);
        switch (jump) {
            case 0:
                setTitleBold("用户服务协议",true);
                tv_content.setText(getResources().getString(R.string.ts_fwxz));
                break;
            case 1:
                setTitleBold(getResources().getString(R.string.tv_qcgw_yszc),true);
                tv_content.setText(getResources().getString(R.string.ts_protocol));
                break;
            default:
                break;
        }

    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_protocol;
    }
}
