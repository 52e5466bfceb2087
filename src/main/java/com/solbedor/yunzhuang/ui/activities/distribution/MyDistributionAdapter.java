/*
 * Binds each distributor record to a list row: the shop name, a round logo, and a status button
 * whose label, colour and click target come from cancelDistributionStatus. MyDistributionActivity
 * supplies the records. After a successful cancellation it sets an item's status to 0 and asks for
 * that row to be rebound, so the button switches to the grey 待审核 style. The position put into the
 * reason screen's intent is the one that later comes back in the success event.
 */
package com.solbedor.yunzhuang.ui.activities.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyDistributionAdapter extends BaseQuickAdapter<QueryRespondentEntityModel.RecordsBean, BaseViewHolder> {
    public MyDistributionAdapter(int layoutResId, @Nullable List<QueryRespondentEntityModel.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QueryRespondentEntityModel.RecordsBean item) {
        // Any failure while binding is logged and the remaining steps of this row are skipped;
        // a missing or unparseable logo skips only the logo.
        try {
            SuperTextView mStvStart = helper.getView(R.id.mStvStart);
            SuperTextView st_nickName = helper.getView(R.id.st_nickName);
            CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
            st_nickName.setText(item.distributionShopName);
            ShopPicturesInfoBody picturesInfoBody;
            try {
                // distributionShopLogo holds JSON that is parsed for its path, which is appended
                // to the secure CDN base; if parsing or loading throws, for example on a null
                // result, only the avatar is left untouched.
                picturesInfoBody = JSON.parseObject(item.distributionShopLogo, ShopPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + picturesInfoBody.path, civ_userHeader, 2 );
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status 1 and any unknown value get the teal 解除关系 style; 0, 2 and 3 get grey with
            // 待审核, 已拒绝 and 已过期.
            switch (item.cancelDistributionStatus) {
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
                case  0:
                    mStvStart.setText("待审核");
                    mStvStart.setTextColor(Color.parseColor("#999999"));
                    mStvStart.setStrokeColor(Color.parseColor("#999999"));
                    break;
                default:
                    mStvStart.setText("解除关系");
                    mStvStart.setTextColor(Color.parseColor("#1CB3CA"));
                    mStvStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                    break;
            }
            // Status 0 opens the audit screen; every other status opens the reason screen and
            // passes the row position for the success event.
            mStvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.cancelDistributionStatus == 0) {
                        // Opened without extras, so the audit screen does not learn which record
                        // was tapped.
                        ActivityUtils.startActivity(DistributionAuditActivity.class);
                    } else if (item.cancelDistributionStatus == 1) {
                        //去申请理由页面
                        Intent intent = new Intent(mContext, ReasonApplicationActivity.class);
                        intent.putExtra("mRecordsBean", item);
                        // The position is read at click time, so it follows the row if items moved
                        // after binding; during a layout change RecyclerView can report
                        // NO_POSITION (-1) here.
                        intent.putExtra("mPosition", helper.getAdapterPosition());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ReasonApplicationActivity.class);
                        intent.putExtra("mRecordsBean", item);
                        intent.putExtra("mPosition", helper.getAdapterPosition());
                        ActivityUtils.startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
