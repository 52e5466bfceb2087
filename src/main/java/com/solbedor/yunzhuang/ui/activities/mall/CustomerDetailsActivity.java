/*
 * Shows one customer's profile and purchase summary and lets the user phone that customer.
 * initData reads shopId, customerMemberId and phone from the intent, binds the views, then loads
 * the detail over the network and fills the views on the main thread. Tapping the confirm view
 * dials the customer when CALL_PHONE is already granted. Otherwise
 * CustomerDetailsActivityPermissionsDispatcher asks for it, and a denial with no rationale to show
 * ends in a dialog that leads to the app's system settings.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QueryCustomerDetailInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CustomerDetailsActivity extends BaseNormalTitleActivity {


  @BindView(R.id.civ_headerImg)
  CircleImageView civHeaderImg;
  @BindView(R.id.st_userName)
  SuperTextView stUserName;
  @BindView(R.id.st_titleI)
  SuperTextView stTitleI;
  @BindView(R.id.st_buyCount)
  SuperTextView stBuyCount;
  @BindView(R.id.st_recentPurchase)
  SuperTextView stRecentPurchase;
  @BindView(R.id.st_totalAmount)
  SuperTextView stTotalAmount;
  @BindView(R.id.st_sure)
  SuperTextView stSure;
  @BindView(R.id.cl_bottomMainLayout)
  ConstraintLayout clBottomMainLayout;
  private String shopId;
  private String customerMemberId;
  private String phone;

  /**
   * The request body is built from shopId and customerMemberId, so both must be set before this
   * runs. The call runs on an io thread and its result is handled on the main thread.
   */
  @SuppressLint("SetTextI18n")
  private void loadCustomerDetail() {
    HttpClient.Builder.createRelease()
      .queryCustomerDetail(SPUtils.getInstance().getString("token"), JsonUtils.mallCustomerBody(shopId,customerMemberId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<BaseInfo<QueryCustomerDetailInfoBody>>() {

        @Override
        public void onSubscribe(Disposable d) {
          addDisposable(d);
        }

        @Override
        public void onNext(BaseInfo<QueryCustomerDetailInfoBody> info) {
          // Any code other than 200 leaves the views unchanged and shows nothing.
          if (info.getCode() == 200) {
            QueryCustomerDetailInfoBody data = info.getData();
            // The avatar URL is the CDN base followed by the relative head-image path from the
            // response.
            ImageUtils.loadImageByType(CustomerDetailsActivity.this, UrlContants.cdnUrl + data.getCustomerMemberHeadImg(),civHeaderImg, 2);
            stUserName.setText(data.getCustomerMemberNickName());
            // Count and amount are decorated for display, e.g. a count of 3 shows as 3次 and an
            // amount of 128.5 as ￥128.5.
            stBuyCount.setText(data.getPurchaseCount()+"次");
            stRecentPurchase.setText(data.getRecentPurchaseDate());
            stTotalAmount.setText("￥"+data.getTotalTransactionAmount());
          }
        }

        @Override
        public void onError(Throwable e) {
          // Errors and completion are handed to the base activity's onRequestError and
          // onRequestComplete.
          onRequestError();
        }

        @Override
        public void onComplete() {
          onRequestComplete();
        }
      });
  }
  @Override
  protected void initData(Bundle savedInstanceState) {
    // Binding comes before the load because the response callback writes to the bound views.
    ButterKnife.bind(this);
    shopId = getIntent().getStringExtra("shopId");
    customerMemberId = getIntent().getStringExtra("customerMemberId");
    phone = getIntent().getStringExtra("phone");
    setTitleBold("客户详情",true);
    loadCustomerDetail();

  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_customer_details;
  }

  /**
   * Every result is passed on; the dispatcher acts only on request code 0.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // NOTE: delegate the permission handling to generated method
    CustomerDetailsActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
  }

  @OnClick({R.id.st_sure})
  public void onViewClicked() {
    // Request the call permission first if it has not been granted yet.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
      != PackageManager.PERMISSION_GRANTED) {
      CustomerDetailsActivityPermissionsDispatcher.requestCallPhonePermission(this);
    } else {
      // phone is the intent extra as received, and it is dialed only after the permission check
      // passes.
      PhoneUtils.call(phone);
    }

  }
  void onCallPhonePermissionGranted() {
  }
  /**
   * Reached when a rationale is expected. proceed() re-asks the system only if the activity still
   * exists.
   */
  void proceedPermissionRequest(PermissionRequest request) {
    request.proceed();
  }
  void onCallPhonePermissionDenied() {
  }
  /**
   * Reached after a denial when no rationale should be shown. The dialog cannot be cancelled, so
   * it closes only through its two buttons: one opens this app's details page in system settings,
   * the other dismisses it. Any exception while building or showing the dialog is dropped, and
   * then no dialog appears.
   */
  void showSettingsDialog() {
    try {
      AlertDialog.Builder builder = new  AlertDialog.Builder(this);
      builder.setMessage(R.string.app_user_auto_start );
      builder.setPositiveButton("立即设置",  (dialog, which) -> {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.parse("package:" +  getPackageName()));
        startActivity(i);
      });
      builder.setNegativeButton("暂时不设置",  (dialog, which) -> {
        dialog.dismiss();
      });
      builder.setCancelable(false);
      builder.create().show();
    } catch (Exception ignored) {
    }
  }

}
