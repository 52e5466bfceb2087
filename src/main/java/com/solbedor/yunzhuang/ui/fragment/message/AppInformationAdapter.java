/*
 * Binds each received application record to a list row with an avatar, a title, a content line,
 * and either a status label or a pair of accept/reject buttons. The row layout depends on
 * applyType: type 1 shows the applying member, and every other type shows the applying shop. An
 * accept or reject click builds a request model that carries the decision and the row's current
 * adapter position. Type 1 models go through the callBack field, while type 2 and 3 models are
 * posted to the default EventBus. In both cases a fragment sends the request and then writes the
 * new status back into the row.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.itemevent.ItemDiscountEntityModel;
import com.solbedor.yunzhuang.itemevent.ItemDistributionEntityModel;
import com.solbedor.yunzhuang.itemevent.ItemToApplyEntityModel;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请消息列表的适配器
 */
public class AppInformationAdapter extends BaseQuickAdapter<AppInformationEntityModel.recordsEntityModel, BaseViewHolder> {
    /**
     * Receives the type 1 accept/reject models and is assigned through setCallBack. While it is
     * null, the buttons on type 1 rows do nothing.
     */
    public reqCallBack callBack;

    public void setCallBack(reqCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The data may be null, as ApplyFriendFragment passes it. Rows then arrive later through
     * setNewData or addData.
     */
    public AppInformationAdapter(int layoutResId, @Nullable List<AppInformationEntityModel.recordsEntityModel> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each visible row, and rows are recycled. Every branch
     * therefore sets the avatar, clearing it with null when there is no image, so a reused row
     * never keeps the previous record's picture.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppInformationEntityModel.recordsEntityModel item) {
        CircleImageView mCivFxuserHeader = helper.getView(R.id.civ_fxuserHeader);
        SuperTextView mStFxtitle = helper.getView(R.id.st_fxtitle);
        SuperTextView mStFxcontent = helper.getView(R.id.st_fxcontent);
        SuperTextView mStStart = helper.getView(R.id.st_start);
        LinearLayout mLinHeadStart = helper.getView(R.id.mLinHeadStart);
        SuperTextView mStvCancelDelivery = helper.getView(R.id.mStvCancelDelivery);
        SuperTextView mStvConfirmDelivery = helper.getView(R.id.mStvConfirmDelivery);

        // Type 1 shows the member nickname as the title and the message as the content. The other
        // types swap the two, putting the message in the title and the shop name underneath.
        if (item.applyType == 1) {
            mStFxcontent.setText(item.content);
            mStFxtitle.setText(item.applyMemberNickName);
            // The stored head image is a relative path, so it is prefixed with the CDN base before
            // loading.
            if (!TextUtils.isEmpty(item.applyMemberHeadImg))
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.applyMemberHeadImg, mCivFxuserHeader, 2);
            else
                mCivFxuserHeader.setImageDrawable(null);
        } else {
            mStFxcontent.setText(item.applyShopName);
            mStFxtitle.setText(item.content);
            if (!TextUtils.isEmpty(item.applyShopLogo)) {
                // applyShopLogo holds JSON text rather than a path. fastjson parses it into
                // ShopPicturesInfoBody, and only its path field is appended to the CDN base.
                ShopPicturesInfoBody shopPicturesInfoBody = JSON.parseObject(item.applyShopLogo, ShopPicturesInfoBody.class);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + shopPicturesInfoBody.path, mCivFxuserHeader, 1);
            } else {
                mCivFxuserHeader.setImageDrawable(null);
            }
        }

