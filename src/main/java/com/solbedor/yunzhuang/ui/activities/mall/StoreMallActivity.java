/*
 * Mall home screen with a banner, a seckill strip with a countdown, and recommendation and
 * hot-goods lists inside a pull-to-refresh container. initViews colours the status bar, binds the
 * views, fills a shared placeholder list, and wires the three lists to adapters over that list.
 * Refresh and load-more end at once without loading anything, and among the clickable tiles only
 * open-shop and back take an action.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.OriginalBanner;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallGoodRecommendationAdapter;
import com.solbedor.yunzhuang.adapter.MallSeckillGoodsAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.SelectShopTypeActivity;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */
public class StoreMallActivity extends BaseActivity {

    //轮播Banner
    @BindView(R.id.banner)
    OriginalBanner banner;
    //插入的长图
    @BindView(R.id.iv_insertImg)
    ImageView ivInsertImg;
    //秒杀标题面板
    @BindView(R.id.iv_seckillTitleII)
    SuperTextView ivSeckillTitleII;
    //秒杀标题I
    @BindView(R.id.iv_seckillTitle)
    ImageView ivSeckillTitle;
    //秒杀时间面板
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    //秒杀商品列表
    @BindView(R.id.rv_seckillGoods)
    RecyclerView rvSeckillGoods;
    //秒杀区
    @BindView(R.id.cl_seckill)
    ConstraintLayout clSeckill;
    //商品推荐列表
    @BindView(R.id.rv_goodRecommendation)
    RecyclerView rvGoodRecommendation;
    //热门商品列表
    @BindView(R.id.rv_hotCommodity)
    RecyclerView rvHotCommodity;
    @BindView(R.id.st_hotCommodityTitle)
    SuperTextView stHotCommodityTitle;
    //热门商品广告区
    @BindView(R.id.ll_advertisingLayout)
    LinearLayout llAdvertisingLayout;
    //热门商品广告图 1
    @BindView(R.id.iv_imgI)
    ImageView ivImgI;
    //热门商品广告图 3
    @BindView(R.id.iv_imgIII)
    ImageView ivImgIII;
    //热门商品广告图 2
    @BindView(R.id.iv_imgII)
    ImageView ivImgII;
    //热门商品广告图 4
    @BindView(R.id.iv_imgIV)
    ImageView ivImgIV;
    @BindView(R.id.ll_columnLayout)
    LinearLayout llColumnLayout;
    //背景图
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.cl_topMain)
    ConstraintLayout clTopMain;

    @BindView(R.id.cl_openShop)
    ConstraintLayout clOpenShop;
    @BindView(R.id.cl_goodsShelf)
    ConstraintLayout clGoodsShelf;
    @BindView(R.id.cl_pointsMall)
    ConstraintLayout clPointsMall;
    @BindView(R.id.cl_videoShop)
    ConstraintLayout clVideoShop;

    //刷新、加载更多控件
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    //返回
    @BindView(R.id.st_back)
    ImageView stBack;
    //搜索框
    @BindView(R.id.st_searchFrame)
    SuperTextView stSearchFrame;
    //购物车
    @BindView(R.id.st_shoppingCart)
    ImageView stShoppingCart;
    @BindView(R.id.cl_goodRecommendation)
    ConstraintLayout clGoodRecommendation;

    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;


    private MallSeckillGoodsAdapter seckillAdapter;
    private MallGoodRecommendationAdapter recommendationAdapter;

    //秒杀商品、商品推荐、热门商品数据
    private List<String> goodsList = new ArrayList<>();

    /**
     * Appends ten empty strings, so each list shows ten placeholder items. The list is not cleared
     * first, so a second call would leave twenty.
     */
    private void initGoodsList() {
        for (int i = 0; i < 10; i++) {
            goodsList.add("");
        }
    }

    /**
     * All three adapters wrap the same goodsList instance, so a change to that list affects every
     * list once its adapter is notified.
     */
    private void initRecyclerViews() {
        //刷新控件监听
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        //倒计时View启动
        countdownView.start(7200000);

        //秒杀绑定适配器
        rvSeckillGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        seckillAdapter = new MallSeckillGoodsAdapter(R.layout.mall_seckill_goods_item_layout, goodsList);
        rvSeckillGoods.setAdapter(seckillAdapter);

        //商品推荐绑定适配器
        rvGoodRecommendation.setLayoutManager(new GridLayoutManager(this, 2));
        recommendationAdapter = new MallGoodRecommendationAdapter(R.layout.mall_goods_recommendation_item_layout, goodsList, Filter.GOOD_RECOMMENDATION);
        rvGoodRecommendation.setAdapter(recommendationAdapter);

        //热门商品绑定适配器
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHotCommodity.setLayoutManager(manager);
        // Reassigns the recommendationAdapter field, so afterwards it holds the hot-commodity
        // adapter. The recommendation adapter set above stays reachable only through
        // rvGoodRecommendation.
        recommendationAdapter = new MallGoodRecommendationAdapter(R.layout.mall_goods_recommendation_item_layout, goodsList, Filter.HOT_COMMODITY);
        // Set before setAdapter, because RecyclerView's setHasStableIds throws once the adapter
        // has registered observers.
        recommendationAdapter.setHasStableIds(true);
        rvHotCommodity.setAdapter(recommendationAdapter);

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        refreshLayout.finishLoadMore();
    }

    //刷新
    private void refresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //沉浸状态栏颜色
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mall_theme));
        // Binding must come before initGoodsList and initRecyclerViews, since the latter uses the
        // bound RecyclerViews and refresh layout.
        ButterKnife.bind(this);
        // Filling the list first means each adapter starts with the ten placeholder items.
        initGoodsList();
        initRecyclerViews();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_mall;
    }

    @Override
    protected boolean isContentFullScreen() {
        // Full-screen content without a title bar, as the layout supplies its own back, search and
        // cart row.
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @OnClick({R.id.cl_openShop, R.id.cl_goodsShelf, R.id.cl_pointsMall, R.id.cl_videoShop, R.id.st_back, R.id.cl_goodRecommendation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_openShop:
                // The toast appears only when the stored seller flag is exactly "1". Any other
                // value opens shop-type selection, including an absent key, for which SPUtils
                // returns an empty string.
                if (SPUtils.getInstance().getString("user_seller_start").equals("1")) {
                    ToastUtils.showLong("您已有店铺");
                    return;
                }
                ActivityUtils.startActivity(this, SelectShopTypeActivity.class);
                break;
            // The goods-shelf, points-mall and video-shop tiles break without acting, and
            // cl_goodRecommendation has no case at all, so clicks on these four do nothing.
            case R.id.cl_goodsShelf:
                break;
            case R.id.cl_pointsMall:
                break;
            case R.id.cl_videoShop:
                break;
            case R.id.st_back:
                // Closes this screen and returns to the previous one on the back stack.
                finish();
                break;
        }
    }
}
