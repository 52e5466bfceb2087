/*
 * Builds an address search screen whose three-tab bar opens a dropdown popup per tab: a city list
 * with a pinyin index bar and sticky letter headers, a list of distance options, and a four-column
 * grid of filter options broken up by header cells. initViews(Bundle) binds the views and stores
 * the context, then initViews() creates the three popups, their lists and the tab navigator, and
 * ends by calling loadCities. loadCities fills the distance list at once and the city list one
 * second later. Taps in the filter grid update checkedPositions and selectedItems together and
 * show a toast built in the shared selectedBuilder; a pick in either of the other two popups shows
 * a toast and closes that popup.
 */
package com.solbedor.yunzhuang.ui.activities.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ChargeDistanceSelectAdapter;
import com.solbedor.yunzhuang.adapter.MeituanAdapter;
import com.solbedor.yunzhuang.adapter.ScreenOutsideAdapter;
import com.solbedor.yunzhuang.api.OnItemClickListener;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.data.DataServers;
import com.solbedor.yunzhuang.model.MeiTuanBean;
import com.solbedor.yunzhuang.model.MySection;
import com.solbedor.yunzhuang.widgets.decoration.DividerItemDecoration;
import com.solbedor.yunzhuang.widgets.decoration.GridSectionAverageGapItemDecoration;
import com.solbedor.yunzhuang.widgets.pop.ChargeAddressSelectPopup;
import com.solbedor.yunzhuang.widgets.pop.ChargeDistanceSelectPopup;
import com.solbedor.yunzhuang.widgets.pop.ChargeScreenPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import razerdp.util.SimpleAnimationUtils;

