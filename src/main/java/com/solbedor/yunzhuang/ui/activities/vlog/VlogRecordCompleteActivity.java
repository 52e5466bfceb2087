/*
 * Shows a just-recorded clip for preview and lets the user pick a filter, record again, or go on
 * to publishing. The clip path and location JSON arrive as intent extras in initData. initData
 * binds the views, then sizes the video frame, builds the filter list and starts playback. The
 * filter list is shared by the adapter and its item-click listener, which keeps exactly one entry
 * selected. The back key first leaves the player's window fullscreen, and onDestroy releases every
 * player held by GSYVideoManager.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.VlogFilterAdapter;
import com.solbedor.yunzhuang.base.BaseFullScreenActivity;
import com.solbedor.yunzhuang.constants.FilterContants;
import com.solbedor.yunzhuang.model.FilterConfigInfo;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VlogRecordCompleteActivity extends BaseFullScreenActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;
    @BindView(R.id.vdpv_player)
    VlogDetailsPlayerView videoPlayer;
    @BindView(R.id.cv_next)
    CardView cvNext;
    @BindView(R.id.st_remake)
    SuperTextView stRemake;
    @BindView(R.id.cl_titleLayout)
    ConstraintLayout clTitleLayout;
    @BindView(R.id.fl_videoLayout)
    FrameLayout flVideoLayout;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.cl_filter)
    ConstraintLayout clFilter;
    @BindView(R.id.cl_music)
    ConstraintLayout clMusic;
    @BindView(R.id.cl_recordFunctionLayout)
    ConstraintLayout clRecordFunctionLayout;
    @BindView(R.id.iv_closeFilter)
    ImageView ivCloseFilter;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.cl_filterLayout)
    ConstraintLayout clFilterLayout;
    @BindView(R.id.iv_outerRingFilterPrepare)
    ImageView ivOuterRingFilterPrepare;
    // 视频地址
    private String vlogPath;
    // 地址数据
    private String locationJson;
    //滤镜集合
    private List<FilterConfigInfo> filterConfigList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so any check of this flag inside the base class's
        // onCreate already sees true.
        fullScreen = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vlog_record_complete;
    }

    /**
     * ButterKnife.bind has to come first, because initViews dereferences the bound fields. If an
     * extra is absent, getStringExtra gives null. The values are only stored here and later
     * forwarded by the next-step click.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        locationJson = getIntent().getStringExtra("locationJson");
        vlogPath = getIntent().getStringExtra("vlogPath");
        Log.e("dev vlogPath",vlogPath);
        initViews();
    }

    private void initViews() {
        ViewGroup.LayoutParams params = flVideoLayout.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        // Integer math, multiplying before dividing: a 1080 px wide screen gives 1080 * 16 =
        // 17280, then / 12 = 1440 px tall, a 3:4 portrait frame.
        params.height = ScreenUtils.getScreenWidth() * 16 / 12;
        flVideoLayout.setLayoutParams(params);
        //默认显示原图
        for (int i = 0; i < FilterContants.FILTER_CONFIGS.length; i++) {
            FilterConfigInfo filterConfigInfo = new FilterConfigInfo();
            filterConfigInfo.setFilterConfig(FilterContants.FILTER_CONFIGS[i]);
            if (i == 0) {
                filterConfigInfo.setSelected(true);
            } else {
                filterConfigInfo.setSelected(false);
            }
            filterConfigList.add(filterConfigInfo);
        }
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter mAdapter = new VlogFilterAdapter(R.layout.vlog_filter_item_layout, filterConfigList);
        rvFilter.setAdapter(mAdapter);
        // Marks only the tapped position as selected and clears every other entry. It then hands
        // the same list back to the adapter so the selection highlight redraws.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < filterConfigList.size(); i++) {
                if (i == position) {
                    filterConfigList.get(i).setSelected(true);
                } else {
                    filterConfigList.get(i).setSelected(false);
                }
            }
            adapter.setNewData(filterConfigList);
        });
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        // Opens a window-level fullscreen copy of the player. onKeyDown checks for this state
        // first when back is pressed.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(VlogRecordCompleteActivity.this, false, true));
        // The second argument asks the player to cache while it plays. The title is empty because
        // the title view was just hidden.
        videoPlayer.setUp(vlogPath, true, "");
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Callbacks are detached before leaving, so player events during teardown no longer reach
        // listeners registered on this player.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases every player that GSYVideoManager holds, not only this screen's, before the
        // base class's own teardown.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * The back key is consumed in both branches. A window fullscreen player is collapsed first,
     * and only when none is showing does the activity finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先返回正常状态
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for all the listed ids, chosen by view id. The filter and close buttons only
     * toggle panels inside this screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_player, R.id.st_remake, R.id.cv_next, R.id.cl_filter, R.id.cl_music, R.id.iv_closeFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //内容区域
            case R.id.iv_back:
                //退出
                finish();
                break;
            case R.id.iv_player:
                //播放
                videoPlayer.startPlayLogic();
                break;
            case R.id.st_remake:
                //重新拍摄
                ActivityUtils.startActivity(this, VlogShootFilterVideoActivity.class);
                finish();
                break;
            case R.id.cv_next:
                //下一步
                Intent intent = new Intent(this, VlogReleseActivity.class);
                intent.putExtra("locationJson", locationJson);
                intent.putExtra("vlogPath", vlogPath);
                ActivityUtils.startActivity(intent);
                finish();
                break;
            //功能区域
            case R.id.cl_filter:
                //滤镜
                clRecordFunctionLayout.setVisibility(View.GONE);
                ivOuterRingFilterPrepare.setVisibility(View.VISIBLE);
                clFilterLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_closeFilter:
                clFilterLayout.setVisibility(View.GONE);
                clRecordFunctionLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
