/*
 * Menu screen offering three kinds of post: each of the three icons opens the dynamic editor, the
 * information editor or the help-question screen. The activity stays registered with EventBus for
 * its whole lifetime. It finishes itself when a FinishShareModule event arrives, which
 * ReleaseMutualAidProblemActivity posts after a successful submission, so the user lands back
 * behind this menu.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.events.FinishShareModule;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationEditorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 分享模块
 */
public class ShareModuleActivity extends BaseNormalTitleActivity {

    @BindView(R.id.iv_dynamic)
    ImageView ivDynamic;
    @BindView(R.id.iv_information)
    ImageView ivInformation;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;

    @BindView(R.id.ll_topMain)
    LinearLayout llTopMain;
    @BindView(R.id.ll_bottomMain)
    LinearLayout llBottomMain;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_module;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("我来发布",true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription covers the
        // time the activity sits under the editor it launched.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_dynamic, R.id.iv_information, R.id.iv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dynamic:
                ActivityUtils.startActivity(ReleaseDynamicActivity.class);
                break;
            case R.id.iv_information:
                ActivityUtils.startActivity(InformationEditorActivity.class);
                break;
            case R.id.iv_question:
                ActivityUtils.startActivity(new Intent(this, ReleaseMutualAidProblemActivity.class));
                break;
        }
    }

    /**
     * Priority 1 delivers ahead of default-priority subscribers of the same event, and MAIN thread
     * mode runs finish on the UI thread even if the event is posted from another thread.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void onRefresh(FinishShareModule event) {
        finish();
    }
}
