/*
 * Shows topic categories in a two-column grid, and the topics of the chosen category in a
 * line-wrapping list below it. initData binds the views, then sets up both lists, then requests
 * the category groups. The response selects the first group and fills both lists. A later tap on a
 * category marks it selected, shows its topics and scrolls down. Topic taps arrive as EventBus
 * events, and the intent extra topicType decides whether such an event closes the screen or opens
 * the topic's detail page.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.circle.HomeCircleClassificationAdapter;
import com.solbedor.yunzhuang.adapter.home.circle.HomeCircleTypeAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemTopicOfEntityModel;
import com.solbedor.yunzhuang.manager.AutoLineFeedLayoutManager;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfoBody;
import com.solbedor.yunzhuang.ui.activities.labeldet.LabelDetailsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCircleActivity extends BaseNormalTitleActivity {
    HomeCircleTypeAdapter typeAdapter;

    HomeCircleClassificationAdapter classificationAdapter;
    SkeletonScreen skeletonScreen;
    /**
     * Set only when a response with code 200 brings data, and added to the type adapter in the
     * same order, so a position in the grid is also an index into this list.
     */
    private List<PersonalityTopicsInfoBody> topicGroups;
    /**
     * Holds the chosen category id as a string, from the first group of the response and later
     * from each tap; it stays empty until one of these happens.
     */
    private String selectedCategoryId = "";

    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @BindView(R.id.rv_classification)
    CustomRecyclerView rv_classification;

    @BindView(R.id.rv_type)
    CustomRecyclerView rv_type;

    @BindView(R.id.sv_scroll)
    NestedScrollView sv_scroll;

    @BindView(R.id.tv_name)
    SuperTextView tv_name;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_circle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity registers here and unregisters in onDestroy, so topIntent only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        setTitleBold("圈子", true);
        initTypeList();
        initClassificationList();
    }

    private void initClassificationList() {
        this.rv_classification.setLayoutManager(new AutoLineFeedLayoutManager());
        this.classificationAdapter = new HomeCircleClassificationAdapter(R.layout.item_circle_type, null);
        this.rv_classification.setAdapter(this.classificationAdapter);
    }

    private void initTypeList() {
        // The categories are laid out in two columns; the topics list uses a line-wrapping manager
        // instead.
        this.rv_type.setLayoutManager(new GridLayoutManager(this, 2));
        this.typeAdapter = new HomeCircleTypeAdapter(R.layout.item_home_circle_type, null);
        this.typeAdapter.setClickCallBack(new HomeCircleTypeAdapter.ClickCallBack() {
            @Override
            public void onCategoryClick(String categoryId, String categoryName, int position) {
                selectedCategoryId = categoryId;
                tv_name.setText(categoryName);
                List<PersonalityTopicsInfoBody> data = typeAdapter.getData();
                for (int index = 0; index < data.size(); index++) {
                    if ((data.get(index).topicCategoryId + "").equals(categoryId)) {
                        data.get(index).setSelect(true);
                    } else {
                        data.get(index).setSelect(false);
                    }
                }
                typeAdapter.notifyDataSetChanged();
                // position indexes topicGroups, which holds because the adapter's data was added
                // from that same list in order; taps can only happen after that data arrives, so
                // topicGroups is set by then.
                classificationAdapter.setNewData(topicGroups.get(position).topicList);
                // The scroll waits 500 ms, which gives the new topic list time to lay out before
                // fullScroll moves to the bottom.
                sv_scroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // scroll to the bottom
                        sv_scroll.fullScroll(View.FOCUS_DOWN);
                    }
                }, 500L);
            }
        });
        // The skeleton placeholder stays until the first response with code 200, or a failed
        // request, hides it.
        this.skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(this.rv_type.recyclerView, this.typeAdapter, R.layout.item_home_circle_type_skeleton);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to come first, because initView and the response handlers use the bound
        // views.
        ButterKnife.bind(this);
        initView();
        requestTopicGroups();
    }

    private void requestTopicGroups() {
        // Sends the stored token and an empty JSON object; the call runs on the IO scheduler, and
        // its callbacks run on the main thread so they can touch views.
        HttpClient.Builder.createRelease().queryTopicGroupsByCategory(SPUtils.getInstance().getString("token"), RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<List<PersonalityTopicsInfoBody>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                if (skeletonScreen != null) {
                    SkeletonUtils.hideSkeleton(skeletonScreen);
                    skeletonScreen = null;
                }
                // A failed request replaces the category grid with an error view.
                rv_type.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                rv_type.showErrorView();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BaseInfo<List<PersonalityTopicsInfoBody>> info) {
                try {
                    // Only code 200 is handled. Other codes leave the skeleton in place; errors
                    // reaching onError hide it and show a message.
                    if (info.getCode() == 200) {
                        if (skeletonScreen != null) {
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                        // An empty or missing list hides the skeleton but fills neither list.
                        if (info.getData() != null && info.getData().size() > 0) {
                            // The first group is preselected, so its id and name are shown before
                            // the user taps anything.
                            info.getData().get(0).setSelect(true);
                            selectedCategoryId = info.getData().get(0).topicCategoryId + "";
                            tv_name.setText(info.getData().get(0).topicCategoryName + "");
                            topicGroups = info.getData();
                            typeAdapter.addData(topicGroups);
                            // A first group without topics shows a placeholder in the topics list.
                            // In both branches the container is made visible.
                            if (topicGroups.get(0).topicList.size() == 0) {
                                ll_type.setVisibility(View.VISIBLE);
                                rv_classification.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无话题数据！");
                                rv_classification.showEmptyView();
                            } else {
                                ll_type.setVisibility(View.VISIBLE);
                                classificationAdapter.setNewData(topicGroups.get(0).topicList);
                            }
                            classificationAdapter.setNewData(topicGroups.get(0).topicList);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so a malformed entry, such as a null topicList,
                    // does not reach onError and shows no error view.
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void topIntent(ItemTopicOfEntityModel model) {
        try {
            // A topicType extra above zero means the screen was opened to pick a topic, so a tap
            // closes it; when the extra is absent it defaults to 0 and the detail page opens with
            // the topic's id and name.
            if (getIntent().getIntExtra("topicType", 0) > 0) {
                finish();
            } else {
                ActivityUtils.startActivity(new Intent(this, LabelDetailsActivity.class).putExtra("topicId", model.topId).putExtra("categoryName", model.topName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
