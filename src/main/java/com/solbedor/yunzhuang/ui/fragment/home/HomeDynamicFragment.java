/*
 * Shows a home feed screen with a horizontal strip of topic categories above a four-tab pager.
 * initData runs initViews first, which wires the pager to its child fragments, attaches a
 * MagicIndicator navigator driven by navigatorAdapter, and creates the empty topic adapter.
 * loadTopics then requests the categories and, when the response code is 200, pushes them into
 * that adapter on the main thread. The views that initViews uses come from the ButterKnife binding
 * made in initView and are released in onDestroyView, so initViews and the request's result both
 * need that binding to still be live.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeDynamicFragmentAdapter;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.ui.fragment.find.circle.CircleMutualHelpFragment;
import com.solbedor.yunzhuang.ui.fragment.find.circle.CircleNearbyFragment;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import okhttp3.RequestBody;

public class HomeDynamicFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind in initView; onDestroyView calls unbind on it, which
     * nulls the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_topics)
    RecyclerView rvTopic;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_dynamic;
    }

    /**
     * Created in initViews with no data and filled only by loadTopics, so it must exist before a
     * topic response arrives.
     */
    private HomeDynamicFragmentAdapter adapter;

    @Override
    protected void initView(View view) {
        // The binding fills rvTopic, magicIndicator, viewPager and the other annotated fields that
        // initViews reads afterwards.
        unbinder = ButterKnife.bind(this,view);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run before loadTopics because the response handler calls
        // adapter.setNewData, and adapter is only created in initViews.
        initViews();
        loadTopics();
    }

    /**
     * Posts an empty JSON object as the body along with the stored token. The network work runs on
     * the io scheduler and the result is delivered on the main thread, so the handler can touch
     * the adapter directly.
     */
    private void loadTopics() {
        HttpClient.Builder.createBaseService().queryTopicCategories(SPUtils.getInstance().getString("token"),
                RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<TopicCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the base fragment's addDisposable rather than
                        // keeping it here.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<TopicCategoryListInfoBody>> body) {
                        // Only a code of 200 replaces the topic list; any other code leaves the
                        // strip as it was, and errors go to onError, which does nothing.
                        if (body.getCode() == 200) {
                            topics = body.getData();
                            adapter.setNewData(topics);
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

    /**
     * Tab labels, whose order must match the four fragments added in initViews, because the pager
     * and the navigator both index by position.
     */
    private final String[] tabTitles = {"最新原创","关注","附近动态","附近的人"};
    /**
     * Arrays.asList gives a fixed-size view over tabTitles, so no items can be added to or removed
     * from titles.
     */
    private List<String> titles= Arrays.asList(tabTitles);
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds a single colour, so the indicator line has the same colour under every tab.
     */
    private Integer[] indicatorColors = new Integer[]{Color.parseColor("#333333")};
    private List<TopicCategoryListInfoBody> topics = new ArrayList<>();
    /**
     * Gives the MagicIndicator one title view per entry in titles and one shared line indicator;
     * getCount decides how many getTitleView calls the navigator makes.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The start edge accelerates and the end edge decelerates, so the two ends of the line
            // move at different rates during a swipe and the line stretches, then shrinks.
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            indicator.setXOffset(UIUtil.dip2px(context,2));
            indicator.setRoundRadius(UIUtil.dip2px(context,2));
            // In wrap-content mode the line width follows the title text, and the x offset set
            // above widens it by 2 dp past each side of the text.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setLineHeight(UIUtil.dip2px(context,2));
            indicator.setColors(indicatorColors);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The title view is wrapped in a BadgePagerTitleView so a badge can be attached to the
            // tab; no badge is set here.
            BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setText(titles.get(index));
            titleView.setTextSize(16);
            titleView.setGravity(Gravity.CENTER | Gravity.BOTTOM);
            titleView.setPadding(0,0,0, UIUtil.dip2px(context,6));
            titleView.setNormalColor(Color.parseColor("#999999"));
            titleView.setSelectedColor(Color.parseColor("#333333"));
            // index is the captured final parameter, so tapping a title moves the pager to that
            // same position.
            titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
            badgeView.setInnerPagerTitleView(titleView);
            return badgeView;
        }
    };

    private void initViews() {
        // Four fragments, one per tab title: positions 0, 1 and 3 each get their own
        // CircleMutualHelpFragment instance, and position 2 gets CircleNearbyFragment.
        fragments.add(new CircleMutualHelpFragment());
        fragments.add(new CircleMutualHelpFragment());
        fragments.add(new CircleNearbyFragment());
        fragments.add(new CircleMutualHelpFragment());
        MessagePagerAdapter pagerAdapter = new MessagePagerAdapter(getChildFragmentManager(),titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line and
        // the title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false);
        rvTopic.setLayoutManager(layoutManager);
        // Starts with null data; loadTopics supplies the list later.
        adapter = new HomeDynamicFragmentAdapter(R.layout.home_dynamic_topic_item_layout,null);
        rvTopic.setAdapter(adapter);
    }
}
