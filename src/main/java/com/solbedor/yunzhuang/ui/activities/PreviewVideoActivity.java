/*
 * Plays the video whose address comes in the "picUrl" intent extra, under a bold "预览视频" title.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

public class PreviewVideoActivity extends BaseNormalTitleActivity {

    @BindView(R.id.detail_player)
    VlogDetailsPlayerView detailPlayer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come first, because detailPlayer stays null until ButterKnife.bind runs.
        ButterKnife.bind(this);
        setTitleBold("预览视频",true);
        Log.e("预览视频", getIntent().getStringExtra("picUrl"));
        detailPlayer.setUp(getIntent().getStringExtra("picUrl"), true, "");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_preview_video;
    }
}
