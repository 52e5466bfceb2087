/*
 * Runs the publishing page: a horizontal list of activity topics fetched from the server, tiles
 * that open the creation screens, and an upload-success popup posted over EventBus.
 * createContentView inflates and binds the layout and registers for events; onDestroyView undoes
 * both. loadData sets channel-specific header text, installs the adapter behind a skeleton
 * placeholder, then requests topics, and the success callback hides the skeleton and hands the
 * list to the adapter. Each tile click first checks the stored login flag.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.Manifest;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ReleaseTopicAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.DynamicsCommitEvent;
import com.solbedor.yunzhuang.model.events.VlogCommitEvent;
import com.solbedor.yunzhuang.model.release.EventTopicBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseMutualAidProblemActivity;
import com.solbedor.yunzhuang.ui.activities.community.topic.CreateTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PopUpUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布页面
 */
public class ReleaseFragment extends NewBaseFragment {
    @BindView(R.id.st_textI)
    SuperTextView stTextI;
    @BindView(R.id.tv_openseller)
    SuperTextView tv_openseller;
    @BindView(R.id.tv_title)
    SuperTextView tv_title;
    @BindView(R.id.cl_createTopic)
    ConstraintLayout clCreateTopic;
    @BindView(R.id.st_textII)
    SuperTextView stTextII;
    @BindView(R.id.cl_releaseDynamic)
    ConstraintLayout clReleaseDynamic;
    @BindView(R.id.st_textIII)
    SuperTextView stTextIII;
    @BindView(R.id.cl_shootVideo)
    ConstraintLayout clShootVideo;
    @BindView(R.id.st_textIV)
    SuperTextView stTextIV;
    @BindView(R.id.cl_helpQuest)
    ConstraintLayout clHelpQuest;
    private Unbinder unbinder;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    /**
     * Replaced by each successful response, not merged.
     */
    private List<EventTopicBody> topics = new ArrayList<>();
    private ReleaseTopicAdapter topicAdapter;
    @BindView(R.id.ll_columnLayout)
    LinearLayout llColumnLayout;
    /**
     * Non-null only while the placeholder is showing; onSuccess hides it once and nulls it.
     */
    SkeletonScreen skeletonScreen;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_release, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Paired with unregister in onDestroyView; EventBus throws if this object registers again
        // while still registered, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        return root;
    }

    private void initTopicList() {
        // Channel meta-data picks the header and shop label texts; values not listed keep the
        // layout's own text.
        switch (Utils.getMetaDataValue(getActivity(), "UMENG_CHANNEL")) {
            case "demo":
            case "qczx":
                tv_title.setText("蓝帆 · 创作");
                tv_openseller.setText("蓝帆开店");
                break;
            case "test":
                tv_title.setText("远山 · 创作");
                tv_openseller.setText("远山开店");
                break;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTopic.setLayoutManager(linearLayoutManager);
        // Starts with no data; the skeleton placeholder covers the list until loadTopics succeeds.
        topicAdapter = new ReleaseTopicAdapter(R.layout.release_topic_item_layout, null);
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(rvTopic, topicAdapter, R.layout.release_topic_item_skeleton);
    }

    private void loadTopics() {
        // Sends the stored token; the call runs on an io thread and its result arrives on the main
        // thread, where onSuccess may touch the adapter and views.
        HttpClient.Builder.createRelease()
                .listActivityProjects(SPUtils.getInstance().getString("token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getActivity(), "", false) {
                    @Override
                    public void onSuccess(Object t, String msg) {
                        if (skeletonScreen != null) {
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                        // Expects the result to be a list of EventTopicBody; setNewData replaces
                        // whatever the adapter showed.
                        topics = (List<EventTopicBody>) t;
                        topicAdapter.setNewData(topics);
                    }
                });
    }

    /**
     * Shows an upload popup anchored on stTextI for the posted path; onRefresh does the same for
     * DynamicsCommitEvent with its own message and final argument. Priority 1 puts these ahead of
     * lower-priority subscribers in the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void dySelectLocationName(VlogCommitEvent event) {
        PopUpUtils.showUploadPopup(getActivity(), stTextI, event.getPath(), "微影上传成功，平台审核中", 1);
    }

    @Override
    protected void loadData() {
        // initTopicList must come first so topicAdapter and skeletonScreen exist when the response
        // arrives.
        initTopicList();
        loadTopics();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops a late event from reaching stTextI after it is nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onRefresh(DynamicsCommitEvent event) {
        PopUpUtils.showUploadPopup(getActivity(), stTextI, event.getPath(), "美瞬上传成功，平台审核中", 0);
    }

    @OnClick({R.id.cl_createTopic, R.id.cl_releaseDynamic, R.id.cl_shootVideo, R.id.cl_helpQuest, R.id.cv_openSelfShop})
    public void onViewClicked(View view) {
        // Logged-out users go to the login screen and none of the tile actions run.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.cl_createTopic:
                ActivityUtils.startActivity(CreateTopicsActivity.class);
                break;
            case R.id.cl_helpQuest:
                ActivityUtils.startActivity(ReleaseMutualAidProblemActivity.class);
                break;
            case R.id.cl_releaseDynamic:
                JumpUtil.openReleaseDynamic(getActivity(), "", "");
                break;
            case R.id.cl_shootVideo:
                // All three permissions must already be granted; if any is missing the user gets a
                // toast and the app settings screen, not a permission request.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    FileUtils.initDirectories();
                    JumpUtil.openVlogShootWithTopic(getActivity(), "", "");
                } else {
                    ToastUtils.showLong(R.string.please_open_camera_storage_record);
                    Utils.openAppSettings(getActivity());
                }
                break;
            // This view has only a click binding and no field.
            case R.id.cv_openSelfShop:
                JumpUtil.openShopManagement(getActivity());
                break;
        }
    }
}
