/*
 * Binds one distribution-application record per row: the title, the shop name, a logo loaded from
 * a JSON picture description, and either a status label or agree and reject buttons, depending on
 * the status. The buttons do not call the server themselves. They post an
 * ItemDistributionEntityModel on EventBus with the record's ids, the chosen status and the row
 * position, and the subscribed activity sends the request and updates the row.
 */
package com.solbedor.yunzhuang.ui.activities.fxapply;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemDistributionEntityModel;
import com.solbedor.yunzhuang.model.fxmodel.response.QueryRespondentEntityModel;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DistributionApplicationAdapter extends BaseQuickAdapter<QueryRespondentEntityModel.RecordsBean,
        BaseViewHolder> {

    /**
     * The activity passes null here and supplies the rows later through setNewData and addData.
     */
    public DistributionApplicationAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryRespondentEntityModel.RecordsBean item) {
        CircleImageView mCircleImageView_distributionLogo = helper.getView(R.id.civ_fxuserHeader);
        SuperTextView st_fxtitle = helper.getView(R.id.st_fxtitle);
        SuperTextView st_fxcontent = helper.getView(R.id.st_fxcontent);
        SuperTextView st_applyStatus = helper.getView(R.id.st_start);

        LinearLayout mLinHeadStart = helper.getView(R.id.mLinHeadStart);
        //拒绝分销申请
        SuperTextView mStvCancelDelivery = helper.getView(R.id.mStvCancelDelivery);
        //确认分销申请
        SuperTextView mStvConfirmDelivery = helper.getView(R.id.mStvConfirmDelivery);

        //数据模型
        st_fxtitle.setText(item.remark);
        st_fxcontent.setText(item.distributionShopName);
        // shopLogo holds a JSON object string, and its path is appended to the secure CDN base
        // URL.
        ShopPicturesInfoBody body = JSON.parseObject(item.shopLogo, ShopPicturesInfoBody.class);
        if (body != null) {
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + body.path, mCircleImageView_distributionLogo, 2);
        } else {
            // Clearing the image stops a recycled row from showing the previous record's logo.
            mCircleImageView_distributionLogo.setImageDrawable(null);
        }

        //分销状态判断
        switch (item.status) {
            // Every branch sets both the label and the button group, because a recycled row may
            // still show the other state. Statuses 1 and 2 show a final label; any other value,
            // such as 0, shows the buttons.
            case 1:
                st_applyStatus.setVisibility(View.VISIBLE);
                mLinHeadStart.setVisibility(View.GONE);
                st_applyStatus.setText("已同意");
                break;
            case 2:
                st_applyStatus.setVisibility(View.VISIBLE);
                mLinHeadStart.setVisibility(View.GONE);
                st_applyStatus.setText("已拒绝");
                break;
            default:
                //显示取消分销和确认分销
                st_applyStatus.setVisibility(View.GONE);
                mLinHeadStart.setVisibility(View.VISIBLE);
                break;
        }
        //拒绝分销申请
        mStvCancelDelivery.setOnClickListener(view -> {
            // A new listener is set on each bind, so it captures the current item and replaces the
            // listener left from the row's previous record.
            ItemDistributionEntityModel model = new ItemDistributionEntityModel();
            model.id = item.id + "";
            model.start = 2 + ""; //1同意，2拒绝
            model.requestShopId = item.requestShopId + "";
            model.requestShopkeeperMemberId = item.requestShopkeeperMemberId + "";
            model.shopId = item.shopId + "";
            model.shopkeeperMemberId = item.shopkeeperMemberId + "";
            // Read at click time rather than at bind time, so it is the row's current position
            // when the activity handles the event.
            model.position = helper.getAdapterPosition();
            EventBus.getDefault().post(model);
        });
        //同意分销申请
        mStvConfirmDelivery.setOnClickListener(view -> {
            ItemDistributionEntityModel model = new ItemDistributionEntityModel();
            model.id = item.id + "";
            // Same payload as the reject click, except that start is "1".
            model.start = 1 + ""; //1同意，2拒绝
            model.requestShopId = item.requestShopId + "";
            model.requestShopkeeperMemberId = item.requestShopkeeperMemberId + "";
            model.shopId = item.shopId + "";
            model.shopkeeperMemberId = item.shopkeeperMemberId + "";
            model.position = helper.getAdapterPosition();
            EventBus.getDefault().post(model);
        });

    }

}
