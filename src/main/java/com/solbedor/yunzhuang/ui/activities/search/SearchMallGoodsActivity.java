/*
 * Runs a mall goods search screen with four tabs, each a SearchMallGoodsTypeFragment built with
 * its tab index and the keyword passed in the "name" extra. Every edit of the search box posts a
 * SearchMainContentEvent on the default EventBus; the search button, for non-empty text only,
 * first stores the keyword with the current tab index through SearchGoodsDao and then posts the
 * same event. initTabs builds the pager and a SlidingTabLayout, and its page listener keeps
 * selectedPage in step with the visible tab while enlarging and bolding that tab's title.
 */
package com.solbedor.yunzhuang.ui.activities.search;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.Helper.SearchGoodsDao;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseSearchTitleActivity;
import com.solbedor.yunzhuang.model.events.SearchMainContentEvent;
import com.solbedor.yunzhuang.ui.fragment.search.SearchMallGoodsTypeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//商城搜索
public class SearchMallGoodsActivity extends BaseSearchTitleActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewpager;
    private static final String[] tabTitles = {"全部", "自营", "商栈集市", "小店零售"};
    private ArrayList<String> tabTitleList;
    private List<String> titles = Arrays.asList(tabTitles);
    private List<Fragment> mFragments = new ArrayList<>();
    private Integer[] indicatorColors = {Color.parseColor("#1CB3CA")};
    SuperTextView searchButton;
    private SearchGoodsDao searchGoodsDao;

    /**
     * Empty unless the intent carries a "name" extra; it must be read before initTabs so each
     * fragment is built with it.
     */
    private String keyword = "";
    /**
     * Starts at 0 to match the first tab shown and changes only in the page listener, so the
     * search button saves the tab currently on screen.
     */
    private int selectedPage = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        searchGoodsDao = new SearchGoodsDao(this);
        final EditText editText = findViewById(R.id.et_content);
        setSearchHint("搜索您感兴趣的商品");

        Bundle extras = getIntent().getExtras();
        keyword = extras != null ? extras.getString("name", "") : "";
        if (!TextUtils.isEmpty(keyword)) {
            // Filled before the watcher is attached, so this preset text does not post an event.
            editText.setText(keyword);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on deletions too, so clearing the box posts an empty search string.
                String searchContent = s.toString();
                SearchMainContentEvent item = new SearchMainContentEvent();
                item.setSearchContent(searchContent);
                EventBus.getDefault().post(item);
            }
        });

        searchButton = findViewById(R.id.tv_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKeyword = editText.getText().toString();
                // Blank text is ignored: nothing is saved and no event is posted. Saving comes
                // before posting, e.g. a search on the second tab stores the keyword with page 1.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchGoodsDao.saveSearch(searchKeyword, selectedPage);
                    SearchMainContentEvent item = new SearchMainContentEvent();
                    item.setSearchContent(searchKeyword);
                    EventBus.getDefault().post(item);
                }
            }
        });
        initTabs();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_mall_goods;
    }

    //初始化tabLayout和viewPager
    private void initTabs() {
        tabTitleList = new ArrayList<>();
        // The bound 4 must stay equal to tabTitles.length, since the page listener restyles title
        // views up to that length.
        for (int i = 0; i < 4; i++) {
            mFragments.add(new SearchMallGoodsTypeFragment(i, keyword));
            tabTitleList.add(tabTitles[i]);
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, mFragments, tabTitleList);
        viewpager.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(viewpager);
        // Marks the first tab as current, and the next two lines give it the selected style by
        // hand because the page listener, added afterwards, is not called for the initial page.
        tabLayout.onPageSelected(0);
        tabLayout.getTitleView(0).setTextSize(16);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //注册ViewPager的滑动事件
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                // Restyles every tab on each selection: moving to page 2 makes title 2 16sp bold
                // and titles 0, 1 and 3 14sp normal.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (currentPosition == i) {
                        selectedPage = currentPosition;
                        //被选中的tab放大和高亮
                        tabLayout.getTitleView(i).setTextSize(16);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        //未被选中的tab恢复默认
                        tabLayout.getTitleView(i).setTextSize(14);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