public class SearchAddressActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Set to this activity in initViews(Bundle) before initViews() runs, because the popups and
     * toasts below are built with it.
     */
    private Context context;

    private ChargeAddressSelectPopup addressPopup;//地区选约
    private ChargeDistanceSelectPopup distancePopup;//距离选择
    private ChargeScreenPopup screenPopup;//筛选
    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;
    private MeituanAdapter adapter;
    private List<MeiTuanBean> cityList;
    private List<MySection> sections;
    private List<BaseIndexPinyinBean> pinyinBeans;
    private List<String> distanceList;
    /**
     * Tab order fixes the indices that the title click handler maps to popups: 0 address, 1
     * distance, 2 filter.
     */
    private final String[] tabTitles = {"地区", "距离", "筛选"};
    /**
     * Copied into distanceList by loadCities; the distance popup shows them in this order and its
     * click toast reads the label back by position.
     */
    private final String[] distanceOptions = {"5km", "10km", "20km", "30km", "50km", "全城"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();

    /**
     * Uses magicIndicator and context directly, so it must run after the views are bound and
     * context is set. The city adapter is built while cityList is still unset and the distance
     * adapter while distanceList is still unset; loadCities later gives the distance adapter its
     * list through setNewData and the city adapter its list through setData.
     */
    private void initViews() {
        pinyinBeans = new ArrayList<>();
        addressPopup = new ChargeAddressSelectPopup(context);
        // The popup sits below its anchor tab, slides in vertically from -1.0 to 0 over 500 ms and
        // back the same way, has a transparent background and closes on outside touches; the
        // distance and filter popups repeat these settings.
        addressPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1.0f, 0, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, -1.0f, 500))
                .setBackground(Color.TRANSPARENT)
                .setOutSideTouchable(true);

        RecyclerView rvCity = addressPopup.getContentView().findViewById(R.id.rvCity);
        IndexBar indexBar = addressPopup.getContentView().findViewById(R.id.indexBar);
        // Kept in a field because the index bar is given this same instance below so it can move
        // the city list to a tapped letter.
        layoutManager = new LinearLayoutManager(this);
        rvCity.setLayoutManager(layoutManager);
        adapter = new MeituanAdapter(this, R.layout.yzw_item_select_city, cityList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                MeiTuanBean bean = (MeiTuanBean) o;
                Toast.makeText(context, "选择了:" + bean.getCity(), Toast.LENGTH_SHORT).show();
                // Closes the popup without playing the slide-out animation set above.
                addressPopup.dismissWithOutAnimate();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        distancePopup = new ChargeDistanceSelectPopup(context);
        distancePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1.0f, 0, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, -1.0f, 500))
                .setBackground(Color.TRANSPARENT)
                .setOutSideTouchable(true);

        RecyclerView rvChargeScreen = distancePopup.getContentView().findViewById(R.id.rvDistance);
        // A one-column grid, so the distance options stack as a single vertical list.
        rvChargeScreen.setLayoutManager(new GridLayoutManager(this, 1));
        ChargeDistanceSelectAdapter distanceSelectAdapter = new ChargeDistanceSelectAdapter(R.layout.charge_select_distance_item, distanceList);
        distanceSelectAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With false, the scale-in animation plays every time an item is shown, not only the first
        // time.
        distanceSelectAdapter.isFirstOnly(false);
        distanceSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes distanceList, the same list loadCities passes to this adapter
            // through setNewData, so the label matches the tapped row.
            Toast.makeText(context, "选择了:" + distanceList.get(position), Toast.LENGTH_SHORT).show();
            distancePopup.dismissWithOutAnimate();
        });
        rvChargeScreen.setAdapter(distanceSelectAdapter);

        screenPopup = new ChargeScreenPopup(context);
        screenPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1.0f, 0, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, -1.0f, 500))
                .setBackground(Color.TRANSPARENT)
                .setOutSideTouchable(true);

        RecyclerView rvScreen = screenPopup.getContentView().findViewById(R.id.rvScreenOutside);
        rvScreen.setLayoutManager(new GridLayoutManager(this, 4));
        rvScreen.addItemDecoration(new GridSectionAverageGapItemDecoration(
                ((float) 50), ((float) 20), ((float) 20), ((float) 20)));
        // sections mixes header entries and option entries, so adapter positions in this grid
        // count the headers too; updateSelectedFilter depends on that numbering.
        sections = DataServers.buildFilterSections();
        BaseQuickAdapter screenAdapter = new ScreenOutsideAdapter(R.layout.screen_outside_item, R.layout.screen_outside_head_item, sections);
        screenAdapter.setOnItemClickListener((adapter, view, positon) -> {
            MySection section = sections.get(positon);
            // The checked state is kept in checkedPositions and selectedItems, never in the
            // section data.
            CheckedTextView textView = ((CheckedTextView) adapter.getViewByPosition(rvScreen, positon, R.id.content));
            // Header cells are labels only, and taps on them are ignored.
            if (section.isHeader) {
                return;
            } else {
                // checkedPositions is a Set<Integer>, so the int is boxed and remove deletes that
                // value. Unchecking passes flag 0 to drop the label and checking passes flag 1 to
                // add it, keeping the set, the view and selectedItems in step.
                if (checkedPositions.contains(positon)) {
                    checkedPositions.remove(positon);
                    textView.setChecked(false);
                    textView.setBackgroundResource(R.color.white);
                    updateSelectedFilter(positon, section.t.getName(), 0);
                } else {
                    checkedPositions.add(positon);
                    textView.setChecked(true);
                    textView.setBackgroundResource(R.color.blue);
                    updateSelectedFilter(positon, section.t.getName(), 1);
                }
                // The shared builder is emptied and rebuilt from selectedItems on every tap, with
                // a newline after each entry.
                if (selectedBuilder != null && selectedBuilder.length() > 0) {
                    selectedBuilder.delete(0, selectedBuilder.length());
                }
                for (int i = 0; i < selectedItems.size(); i++) {
                    selectedBuilder.append(selectedItems.get(i) + "\n");
                }
                if (selectedBuilder != null && selectedBuilder.length() > 0) {
                    // substring drops the final newline: for the items 电桩属性:A and 停车费:B the
                    // builder holds both lines with a trailing newline, and the toast shows 已选择:
                    // followed by exactly those two lines. When nothing is selected the builder
                    // stays empty and 未选择 is shown.
                    ToastUtils.showLong("已选择:\n" + selectedBuilder.substring(0, selectedBuilder.length() - 1), 5000);
                } else {
                    ToastUtils.showLong("未选择", 5000);
                }
            }
        });
        rvScreen.setAdapter(screenAdapter);
        // Recycled item views keep the checked state and background they last showed, so each view
        // is repainted from checkedPositions whenever it attaches. pos is -1 for a view with no
        // adapter position, and header cells are skipped.
        rvScreen.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                int pos = rvScreen.getChildAdapterPosition(view);
                CheckedTextView item = view.findViewById(R.id.content);
                if (item != null && pos >= 0 && pos < sections.size() && !sections.get(pos).isHeader) {
                    boolean checked = checkedPositions.contains(pos);
                    item.setChecked(checked);
                    item.setBackgroundResource(checked ? R.color.blue : R.color.white);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        //使用indexBar
        rvCity.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, pinyinBeans)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFEFEFEF)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black)));
        rvCity.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        indexBar.setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
        rvCity.setAdapter(adapter);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns three for tabTitles; the null check only covers a missing list.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#ebe4e3"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setText(tabTitleList.get(index));
                pagerTitleView.setNormalColor(Color.parseColor("#333333"));
                pagerTitleView.setSelectedColor(Color.parseColor("#e94220"));
                pagerTitleView.setOnClickListener((v) -> {
                    // Moves the indicator to the tapped tab, then opens that tab's popup anchored
                    // at the title view; other indices open nothing.
                    fragmentContainerHelper.handlePageSelected(index);
                    switch (index) {
                        case 0:
                            addressPopup.showPopupWindow(v);
                            break;
                        case 1:
                            distancePopup.showPopupWindow(v);
                            break;
                        case 2:
                            screenPopup.showPopupWindow(v);
                            break;
                        default:

                            break;

                    }

                });
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // No ViewPager is bound here, so attaching the indicator lets handlePageSelected drive it.
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Called last because it fills the adapters, index bar and decoration created above.
        loadCities(getResources().getStringArray(R.array.provinces), indexBar, distanceSelectAdapter);
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Views are bound first because initViews() reads magicIndicator.
        ButterKnife.bind(this);
        this.context = this;
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address;
    }

    /******************筛选******************/
    List<String> selectedItems = new ArrayList();
    /**
     * checkedPositions holds the adapter positions of checked options and selectedItems holds
     * their prefixed labels in the order they were checked; the click handler updates both on
     * every tap.
     */
    Set<Integer> checkedPositions = new HashSet<>();
    /**
     * Reused for every toast text and emptied before each rebuild.
     */
    StringBuilder selectedBuilder = new StringBuilder();

    /**
     * Maps a grid position to a category prefix, then adds the label (flag 1) or removes it (flag
     * 0); any other flag does nothing. Positions 1-2, 4-5, 7-8 and 10-13 get the first four
     * prefixes, and every other position, such as 14, gets 停车费. For example, pos 11 with content X
     * adds 停车场:X. The prefix comes only from these fixed bounds, so a change to the section list
     * needs matching bounds here.
     */
    private void updateSelectedFilter(int pos, String content, int flag) {
        switch (flag) {
            case 0:
                if (pos > 0 && pos < 3) { //电桩属性
                    selectedItems.remove("电桩属性:" + content);
                } else if (pos > 3 && pos < 6) { //电桩类型
                    selectedItems.remove("电桩类型:" + content);
                } else if (pos > 6 && pos < 9) {  //充电方式
                    selectedItems.remove("充电方式:" + content);
                } else if (pos > 9 && pos < 14) {  //停车场
                    selectedItems.remove("停车场:" + content);
                } else {
                    // remove(Object) deletes only the first equal label.
                    selectedItems.remove("停车费:" + content);//停车费
                }
                break;
            case 1:
                if (pos > 0 && pos < 3) { //电桩属性
                    selectedItems.add("电桩属性:" + content);
                } else if (pos > 3 && pos < 6) { //电桩类型
                    selectedItems.add("电桩类型:" + content);
                } else if (pos > 6 && pos < 9) {  //充电方式
                    selectedItems.add("充电方式:" + content);
                } else if (pos > 9 && pos < 14) {  //停车场
                    selectedItems.add("停车场:" + content);
                } else {
                    selectedItems.add("停车费:" + content);//停车费
                }
                break;

        }
    }


    /**
     * 更新结发数据源
     *
     * @param cities
     * @param indexBar
     * @param adapter
     */
    private void loadCities(String[] cities, IndexBar indexBar, BaseQuickAdapter adapter) {
        // The city list is built one second later on the main thread through the decor view, so
        // the city list and index stay empty until then.
        getWindow().getDecorView().postDelayed(() -> {
            cityList = new ArrayList<>();
            for (int i = 0; i < cities.length; i++) {
                MeiTuanBean cityBean = new MeiTuanBean();
                cityBean.setCity(cities[i]);
                cityList.add(cityBean);
            }
            // Sorts cityList in place before it is shown, so adapter rows, index letters and
            // sticky headers share one order.
            indexBar.getDataHelper().sortSourceDatas(cityList); //更新数据源。
            // this.adapter is the MeituanAdapter field; the parameter named adapter is the
            // distance adapter and is used only below.
            this.adapter.setData(cityList);
            this.adapter.notifyDataSetChanged();
            // pinyinBeans is the list the SuspensionDecoration was built with, so this fills both
            // the index bar's and the decoration's data.
            pinyinBeans.addAll(cityList); //需要传递没有tag的数据源
            indexBar.setmSourceDatas(pinyinBeans)
                    .invalidate();
            suspensionDecoration.setmDatas(pinyinBeans);
        }, 1000);
        //================距离城市列表数据显示===============
        distanceList = new ArrayList<>();
        for (int i = 0; i < distanceOptions.length; i++) {
            distanceList.add(distanceOptions[i]);
        }
        // Replaces the distance adapter's data with distanceList, the list its click handler
        // reads; this runs at once, before the delayed city load.
        adapter.setNewData(distanceList);

    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }
}
