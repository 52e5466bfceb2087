/*
 * Shows the member's shopping cart grouped by shop and lets the user select items, either to
 * delete them (edit mode) or to check out items from a single shop; when the cart is empty it
 * shows a recommended-goods grid instead. initData binds the views, looks up the title button,
 * wires every listener and the cart adapter in setupListeners, then calls loadCartList. Each
 * successful load replaces cartList, which select-all, counting, deleting and checkout all walk by
 * shop and then by item. editMode, toggled by the title button, decides what the bottom button
 * does. The activity listens on the default EventBus so a payment-success event closes it and a
 * String event recounts the checked items.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MallHomeGoodsAdapter;
import com.solbedor.yunzhuang.adapter.ShoppingCartAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.MallHomeGoodsListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryMemberCartListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车列表
 */
public class ShoppingCartActivity extends BaseNormalTitleActivity {

    /**
     * Cart list; when the cart is empty it also hosts the empty layout, whose go-shopping button
     * and recommend list are looked up inside it.
     */
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerview;
    @BindView(R.id.cb_allSelect)
    CheckBox cbAllSelect;
    /**
     * Single bottom button whose click ends in onViewClicked: it deletes in edit mode and checks
     * out otherwise.
     */
    @BindView(R.id.st_cutBtn)
    SuperTextView stCutBtn;
    /**
     * Bottom bar, hidden while the cart is empty and shown again once items load.
     */
    @BindView(R.id.cl_bottomMainLayout)
    LinearLayout clBottomMainLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Recomputed from zero on each non-empty load by summing the item count of every shop, e.g.
     * shops with 2 and 3 items give 5.
     */
    private int totalGoodsCount;   //当前商品的总数量

    /**
     * Set only by countCheckedGoods and later read into the delete confirmation message.
     */
    private int checkedGoodsCount; //勾选中的商品数量

    /**
     * One entry per shop, each with its own item list; replaced by the server data on each
     * successful load.
     */
    private List<QueryMemberCartListInfoBody> cartList = new ArrayList<>();

    private ShoppingCartAdapter cartAdapter;

    private MallHomeGoodsAdapter recommendAdapter;  //推荐相关商品列表的Adpater

    /**
     * Toggled by the title button; onViewClicked reads it to choose between deleting and checking
     * out.
     */
    private boolean editMode = false;   //默认false:非编辑模式  true:编辑模式

    private SuperTextView rightCommitBtn;   //头部右侧的编辑按钮

    /**
     * Looked up again inside the empty layout on every load that returns an empty cart.
     */
    private SuperTextView goShoppingBtn; //去逛逛按钮

    private CustomRecyclerView recommendRecyclerView;


