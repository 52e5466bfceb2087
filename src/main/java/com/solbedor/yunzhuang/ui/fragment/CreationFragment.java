/*
 * Offers entry points for creating content: shooting a video, asking for help, posting a dynamic,
 * creating a topic and managing one's shop. It also shows a horizontal list of topics fetched from
 * the server. initData first creates the list's adapter and then starts the topic request. The
 * request's result replaces the adapter's data on the main thread. Each click dispatches by view
 * id to an activity, and video shooting first checks camera, storage and audio permissions.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CreationTopicAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CircleTopicListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseDynamicActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseMutualAidProblemActivity;
import com.solbedor.yunzhuang.ui.activities.community.topic.CreateTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootFilterVideoActivity;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 创作页面
 */
public class CreationFragment extends BaseFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.cl_shootVideo)
    ConstraintLayout clShootVideo;
    @BindView(R.id.cl_helpQuest)
    ConstraintLayout clHelpQuest;
    @BindView(R.id.cl_releaseDynamic)
    ConstraintLayout clReleaseDynamic;
    @BindView(R.id.cl_createTopic)
    ConstraintLayout clCreateTopic;
    @BindView(R.id.st_textI)
    SuperTextView stTextI;
    @BindView(R.id.st_textII)
    SuperTextView stTextII;
    @BindView(R.id.st_textIII)
    SuperTextView stTextIII;
    @BindView(R.id.st_textIV)
    SuperTextView stTextIV;
    @BindView(R.id.cv_openSelfShop)
    CardView cvOpenSelfShop;
    @BindView(R.id.ll_columnLayout)
    LinearLayout llColumnLayout;
    private Unbinder unbinder;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    private CreationTopicAdapter topicAdapter;
    /**
     * Holds the last successfully loaded topic list; a successful response replaces this reference
     * rather than adding to it.
     */
    private List<CircleTopicListInfoBody> topics = new ArrayList<>();

    /**
     * The adapter starts with null data, so the row stays empty until loadTopics delivers a list.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTopic.setLayoutManager(manager);
        topicAdapter = new CreationTopicAdapter(R.layout.creation_topic_item_layout, null);
        rvTopic.setAdapter(topicAdapter);
    }

    private void loadTopics() {
        // The request body is an empty JSON object; the call carries the token saved under the
        // "token" key in SPUtils.
        RequestBody params = RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}");
        // The request runs on an IO thread and results are delivered on the main thread, so
        // setNewData touches the RecyclerView on the UI thread.
        HttpClient.Builder.createJava().listTopics(SPUtils.getInstance().getString("token"), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<CircleTopicListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<CircleTopicListInfoBody>> info) {
                        // Only code 200 replaces the shown list; any other code leaves the
                        // previous topics on screen.
                        if (info.getCode() == 200) {
                            topics = info.getData();
                            topicAdapter.setNewData(topics);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * initRecyclerView must come first, because the response handler calls
     * topicAdapter.setNewData.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        loadTopics();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_creation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler covers all five entry views and branches on the clicked id.
     */
    @OnClick({R.id.cv_openSelfShop, R.id.cl_createTopic, R.id.cl_shootVideo, R.id.cl_releaseDynamic, R.id.cl_helpQuest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_openSelfShop:
                //自己店铺管理
                JumpUtil.openShopManagement(getActivity());
                break;
            //创建话题
            case R.id.cl_createTopic:
                ActivityUtils.startActivity(CreateTopicsActivity.class);
                break;
            case R.id.cl_shootVideo:
                // isGranted is true only when all three permissions are held; if any one is
                // missing, the toast and the settings screen are used instead of recording.
                boolean granted = PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO);
                if (granted) {
                    // The app's directories are prepared before the recording activity opens.
                    FileUtils.initDirectories();
                    ActivityUtils.startActivity(VlogShootFilterVideoActivity.class);
                } else {
                    ToastUtils.showLong(R.string.please_open_camera_storage_record);
                    // The app's settings page opens so the user can grant the missing permissions;
                    // nothing is recorded on this tap.
                    com.solbedor.yunzhuang.util.Utils.openAppSettings(getActivity());
                }
                break;
            //发布动态
            case R.id.cl_releaseDynamic:
                ActivityUtils.startActivity(ReleaseDynamicActivity.class);
                break;
            case R.id.cl_helpQuest:
                ActivityUtils.startActivity(ReleaseMutualAidProblemActivity.class);
                break;
            default:
        }
    }
}
