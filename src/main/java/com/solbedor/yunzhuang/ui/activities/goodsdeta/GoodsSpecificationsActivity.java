/*
 * Shows a bottom-sheet screen where the user picks a goods specification combination and a
 * quantity, then either adds the item to the cart or opens the place-order screen. initData binds
 * views, reads the goods id from the intent, registers this activity as the selector's listener
 * and loads the specification detail. The response fills the price and stock views and gives the
 * attribute groups and SKU list to ShoppingSelectView. Each onSelected callback updates
 * per-attribute maps and, once every name in attributeNames has a value, matches the chosen index
 * strings against each SKU's comma-separated goodsSpecIds to find the SKU id, stock and prices.
 * The confirm click checks the loaded data, selection, stock and quantity before submitting, and a
 * payment-success EventBus event closes the screen.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseDialogImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSpecAttributeListEntityModel;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSpecificationsEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.gpodsview.OnSelectedListener;
import com.solbedor.yunzhuang.widgets.gpodsview.ShoppingSelectView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 规格选择
 */
public class GoodsSpecificationsActivity extends BaseDialogImmersiveActivity implements OnSelectedListener {

    @BindView(R.id.mImgQuXiao)
    ImageView mImgQuXiao;

    @BindView(R.id.iv_goodsImg)
    ImageView ivGoodsImg;

    @BindView(R.id.st_goodsTitle)
    SuperTextView stGoodsTitle;

    @BindView(R.id.st_stockCount)
    SuperTextView stStockCount;

    @BindView(R.id.rv_newskuView)
    ShoppingSelectView rvNewSkuView;


    @BindView(R.id.st_reduceCount)
    ImageView stReduceCount;

    @BindView(R.id.st_selectCount)
    SuperTextView stSelectCount;

    @BindView(R.id.st_addCount)
    ImageView stAddCount;

    @BindView(R.id.st_sure)
    SuperTextView stSure;
    @BindView(R.id.mStvPicTitle)
    SuperTextView mStvPicTitle;
    @BindView(R.id.st_redPriceDiscount)
    SuperTextView st_redPriceDiscount;
    @BindView(R.id.layout_discount)
    LinearLayout layout_discount;
    @BindView(R.id.mStvSpecificationsData)
    SuperTextView mStvSpecificationsData;

    @BindView(R.id.st_grayPrice)
    SuperTextView st_grayPrice;
    @BindView(R.id.view_bg)
    View view_bg;
    /**
     * Null until the detail request's onNext assigns it; the confirm click and the SKU lookup in
     * onSelected both test for null first.
     */
    private GoodsSpecificationsEntityModel goodsSpecifications;
    /**
     * Maps an attribute name to the selected value index as a string, or to "" after a deselect;
     * an empty or missing entry marks that attribute as not chosen.
     */
    private Map<String, String> selectedValueMap;
    /**
     * Maps an attribute name to the chosen display value, used only to build the selection summary
     * text.
     */
    private Map<String, String> selectedLabelMap;
    /**
     * Selected index strings in attributeNames order, rebuilt only when every attribute is chosen
     * and cleared on any deselect; the confirm click treats an empty list as no selection.
     */
    private List<String> selectedValues;

    /**
     * Filled in the response handler in the same order as the attribute groups; onSelected checks
     * completeness and builds its lists in this order.
     */
    private List<String> attributeNames;//规格属性
    /**
     * Flattened list with one single-entry map per attribute option (name to value) across all
     * groups.
     */
    private List<Map<String, String>> attributeValueMaps;//档案属性对应值
    /**
     * Alternates name and label, e.g. ["Color","Red","Size","L"], which join turns into
     * "Color,Red,Size,L".
     */
    private List<String> selectedSummaryList;
    /**
     * "" means no SKU matched; the confirm click attaches it to the order item only when
     * non-empty.
     */
    private String selectedSkuId = "";
    /**
     * Parsed from the matched SKU's inventory string, with "" or "-1" turned into 0.
     */
    private int selectedSkuInventory;//规格库存
    private String goodsId;
    /**
     * Starts at 1; the reduce button keeps it at 1 or more, and the upper limit is checked only on
     * confirm.
     */
    private int quantity = 1;
    /**
     * Result of the last isSameSpecSet comparison; cleared when a value is deselected.
     */
    private boolean skuAvailable = false;