        // A status of 1 shows the label "已同意" and a status of 2 shows "已拒绝", and both hide the
        // buttons. Any other value, for example 0, falls to default, which hides the label and
        // shows the buttons. Placing default first does not change how the switch matches cases.
        switch (item.status) {
            default:
                //如果是待处理的话都显示
                mStStart.setVisibility(View.GONE);
                mLinHeadStart.setVisibility(View.VISIBLE);
                break;
            case 1:
                mStStart.setVisibility(View.VISIBLE);
                mLinHeadStart.setVisibility(View.GONE);
                mStStart.setText("已同意");
                break;
            case 2:
                mStStart.setVisibility(View.VISIBLE);
                mLinHeadStart.setVisibility(View.GONE);
                mStStart.setText("已拒绝");
                break;
        }
        //拒绝
        mStvCancelDelivery.setOnClickListener(v -> {

            // Reject sends decision 2. The position is read with getAdapterPosition when the
            // button is clicked, not when the row is bound, so it follows the row if items were
            // inserted or removed in between.
            if (item.applyType == 1) {
                ItemToApplyEntityModel itemToApplyEntityModel = new ItemToApplyEntityModel();
                itemToApplyEntityModel.start = 2 + "";
                itemToApplyEntityModel.id = item.applyId + "";
                itemToApplyEntityModel.position = helper.getAdapterPosition();
                if (callBack != null) {
                    callBack.onApplyItem(itemToApplyEntityModel);
                }
            } else if (item.applyType == 2) {
                ItemDistributionEntityModel distributionEntityModel = new ItemDistributionEntityModel();
                distributionEntityModel.id = item.applyId + "";
                distributionEntityModel.start = 2 + "";
                // The distribution model carries both sides of the request: the requesting shop
                // and member, and the receiving shop and member. Each is turned into a string.
                distributionEntityModel.requestShopId = item.applyShopId + "";
                distributionEntityModel.requestShopkeeperMemberId = item.applyMemberId + "";
                distributionEntityModel.shopId = item.receiveShopId + "";
                distributionEntityModel.shopkeeperMemberId = item.receiveMemberId + "";
                distributionEntityModel.position = helper.getAdapterPosition();
                // ApplyGoodFragment subscribes to this type on the default bus and sends the
                // server request.
                EventBus.getDefault().post(distributionEntityModel);
            } else if (item.applyType == 3) {
                ItemDiscountEntityModel itemDiscountEntityModel = new ItemDiscountEntityModel();
                // The discount model uses int fields for auditStatus and id, whereas the other two
                // models use strings.
                itemDiscountEntityModel.auditStatus = 2;
                itemDiscountEntityModel.id = item.applyId;
                itemDiscountEntityModel.position = helper.getAdapterPosition();
                EventBus.getDefault().post(itemDiscountEntityModel);
            }
        });

        //同意
        mStvConfirmDelivery.setOnClickListener(v -> {
            // Accept mirrors reject with the value 1. After the server succeeds, the row's status
            // becomes 1 and it then renders the "已同意" label.
            if (item.applyType == 1) {
                ItemToApplyEntityModel itemToApplyEntityModel = new ItemToApplyEntityModel();
                itemToApplyEntityModel.start = 1 + "";
                itemToApplyEntityModel.id = item.applyId + "";
                itemToApplyEntityModel.position = helper.getAdapterPosition();
                if (callBack != null) {
                    callBack.onApplyItem(itemToApplyEntityModel);
                }
            } else if (item.applyType == 2) {
                ItemDistributionEntityModel distributionEntityModel = new ItemDistributionEntityModel();
                distributionEntityModel.id = item.applyId + "";
                distributionEntityModel.start = 1 + "";
                distributionEntityModel.requestShopId = item.applyShopId + "";
                distributionEntityModel.requestShopkeeperMemberId = item.applyMemberId + "";
                distributionEntityModel.shopId = item.receiveShopId + "";
                distributionEntityModel.shopkeeperMemberId = item.receiveMemberId + "";
                distributionEntityModel.position = helper.getAdapterPosition();
                EventBus.getDefault().post(distributionEntityModel);
            } else if (item.applyType == 3) {
                ItemDiscountEntityModel itemDiscountEntityModel = new ItemDiscountEntityModel();
                itemDiscountEntityModel.auditStatus = 1;
                itemDiscountEntityModel.id = item.applyId;
                itemDiscountEntityModel.position = helper.getAdapterPosition();
                EventBus.getDefault().post(itemDiscountEntityModel);
            }
        });
        // The avatar opens the homepage of applyMemberId for every type, including shop rows whose
        // avatar shows the shop logo.
        mCivFxuserHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openAboutHomepage(mContext, item.applyMemberId + "");
            }
        });

    }
}
