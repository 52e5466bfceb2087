/*
 * Builds a vertical product-option picker: for each spec attribute it adds a title TextView
 * followed by a FlowLayout of RadioButton chips, one per attribute value, each chip's id taken
 * from the value id. setData builds chips that are all enabled. setSpecsAndSkus also keeps the SKU
 * list and ties chip availability to stock: with one attribute a value is enabled only when some
 * SKU containing its id has positive inventory, and with several all start enabled and are kept in
 * buttons. updateEnabledStates, given the selected row's name and chip id, then enables or greys
 * the other rows' chips from SKU id lists and stock. Neither builder removes existing views, so
 * each call appends another set of rows.
 */
package com.solbedor.yunzhuang.widgets.gpodsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSkuListEntityModel;
import com.solbedor.yunzhuang.ui.activities.goodsdeta.goodsentity.GoodsSpecAttrInfoListEntityModel;
import com.solbedor.yunzhuang.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShoppingSelectView extends LinearLayout {
    /**
     * Set by setData or setSpecsAndSkus; it must be non-null before any build or
     * updateEnabledStates call, as size() is read first.
     */
    private  List<GoodsSpecAttrInfoListEntityModel> specAttrs;
    private OnSelectedListener listener;
    /**
     * Only setSpecsAndSkus assigns this; getView1 and updateEnabledStates iterate it, so they need
     * a non-null list from that call.
     */
    private List<GoodsSkuListEntityModel> skus;
    private Context context;


    /**
     * Sizes in dp, turned into pixels by dpToPx when views are built.
     */
    private int marginDp = 8;
    private int paddingDp = 0;
    private int itemHeightDp = 25;
    private int textSizeDp = 14;
    private int cornerRadiusDp = 8;
    private int buttonSpacingDp = 13;
    /**
     * Filled only by the multi-attribute branch of getView1; updateEnabledStates finds chips here
     * by id, so chips built by getView or the single-attribute branch are never updated.
     */
    private List<Button> buttons = new ArrayList<>();

    public ShoppingSelectView(Context context) {
        super(context);
        init( context);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        this.context=context;
    }
    /**
     * Returns true when both lists have equal size and every element of list1 occurs in list2;
     * order is ignored, and duplicates are not counted, so ["1","1"] also matches ["1","2"].
     */
    private static boolean sameElements(List<String> list1, List<String> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }

        for (String item : list1) {
            if (!list2.contains(item)) {
                return false;
            }
        }

        return true;
    }
    /**
     * Builds one title and one FlowLayout per attribute, with every chip enabled; an empty list
     * adds nothing.
     */
    public void getView() {
        if (specAttrs.size() <= 0)
            return;
        for (int i = 0;i<specAttrs.size();i++){
            TextView title = new TextView(context);
            LinearLayout.LayoutParams titleLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );

            int dpMargin = dpToPx(context, marginDp);
            // The same name becomes the FlowLayout title, which the listener receives and
            // updateEnabledStates compares against attrName.
            title.setText(specAttrs.get(i).attrName);

            titleLayoutParams.setMargins(dpMargin, dpMargin, dpMargin, dpMargin);
            title.setLayoutParams(titleLayoutParams);
            title.setTextSize(14);
            title.setTextColor(Color.parseColor("#333333"));
            addView(title);
            FlowLayout flowLayout = new FlowLayout(context);
            flowLayout.setTitle(specAttrs.get(i).attrName);
            flowLayout.setPadding(dpToPx(context, paddingDp), 0, dpToPx(context, paddingDp), 0);
            // The listener is copied into each row now, so setOnSelectedListener must come before
            // the build to reach these rows.
            if (listener!=null) {
                flowLayout.setListener(listener);
            }
            for (int j = 0;j<specAttrs.get(i).goodsSpecAttributeList.size(); j++){
                String text = specAttrs.get(i).goodsSpecAttributeList.get(j).attributeValue;
                RadioButton   button = new RadioButton(context);
                LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                dpToPx(context, buttonSpacingDp);
                dpToPx(context, 5);
                // 20 dp sides and 5 dp top and bottom; at density 3, 20 dp gives 60 px.
                button.setPadding(dpToPx(context, 20), dpToPx(context, 5), dpToPx(context, 20), dpToPx(context, 5));
                // Copying the LinearLayout params keeps WRAP_CONTENT sizes in the
                // MarginLayoutParams that FlowLayout casts to.
                FlowLayout.MarginLayoutParams params = new FlowLayout.MarginLayoutParams(buttonLayoutParams);
                params.leftMargin = dpToPx(context, 10);
                params.rightMargin = dpToPx(context, 10);
                params.topMargin = dpToPx(context, 5);
                params.bottomMargin = dpToPx(context, 5);
                button.setLayoutParams(params);
                button.setTextSize(13);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundResource(R.drawable.goods_specifications_false);
                // A transparent button drawable hides the radio circle, so the chip shows only its
                // background.
                button.setButtonDrawable(android.R.color.transparent);
                button.setText(text);

                // The chip id is the value id; FlowLayout keys its checked state by it, and it is
                // what gets matched against SKU id lists.
                button.setId(specAttrs.get(i).goodsSpecAttributeList.get(j).id);
                flowLayout.addView(button);

            }
            addView(flowLayout);
        }
    }
    public void getView1() {
        if (specAttrs.size() <= 0)
            return;
        // With a single attribute, each chip starts disabled and grey and is enabled only when a
        // SKU lists its id and has inventory above 0.
        if (specAttrs.size()==1){
            for (int i = 0;i<specAttrs.size();i++){
                TextView title = new TextView(context);
                LinearLayout.LayoutParams titleLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );

                int dpMargin = dpToPx(context, marginDp);
                title.setText(specAttrs.get(i).attrName);

                titleLayoutParams.setMargins(dpMargin, dpMargin, dpMargin, dpMargin);
                title.setLayoutParams(titleLayoutParams);
                title.setTextSize(14);
                title.setTextColor(Color.parseColor("#333333"));
                addView(title);
                FlowLayout flowLayout = new FlowLayout(context);
                flowLayout.setTitle(specAttrs.get(i).attrName);
                flowLayout.setPadding(dpToPx(context, paddingDp), 0, dpToPx(context, paddingDp), 0);
                if (listener!=null) {
                    flowLayout.setListener(listener);
                }
                for (int j = 0;j<specAttrs.get(i).goodsSpecAttributeList.size(); j++){
                    String text = specAttrs.get(i).goodsSpecAttributeList.get(j).attributeValue;
                    RadioButton   button = new RadioButton(context);
                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    dpToPx(context, buttonSpacingDp);
                    dpToPx(context, 5);
                    button.setPadding(dpToPx(context, 20), dpToPx(context, 5), dpToPx(context, 20), dpToPx(context, 5));
                    FlowLayout.MarginLayoutParams params = new FlowLayout.MarginLayoutParams(buttonLayoutParams);
                    params.leftMargin = dpToPx(context, 10);
                    params.rightMargin = dpToPx(context, 10);
                    params.topMargin = dpToPx(context, 5);
                    params.bottomMargin = dpToPx(context, 5);
                    button.setLayoutParams(params);
                    button.setTextSize(13);
                    button.setGravity(Gravity.CENTER);
                    button.setTextColor( getResources().getColor(R.color.cutline));
                    button.setBackgroundResource(R.drawable.goods_specifications_gray);
                    button.setEnabled(false);
                    for (int m = 0;m<skus.size();m++) {

                        // SKU ids are compared as exact comma-separated tokens, so value 12
                        // matches "12" or "7,12" but not "112".
                        if (splitAttrIds(skus.get(m).goodsSpecIds).contains(""+specAttrs.get(i).goodsSpecAttributeList.get(j).id)){
                            if (StringUtils.toIntSafe(skus.get(m).inventory) >0) {
                                button.setBackgroundResource(R.drawable.goods_specifications_false);
                                button.setEnabled(true);
                                button.setTextColor(getResources().getColor(R.color.absolute_black));
                                // The first in-stock SKU is enough, so the search stops there.
                                break;
                            }

                        }
                    }

                    button.setButtonDrawable(android.R.color.transparent);
                    button.setText(text);

                    button.setId(specAttrs.get(i).goodsSpecAttributeList.get(j).id);
                    flowLayout.addView(button);

                }
                addView(flowLayout);

            }
        } else {
            for (int i = 0;i<specAttrs.size();i++){
                TextView title = new TextView(context);
                LinearLayout.LayoutParams titleLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );

                int dpMargin = dpToPx(context, marginDp);
                title.setText(specAttrs.get(i).attrName);

                titleLayoutParams.setMargins(dpMargin, dpMargin, dpMargin, dpMargin);
                title.setLayoutParams(titleLayoutParams);
                title.setTextSize(14);
                title.setTextColor(Color.parseColor("#333333"));
                addView(title);
                FlowLayout flowLayout = new FlowLayout(context);
                flowLayout.setTitle(specAttrs.get(i).attrName);
                flowLayout.setPadding(dpToPx(context, paddingDp), 0, dpToPx(context, paddingDp), 0);
                if (listener!=null) {
                    flowLayout.setListener(listener);
                }
                for (int j = 0;j<specAttrs.get(i).goodsSpecAttributeList.size(); j++){
                    String text = specAttrs.get(i).goodsSpecAttributeList.get(j).attributeValue;
                    RadioButton   button = new RadioButton(context);
                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    dpToPx(context, buttonSpacingDp);
                    dpToPx(context, 5);
                    button.setPadding(dpToPx(context, 20), dpToPx(context, 5), dpToPx(context, 20), dpToPx(context, 5));
                    FlowLayout.MarginLayoutParams params = new FlowLayout.MarginLayoutParams(buttonLayoutParams);
                    params.leftMargin = dpToPx(context, 10);
                    params.rightMargin = dpToPx(context, 10);
                    params.topMargin = dpToPx(context, 5);
                    params.bottomMargin = dpToPx(context, 5);
                    button.setLayoutParams(params);
                    button.setTextSize(13);
                    button.setGravity(Gravity.CENTER);
                    button.setBackgroundResource(R.drawable.goods_specifications_false);
                    button.setButtonDrawable(android.R.color.transparent);
                    button.setText(text);
                    button.setId(specAttrs.get(i).goodsSpecAttributeList.get(j).id);
                    flowLayout.addView(button);
                    buttons.add(button);
                }
                addView(flowLayout);
            }
        }

    }

    /**
     * Builds plain, always-enabled chips without SKUs, so updateEnabledStates has no chips to
     * change afterwards.
     */
    public void setData(List<GoodsSpecAttrInfoListEntityModel> specAttrs) {
        this.specAttrs = specAttrs;
        getView();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * Only rows whose attrName differs from name change; the selected row keeps its chips. Just
     * the one tag passed in is checked, so choices in other rows do not narrow the result. Returns
     * at once for one attribute or fewer.
     */
    public void updateEnabledStates(String name, String tag,boolean isSelect) {
        if (specAttrs.size()<=1)
            return;
        for (int i = 0;i<specAttrs.size();i++){
            if (!specAttrs.get(i).attrName.equals(name)){
                // On deselect, the chips of every other row are all re-enabled.
                if (!isSelect){
                    for (int k = 0;k<specAttrs.get(i).goodsSpecAttributeList.size();k++){
                        for (int j = 0;j<buttons.size();j++){
                            if (buttons.get(j).getId()==specAttrs.get(i).goodsSpecAttributeList.get(k).id){
                                buttons.get(j).setEnabled(true);
                                buttons.get(j).setTextColor(getResources().getColor(R.color.absolute_black));
                                buttons.get(j).setBackgroundResource(R.drawable.goods_specifications_false);
                                break;
                            }
                        }
                    }
                    continue;
                }
                // A value stays enabled only if a SKU whose ids include both tag and value id has
                // stock. Example: tag "7" and value 12 match a SKU with ids "12,7" or
                // "12,7,30".
                for (int k = 0;k<specAttrs.get(i).goodsSpecAttributeList.size();k++){
                    boolean isContinue=false;
                    List<String> idJoins =new ArrayList<>();
                    idJoins.add(tag);
                    idJoins.add(""+specAttrs.get(i).goodsSpecAttributeList.get(k).id);
                    for (int m = 0;m<skus.size();m++) {
                        // containsAll ignores order and extra ids, and tokens must match exactly,
                        // with no trimming of spaces.
                        if (splitAttrIds(skus.get(m).goodsSpecIds).containsAll(idJoins)){
                            if (StringUtils.toIntSafe(skus.get(m).inventory) >0) {
                                for (int j = 0;j<buttons.size();j++){
                                    if (buttons.get(j).getId()==specAttrs.get(i).goodsSpecAttributeList.get(k).id){
                                        buttons.get(j).setEnabled(true);
                                        buttons.get(j).setTextColor(getResources().getColor(R.color.absolute_black));
                                        buttons.get(j).setBackgroundResource(R.drawable.goods_specifications_false);
                                        break;
                                    }
                                }
                                isContinue=true;
                                break;
                            }
                        }
                    }
                    // No in-stock SKU combines this value with the tag, so its chip is disabled
                    // and greyed.
                    if (!isContinue){
                        for (int j = 0;j<buttons.size();j++){
                            if (buttons.get(j).getId()==specAttrs.get(i).goodsSpecAttributeList.get(k).id){
                                buttons.get(j).setEnabled(false);
                                buttons.get(j).setTextColor(getResources().getColor(R.color.cutline));
                                buttons.get(j).setBackgroundResource(R.drawable.goods_specifications_gray);
                                break;
                            }
                        }
                    }

                }
            }

        }

    }
    /**
     * Splits on commas into a fixed-size list; "12,7" gives ["12","7"], trailing empty tokens are
     * dropped, and a null string throws NullPointerException.
     */
    private List<String> splitAttrIds(String attrIds){
        return Arrays.asList(attrIds.split(","));

    }


    /**
     * Multiplies by screen density and adds 0.5 before truncating, rounding to the nearest pixel:
     * at density 2.75, 10 dp is 27.5 + 0.5, giving 28 px.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    /**
     * Stores both lists before building, because getView1 and later updateEnabledStates read the
     * SKU list.
     */
    public void setSpecsAndSkus(List<GoodsSpecAttrInfoListEntityModel> specAttrs, List<GoodsSkuListEntityModel> skus) {
        this.specAttrs = specAttrs;
        this.skus = skus;
        getView1();
    }

}
