/*
 * Binds each item of one shop's cart: first picture, name, price, quantity, optional spec text and
 * a selection checkbox. Checking or unchecking writes the item's goods flag and posts a count
 * event on the default EventBus. The plus and minus buttons send a quantity change request to the
 * server. The local quantity changes only when the response reports code 200. The request runs on
 * the io scheduler and its results arrive on the main thread. Completion triggers a full rebind of
 * this inner list so the new quantity is shown.
 */
package com.solbedor.yunzhuang.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryMemberCartListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车  内层adapter
 */
public class ShoppingCartInnerLayerAdapter extends BaseQuickAdapter<QueryMemberCartListInfoBody.CartListBean, BaseViewHolder> {
    private final ShoppingCartAdapter shoppingCartAdapter;
    private final QueryMemberCartListInfoBody data;

    public ShoppingCartInnerLayerAdapter(int layoutResId, List<QueryMemberCartListInfoBody.CartListBean> data, ShoppingCartAdapter shoppingCartAdapter, QueryMemberCartListInfoBody data1) {
        super(layoutResId, data);
        this.shoppingCartAdapter = shoppingCartAdapter;
        this.data = data1;
    }

    /*产品选择复选按钮*/
    private CheckBox cb_goodsSelect;
    /*图片*/
    private ImageView iv_goodsImg;
    /*商品名称*/
    private SuperTextView st_goodsName;
    /*商品价格*/
    private SuperTextView st_goodsPrice;
    /*减*/
    private SuperTextView st_reduce;
    /*数量*/
    private SuperTextView st_quantity;
    /*加*/
    private SuperTextView st_add;
    /*记录选择购物车Id*/
    private int goodsIdData = -1;

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, final QueryMemberCartListInfoBody.CartListBean item) {

        /*产品选择复选按钮*/
        cb_goodsSelect = helper.getView(R.id.cb_goodsSelect);
        /*图片*/
        iv_goodsImg = helper.getView(R.id.iv_goodsImg);
        /*商品名称*/
        st_goodsName = helper.getView(R.id.st_goodsName);
        /*商品价格*/
        st_goodsPrice = helper.getView(R.id.st_goodsPrice);
        /*减*/
        st_reduce = helper.getView(R.id.st_reduce);
        /*数量*/
        st_quantity = helper.getView(R.id.st_quantity);
        /*加*/
        st_add = helper.getView(R.id.st_add);
        LinearLayout mLinGoodsItem = helper.getView(R.id.mLinGoodsItem);
        SuperTextView st_specAttributeInfo = helper.getView(R.id.st_specAttributeInfo);

        // getGoodsPictures() holds a JSON array. Only the first picture is shown, and nothing is
        // loaded when the array is empty or missing.
        List<MallPicturesInfoBody> list = JSON.parseArray(item.getGoodsPictures(), MallPicturesInfoBody.class);
        if (list != null && !list.isEmpty()) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + list.get(0).getPath(), iv_goodsImg, 1);
        } else {
            // Clearing the image stops a recycled view from keeping the previous item's picture
            // when this item has no picture.
            iv_goodsImg.setImageDrawable(null);
        }

        st_goodsName.setText(item.getGoodsName());


        st_goodsPrice.setText("￥" + item.getGoodsPrice() + "");
        st_quantity.setText(item.getGoodsQuantity() + "");


        // The check state comes from the item flag, which the shop and select-all checkboxes set.
        cb_goodsSelect.setOnCheckedChangeListener(null);
        if (item.isGoodsCheck()) {
            cb_goodsSelect.setChecked(true);
        } else {
            cb_goodsSelect.setChecked(false);
        }


        /*商品规格*/
        if (TextUtils.isEmpty(item.getSpecAttributeInfo())) {
            // INVISIBLE rather than GONE keeps the spec line's space in the layout whether or not
            // a spec exists.
            st_specAttributeInfo.setVisibility(View.INVISIBLE);
            st_specAttributeInfo.setText("");
        } else {
            st_specAttributeInfo.setVisibility(View.VISIBLE);
            st_specAttributeInfo.setText(item.getSpecAttributeInfo());
        }



        /*产品选择事件*/
        cb_goodsSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    goodsIdData = item.getId();
                    item.setGoodsCheck(true);
                } else {
                    goodsIdData = item.getId();
                    item.setGoodsCheck(false);
                }
                EventBus.getDefault().post("统计购物车数量");
            }
        });


        /*加事件*/
        st_add.setOnClickListener(v -> {
            int a = 1;
            // Type 1 asks the server to add one. The local quantity rises only after a reply with
            // code 200.
            settlementItem(a, item.getGoodsQuantity(), item.getId(), item, st_quantity);
        });

        /*减事件*/
        st_reduce.setOnClickListener(v -> {
            int a = 0;
            // Type 0 asks the server to remove one. The local side applies it only under the rule
            // in onNext.
            settlementItem(a, item.getGoodsQuantity(), item.getId(), item, st_quantity);
        });

        /*图片跳转*/
        iv_goodsImg.setOnClickListener(v -> JumpUtil.openProductDetails(mContext, item.getGoodsId() + ""));
        /*商品名称跳转*/
        st_goodsName.setOnClickListener(v -> JumpUtil.openProductDetails(mContext, item.getGoodsId() + ""));
    }


    /**
     * 修改商品数量（typeData: 1 加，0 减）
     */
    private void settlementItem(int typeData, int quantityData, int goodsIdData, QueryMemberCartListInfoBody.CartListBean item, SuperTextView st_quantity) {
        // Sends the stored token, and a body with the cart entry id (item.getId(), not
        // getGoodsId()), the stored user id, the type and a fixed "1".
        HttpClient.Builder.createJava()
                .updateCartGoodsQuantity(SPUtils.getInstance().getString("token"), JsonUtils.mallOperationBody(goodsIdData + "", SPUtils.getInstance().getString("user_id"), typeData + "", "1"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo value) {
                // Any other code leaves the local quantity untouched. onComplete still rebinds, so
                // the row redraws the old value.
                if (value.getCode() == 200) {
                    switch (typeData) {
                        case 0:
                            // The local quantity never drops below 1. For example, 3 becomes 2,
                            // but 1 stays 1 even after a successful reply.
                            if (item.getGoodsQuantity() != 1) {
                                item.setGoodsQuantity(item.getGoodsQuantity() - 1);
                            }
                            break;
                        case 1:
                            item.setGoodsQuantity(item.getGoodsQuantity() + 1);
                            break;
                        default:
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // This runs only after a normal completion. onError is empty, so a failed request
                // neither changes nor redraws the list.
                notifyDataSetChanged();
            }
        });
    }
}
