/*
 * Shows a topic detail screen with a collapsing header, two tabbed fragment feeds and a short
 * horizontal strip of ranked users. initData binds the views, wires the header and scroll
 * listeners, and builds the pager and the strip. It then calls loadLabelDetail with the intent's
 * topicId. loadLabelDetail fetches the detail on an IO thread, stores it in labelModel, and fills
 * the header, join button, user strip and cover on the main thread. Clicks on publish and join do
 * nothing until labelModel is set; joining or leaving calls a BusinessUtils helper whose callback
 * flips the local join status and reloads the detail.
 */
package com.solbedor.yunzhuang.ui.activities.labeldet;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.BlurringView;
import com.solbedor.yunzhuang.View.FolderTextView;
import com.solbedor.yunzhuang.adapter.ActiveLineAdapter;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseDialogImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.ActivityRank;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.labeldet.labelbean.LabelDelEntityModel;
import com.solbedor.yunzhuang.ui.activities.labeldet.labelfrag.LabelDynamicFragment;
import com.solbedor.yunzhuang.ui.activities.labeldet.labelfrag.VlogDynamicFragment;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.widgets.behavior.AppBarStateChangeListener;
import com.solbedor.yunzhuang.widgets.pop.PopupCirclePublish;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LabelDetailsActivity extends BaseDialogImmersiveActivity {

    @BindView(R.id.civ_userHeader)
    ImageView civUserHeader;

    /**
     * Null until the first successful loadLabelDetail. onViewClicked checks it before opening the
     * publish popup or changing membership, and the join callbacks update its join status in
     * place.
     */
    LabelDelEntityModel labelModel;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.mTvTypeTitle)
    TextView mTvTypeTitle;
    @BindView(R.id.st_textII)
    SuperTextView stTextII;
    @BindView(R.id.mStvSummary)
    SuperTextView mStvSummary;
    @BindView(R.id.mImgCover)
    ImageView mImgCover;
    @BindView(R.id.cl_main)
    RelativeLayout clMain;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.mFolderTextView)
    FolderTextView mFolderTextView;
    @BindView(R.id.mRecyclerViewPeople)
    RecyclerView mRecyclerViewPeople;
    @BindView(R.id.ll_active_list)
    LinearLayout ll_active_list;
    @BindView(R.id.st_join)
    SuperTextView st_join;
    /**
     * Read from the "topicId" intent extra in initData, default 0; a value of 0 makes the join
     * button ignore clicks.
     */
    private int topicId = 0;
    /**
     * Filled from the loaded detail's name and passed to the publish popup; it stays empty until a
     * load succeeds.
     */
    private String labelName = "";
    private ActiveLineAdapter activeLineAdapter;


    /**
     * Both fragments receive the same topicId extra (0 when absent). The titles list is built from
     * the same array that the page listener loops over, so the array length, tab count and
     * fragment count must stay equal, or getTitleView would be asked for a tab that does not
     * exist.
     */
    private void initViewPager() {
        String[] strings = {"微影", "美瞬"};
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        Fragment talkingFragment = VlogDynamicFragment.newInstance(getIntent().getIntExtra("topicId", 0));
        fragments.add(talkingFragment);
        LabelDynamicFragment photosFragment = LabelDynamicFragment.newInstance(getIntent().getIntExtra("topicId", 0));
        fragments.add(photosFragment);
        for (int i = 0; i < strings.length; i++) {
            titles.add(strings[i]);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(viewPager);

        // The listener added below only fires on later page changes, so the first tab is selected
        // and given the selected style (18, bold) here by hand.
        tabLayout.onPageSelected(0);
        tabLayout.getTitleView(0).setTextSize(18);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // Restyles every tab on each selection: the chosen one gets 18 bold, the rest 16
                // normal. For example, selecting page 1 makes tab 0 16 normal and tab 1 18 bold.
                for (int i = 0; i < strings.length; i++) {

                    if (position == i) {

                        tabLayout.getTitleView(i).setTextSize(18);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {

                        tabLayout.getTitleView(i).setTextSize(16);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    /**
     * Backing list for the user strip. loadLabelDetail replaces it with a new list, and the item
     * decoration reads this field each time it lays out, so its last-item check follows the
     * replacement.
     */
    private List<ActivityRank> activityRanks = new ArrayList<>();

    /**
     * Lays the strip out horizontally with an overlap decoration, and creates the adapter on the
     * empty list that loadLabelDetail later swaps out through setNewData.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPeople.setLayoutManager(manager);
        mRecyclerViewPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Overlap the avatars, except for the last item
                if (parent.getChildPosition(view) != activityRanks.size() - 1) {
                    // The negative offset of 20 pixels pulls the next item over this one; with 4
                    // items, positions 0 to 2 get it and position 3 does not.
                    outRect.right = -20;
                }
            }
        });
        activeLineAdapter = new ActiveLineAdapter(R.layout.item_active_user, activityRanks);
        mRecyclerViewPeople.setAdapter(activeLineAdapter);

        activeLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                activeLineAdapter.getData().size();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_details;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

    /**
     * Sets up the folding summary (collapsed to two lines, with expand and collapse labels) and
     * the category title from the "categoryName" extra. It also adds two app bar listeners that
     * together tie the header's look to scrolling.
     */
    private void initListeners() {
        mFolderTextView.setForbidFold(false);
        mFolderTextView.setFoldLine(2);
        mFolderTextView.setEllipsize("...");
        mFolderTextView.setUnfoldText(" 查看更多");
        mFolderTextView.setFoldText(" 收起");
        mFolderTextView.setFoldColor(Color.parseColor("#6582B9"));

        mTvTypeTitle.setText("#" + getIntent().getStringExtra("categoryName"));
        // Fades in the title bar background as the app bar scrolls. The fraction is the absolute
        // offset divided by 160dp in pixels, and it is passed to blendColorAlpha, which also caps
        // it and swaps the back icon.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            rlTitle.setBackgroundColor(
                    blendColorAlpha(getResources().getColor(R.color.white), (Math.abs(
                            verticalOffset * 1.0f) / (UIUtil.dip2px(this, 160)))));

        });
        // Acts only on state changes. Expanded hides the category title and keeps the status bar
        // transparent; collapsed shows the title bar and sets a status bar color; the in-between
        // state shows the category title again.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mTvTypeTitle.setVisibility(View.GONE);
                    StatusBarUtil.setTransparent(LabelDetailsActivity.this);
                } else if (state == State.COLLAPSED) {
                    rlTitle.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarColor(LabelDetailsActivity.this, -1);
                } else {
                    mTvTypeTitle.setVisibility(View.VISIBLE);
                    StatusBarUtil.setTransparent(LabelDetailsActivity.this);
                }
            }
        });

        // initData calls this after ButterKnife.bind, so this listener replaces the debouncing one
        // the binding set on iv_back; both end by finishing the activity.
        ivBack.setOnClickListener(view -> LabelDetailsActivity.this.finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come first because every init method below touches the bound views.
        ButterKnife.bind(this);
        initListeners();
        initViewPager();
        initRecyclerView();
        topicId = getIntent().getIntExtra("topicId", 0);
        // Reads the extra again rather than the topicId field; both hold the same value (default
        // 0), sent as a decimal string.
        loadLabelDetail(getIntent().getIntExtra("topicId", 0) + "");

    }


    /**
     * Scales the color's own alpha by contentAlpha and clamps it at 255, and as a side effect also
     * switches the back icon and the status bar. Example with white and 160dp = 480 px: at an
     * offset of 240 px, contentAlpha is 0.5 and alpha is (int)(255 × 0.5) = 127, so
     * vlog_filter_back shows and the status bar is made transparent. At 480 px or more, alpha
     * reaches 255 and img_b_back is used.
     */
    public int blendColorAlpha(int color, float contentAlpha) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * contentAlpha);//根据透明度，计算混合后的透明度
        if (alpha >= 255) {
            ivBack.setImageResource(R.mipmap.img_b_back);
            alpha = 255;
        } else {
            ivBack.setImageResource(R.mipmap.vlog_filter_back);
            StatusBarUtil.setTransparent(this);
        }
        return Color.argb(alpha, r, g, b);
    }


    /**
     * Created in initViewPager and handed to the pager adapter; the two lists are paired by index.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Routes the three clicks bound by the view binding. Publish opens the popup only after a
     * load. Join also needs a nonzero topicId and acts only on join status 0 or 1; any other value
     * does nothing.
     */
    @OnClick({R.id.iv_publish, R.id.iv_back, R.id.st_join})
    @Nullable
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                LabelDetailsActivity.this.finish();
                break;
            case R.id.iv_publish:
                if (labelModel != null)
                    new PopupCirclePublish(this, topicId + "", labelName).showPopupWindow();
                break;
            case R.id.st_join:
                if (topicId != 0 && labelModel != null) {
                    switch (labelModel.getJoinStatus()) {
                        case 0:
                            // Join status 0 leads to follow. The callback sets status 1 locally
                            // and reloads, which redraws the button from the fresh detail.
                            BusinessUtils.followCallback(this, topicId + "", st_join, new BusinessUtils.reqCallBack() {
                                @Override
                                public void onResult(int proCode) {
                                    labelModel.setJoinStatus(1);
                                    loadLabelDetail(topicId + "");
                                }
                            });
                            break;
                        case 1:
                            // Join status 1 leads to unfollow, mirroring the branch above and
                            // setting status 0 on success.
                            BusinessUtils.unfollowCallback(this, topicId + "", st_join, new BusinessUtils.reqCallBack() {
                                @Override
                                public void onResult(int proCode) {
                                    labelModel.setJoinStatus(0);
                                    loadLabelDetail(topicId + "");
                                }
                            });
                            break;
                    }
                }
                break;

        }
    }


    /**
     * Fetches the topic detail with the stored token on an IO thread and handles the result on the
     * main thread. Any exception while filling the views, such as a parse failure, is caught and
     * only printed, so the screen keeps whatever was set before that step.
     */
    private void loadLabelDetail(String id) {
        HttpClient.Builder.createRelease().getTopicDetail(SPUtils.getInstance().getString("token"), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        try {
                            // Round-trips the untyped result through Gson JSON to map it onto
                            // LabelDelEntityModel.
                            LabelDetailsActivity.this.labelModel =
                                    ParseUtils.parseObject(new Gson().toJson(o), LabelDelEntityModel.class);
                            stTextII.setText("#" + labelModel.name);
                            labelName = labelModel.name;
                            // The summary count adds both content kinds; for example, 12 dynamics
                            // and 3 video blogs give 15 before the suffix.
                            int count = labelModel.dynamicsCount + labelModel.videoBlogCount;
                            mStvSummary.setText((count) + "篇内容");
                            mFolderTextView.setText(labelModel.summary, null);
                            // Only statuses 0 and 1 restyle the join button; any other value
                            // leaves its previous look.
                            switch (labelModel.getJoinStatus()) {
                                case 0:
                                    StringUtils.setGroupStatusButton(LabelDetailsActivity.this, st_join, "0");
                                    break;
                                case 1:
                                    StringUtils.setGroupStatusButton(LabelDetailsActivity.this, st_join, "1");
                                    break;

                            }
                            if (labelModel.activityRankList != null && labelModel.activityRankList.size() > 0) {
                                ll_active_list.setVisibility(View.VISIBLE);
                                activityRanks = new ArrayList<>();
                                // With three or more ranks, only the first three are shown, plus
                                // an empty ActivityRank as a fourth entry, so 5 ranks give 4
                                // items. Fewer than three are shown as they are, so 2 ranks give 2
                                // items.
                                if (labelModel.activityRankList.size() >= 3) {
                                    activityRanks.addAll(labelModel.activityRankList.subList(0, 3));
                                    activityRanks.add(new ActivityRank());
                                    Log.e("dev>>> ", "" + activityRanks.size());
                                } else {
                                    activityRanks.addAll(labelModel.activityRankList);
                                }
                                activeLineAdapter.setNewData(activityRanks);
                            } else {
                                ll_active_list.setVisibility(View.GONE);
                            }

                            // blurFromUrl runs on its own thread with radius 20. Only the Runnable
                            // handed to MainApplication.post touches the views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap blurred = BlurringView.blurFromUrl(UrlContants.cdnUrlSecure + labelModel.cover +
                                            UrlContants.imageMediumSuffix, 20);
                                    MainApplication.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mImgCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            clMain.setBackground(new BitmapDrawable(blurred));
                                        }
                                    });
                                }
                            }).start();

                            // The thumbnail-size cover goes into the header image, separately from
                            // the blurred medium-size copy set as the background above.
                            ImageUtils.loadImageByType(LabelDetailsActivity.this,
                                    UrlContants.cdnUrlSecure + labelModel.cover + UrlContants.imageThumbSuffix,
                                    civUserHeader, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
