/*
 * Shows wholesale goods categories as a vertical tab strip beside a vertical pager, with one
 * WholesaleCategoryFragment per top-level category. initData reads the "shopType" extra, picks the
 * title for "1" or "3" and starts loadCategories, which asks for the categories under parent id
 * "0". The reply fills the shared fragments and titles lists in matching order. Only after that
 * does initTabs attach MyPagerAdapter, link the tab layout and wire the search button.
 * MyPagerAdapter holds the same list objects, so the fragment at index i belongs to the title at
 * index i.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.ui.fragment.mall.WholesaleCategoryFragment;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.VerticalViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class WholesaleShopActivity extends BaseNormalTitleActivity {
    @BindView(R.id.vTabLayout)
    VerticalTabLayout vTabLayout;
    @BindView(R.id.viewPager)
    VerticalViewPager viewPager;
    @BindView(R.id.st_search)
    SuperTextView st_search;

    private MyPagerAdapter pagerAdapter;
    private Intent intent;
    private String shopType;
    /**
     * Filled only in loadCategories, in step with titles. The adapter keeps references to these
     * same list objects.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Replaced by the server list on success, and used only to read ids and names while building
     * pages.
     */
    private List<GoodsCategoryListInfoBody> categories = new ArrayList<>();

    private void initTabs() {
        // The adapter is built after the lists are filled, so getCount reflects the loaded
        // categories. After an error with nothing loaded, the pager has no pages.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), WholesaleShopActivity.this, fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        vTabLayout.setupWithViewPager(viewPager);
        // Every callback of this listener is empty, so page changes trigger nothing here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        st_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the mall search screen with the argument "1", whatever shopType this
                // screen was opened with.
                JumpUtil.openMallSearchAbout(WholesaleShopActivity.this,"1");
            }
        });
    }

    private void loadCategories() {
        HttpClient.Builder.createRelease()
                .queryGoodsCategories(SPUtils.getInstance().getString("token"),JsonUtils.mallParentIdBody("0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<GoodsCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<GoodsCategoryListInfoBody>> info) {
                        if (info.getCode() == 200) {
                            categories = info.getData();
                            for (int i = 0; i < categories.size(); i++) {
                                // Each fragment gets its category id as text plus this screen's
                                // shopType, so category id 12 yields a fragment for "12".
                                fragments.add(new WholesaleCategoryFragment(String.valueOf(categories.get(i).getId()), shopType));
                                titles.add(categories.get(i).getCategoryName());
                            }
                            // A code of 200 or an error sets up the tabs. Any other code leaves
                            // the pager without an adapter and the search button without a
                            // click listener.
                            initTabs();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("加载失败");
                        initTabs();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wholesale_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        intent = getIntent();
        shopType = intent.getStringExtra("shopType");
        // Only "1" and "3" set a title, and any other value leaves the title as it was.
        switch (shopType) {
            case "1":
                setTitleBold("商品分类",true);
                break;
            case "3":
                setTitleBold("自营",true);
                break;
        }
        loadCategories();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter implements TabAdapter{
        private List<Fragment> fragments;
        private List<String> titles;
        private Context context;

        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.context = context;
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count comes from titles, which grows in step with fragments, so getItem
            // never indexes past the fragment list.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getBackground(int position) {
            // Returning 0 here and null for the icon and badge gives the tabs no custom
            // background, icon or badge.
            return 0;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            // Both states get the same text colour value. The text size (20 or 15) and the
            // background (white or "#efefef") differ between the two states.
            return new ITabView.TabTitle.Builder().setContent(titles.get(position))
                    .setTextColor(0xFF333333, 0xFF333333)
                    .setTextSize(20, 15)
                    .setTitleBackground(Color.parseColor("#ffffff"), Color.parseColor("#efefef"))
                    .build();
        }

        // Pages are kept alive; nothing is destroyed.
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }
}
