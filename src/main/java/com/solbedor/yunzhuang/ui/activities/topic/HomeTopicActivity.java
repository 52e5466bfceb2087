/*
 * Shows a tabbed pager of topic categories loaded from the server, with one
 * TopicOfConversationFragment per category, and reacts to topic taps posted on the EventBus.
 * Start-up binds views, sets the title and back button, then requests the categories. The pager is
 * built only in the success callback, and only for a non-empty list, so topicCategories stays null
 * until then. While the activity is registered on the default bus (onCreate to onDestroy), each
 * posted ItemTopicOfEntityModel either closes it or opens LabelDetailsActivity, depending on the
 * "topicType" extra.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemTopicOfEntityModel;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.labeldet.LabelDetailsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTopicActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.mTvTypeTitle)
    TextView mTvTypeTitle;

    /**
     * Set just before initViewPager runs and read again by the page listener, so the number of
     * tabs and the size of this list stay equal.
     */
    private List<TopicCategoryListInfoBody> topicCategories;

    /**
     * Builds parallel title and fragment lists, so tab i shows category i's name and hosts a
     * fragment for category i's id. The "position" extra (default 0) picks the starting tab. That
     * tab is styled bold at size 17 by hand because the page listener is attached after
     * setCurrentTab and would not style it.
     */
    private void initViewPager() {
        tabLayout.setMinimumWidth(ScreenUtils.getScreenWidth());
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        for (int i = 0; i < topicCategories.size(); i++) {
            titles.add(topicCategories.get(i).getCategoryName());
            fragments.add(TopicOfConversationFragment.newInstance(topicCategories.get(i).getId()));
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        tabLayout.setCurrentTab(getIntent().getIntExtra("position", 0));
        tabLayout.getTitleView(getIntent().getIntExtra("position", 0)).setTextSize(17f);
        tabLayout.getTitleView(getIntent().getIntExtra("position", 0)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < topicCategories.size(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(17f);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(15f);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initViews();
        loadTopicCategories();
    }

    private void initViews() {
        mTvTypeTitle.setText(getResources().getString(R.string.tv_circle));
        ivBack.setOnClickListener(view -> finish());
    }

    private void loadTopicCategories() {
        // Sends an empty JSON object with the stored "token". Work runs on an IO thread and the
        // result arrives on the main thread, where initViewPager can touch views.
        HttpClient.Builder.createSignService().
                queryTopicCategories(SPUtils.getInstance().getString("token"), RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(HomeTopicActivity.this, "", true) {
                    @Override
                    public void onSuccess(Object data, String bizCode) {
                        Gson gson = new Gson();
                        List<TopicCategoryListInfoBody> info = ParseUtils.parseList(gson.toJson(data), TopicCategoryListInfoBody.class);
                        if (info != null && info.size() > 0) {
                            HomeTopicActivity.this.topicCategories = info;
                            initViewPager();
                        }
                    }
                });
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with TopicOfConversationActivity, which is why both bind the same four
        // view ids.
        return R.layout.activity_topic_of_conversation;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets topIntent receive taps posted by TopicOfConversationAdapter; it is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void topIntent(ItemTopicOfEntityModel itemTopicOfEntityModel) {
        try {
            if (getIntent().getIntExtra("topicType", 0) > 0) {
                finish();
            } else {
                ActivityUtils.startActivity(new Intent(HomeTopicActivity.this, LabelDetailsActivity.class).
                        putExtra("topicId", itemTopicOfEntityModel.topId).putExtra("categoryName", itemTopicOfEntityModel.topName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
