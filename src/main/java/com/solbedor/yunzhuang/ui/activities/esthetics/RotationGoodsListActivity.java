/*
 * Shows a two-column goods list opened from a carousel item, using the title, picture and
 * goodsIdList extras of its intent. The picture extra sets the header background first; each
 * response may replace it with the first goods item's advertisement picture. Refresh and load-more
 * both call loadGoodsList, and every successful response replaces the adapter's whole list.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 类的作用: 轮播跳转的商品列表
 */
public class RotationGoodsListActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mImgRotationBg)
    ImageView mImgRotationBg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.CustomRecyclerViewList)
    CustomRecyclerView CustomRecyclerViewList;
    private RotationGoodsListAdapter adapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_rotation_goods_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleBold(getIntent().getStringExtra("title"), false);

        // The list and refresh listeners must exist before refreshData, which touches
        // refreshLayout and whose response fills the adapter.
        setupRefreshAndList();

        refreshData();


        // A missing picture extra or an empty array makes this throw; the error is printed and the
        // header is left for the response to fill.
        try {
            List<MallPicturesInfoBody> pictureBeanList = JSON.parseArray(getIntent().getStringExtra("picture"), MallPicturesInfoBody.class);
            ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + pictureBeanList.get(0).getPath(), mImgRotationBg, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupRefreshAndList() {

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());

        //设置两列网格布局
        CustomRecyclerViewList.setLayoutManager(new GridLayoutManager(this, 2));
        // BaseQuickAdapter starts with an empty list when given null data.
        adapter = new RotationGoodsListAdapter(R.layout.mall_home_goods_item_layout, null);
        CustomRecyclerViewList.setAdapter(adapter);
    }

    private void refreshData() {
        // pageIndex goes back to 1 here and up by one on load-more; loadGoodsList passes pageIndex
        // <= 1 as the observer's third argument.
        pageIndex = 1;
        loadGoodsList();
        // Ends the refresh animation after 500 ms, whether or not the request has returned.
        refreshLayout.finishRefresh(500);
    }

    private void loadMoreData() {
        pageIndex++;
        loadGoodsList();

        refreshLayout.finishLoadMore(500);
    }

    private void loadGoodsList() {


        // The body is built from the goodsIdList extra; the token is read from shared preferences.
        HttpClient.Builder.createRelease().queryGoodsByIds(
                SPUtils.getInstance().getString("token"), JsonUtils.queryGoodsListBody(getIntent().getStringExtra("goodsIdList")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", pageIndex <= 1) {
                    @Override
                    public void onSuccess(Object result, final String msg) {
                        try {
                            // The untyped result goes to JSON with Gson and is parsed as a list of
                            // goods records.
                            List<RotationGoodsListEntityModel> model = ParseUtils.parseList(new Gson().toJson(result), RotationGoodsListEntityModel.class);
                            // A non-empty response replaces the header with the first record's
                            // advertisement picture, when it has one.
                            if (model.size() > 0) {
                                List<MallPicturesInfoBody> pictureBeanList = JSON.parseArray(model.get(0).advertisementPicture, MallPicturesInfoBody.class);
                                if (pictureBeanList != null && !pictureBeanList.isEmpty()) {
                                    ImageUtils.loadImageByType(RotationGoodsListActivity.this, UrlContants.cdnUrlSecure + pictureBeanList.get(0).getPath(), mImgRotationBg, 1);
                                }
                            }
                            // setNewData replaces the whole list; an empty response clears it,
                            // while a parse failure leaves the old rows in place.
                            adapter.setNewData(model);
                        } catch (Exception e) {
                            Log.d("BaseAndroid", "==" + e.toString() + "\n" + e.getMessage());
                            e.printStackTrace();
                        }

                    }
                });


    }
}