    /**
     * The order matters: views must be bound before initData sets the selector listener, and the
     * lists must exist before the response handler appends to attributeNames.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initLists();
        initData();
        loadGoodsDetail();
        st_grayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线
        st_grayPrice.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Posts the stored token and a body built from goodsId, runs the call on an I/O thread and
     * handles the result on the main thread, showing progress on subscribe and hiding it on error
     * or completion.
     */
    private void loadGoodsDetail() {
        HttpClient.Builder.createRelease().queryGoodsSpecDetail(SPUtils.getInstance().getString("token"), JsonUtils.memberInfoIdBody(goodsId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<GoodsSpecificationsEntityModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgress();
            }

            @Override
            public void onNext(BaseInfo<GoodsSpecificationsEntityModel> data) {
                // Any exception while filling the views is printed and stops the rest of the
                // setup, so the UI can be partly filled while goodsSpecifications is already
                // assigned.
                try {

                    Log.e("cje>>>", data.getData().toString());
                    goodsSpecifications = data.getData();
                    mStvPicTitle.setText("¥" + goodsSpecifications.salePrice);
                    stGoodsTitle.setText(goodsSpecifications.name);
                    stStockCount.setText("库存" + goodsSpecifications.inventory + goodsSpecifications.inventoryUnit);

                    /*属性历史价*/
                    double discountRate = goodsSpecifications.getDiscountRate();//优惠比例
                    double vipPrice = goodsSpecifications.getVipPrice();//会员售价
                    double salePrice = goodsSpecifications.salePrice;//销售价

                    // Example: sale 100, VIP 90, rate 0.9 hides the struck-through price and shows
                    // "¥90.0" in the discount row.
                    if (discountRate > 0 && vipPrice > 0 && vipPrice < salePrice) {//有会员优惠 隐藏划线价 显示优惠价
                        st_grayPrice.setVisibility(View.GONE);
                        layout_discount.setVisibility(View.VISIBLE);
                        st_redPriceDiscount.setText("¥" + vipPrice);
                    } else {
                        layout_discount.setVisibility(View.GONE);
                        // The market price is shown struck through only when it is above the sale
                        // price; e.g. market 120 and sale 100 show "¥120.0", while market 100
                        // makes it INVISIBLE, which keeps its space.
                        if (goodsSpecifications.getMarketPrice() <= 0 || goodsSpecifications.getMarketPrice() <= goodsSpecifications.salePrice) {
                            st_grayPrice.setVisibility(View.INVISIBLE);
                        } else {
                            st_grayPrice.setVisibility(View.VISIBLE);
                            st_grayPrice.setText("¥" + goodsSpecifications.getMarketPrice());
                        }
                    }

                    // Goods with spec groups hide the goods-level stock; onSelected shows the
                    // per-SKU stock once every attribute is chosen.
                    if (goodsSpecifications.goodsSpecAttrInfoList != null && goodsSpecifications.goodsSpecAttrInfoList.size() > 0) {
                        stStockCount.setVisibility(View.GONE);
                    } else {
                        stStockCount.setVisibility(View.VISIBLE);
                    }
                    // pictures arrives as a JSON string; only the first entry's path, appended to
                    // the CDN base, is loaded as the thumbnail.
                    List<MallPicturesInfoBody> pictures = JSON.parseArray(goodsSpecifications.pictures, MallPicturesInfoBody.class);

                    List<String> atributeNames = new ArrayList<>();
                    attributeValueMaps = new ArrayList<>();
                    for (int i = 0; goodsSpecifications.goodsSpecAttrInfoList != null && i < goodsSpecifications.goodsSpecAttrInfoList.size(); i++) {//添加规格名称集合
                        atributeNames.add(goodsSpecifications.goodsSpecAttrInfoList.get(i).attrName);
                        /*规格属性数据填充*/
                        for (int j = 0; j < goodsSpecifications.goodsSpecAttrInfoList.get(i).goodsSpecAttributeList.size(); j++) {
                            Map<String, String> map = new HashMap<>();
                            map.put(
                                    goodsSpecifications.goodsSpecAttrInfoList.get(i).goodsSpecAttributeList.get(j).attributeName,
                                    goodsSpecifications.goodsSpecAttrInfoList.get(i).goodsSpecAttributeList.get(j).attributeValue
                            );
                            attributeValueMaps.add(map);
                        }
                    }
                    if (pictures != null && pictures.size() > 0) {
                        ImageUtils.loadImageByType(GoodsSpecificationsActivity.this, UrlContants.cdnUrlSecure + pictures.get(0).getPath(), ivGoodsImg, 1);
                    }
                    // The selector view builds its options from these groups and SKUs and reports
                    // user picks back through onSelected.
                    rvNewSkuView.setSpecsAndSkus(goodsSpecifications.goodsSpecAttrInfoList, goodsSpecifications.goodsSkuList);


                    // Appends the group names that onSelected uses to decide when every attribute
                    // has a value.
                    for (int i = 0; goodsSpecifications.goodsSpecAttrInfoList != null && i < goodsSpecifications.goodsSpecAttrInfoList.size(); i++) {
                        attributeNames.add(goodsSpecifications.goodsSpecAttrInfoList.get(i).attrName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onComplete() {
                hideProgress();
            }
        });
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

    /**
     * Must run before the response handler or any selection callback, since both write to these
     * collections.
     */
    private void initLists() {
        selectedValues = new ArrayList<>();
        selectedValues.clear();
        selectedValueMap = new HashMap<>();
        selectedLabelMap = new HashMap<>();
        selectedSummaryList = new ArrayList<>();
        attributeNames = new ArrayList<>();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-down exit animation for every close path, including the payment event
        // and cart success.
        overridePendingTransition(0, R.anim.activity_down_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the payment-success subscriber only receives
        // events while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTitle(GoodsSpecAttributeListEntityModel goods) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_specifications;
    }


    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }


    /**
     * Cancel and the dimmed background both close the sheet; the other ids adjust the quantity or
     * confirm.
     */
    @OnClick({R.id.mImgQuXiao, R.id.st_reduceCount, R.id.st_addCount, R.id.st_sure, R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImgQuXiao:
            case R.id.view_bg:
                finish();
                overridePendingTransition(0, R.anim.activity_down_out);
                break;
            case R.id.st_reduceCount://减count
                // Keeps the quantity at 1 or more; pressing reduce at 1 does nothing.
                if (quantity != 1) {
                    quantity--;
                    stSelectCount.setText("" + quantity);
                }
                break;
            case R.id.st_addCount://加count
                // No cap here; for goods with specs, the confirm click rejects a quantity above
                // the SKU's stock.
                quantity++;
                stSelectCount.setText("" + quantity);
                break;
            case R.id.st_sure://跳转下单页面
                try {
                    if (goodsSpecifications == null) {
                        PushToast.getInstance().show("", "商品数据异常，请您稍后再试！");
                        return;
                    }
                    List<GoodsBuyListInfo> goodsBuyList = new ArrayList<>();
                    goodsBuyList.clear();
                    GoodsBuyListInfo goodsBuyListInfo = new GoodsBuyListInfo();
                    goodsBuyListInfo.setGoodsId(goodsSpecifications.id + "");
                    // Goods without specs send only the goods id and quantity, because
                    // selectedSkuId stays "".
                    if (!TextUtils.isEmpty(selectedSkuId)) {
                        goodsBuyListInfo.setGoodsSkuId(selectedSkuId);
                    }
                    goodsBuyListInfo.setGoodsQuantity(String.valueOf(quantity));
                    goodsBuyList.add(goodsBuyListInfo);


                    // Goods without spec groups are checked only against goods-level inventory;
                    // goodsType 1 from the intent adds to the cart with an empty spec id, and any
                    // other value opens place-order with the shop id.
                    if (goodsSpecifications.goodsSpecAttrInfoList == null || goodsSpecifications.goodsSpecAttrInfoList.size() <= 0) {
                        if (goodsSpecifications.inventory > 0) {
                            if (getIntent().getIntExtra("goodsType", 0) == 1) {
                                submitOrder(getIntent().getStringExtra("id"),getIntent().getStringExtra("shopId"),"");
                            } else {
                                JumpUtil.openPlaceOrder(GoodsSpecificationsActivity.this, goodsSpecifications.shopId + "", goodsBuyList);
                            }
                            break;
                        } else {
                            PushToast.getInstance().show("", "库存不足");
                            return;
                        }
                    }
                    // Empty until every attribute has been chosen at least once, and emptied again
                    // on any deselect.
                    if (selectedValues.size() <= 0) {
                        PushToast.getInstance().show("", "请选择规格");
                        return;
                    }
                    // False when the chosen combination matched no SKU or a value was deselected.
                    if (!skuAvailable) {
                        PushToast.getInstance().show("", "当前规格库存不足,请选择其他规格");
                        return;
                    }
                    // A matched SKU whose inventory was "", "-1" or 0 ends up here.
                    if (selectedSkuInventory <= 0) {
                        PushToast.getInstance().show("", "当前规格库存不足,请选择其他规格");
                        return;
                    }
                    // Example: stock 3 with quantity 4 is rejected; quantity 3 passes.
                    if (quantity > selectedSkuInventory) {
                        PushToast.getInstance().show("", "当前购买数量大于库存哦！没有那么多库存哦！");
                        return;
                    }
                    // Same routing as the no-spec branch, but the cart request carries the matched
                    // SKU id.
                    if (getIntent().getIntExtra("goodsType", 0) == 1){
                        submitOrder(getIntent().getStringExtra("id"),getIntent().getStringExtra("shopId"),selectedSkuId);
                    }else {
                        JumpUtil.openPlaceOrder(GoodsSpecificationsActivity.this, goodsSpecifications.shopId + "", goodsBuyList);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Priority 1 runs this before lower-priority subscribers on the same event, closing the sheet
     * once payment succeeds.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent messageEven) {
        finish();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the intent has extras; the id falls back to the given default when the "id" key
        // is missing.
        goodsId = bundle.getString("id", "000000000000");
        rvNewSkuView.setOnSelectedListener(this);
    }

    /**
     * Sends the token, stored user id, goods, shop and spec ids with the current quantity; on
     * success it closes the sheet and shows the server message.
     */
    private void submitOrder(String goodsId, String shopId, String goodsSpecId) {
        HttpClient.Builder.createRelease().addCartItem(SPUtils.getInstance().getString("token"),
                JsonUtils.addToCartBody(goodsId, shopId, SPUtils.getInstance().getString("user_id"), goodsSpecId, String.valueOf(quantity)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//后面的代码执行在主线程
                .subscribe(new RxObserver(GoodsSpecificationsActivity.this, "", true) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            GoodsSpecificationsActivity.this.finish();
                            PushToast.getInstance().show("", msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Recomputed on every selection; it keeps its last value when attributeNames is empty, because
     * the loop does not run.
     */
    private boolean allSpecsSelected = true;

    @Override
    public void onSelected(String attributeName, String selectedValue, int selectedValueIndex, boolean fromAlter) {
        if (fromAlter) {
            selectedValueMap.put(attributeName, selectedValueIndex + "");
            selectedLabelMap.put(attributeName, selectedValue);
        } else {
            selectedValueMap.put(attributeName, "");
            selectedLabelMap.put(attributeName, "");
        }
        selectedValueMap.entrySet();
        // Stops at the first attribute without a value, so one missing name is enough to set the
        // flag false.
        for (int i = 0; i < attributeNames.size(); i++) {
            if (TextUtils.isEmpty(selectedValueMap.get(attributeNames.get(i)))) {
                allSpecsSelected = false;
                break;
            } else {
                allSpecsSelected = true;
            }
        }
        // Runs before the deselect return, so the selector refreshes which options are enabled in
        // both cases.
        rvNewSkuView.updateEnabledStates(attributeName, selectedValueIndex + "", fromAlter);
        // Clearing a value hides the "已选" summary, clears skuAvailable, selectedSkuId and
        // selectedValues, and returns before any SKU lookup.
        if (!fromAlter) {
            skuAvailable = false;
            selectedSkuId = "";
            selectedValues.clear();
            mStvSpecificationsData.setVisibility(View.GONE);
            mStvSpecificationsData.setText("");
            return;
        }
        if (allSpecsSelected) {


            // Rebuilt from scratch in attributeNames order, so earlier picks never leave stale
            // entries.
            selectedValues.clear();
            selectedSummaryList.clear();
            for (int i = 0; i < attributeNames.size(); i++) {
                selectedSummaryList.add(attributeNames.get(i));
                selectedSummaryList.add(selectedLabelMap.get(attributeNames.get(i)));
                selectedValues.add(selectedValueMap.get(attributeNames.get(i)));

            }
            stStockCount.setVisibility(View.VISIBLE);

            mStvSpecificationsData.setVisibility(View.VISIBLE);
            mStvSpecificationsData.setText("已选：" + join(selectedSummaryList, ','));
            if (goodsSpecifications != null && goodsSpecifications.goodsSkuList != null && goodsSpecifications.goodsSkuList.size() > 0) {
                // Only SKUs with as many spec ids as selected values are compared; the first match
                // sets the SKU id, stock and prices and stops the scan.
                for (int i = 0; i < goodsSpecifications.goodsSkuList.size(); i++) {
                    // Example: goodsSpecIds "2,0" gives ["2","0"], which matches selected
                    // ["0","2"] because the order is ignored.
                    List<String> specList = splitSpecIds(goodsSpecifications.goodsSkuList.get(i).goodsSpecIds);
                    if (selectedValues.size() == specList.size()) {
                        skuAvailable = isSameSpecSet(selectedValues, specList);
                        if (skuAvailable) {
                            selectedSkuId = goodsSpecifications.goodsSkuList.get(i).id + "";
                            if (!TextUtils.isEmpty(goodsSpecifications.goodsSkuList.get(i).inventory) && !goodsSpecifications.goodsSkuList.get(i).inventory.equals("-1")) {
                                selectedSkuInventory = Integer.parseInt(goodsSpecifications.goodsSkuList.get(i).inventory);
                            } else {
                                selectedSkuInventory = 0;
                            }
                            stStockCount.setText("库存" + selectedSkuInventory + "件");
                            mStvPicTitle.setText("¥" + goodsSpecifications.goodsSkuList.get(i).salePrice);
                            //属性历史价
                            double discountRate = goodsSpecifications.getDiscountRate();//优惠比例
                            double vipPrice = goodsSpecifications.goodsSkuList.get(i).getVipPrice();//会员售价
                            double salePrice = goodsSpecifications.goodsSkuList.get(i).salePrice;//销售价
                            double marketPrice = goodsSpecifications.goodsSkuList.get(i).marketPrice;//市场价



                            if (discountRate > 0 && vipPrice > 0 && vipPrice < salePrice) {//有会员优惠 隐藏划线价 显示优惠价
                                st_grayPrice.setVisibility(View.GONE);
                                layout_discount.setVisibility(View.VISIBLE);
                                st_redPriceDiscount.setText("¥" + vipPrice);
                            } else {
                                layout_discount.setVisibility(View.GONE);
                                if (marketPrice <= 0 || marketPrice <= salePrice) {
                                    st_grayPrice.setVisibility(View.INVISIBLE);
                                } else {
                                    st_grayPrice.setVisibility(View.VISIBLE);
                                    st_grayPrice.setText("¥" + marketPrice);
                                }
                            }
                            break;
                        } else {
                            // Written for each same-size SKU that does not match; a later match
                            // overwrites it with the real stock.
                            stStockCount.setText("库存" + 0 + "件");
                        }
                    }

                }
            }

        }

    }


    /**
     * 判断两个列表是否包含相同的元素（不考虑顺序）
     *
     * @param list1 期望的列表（已选）
     * @param list2 比较的列表（sku规格id产出）
     */
    private static boolean isSameSpecSet(List<String> list1, List<String> list2) {
        // Compares the lists as multisets: each item of list1 must remove a distinct equal item
        // from the copy.
        if (list1.size() != list2.size()) {
            return false;
        }
        // Counts are compared too. ["1","1"] does not match ["1","2"].
        List<String> remaining = new ArrayList<>(list2);
        for (String item : list1) {
            // remove(Object) drops only the first equal element, so an item that is absent or
            // already used up returns false.
            if (!remaining.remove(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends the flag after every element and then cuts the last character; e.g. ["a","b"] with
     * ',' gives "a,b", and an empty list gives "".
     */
    public static String join(List list, char flag) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i));
            str.append(flag);
        }
        return list.isEmpty() ? "" : str.toString().substring(0, str.toString().length() - 1);
    }

    /*分割规格id*/
    private List<String> splitSpecIds(String specIds) {
        // String.split drops trailing empty strings, so "1,2," yields ["1","2"], while an empty
        // middle part such as "1,,2" keeps an "" element.
        return Arrays.asList(specIds.split(","));
    }


}
