/*
 * Lets the user pick values in one or two spec groups of a goods item and enter a price, market
 * price and stock for each resulting combination. Launch extras give the goods id, a discount rate
 * and, optionally, an earlier selection as JSON. loadSpecifications fills the group list from the
 * server, and restoreSelectedSpecs then re-marks the saved values and rows. Each
 * SpecificationSelectEvent or SpecificationSelectColorEvent makes updateSelectedSpecs rebuild the
 * rows, keeping what was typed into rows whose name survives. The confirm button checks every row
 * and posts a GoodsGGSelectEvent with the rows and the flat attribute list, then finishes.
 */
package com.solbedor.yunzhuang.ui.activities.editspecifications;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.specification.GoodsPriceInventoryAdapter;
import com.solbedor.yunzhuang.adapter.specification.GoodsSpecificationAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.GoodsPriceInventory;
import com.solbedor.yunzhuang.model.events.GoodsGGSelectEvent;
import com.solbedor.yunzhuang.model.events.SpecificationSelectColorEvent;
import com.solbedor.yunzhuang.model.events.SpecificationSelectEvent;
import com.solbedor.yunzhuang.model.querySpecInfoBody;
import com.solbedor.yunzhuang.model.request.GoodsSkuJsonListJsonBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.pop.PopGoodsAddSize;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑商品规格
 */
