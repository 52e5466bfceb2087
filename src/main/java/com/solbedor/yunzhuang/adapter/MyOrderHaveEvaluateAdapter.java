/*
 * Shows one card per review that has already been written: reviewer avatar, name and date, the
 * review text and star score, the reviewed goods with price and spec, and a three-column grid of
 * review photos that opens a preview when tapped. Tapping the goods block first asks the server
 * for the goods detail, using the stored token and switch coordinates. Only a successful reply
 * opens the product page; a 400 reply shows a dialog instead. The mode field decides whether the
 * goods block is shown at all.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.OrderHaveEvaluateBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyOrderHaveEvaluateAdapter extends BaseQuickAdapter<OrderHaveEvaluateBody.RecordsBean, BaseViewHolder> {

    /**
     * Read only in convert, so a new value affects rows bound after it is set.
     */
    private int mode = 0;

    public MyOrderHaveEvaluateAdapter() {
        super(R.layout.item_myorder_haveevalute_provider);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderHaveEvaluateBody.RecordsBean item) {

        CardView mCardView = helper.getView(R.id.card_view);

        // goodsPictures is a JSON array string, and only its first entry is shown as the goods
        // thumbnail.
        List<MallPicturesInfoBody> orderTempList = JSON.parseArray(item.getOrderItem().getGoodsPictures(), MallPicturesInfoBody.class);
        // Picture and head image paths are relative and are prefixed with UrlContants.cdnUrlSecure.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + orderTempList.get(0).getPath(),
                helper.getView(R.id.imageGoods), 6);

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(),
                helper.getView(R.id.imageHead), 5);


        // 设置名字
        helper.setText(R.id.textName, item.getMemberNickName());
        // 设置评价时间
        String time = TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        helper.setText(R.id.textTime, time);
        // 设置评价内容
        helper.setText(R.id.textPingJia, item.getContent());

        // 设置商品相关
        helper.setText(R.id.textGoodsName, item.getOrderItem().getGoodsName());
        helper.setText(R.id.textGoodsPrice, "¥" + item.getOrderItem().getGoodsPrice());

        // A null or empty spec string removes the spec label. In this helper, setGone(id, true)
        // means visible and setGone(id, false) means GONE.
        if (StringUtils.isEmpty(item.getOrderItem().getSpecAttributeInfo())) {
            helper.setGone(R.id.textGoodsSku, false);
        } else {
            helper.setText(R.id.textGoodsSku, item.getOrderItem().getSpecAttributeInfo());
            helper.setGone(R.id.textGoodsSku, true);
        }


        // A fresh grid adapter and click listener are created on every bind. This way a recycled
        // card never keeps the previous review's photos.
        RecyclerView mRecycleViewImage = helper.getView(R.id.recycleViewImage);
        mRecycleViewImage.setHasFixedSize(true);
        mRecycleViewImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImageViewAdapter imageAdapter = new ImageViewAdapter();
        mRecycleViewImage.setAdapter(imageAdapter);
        imageAdapter.setNewData(JSON.parseArray(item.getPictures(), MallPicturesInfoBody.class));


        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview needs full URLs, so every relative path in the grid's current data
                // is prefixed. The tapped position then indexes the same order in the new list.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    list.add(UrlContants.cdnUrlSecure + imageAdapter.getData().get(i).getPath());
                }

                ImageUtils.previewImages(mContext, position, list, false);
            }
        });

        // 评价星级数
        RatingBar mFiveStarView = helper.getView(R.id.mFiveStarView);
        mFiveStarView.setNumStars(5);        //设置总星星数
        mFiveStarView.setMax(5);              //用于改变Max的值，但是无法改变星星数
        mFiveStarView.setRating(item.getGoodsScore());     //用于设置星星数
        mFiveStarView.setStepSize(1f);

        QMUIRoundLinearLayout mLayoutGoods = helper.getView(R.id.layoutGoods);
        mLayoutGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkGoodsAndJump("" + item.getOrderItem().getGoodsId());
            }
        });


        // mode 为 0 时显示商品，否则隐藏商品并去掉卡片阴影
        if (mode == 0) {
            helper.setGone(R.id.layoutGoods, true);
        } else {
            // setElevation exists only from API 21. On older devices the card keeps its shadow,
            // but the goods block is still hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCardView.setElevation(0);
            }
            helper.setGone(R.id.layoutGoods, false);
        }

    }


    /**
     * Checks that the goods still exist before navigating. The detail request carries the token
     * plus the longitude_switch and latitude_switch values from SPUtils. It runs on the io
     * scheduler and reports on the main thread, where the toast, dialog and navigation happen.
     */
    private void checkGoodsAndJump(String goodsId) {
        HttpClient.Builder.createRelease().queryGoodsDetail(SPUtils.getInstance().getString("token"), JsonUtils.goodsDetailsLocationBody(goodsId, SPUtils.getInstance().getString("longitude_switch"), SPUtils.getInstance().getString("latitude_switch"))).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(mContext, "", true) {
            @Override
            public void onSuccess(Object o, String t) {
                //跳转方法
                JumpUtil.openProductDetails(MyOrderHaveEvaluateAdapter.this.mContext, goodsId);
            }

            @Override
            public void onFailure(int code, String message) {

                // Code 400 is treated as goods removed from sale or deleted and gets a dialog. Any
                // other failure only shows the server message as a toast.
                if (code != 400) {
                    PushToast.getInstance().show("", message);
                } else {
                    String intentMessage = "该商品已下架或删除，请选择其他商品购买！";
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyOrderHaveEvaluateAdapter.this.mContext);
                    builder.setTitle("提示");
                    builder.setMessage(intentMessage);
                    // The handler is empty because an AlertDialog button dismisses the dialog by
                    // itself. Since the dialog is not cancelable, this button is the only way to
                    // close it.
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setCancelable(false).create().show();
                }

            }
        });
    }


}