    /**
     * 删除购物车商品
     */
    private void deleteCartGoods() {
        HttpClient.Builder.createRelease().deleteCartItem(SPUtils.getInstance().getString("token"),
                JsonUtils.mallCartBody(selectedCartIds)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", true) {
            @Override
            public void onSuccess(Object response, String message) {
                try {
                    // Clears the sent ids and reloads, so the list, the title count and the
                    // visibility of the controls match the cart left on the server.
                    selectedCartIds.clear();
                    loadCartList(); //然后再次加载购物车列表
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts the items flagged as checked across every shop and shows the number on the bottom
     * button, e.g. one of two items in shop A plus one item in shop B gives 2; a null or empty
     * cart gives 0.
     */
    private void countCheckedGoods() {
        checkedGoodsCount = 0;
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                for (int j = 0; j < cartList.get(i).getCartList().size(); j++) {

                    if (cartList.get(i).getCartList().get(j).isGoodsCheck()) {
                        checkedGoodsCount++;
                    }

                }
            }
        }

        if (editMode) {
            stCutBtn.setText("" + checkedGoodsCount + ")");
        } else {
            stCutBtn.setText("" + checkedGoodsCount + ")");
        }

    }

    /**
     * Must run after ButterKnife binding and after rightCommitBtn is looked up, since every
     * listener below dereferences those views.
     */
    private void setupListeners() {
        // Gives the delete flow a fresh, empty id list before any click can reach onViewClicked.
        selectedCartIds = new ArrayList<>();
        selectedCartIds.clear();

        rightCommitBtn.setVisibility(View.VISIBLE);
        rightCommitBtn.setText("");
        rightCommitBtn.setTextColor(ContextCompat.getColor(this, R.color.black));
        // Leaving edit mode restores a filled button style; entering it switches to an outlined
        // style with a stroke. The flag flips in both branches, so the next bottom-button click
        // follows the new mode.
        rightCommitBtn.setOnClickListener(v -> {
            if (editMode) {
                rightCommitBtn.setText("");
                stCutBtn.setText("");

                editMode = false;
                stCutBtn.setTextColor(Color.parseColor("#FFFFFF"));
                stCutBtn.setSolid(Color.parseColor("#1CB3CA"));

            } else {
                rightCommitBtn.setText("");
                stCutBtn.setText("");

                stCutBtn.setTextColor(Color.parseColor("#1CB3CA"));
                stCutBtn.setSolid(Color.parseColor("#FFFFFF"));
                stCutBtn.setStrokeColor(Color.parseColor("#1CB3CA"));
                stCutBtn.setStrokeWidth(1.0f);

                editMode = true;

            }

        });

        //全选按钮监听
        cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Copies the checkbox state to every shop flag and every item flag, then redraws the
            // whole list with one notifyDataSetChanged; checkedGoodsCount is not recomputed here.
            try {
                //勾选店铺标题按钮
                if (cartList != null && cartList.size() > 0) {
                    for (int j = 0; j < cartList.size(); j++) {
                        if (isChecked) {
                            cartList.get(j).setShopCheck(true);
                        } else {
                            cartList.get(j).setShopCheck(false);
                        }
                        for (QueryMemberCartListInfoBody.CartListBean goods : cartList.get(j).getCartList()) {
                            goods.setGoodsCheck(isChecked);
                        }

                    }
                    cartAdapter.notifyDataSetChanged();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Both branches reload the cart; an empty cart also resets pageIndex to 1 so the
        // recommendation list starts again from its first page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (cartList.size() == 0) {
                pageIndex = 1;
                loadCartList(); //购物车仍为空时会重新加载推荐列表
            } else {
                loadCartList();
            }
            // Closes the refresh indicator after 500 ms, whether or not the request has answered
            // by then.
            refreshLayout.finishRefresh(500);
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; loadCartList fills it through setNewData.
        cartAdapter = new ShoppingCartAdapter(R.layout.item_shopping_cart_layout, null);
        recyclerview.setAdapter(cartAdapter);
        recyclerview.showContentView();

    }


    /**
     * 加载购物车列表数据
     */
    private void loadCartList() {

        // Fetches the cart for the stored token and user id and handles the reply on the main
        // thread. Code 200 leads to the empty or filled state, any other code shows the error
        // view, and a network error only resets the title. Exceptions inside onNext are caught and
        // printed.
        HttpClient.Builder.createRelease().queryMemberCartList(SPUtils.getInstance().getString("token"),
                JsonUtils.switchCityBody(SPUtils.getInstance().getString("user_id"))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<List<QueryMemberCartListInfoBody>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo<List<QueryMemberCartListInfoBody>> baseInfo) {
                try {
                    if (baseInfo.getCode() == 200) {
                        // Every later walk over the cart, such as select-all, counting, delete and
                        // checkout, uses this new list.
                        cartList = baseInfo.getData();

                        // For an empty cart, hides the edit button, the bottom bar and its button,
                        // shows the empty layout, and fills its recommendation grid.
                        if (cartList.size() <= 0) {
                            stCutBtn.setVisibility(View.GONE);
                            rightCommitBtn.setVisibility(View.GONE);
                            clBottomMainLayout.setVisibility(View.GONE);

                            setTitleBold("", true);

                            recyclerview.setEmptyView(R.layout.comment_cart_layout);
                            recyclerview.showEmptyView();  //显示空页面
                            goShoppingBtn = recyclerview.findViewById(R.id.mStvGoShopping);
                            recommendRecyclerView = recyclerview.findViewById(R.id.recyclerViewLike);
                            setupRecommendList(recommendRecyclerView, goShoppingBtn); //设置推荐列表数据

                        } else {
                            // Reset before summing so repeated loads do not add onto the previous
                            // total.
                            totalGoodsCount = 0;
                            stCutBtn.setVisibility(View.VISIBLE);
                            rightCommitBtn.setVisibility(View.VISIBLE);
                            clBottomMainLayout.setVisibility(View.VISIBLE);

                            // Shows the controls again, which matters after a load that had
                            // returned an empty cart.
                            cartAdapter.setNewData(cartList); //加载列表数据
                            //加载成功后计算商品的总数量，并显示出来
                            for (int i = 0; i < baseInfo.getData().size(); i++) {
                                // Adds each shop's item count, so the title shows the number of
                                // cart lines, not their quantities.
                                totalGoodsCount += baseInfo.getData().get(i).getCartList().size();
                            }
                            setTitleBold("" + totalGoodsCount + ")", true);

                        }

                    } else {
                        recyclerview.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "");
                        recyclerview.showErrorView();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only the title is reset; the list keeps whatever it was showing.
                setTitleBold("", true);

            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @OnClick(R.id.st_cutBtn)
    public void onViewClicked() {
        // In edit mode, collects the ids of checked items, requires at least one, and confirms
        // before deleting. Otherwise it builds purchase lines for the checked items and allows
        // checkout only when they all come from one shop.
        if (editMode) {
            //先判断是否至少选择了一个商品
            if (cartList != null && cartList.size() > 0) {
                // Cleared first so ids from an earlier click are not sent again.
                selectedCartIds.clear();
                for (int i = 0; i < cartList.size(); i++) {
                    for (int j = 0; j < cartList.get(i).getCartList().size(); j++) {

                        if (cartList.get(i).getCartList().get(j).isGoodsCheck()) {
                            selectedCartIds.add(String.valueOf(cartList.get(i).getCartList().get(j).getId()));
                        }

                    }
                }

                if (selectedCartIds.size() <= 0) {
                    PushToast.getInstance().show("", "请至少选择一个需要删除的商品");
                    return;
                }

            }

            // Non-cancelable, so only the two buttons close it; the positive one dismisses it and
            // starts deleteCartGoods.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage("确定要删除这" + checkedGoodsCount + "");
            builder.setNegativeButton("", (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton("", (dialog, which) -> {
                dialog.dismiss();
                deleteCartGoods();

            });
            builder.setCancelable(false).create().show();

        } else {
            List<GoodsBuyListInfo> buyList = new ArrayList<>();
            List<Integer> shopIds = new ArrayList<>();
            // shopId holds the shop of the latest checked item. lastShopId records the last shop
            // added, so a shop is added once while the walk stays inside it. E.g. checked items in
            // shop 7 (twice) and shop 9 give shopIds [7, 9], which the size check below rejects.
            int shopId = 0, lastShopId = 0;
            buyList.clear();
            shopIds.clear();

            //1.首先判断是否至少勾选了一个商品
            if (cartList != null && cartList.size() > 0) {
                for (int i = 0; i < cartList.size(); i++) {
                    for (int j = 0; j < cartList.get(i).getCartList().size(); j++) {

                        if (cartList.get(i).getCartList().get(j).isGoodsCheck()) {
                            GoodsBuyListInfo buyListInfo = new GoodsBuyListInfo();
                            buyListInfo.setGoodsId(String.valueOf(cartList.get(i).getCartList().get(j).getGoodsId()));
                            buyListInfo.setGoodsSkuId(String.valueOf(cartList.get(i).getCartList().get(j).getGoodsSkuId()));
                            buyListInfo.setGoodsQuantity(String.valueOf(cartList.get(i).getCartList().get(j).getGoodsQuantity()));
                            buyList.add(buyListInfo);

                            //获取单前的shopId
                            shopId = cartList.get(i).getShopId();
                            if (lastShopId != shopId) {
                                shopIds.add(shopId);
                                lastShopId = shopId;
                            }

                        }

                    }
                }

                // No item is checked, so nothing is sent.
                if (shopIds.size() == 0) {
                    PushToast.getInstance().show("", "请至少勾选一个商品");
                    return;
                }

                // Checked items span two or more shops; checkout stops.
                if (shopIds.size() > 1) {
                    PushToast.getInstance().show("", "不能同时结算两个或以上的店铺商品");
                    shopIds.clear();
                    return;
                }

                // A sku id of "-1" is turned into null before the list goes to the order page;
                // shopId is then the one shop found above.
                for (int i = 0; i < buyList.size(); i++) {
                    if (buyList.get(i).getGoodsSkuId().equals("-1")) {
                        buyList.get(i).setGoodsSkuId(null);
                    }
                }

                //2.都没问题后，传递数据集合
                JumpUtil.openPlaceOrder(this, "" + shopId, buyList);

            }

        }

    }


    /**
     * A payment-success event closes the cart.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent finishEvent) {
        //支付成功后，就必须finish掉此Activity
        finish();
    }

    //收到字符串消息时重新统计勾选的商品数量
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(String msg) {
        // Any String posted to the default bus while the activity is registered triggers a
        // recount.
        countCheckedGoods();

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding and the title-button lookup come before setupListeners, which uses them, and the
        // first load comes last, once the adapter exists.
        ButterKnife.bind(this);
        rightCommitBtn = findViewById(R.id.st_rightCommit);

        setupListeners();

        loadCartList();

    }

    /**
     * Cart item ids as strings; refilled by onViewClicked before the confirm dialog and cleared
     * after a successful delete.
     */
    List<String> selectedCartIds = new ArrayList<>();

    /**
     * 购物车为空时，推荐的相关商品列表
     */
    private void setupRecommendList(CustomRecyclerView mRecyclerViewLike, SuperTextView goShoppingBtn) {
        // Resets paging to the first page and opens the main activity with 3 from the go-shopping
        // button. It shows recommendations in a two-column grid and loads them with type 2000,
        // which replaces the data.
        pageIndex = 1;

        goShoppingBtn.setOnClickListener(v -> JumpUtil.openMainActivity(this, 3));

        mRecyclerViewLike.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new MallHomeGoodsAdapter(R.layout.mall_home_goods_item_layout, null, Filter.GOODS_RECOMMENDATION);
        mRecyclerViewLike.setAdapter(recommendAdapter);
        mRecyclerViewLike.showContentView();

        loadRecommendGoods(pageIndex, 2000, mRecyclerViewLike);

    }


    /**
     * 加载购物车为空时的推荐商品数据
     */
    private void loadRecommendGoods(int pageIndex, int loadType, CustomRecyclerView recyclerView) {
        // Requests one page of popular goods, 30 per page, for the given page number. Type 2000
        // replaces the grid or shows a placeholder when there are no records; type 2001 appends
        // records and ends load-more, or marks that no more data is left. The pageIndex parameter
        // shadows the field of the same name.
        HttpClient.Builder.createRelease().queryPopularGoods(SPUtils.getInstance().getString("token"),
                JsonUtils.newListPageBody("30", String.valueOf(pageIndex)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<MallHomeGoodsListInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo<MallHomeGoodsListInfoBody> baseInfo) {
                try {
                    if (baseInfo.getCode() == 200) {
                        switch (loadType) {
                            case 2000:
                                if (baseInfo.getData().getRecords().size() == 0) {
                                    recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "");
                                    recyclerView.showEmptyView();
                                } else {
                                    recommendAdapter.setNewData(baseInfo.getData().getRecords()); //加载列表数据
                                }
                                break;

                            case 2001:
                                // The append path also checks the records for null before adding
                                // them; the replace path above reads their size directly.
                                if (baseInfo.getData().getRecords() != null && baseInfo.getData().getRecords().size() > 0) {

                                    recommendAdapter.addData(baseInfo.getData().getRecords());
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                                break;
                        }

                    } else {
                        // A non-200 code and a network error both show the error view on the
                        // recycler view passed in, not on the cart list.
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "");
                        recyclerView.showErrorView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "");
                recyclerView.showErrorView();

            }

            @Override
            public void onComplete() {

            }
        });

    }


}