public class EditGoodsSpecificationsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.rv_specification)
    RecyclerView rvSpecification;
    @BindView(R.id.stv_edit)
    SuperTextView stvEdit;
    @BindView(R.id.rv_price_inventory)
    RecyclerView rvPriceInventory;
    @BindView(R.id.ll_price_inventory)
    LinearLayout llPriceInventory;
    @BindView(R.id.tv_sel)
    SuperTextView tvSel;

    /**
     * Holds the spec groups; the selection flags on its group beans are what updateSelectedSpecs
     * and restoreSelectedSpecs read and set.
     */
    private GoodsSpecificationAdapter specificationAdapter;
    /**
     * Shows the price rows; its getData is what the confirm button validates and posts.
     */
    private GoodsPriceInventoryAdapter priceInventoryAdapter;
    /**
     * Filled from the "id" extra in initData and sent, wrapped by JsonUtils.mallIdOnlyBody, to
     * load the spec groups.
     */
    private String goodsId = "";
    /**
     * 规格列表
     */
    private List<querySpecInfoBody> specList = new ArrayList<>();
    /**
     * 已选属性列表
     */
    private List<querySpecInfoBody.SpecAttributeValueListBean> selectedFirstValues = new ArrayList<>();
    /**
     * Selected values of the second spec group, filled only when the adapter holds exactly two
     * groups, while selectedFirstValues takes the first group's values.
     */
    private List<querySpecInfoBody.SpecAttributeValueListBean> selectedSecondValues = new ArrayList<>();
    /**
     * 折扣比例
     */
    private double discountRate = 0;
    /**
     * 规格是否为空
     */
    private boolean specEmpty = false;

    /**
     * One row per selected value or value pair; on each rebuild, rows are matched by name so that
     * ids, bar code, price and stock typed earlier carry over.
     */
    List<GoodsPriceInventory> priceInventoryList = new ArrayList<>();
    /**
     * Each selected value as an entry of spec attribute id, group name and value, plus an id that
     * updateSelectedSpecs copies over from the previous list when all three fields match.
     */
    List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> selectedSpecAttributes = new ArrayList<>();
    /**
     * 价格是否为空
     */
    private boolean priceEmpty = false;
    /**
     * 库存是否为空
     */
    private boolean inventoryEmpty = false;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_goods_specifications;
    }

    @Override
    protected void initData(Bundle bundle) {
        ButterKnife.bind(this);
        setTitleBold("编辑规格", true);

        // Must be read before initData(), because initPriceInventoryView passes discountRate to
        // the price adapter; it stays 0 when the extra is absent.
        discountRate = getIntent().getDoubleExtra("discounrRate", 0);
        initData();
    }

    /**
     * Registers for the selection events here and unregisters in onDestroy; both subscribers run
     * on the main thread because they update views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册事件
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.stv_edit, R.id.tv_sel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_edit:

                // A new popup is built on every tap with the current discount rate; only its
                // price/stock callback acts, writing the same three values into every row, e.g.
                // price 10 and stock 5 give all six rows of a 2 × 3 grid price 10 and stock 5.
                PopGoodsAddSize popGoodsAddSize = new PopGoodsAddSize(
                        this,
                        "",
                        2,
                        0
                );
                popGoodsAddSize.setDiscountRate(discountRate);
                popGoodsAddSize.setDeleteCallback(new PopGoodsAddSize.deleteCallback() {
                    @Override
                    public void onValueSubmitted(String s) {

                    }

                    @Override
                    public void onIndexSelected(int index) {

                    }

                    @Override
                    public void onPriceStockSubmitted(String price, String stock, String marketPrice) {
                        if (priceInventoryList != null && priceInventoryList.size() > 0 && !"[]".equals(priceInventoryList)) {
                            // Changes the row objects in place and then refreshes the list, so no
                            // rebuild is needed.
                            for (GoodsPriceInventory item : priceInventoryList) {
                                item.setMarketPrice(marketPrice);
                                item.setPrice(price);
                                item.setInventory(stock);
                            }
                            priceInventoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
                ShowPopUpUtils.showGoodsAddSizePopup(popGoodsAddSize);
                break;
            case R.id.tv_sel:
                // Reset on every tap so that a failure from an earlier tap does not block a later
                // one once the fields are filled.
                priceEmpty = false;
                inventoryEmpty = false;
                // Both lists must be non-empty; either one empty shows the same "请选择规格" toast and
                // keeps the screen open.
                if (selectedSpecAttributes == null || selectedSpecAttributes.size() <= 0) {
                    PushToast.getInstance().show("", "请选择规格");
                    return;
                }
                if (priceInventoryList == null || priceInventoryList.size() <= 0) {
                    PushToast.getInstance().show("", "请选择规格");
                    return;
                }
                // Rows are checked in order, and each row's price before its stock, so the first
                // gap decides the toast: if row 1 lacks only stock and row 2 lacks price, the
                // stock message shows.
                for (GoodsPriceInventory item : priceInventoryAdapter.getData()) {
                    if (TextUtils.isEmpty(item.getPrice())) {
                        priceEmpty = true;
                    }
                    if (priceEmpty) {
                        PushToast.getInstance().show("", "价格不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(item.getInventory())) {
                        inventoryEmpty = true;
                    }
                    if (inventoryEmpty) {
                        PushToast.getInstance().show("", "库存不能为空");
                        return;
                    }
                }
                // Sends the adapter's rows and the flat attribute list to the GoodsGGSelectEvent
                // subscriber, then closes the screen.
                GoodsGGSelectEvent goodsGGSelectEvent = new GoodsGGSelectEvent(priceInventoryAdapter.getData(), selectedSpecAttributes);
                Log.e("dev>>> size", selectedSpecAttributes.size() + " ");
                EventBus.getDefault().post(goodsGGSelectEvent);
                finish();
                break;
        }
    }


    /**
     * Both subscribers use the event only for logging and recompute everything from the adapters'
     * selection flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEvent(SpecificationSelectEvent specificationSelectEvent) {
        Log.e("dev>>> sel size", specificationSelectEvent.toString() + "");
        updateSelectedSpecs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEvent(SpecificationSelectColorEvent specificationSelectEvent) {
        Log.e("dev>>> sel color", specificationSelectEvent.toString() + "");
        updateSelectedSpecs();
    }


    /**
     * Works in three passes: collect the selected values per group, rebuild the price rows while
     * keeping earlier entries, then rebuild selectedSpecAttributes while keeping earlier ids. Only
     * one or two groups are handled. With any other group count, both switches do nothing, the
     * rows stay as they were and selectedSpecAttributes ends up empty.
     */
    private void updateSelectedSpecs() {
        selectedFirstValues.clear();
        selectedSecondValues.clear();
        List<querySpecInfoBody> datas = specificationAdapter.getData();

        /*************处理已选数据**************/
        switch (datas.size()) {
            case 1:
                // Preset values get only the group name. Custom values also get the group id as
                // their spec attribute id, because custom values such as those built in
                // restoreSelectedSpecs have none. Presets are added before custom values, which
                // fixes the row order.
                querySpecInfoBody spec1 = datas.get(0);
                List<querySpecInfoBody.SpecAttributeValueListBean> list = spec1.getSpecAttributeValueList();

                if (list != null && list.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean : list) {
                        if (itemBean.isSelect()) {
                            // Overwrites the value bean's name with the group name, so later
                            // getName calls on selected values return the group, not the value.
                            itemBean.setName(spec1.getName());
                            selectedFirstValues.add(itemBean);
                        }
                    }
                }
                List<querySpecInfoBody.SpecAttributeValueListBean> customizeList = spec1.getSpecAttributeValueListCustomize();

                if (customizeList != null && customizeList.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean : customizeList) {
                        if (itemBean.isSelect()) {
                            itemBean.setSpecAttributeId(spec1.getId());
                            itemBean.setName(spec1.getName());
                            selectedFirstValues.add(itemBean);
                        }
                    }
                }


                break;
            case 2:
                querySpecInfoBody spec11 = datas.get(0);
                List<querySpecInfoBody.SpecAttributeValueListBean> list11 = spec11.getSpecAttributeValueList();

                if (list11 != null && list11.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean : list11) {
                        if (itemBean.isSelect()) {
                            itemBean.setName(spec11.getName());
                            selectedFirstValues.add(itemBean);
                        }
                    }
                }

                List<querySpecInfoBody.SpecAttributeValueListBean> customizeList11 = spec11.getSpecAttributeValueListCustomize();

                if (customizeList11 != null && customizeList11.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean : customizeList11) {
                        if (itemBean.isSelect()) {
                            itemBean.setSpecAttributeId(spec11.getId());
                            itemBean.setName(spec11.getName());
                            selectedFirstValues.add(itemBean);
                        }
                    }
                }


                // The second group fills selectedSecondValues in the same way, only in the
                // two-group case.
                querySpecInfoBody spec12 = datas.get(1);
                List<querySpecInfoBody.SpecAttributeValueListBean> list12 = spec12.getSpecAttributeValueList();

                if (list12 != null && list12.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean : list12) {
                        if (itemBean.isSelect()) {
                            itemBean.setName(spec12.getName());
                            selectedSecondValues.add(itemBean);
                        }
                    }
                }

                List<querySpecInfoBody.SpecAttributeValueListBean> customizeList12 = spec12.getSpecAttributeValueListCustomize();

                if (customizeList12 != null && customizeList12.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean : customizeList12) {
                        if (itemBean.isSelect()) {
                            itemBean.setSpecAttributeId(spec12.getId());
                            itemBean.setName(spec12.getName());
                            selectedSecondValues.add(itemBean);
                        }
                    }
                }

                break;
        }


        /*************处理已选价格库存列表**************/
        //将已选 规格 属性 的父级规格 和 属性值 封装成 类
        List<GoodsPriceInventory> tempList = new ArrayList<>();
        switch (datas.size()) {
            case 1:
                if (selectedFirstValues.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean : selectedFirstValues) {

                        List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> specAttributeList = new ArrayList<>();
                        specAttributeList.add(new GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean(itemBean.getSpecAttributeId() + "", itemBean.getName(), itemBean.getValue()));

                        // The row name is the value in curly quotes; e.g. value S gives “S”. This
                        // name is the key used to find the matching old row below.
                        GoodsPriceInventory gpi = new GoodsPriceInventory(
                                "\u201c" + itemBean.getValue() + "\u201d",
                                "", "", "", "", specAttributeList
                        );
                        tempList.add(gpi);

                    }
                    // Each new row takes ids, bar code, stock, price and market price from the
                    // first old row with the same name. Rows without a match keep the empty
                    // strings set at construction, and old rows with no new match are dropped by
                    // the clear below.
                    if (priceInventoryList.size() > 0) {
                        for (int i = 0; i < tempList.size(); i++) {
                            for (int j = 0; j < priceInventoryList.size(); j++) {
                                if (tempList.get(i).getName().equals(priceInventoryList.get(j).getName())) {
                                    tempList.get(i).setGoodsId(priceInventoryList.get(j).getGoodsId());
                                    tempList.get(i).setGoodsSn(priceInventoryList.get(j).getGoodsSn());
                                    tempList.get(i).setId(priceInventoryList.get(j).getId());
                                    tempList.get(i).setBarCode(priceInventoryList.get(j).getBarCode());
                                    tempList.get(i).setInventory(priceInventoryList.get(j).getInventory());
                                    tempList.get(i).setPrice(priceInventoryList.get(j).getPrice());
                                    tempList.get(i).setMarketPrice(priceInventoryList.get(j).getMarketPrice());
                                    break;
                                }
                            }
                        }
                    }
                    priceInventoryList.clear();
                    priceInventoryList.addAll(tempList);
                    priceInventoryAdapter.setNewData(priceInventoryList);
                    llPriceInventory.setVisibility(View.VISIBLE);
                } else {
                    llPriceInventory.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Both groups need a selection. Rows are the cross product: for example, 2 colours
                // and 3 sizes give 6 rows named like “Red” + “S”. Otherwise the panel is hidden
                // and the old rows are removed from the list.
                if (selectedFirstValues.size() > 0 && selectedSecondValues.size() > 0) {
                    for (querySpecInfoBody.SpecAttributeValueListBean itemBean1 : selectedFirstValues) {
                        for (querySpecInfoBody.SpecAttributeValueListBean itemBean2 : selectedSecondValues) {

                            List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> specAttributeList2 = new ArrayList<>();
                            GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean specAttributeListBean2 = new GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean(
                                    itemBean2.getSpecAttributeId() + "",
                                    itemBean2.getName(), itemBean2.getValue()
                            );
                            // The first-group entry goes first, so each row's attribute list
                            // follows the same order as its name “A” + “B”.
                            specAttributeList2.add(new GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean(itemBean1.getSpecAttributeId() + "", itemBean1.getName(), itemBean1.getValue()));
                            specAttributeList2.add(specAttributeListBean2);

                            GoodsPriceInventory gpi = new GoodsPriceInventory(
                                    "\u201c" + itemBean1.getValue() + "\u201d + \u201c" + itemBean2.getValue() + "\u201d",
                                    "", "", "", "", specAttributeList2
                            );
                            tempList.add(gpi);

                        }
                    }

                    // Matching is on the exact name text, so a kept row needs the same pair in the
                    // same order; e.g. “Red” + “S” does not match “S” + “Red”.
                    if (priceInventoryList.size() > 0) {
                        for (int i = 0; i < tempList.size(); i++) {
                            for (int j = 0; j < priceInventoryList.size(); j++) {
                                if (tempList.get(i).getName().equals(priceInventoryList.get(j).getName())) {
                                    tempList.get(i).setGoodsId(priceInventoryList.get(j).getGoodsId());
                                    tempList.get(i).setGoodsSn(priceInventoryList.get(j).getGoodsSn());
                                    tempList.get(i).setId(priceInventoryList.get(j).getId());
                                    tempList.get(i).setBarCode(priceInventoryList.get(j).getBarCode());
                                    tempList.get(i).setInventory(priceInventoryList.get(j).getInventory());
                                    tempList.get(i).setPrice(priceInventoryList.get(j).getPrice());
                                    tempList.get(i).setMarketPrice(priceInventoryList.get(j).getMarketPrice());
                                    break;
                                }
                            }
                        }
                    }
                    priceInventoryList.clear();
                    priceInventoryList.addAll(tempList);

                    priceInventoryAdapter.setNewData(priceInventoryList);
                    llPriceInventory.setVisibility(View.VISIBLE);
                } else {
                    priceInventoryList.clear();
                    priceInventoryAdapter.setNewData(priceInventoryList);
                    llPriceInventory.setVisibility(View.GONE);
                }
                break;
        }


        // Flat list of all first-group selections followed by the second-group ones; second-group
        // values are added only when the first group has at least one selection.
        List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> tempSpecAttributes = new ArrayList<>();
        if (selectedFirstValues.size() > 0) {
            for (querySpecInfoBody.SpecAttributeValueListBean itemBean : selectedFirstValues) {
                tempSpecAttributes.add(new GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean(itemBean.getSpecAttributeId() + ""
                        , itemBean.getName(), itemBean.getValue()));

            }

            if (selectedSecondValues.size() > 0) {
                for (querySpecInfoBody.SpecAttributeValueListBean itemBean : selectedSecondValues) {
                    tempSpecAttributes.add(new GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean(itemBean.getSpecAttributeId() + ""
                            , itemBean.getName(), itemBean.getValue()));

                }

            }
        }

        /*************重新为 已选属性 赋值  ID**************/

        for (int s = 0; s < selectedSpecAttributes.size(); s++) {
            for (int t = 0; t < tempSpecAttributes.size(); t++) {
                // An old entry's id goes to every new entry equal in spec attribute id, group name
                // and value; e.g. a restored (7, Colour, Red, id 31) gives id 31 to the rebuilt
                // (7, Colour, Red), while new selections get no id here.
                if (selectedSpecAttributes.get(s).getSpecAttributeId().equals(tempSpecAttributes.get(t).getSpecAttributeId())
                        && selectedSpecAttributes.get(s).getAttributeName().equals(tempSpecAttributes.get(t).getAttributeName())
                        && selectedSpecAttributes.get(s).getAttributeValue().equals(tempSpecAttributes.get(t).getAttributeValue())
                ) {
                    tempSpecAttributes.get(t).setId(selectedSpecAttributes.get(s).getId());
                }
            }
        }

        // Replaced only after the matching loop, because that loop reads the old ids.
        selectedSpecAttributes.clear();
        selectedSpecAttributes.addAll(tempSpecAttributes);

    }

    /**
     * The launch intent must carry extras, as the bundle is used without a null check; both
     * adapters are created before loading because the network callback fills them.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        goodsId = bundle.getString("id", "");

        Log.e("dev>>>", goodsId + "");

        initSpecificationView();
        initPriceInventoryView();
        loadSpecifications();

    }

    /**
     * 初始化恢复数据
     */
    private void restoreSelectedSpecs() {
        // Runs only after the groups are in the adapter, since it matches against them; a saved
        // list that is null or empty leaves the screen unrestored.
        List<GoodsPriceInventory> gpi = ParseUtils.parseList(getIntent().getStringExtra("gpiList"), GoodsPriceInventory.class);

        List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> gsal = ParseUtils.parseList(
                getIntent().getStringExtra("selectGoodsSpecAttributeList"),
                GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean.class
        );

        if (gpi == null || gsal == null) {
            return;
        }
        if (gpi.size() == 0 || gsal.size() == 0) {
            return;
        }

        // For each saved entry, the first group whose name matches is used ("+ \"\"" turns a null
        // name into "null"). Every preset value with the same text is marked. If none matched, the
        // value is added to that group's custom list, flagged as added and selected. Entries whose
        // group is not found are not marked but are still kept in selectedSpecAttributes.
        for (int o = 0; o < gsal.size(); o++) {
            for (int k = 0; k < specificationAdapter.getData().size(); k++) {
                if ((specificationAdapter.getData().get(k).getName() + "").equals(gsal.get(o).getAttributeName())) {
                    boolean isCustomer = true;
                    for (int l = 0; l < specificationAdapter.getData().get(k).getSpecAttributeValueList().size(); l++) {
                        if (gsal.get(o).getAttributeValue().equals(specificationAdapter.getData().get(k).getSpecAttributeValueList().get(l).getValue())) {
                            specificationAdapter.getData().get(k).getSpecAttributeValueList().get(l).setSelect(true);
                            isCustomer = false;
                        }
                    }
                    if (isCustomer) {
                        querySpecInfoBody.SpecAttributeValueListBean specAttributeValueListBean = new querySpecInfoBody.SpecAttributeValueListBean();
                        specAttributeValueListBean.setValue(gsal.get(o).getAttributeValue());
                        specAttributeValueListBean.setAdd(true);
                        specAttributeValueListBean.setSelect(true);
                        specificationAdapter.getData().get(k).getSpecAttributeValueListCustomize().add(specAttributeValueListBean);

                    }
                    break;
                }
            }
        }

        // The saved lists are copied in as they are rather than recomputed, so saved ids and
        // prices show without an update pass.
        selectedSpecAttributes.clear();
        selectedSpecAttributes.addAll(gsal);
        priceInventoryList.clear();
        priceInventoryList.addAll(gpi);
        specificationAdapter.notifyDataSetChanged();


        // The panel is made visible only when rows were restored; otherwise its visibility is left
        // unchanged.
        priceInventoryAdapter.setNewData(gpi);
        if (priceInventoryAdapter.getData().size() > 0) {
            llPriceInventory.setVisibility(View.VISIBLE);
        }
    }


    private void initPriceInventoryView() {
        rvPriceInventory.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPriceInventory.setLayoutManager(linearLayoutManager);
        // Built over priceInventoryList and given the discount rate read earlier in initData.
        priceInventoryAdapter = new GoodsPriceInventoryAdapter(this, R.layout.item_gg_price_inventory, priceInventoryList);
        priceInventoryAdapter.setDiscount(discountRate);
        rvPriceInventory.setAdapter(priceInventoryAdapter);

    }

    private void initSpecificationView() {
        rvSpecification.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSpecification.setLayoutManager(linearLayoutManager);
        // Starts with no data; loadSpecifications supplies the groups.
        specificationAdapter = new GoodsSpecificationAdapter(this, R.layout.item_specification_goods, null);
        rvSpecification.setAdapter(specificationAdapter);
    }


    private void loadSpecifications() {
        // Sends the stored token with the goods id, runs the request on the io scheduler and
        // handles the result on the main thread, because it updates the adapters.
        HttpClient.Builder.createRelease()
                .querySpecInfoList(SPUtils.getInstance().getString("token"), JsonUtils.mallIdOnlyBody(goodsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object object, String response) {
                        try {
                            Gson gson = new Gson();
                            // The response object is turned back into JSON with Gson and parsed as
                            // a list of spec groups.
                            specList = ParseUtils.parseList(gson.toJson(object), querySpecInfoBody.class);
                            // When the server returns no groups, a single placeholder group named
                            // "规格" with no other fields set is shown instead, and specEmpty
                            // records that case.
                            if (specList == null || specList.size() <= 0 || "[]".equals(specList)) {
                                specEmpty = true;
                                querySpecInfoBody specInfoBody = new querySpecInfoBody();
                                specInfoBody.setName("规格");
                                specList = new ArrayList<>();
                                specList.add(specInfoBody);
                                specificationAdapter.setNewData(specList);
                            } else {
                                specEmpty = false;
                                specificationAdapter.setNewData(specList);
                            }

                            // Restoration waits for this response so the saved values can be
                            // matched to the loaded groups; any exception in parsing or restoring
                            // is only printed.
                            restoreSelectedSpecs();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
