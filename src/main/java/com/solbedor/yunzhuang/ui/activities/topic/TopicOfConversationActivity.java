/*
 * Shows the same tabbed topic-category pager as HomeTopicActivity, but takes the category list
 * from the launching intent instead of the network. Start-up binds views, reads the
 * "tbItemBeanList" extra, sets the title and back button, and then builds one
 * TopicOfConversationFragment per category synchronously. This class does not register on the
 * EventBus, so topic taps from its fragments' lists are not handled here.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;

import java.util.ArrayList;
import java.util.List;

public class TopicOfConversationActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.mTvTypeTitle)
    TextView mTvTypeTitle;

    /**
     * initViewPager calls size() on this list, so the launching intent must supply the extra.
     */
    private List<TopicCategoryListInfoBody> topicCategories;

    /**
     * Tab i shows category i's name and hosts a fragment for category i's id. The "position" extra
     * (default 0) selects and hand-styles the first tab, because the listener below is attached
     * after setCurrentTab.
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
        topicCategories = (List<TopicCategoryListInfoBody>) getIntent().getSerializableExtra("tbItemBeanList");
        initViews();
        initViewPager();
    }

    private void initViews() {
        // Title comes from a literal here, while HomeTopicActivity reads it from a string
        // resource.
        mTvTypeTitle.setText("话题");
        ivBack.setOnClickListener(view -> finish());
    }


    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_of_conversation;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

}
