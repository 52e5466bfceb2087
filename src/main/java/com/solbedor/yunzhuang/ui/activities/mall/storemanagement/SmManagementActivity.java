/*
 * Shows a store's goods in three status tabs, one InSaleFragment each, and tells them through
 * EventBus what to list. The search box, the sort toggle and the category popup each update one
 * piece of shared state: searchKeyword, sortDescending or categoryId. Each then posts a single
 * InSaleRefreshEvent carrying all three values, so every event holds the latest value of each.
 * initData binds the views, builds the fragments, wires up the tabs and search box, and then
 * requests the categories for the popup. The popup and its adapter are built on the first filter
 * click and reused after that.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.GoodsFliterSelectAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.GoodsFliter;
import com.solbedor.yunzhuang.model.events.InSaleRefreshEvent;
import com.solbedor.yunzhuang.model.response.GoodsCategoryListInfoBody;
import com.solbedor.yunzhuang.ui.fragment.mall.InSaleFragment;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ViewUtils;
import com.solbedor.yunzhuang.widgets.pop.PopFliterGoods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class SmManagementActivity extends BaseNormalTitleActivity {
    RecyclerView filterRecyclerView;
    Context context;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.st_addGoods)
    SuperTextView stAddGoods;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.iv_l)
    ImageView iv_l;
    @BindView(R.id.tv_asc)
    TextView tv_asc;
    @BindView(R.id.et_searchFrame)
    EditText et_searchFrame;

    /**
     * Tab titles in the same order as the fragments built in initFragments; the title at index i
     * labels the fragment at index i.
     */
    private final String[] statusTitles = {"出售中", "售空", "已下架"};

    /* 管理碎片 */
    private List<Fragment> mFragments = new ArrayList<>();

    /* magicIndicator引入 */
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();

    /* 分类ID & 搜索关键字 */
    private String categoryId = "", searchKeyword = "";

    /**
     * Starts empty and is cleared and refilled when the category request succeeds. Its first
     * entry is then a made-up "全部商品" item with only a name set.
     */
    private List<GoodsCategoryListInfoBody> categoryList = new ArrayList<>();
    /**
     * Built from categoryList on the first filter click and null until then, which is why
     * loadCategories checks it before notifying it.
     */
    private GoodsFliterSelectAdapter goodsFilterAdapter;
    /**
     * Created once in showFilterPopup and shown again on later clicks, so the adapter and its
     * selection flags persist between openings.
     */
    PopupWindow filterPopup = null;
    /**
     * Sort toggle state, false at start; it is sent as the value of the single "saleTime" filter
     * entry.
     */
    boolean sortDescending = false;

    /**
     * 初始化碎片
     */
    private void initFragments() {
        // Each fragment gets its position, 0, 1 or 2, which is the same index its title has in
        // statusTitles.
        InSaleFragment fragment = new InSaleFragment(0);
        mFragments.add(fragment);
        InSaleFragment fragment1 = new InSaleFragment(1);
        mFragments.add(fragment1);
        InSaleFragment fragment2 = new InSaleFragment(2);
        mFragments.add(fragment2);
    }

    private void initIndicatorAndSearch() {
        /* 初始化导航栏与碎片页的切换 */
        ViewUtils.initMagicIndicator(this, fragmentContainerHelper, statusTitles, magicIndicator, mFragments, false, null, true, 14, "#333333", "#1CB3CA", true, "ScaleTransitionPagerTitleView", true);
        // Shows the fragment at index 0, so the first tab's content is visible before any tab is
        // tapped.
        ViewUtils.showFragment(this, mFragments, 0, false, null);

        /* 设置监听搜索框 */
        et_searchFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so an edit that only adds or removes outer spaces gives the same
                // keyword, and an empty box gives "". An event is still posted on every edit,
                // always with the current sort flag.
                searchKeyword = s.toString().trim();
                postRefreshEvent();
            }
        });
    }

    /**
     * Runs once from initData. Only a response code of 200 refills categoryList. Other codes and
     * errors are ignored and leave the list as it was.
     */
    private void loadCategories() {
        HttpClient.Builder.createJava()
                .queryGoodsCategories(SPUtils.getInstance().getString("token"), JsonUtils.mallParentIdBody("0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<GoodsCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<List<GoodsCategoryListInfoBody>> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            GoodsCategoryListInfoBody g = new GoodsCategoryListInfoBody();
                            g.setCategoryName("全部商品");
                            // Cleared before adding so that a repeated success does not stack a
                            // second placeholder. For example, 5 categories from the server give 6
                            // entries, with the placeholder at index 0.
                            categoryList.clear();
                            categoryList.add(g);
                            categoryList.addAll(baseInfo.getData());
                            // If the popup has not been opened yet there is no adapter;
                            // showFilterPopup later builds it from the already filled list.
                            if (goodsFilterAdapter != null) {
                                goodsFilterAdapter.notifyDataSetChanged();
                            }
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
     * Also reached through the binding class, which attaches the listeners. R.id.rl flips the sort
     * order, and R.id.v_click opens the category popup below rl_filter.
     */
    @OnClick({R.id.st_addGoods, R.id.rl, R.id.v_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_addGoods:
                // 商家_添加商品
                ActivityUtils.startActivity(SmAddGoodsHavedVideoActivity.class);
                // Both return and break end the method here, because nothing follows the switch.
                return;
            case R.id.rl:
                //顺序倒序
                sortDescending = !sortDescending;
                tv_asc.setText(sortDescending ? "倒序" : "顺序");
                if (sortDescending) {
                    PushToast.getInstance().show("", "按上架商品时间进行展示");
                } else {
                    PushToast.getInstance().show("", "按最新上架商品进行展示");
                }
                postRefreshEvent();

                break;
            case R.id.v_click:
                showFilterPopup(rl_filter);

                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_business_commodity_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to run first, because the later steps use magicIndicator, et_searchFrame and
        // the other bound fields.
        ButterKnife.bind(this);

        setTitleBold("商品管理", true);

        // Fragments must exist before the indicator setup, which receives mFragments.
        initFragments();

        initIndicatorAndSearch();

        loadCategories();
    }

    /**
     * The first call builds the popup, its list and its callbacks. Every call swaps iv_l's image
     * and shows the popup below v, and the dismiss listener sets the image back.
     */
    private void showFilterPopup(View v) {
        getWindow().getAttributes();
        iv_l.setImageResource(R.mipmap.quxiao);
        if (filterPopup == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_fileter_goods, null);
            popView.setBackgroundColor(getResources().getColor(R.color.white));
            filterPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterRecyclerView = popView.findViewById(R.id.rv_filter);
            filterRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            goodsFilterAdapter = new GoodsFliterSelectAdapter(R.layout.item_fliter_gg, categoryList);
            goodsFilterAdapter.setSelectCallback(new PopFliterGoods.selectCallback() {
                @Override
                public void onSelect(int position) {
                    // Clears the selection flag on every entry except the tapped one. For example,
                    // tapping position 2 of 4 resets 0, 1 and 3; the tapped entry's flag is not
                    // changed here.
                    List<GoodsCategoryListInfoBody> datalist = goodsFilterAdapter.getData();
                    for (int i = 0; i < datalist.size(); i++) {
                        if (position != i) {
                            datalist.get(i).setIsselect(false);
                        }
                    }
                    goodsFilterAdapter.notifyDataSetChanged();
                    // The tapped entry's id becomes the filter. For position 0, the placeholder,
                    // loadCategories set no id, so the value is whatever GoodsCategoryListInfoBody
                    // holds when none is set.
                    categoryId = "" + goodsFilterAdapter.getData().get(position).getId();
                    postRefreshEvent();
                    // Dismissing runs the dismiss listener, which restores iv_l's image.
                    filterPopup.dismiss();
                }
            });
            filterRecyclerView.setAdapter(goodsFilterAdapter);
            // Being focusable with a background drawable set lets outside touches and the back key
            // close the popup.
            filterPopup.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.color_1CB3CA));
            filterPopup.setBackgroundDrawable(dw);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_l.setImageResource(R.mipmap.img_s);
                }
            });
        }
        filterPopup.showAsDropDown(v, 0, 0, Gravity.START);
        filterPopup.update();
    }

    /**
     * Posts one InSaleRefreshEvent with the current category, the keyword and a single "saleTime"
     * entry holding the sort toggle's current state.
     */
    private void postRefreshEvent() {
        // A new list for each call, so lists in events posted earlier are not touched by later
        // changes here.
        GoodsFliter goodsFilter = new GoodsFliter("saleTime", sortDescending);
        List<GoodsFliter> filterList = new ArrayList<>();
        filterList.add(goodsFilter);
        EventBus.getDefault().post(new InSaleRefreshEvent(categoryId, searchKeyword, filterList));
    }
}
