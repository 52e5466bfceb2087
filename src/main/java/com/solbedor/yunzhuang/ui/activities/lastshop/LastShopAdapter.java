/*
 * Binds each distribution record to a row: shop name, logo, and a status label whose text and
 * colour follow cancelDistributionStatus. Tapping the header opens the shop by its shopId. Tapping
 * the label of a status-1 row posts an ItemFxShangJiaShopEntityModel on EventBus, which
 * LastShopActivity turns into a confirmation dialog and a release request.
 */
package com.solbedor.yunzhuang.ui.activities.lastshop;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemFxShangJiaShopEntityModel;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LastShopAdapter extends BaseQuickAdapter<QueryRespondentEntityModel.RecordsBean, BaseViewHolder> {


    public LastShopAdapter(int layoutResId, @Nullable List<QueryRespondentEntityModel.RecordsBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QueryRespondentEntityModel.RecordsBean item) {
        // A shopLogo that does not parse is only logged and skips the logo alone; any other failure
        // while binding is only logged and leaves the row partly filled.
        try {
            LinearLayout mLinHeadShop = helper.getView(R.id.mLinHeadShop);
            SuperTextView mStvStart = helper.getView(R.id.mStvStart);
            TextView st_nickName = (SuperTextView) helper.getView(R.id.st_nickName);
            CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
            st_nickName.setText(item.shopName);
            try {
                // shopLogo holds JSON, and only its path is used, appended to the secure CDN base
                // URL; a null result or bad JSON ends up in the catch below.
                ShopPicturesInfoBody picturesInfoBody = JSON.parseObject(item.shopLogo, ShopPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + picturesInfoBody.path, civ_userHeader, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Statuses 0, 2 and 3 draw a grey label; 1 and any other value draw the teal label
            // with the same text.
            switch (item.cancelDistributionStatus) {
                case 0:
                    mStvStart.setText("待审核");
                    mStvStart.setTextColor(Color.parseColor("#999999"));
                    mStvStart.setStrokeColor(Color.parseColor("#999999"));
                    break;
                case 1:
                    mStvStart.setText("解除关系");
                    mStvStart.setTextColor(Color.parseColor("#1CB3CA"));
                    mStvStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                    break;
                case 2:
                    mStvStart.setText("已拒绝");
                    mStvStart.setTextColor(Color.parseColor("#999999"));
                    mStvStart.setStrokeColor(Color.parseColor("#999999"));
                    break;
                case 3:
                    mStvStart.setText("已过期");
                    mStvStart.setTextColor(Color.parseColor("#999999"));
                    mStvStart.setStrokeColor(Color.parseColor("#999999"));
                    break;
                default:
                    mStvStart.setText("解除关系");
                    mStvStart.setTextColor(Color.parseColor("#1CB3CA"));
                    mStvStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                    break;
            }
            // Listeners are set again on each bind, so a recycled view always acts on the item it
            // currently shows.
            mLinHeadShop.setOnClickListener(view -> {
                JumpUtil.openStoreWholesale(mContext,item.shopId);
            });
            mStvStart.setOnClickListener(view -> {
                // Only status 1 posts an event; labels with other statuses ignore taps.
                if (item.cancelDistributionStatus == 1) {
                    // Identifiers are copied into strings, and start is fixed to "2", the value
                    // the activity then sends with the release request.
                    ItemFxShangJiaShopEntityModel fxShangJiaShopEntityModel = new ItemFxShangJiaShopEntityModel();
                    fxShangJiaShopEntityModel.distributionShopId = "" + item.distributionShopId;
                    fxShangJiaShopEntityModel.id = "" + item.id;
                    fxShangJiaShopEntityModel.requestShopkeeperMemberId = "" + item.requestShopkeeperMemberId;
                    fxShangJiaShopEntityModel.shopId = "" + item.shopId;
                    fxShangJiaShopEntityModel.shopkeeperMemberId = "" + item.shopkeeperMemberId;
                    fxShangJiaShopEntityModel.start = "2";
                    // The position is read at tap time rather than bind time, so it reflects the
                    // row's current place in the adapter; the activity removes the row at this
                    // position after the server succeeds.
                    fxShangJiaShopEntityModel.position = helper.getAdapterPosition();
                    EventBus.getDefault().post(fxShangJiaShopEntityModel);
                }

            });

        } catch (Exception e) {

            e.printStackTrace();
        }

    }


}
