/*
 * Shows one shop's page: on start it binds the views, requests the shop detail with the stored
 * token, and on the main thread fills the name, cover and avatar and builds three tabbed fragments
 * for home, goods and new arrivals. The parsed shop, shopInfo, is shared state: the tab fragments
 * receive its id and shopType, and the shop and search clicks use its id, so those two clicks do
 * nothing until the response has arrived. Tab titles grow and turn bold for the selected page.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPagerAdapter;
import com.solbedor.yunzhuang.base.BaseDialogImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.esthetics.fragment.LifeAestheticsGoodsFragment;
import com.solbedor.yunzhuang.ui.activities.esthetics.fragment.LifeAestheticsHomeFragment;
import com.solbedor.yunzhuang.ui.activities.esthetics.fragment.LifeAestheticsShangXinFragment;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LifeAestheticsActivity extends BaseDialogImmersiveActivity {

    @BindView(R.id.civ_userHeader)
    CircleImageView civUserHeader;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.mImgFin)
    ImageView mImgFin;
    @BindView(R.id.mImgCoVer)
    ImageView mImgCoVer;
    @BindView(R.id.mStvShopName)
    SuperTextView mStvShopName;
    @BindView(R.id.st_searchFrame)
    SuperTextView stSearchFrame;
    @BindView(R.id.ic_shoppingcart)
    ImageView icShoppingcart;

    /**
     * Null until the shop-detail response is parsed; each click handler that needs the shop id
     * checks it first.
     */
    private LifeAestheticsEntityModel shopInfo;

    private MyPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;


    /**
     * Runs the request on an io thread and delivers the result on the main thread, because
     * onSuccess writes to views.
     */
    private void loadShopInfo() {

        HttpClient.Builder.createRelease().queryMidiShopDetail(
                SPUtils.getInstance().getString("token"),
                JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object result, String msg) {

                        try {

                            // Turns the untyped result into JSON text with Gson and then parses
                            // that text into the shop model.
                            shopInfo = ParseUtils.parseObject(new Gson().toJson(result), LifeAestheticsEntityModel.class);
                            mStvShopName.setText(shopInfo.shopName);
                            // The tabs are built only after the shop arrives, since each fragment
                            // needs the shop id and type.
                            setupViewPager(shopInfo.id,shopInfo.shopType);

                            // shopLogo holds JSON text; its path is appended to the secure CDN
                            // base, and the same picture goes into both the cover and the round
                            // avatar with different load types.
                            if (!TextUtils.isEmpty(shopInfo.shopLogo)) {
                                ShopPicturesInfoBody model = JSON.parseObject(shopInfo.shopLogo, ShopPicturesInfoBody.class);
                                ImageUtils.loadImageByType(LifeAestheticsActivity.this, UrlContants.cdnUrlSecure + model.path, mImgCoVer, 5);
                                ImageUtils.loadImageByType(LifeAestheticsActivity.this, UrlContants.cdnUrlSecure + model.path, civUserHeader, 2);
                            }

                        } catch (Exception e) {
                            // Any failure in parsing or binding is only printed; if parsing
                            // throws, shopInfo stays null and the tabs are never built.
                            e.printStackTrace();
                        }


                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_aesthetics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding comes first because the response callback writes into the bound fields.
        ButterKnife.bind(this);
        loadShopInfo();

    }

    /**
     * Each call makes new fragment and title lists and a new adapter; titles pair by index with
     * the three fragments.
     */
    private void setupViewPager(int shopId,int shopType) {

        String[] titleArray = new String[]{"首页", "商品", "上新"};

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.clear();
        titles.clear();

        fragments.add(LifeAestheticsHomeFragment.newInstance(shopId,shopType));
        fragments.add(LifeAestheticsGoodsFragment.newInstance(shopId,shopType));
        fragments.add(LifeAestheticsShangXinFragment.newInstance(shopId,shopType));

        for (int i = 0; i < titleArray.length; i++) {
            titles.add(titleArray[i]);
        }

        adapter = new MyPagerAdapter(getSupportFragmentManager(), LifeAestheticsActivity.this, fragments, titles);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        // Tab 0 is styled as selected here because the listener below reacts only to later page
        // changes.
        tabLayout.getTitleView(0).setTextSize(18f);
        tabLayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Restyles every tab on each selection; for position 1, tab 1 becomes 18sp bold
                // while tabs 0 and 2 return to 16sp normal.
                for (int i = 0; i < titleArray.length; i++) {
                    if (position == i) {
                        tabLayout.getTitleView(i).setTextSize(18f);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(16f);
                        tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.mLinIntentShop, R.id.st_searchFrame, R.id.mImgFin, R.id.ic_shoppingcart})
    public void onViewClicked(View view) {
        // Shop and search need the loaded shop id and are ignored before it arrives; cart and
        // close work at once.
        switch (view.getId()) {
            case R.id.mLinIntentShop:
                if (shopInfo!=null){
                    JumpUtil.openStoreWholesale(LifeAestheticsActivity.this,shopInfo.id);
                }
                break;
            case R.id.st_searchFrame:
                if (shopInfo!=null){
                    JumpUtil.openStoreSearchGoods(LifeAestheticsActivity.this,shopInfo.id);
                }
                break;
            case R.id.ic_shoppingcart:
                JumpUtil.openShoppingCart(LifeAestheticsActivity.this);
                break;
            case R.id.mImgFin:
                finish();
                break;
            default:
        }
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }
}
