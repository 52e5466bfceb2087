/*
 * Shows product evaluations in item_product_pingjia rows, each with the reviewer's nickname, the
 * review text and the reviewer's head image. The image URL is built by prefixing the CDN base to
 * the path stored on the record.
 */
package com.solbedor.yunzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.OrderHaveEvaluateBody;
import com.solbedor.yunzhuang.util.ImageUtils;

public class ProductDetailPingJiaAdapter extends BaseQuickAdapter<OrderHaveEvaluateBody.RecordsBean, BaseViewHolder> {

    /**
     * The layout is fixed here and no data is given, so rows appear only after data is set through
     * the base adapter.
     */
    public ProductDetailPingJiaAdapter() {
        super(R.layout.item_product_pingjia);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHaveEvaluateBody.RecordsBean recordsBean) {
        helper.setText(R.id.textName, recordsBean.getMemberNickName());
        helper.setText(R.id.textContent, recordsBean.getContent());
        // The URL is a plain concatenation, so the record's head image path must be relative to
        // cdnUrlSecure.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + recordsBean.getMemberHeadImg(), helper.getView(R.id.imageHead), 5);
    }
}
