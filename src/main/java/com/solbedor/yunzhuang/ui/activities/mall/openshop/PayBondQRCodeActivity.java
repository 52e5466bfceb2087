/*
 * Shows the bond-payment QR code for the chosen channel and lets the user save it or go on to
 * submit proof of payment. initData reads the pay-channel list and payType from the launching
 * Intent, picks the matching channel, parses its QR picture JSON and loads the CDN image, which
 * also records qrCodeUrl for saving. The save button downloads that URL, and the upload button
 * starts ShopSubmitPaidActivity with order details taken from the same Intent. The activity is
 * registered on EventBus from onCreate to onDestroy, so a PaySuccessFinishEvent closes it.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.image.DownloadPictureUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.ShopPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.smallshoporder.ShopSubmitPaidActivity;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayBondQRCodeActivity extends BaseNormalTitleActivity {
  @BindView(R.id.iv_QRCode) ImageView ivQRCode;
  @BindView(R.id.nestedScrollView) NestedScrollView             nestedScrollView;
  @BindView(R.id.st_saveQRCode) SuperTextView stSaveQRCode;

  /**
   * Stays empty until a QR image is loaded; the save button checks for that and shows an error
   * toast instead of downloading.
   */
  private String                        qrCodeUrl = "";
  private List<ConfirmOrderInfoBody.PayChannelListBean> payChannels;

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_pay_bond_qrcode;
  }

  private void loadQrCode(String path) {
    // The stored URL and the loaded image use the same CDN prefix plus path, so what is saved
    // matches what is shown.
    qrCodeUrl = UrlContants.cdnUrlSecure + path;
    ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + path, ivQRCode, 1);
  }

  private void loadQrCodeForPayType() {
    // payType 1 selects the ALIPAY channel and 2 the WEIXIN channel; any other value, including
    // the default 0 when the extra is missing, loads nothing.
    int payType = getIntent().getIntExtra("payType",0);
    switch (payType){
      case 1: //支付宝
        if(payChannels != null && payChannels.size() > 0){
          for (int i = 0; i < payChannels.size(); i++) {
            if(payChannels.get(i).getPayChannelCode().equals("ALIPAY")){
              ShopPicturesInfoBody model = JSON.parseObject(payChannels.get(i).getQrCodePicture(), ShopPicturesInfoBody.class);
              if(null != model){
                loadQrCode(model.path);
              }
              // Stops at the first ALIPAY entry even if its picture failed to parse, so later
              // entries with that code are never tried.
              break;
            }
          }
        }
        break;
      case 2: //微信
        if(payChannels != null && payChannels.size() > 0){
          for (int i = 0; i < payChannels.size(); i++) {
            if(payChannels.get(i).getPayChannelCode().equals("WEIXIN")){
              ShopPicturesInfoBody model = JSON.parseObject(payChannels.get(i).getQrCodePicture(), ShopPicturesInfoBody.class);
              if(null != model){
                loadQrCode(model.path);
              }
              break;
            }
          }
        }
        break;
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setTitleBold("店铺名称", true);
    // Read before loadQrCodeForPayType, which needs it; a missing extra leaves it null and no
    // image loads.
    payChannels = (List<ConfirmOrderInfoBody.PayChannelListBean>) getIntent().getSerializableExtra("payChannelListBeans");
    loadQrCodeForPayType();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Priority 1 delivers this before lower-priority subscribers of the same event, on the main
   * thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
  public void paySuccessFinishMessage(PaySuccessFinishEvent event) {
    finish();
  }

  @OnClick({ R.id.st_saveQRCode,R.id.mStvUpload})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.st_saveQRCode:
        if (!TextUtils.isEmpty(qrCodeUrl)) {
          DownloadPictureUtil.downloadPicture(this, qrCodeUrl);
        } else {
          ToastUtils.showLong("图片有误");
        }
        break;
      case R.id.mStvUpload:
        try {
          Intent intent = new Intent(this, ShopSubmitPaidActivity.class);
          intent.putExtra("orderId", getIntent().getIntExtra("orderId",0));
          intent.putExtra("payType", getIntent().getIntExtra("payType",0));
          // The total arrives under mOrderTotalAmount and is passed on under the key
          // mGoodsTotalAmount.
          intent.putExtra("mGoodsTotalAmount", getIntent().getStringExtra("mOrderTotalAmount"));
          ActivityUtils.startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      default:
        break;
    }
  }
}
