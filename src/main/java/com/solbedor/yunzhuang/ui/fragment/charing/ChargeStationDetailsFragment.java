/*
 * Shows the details of one charging station and lets the user start navigation, report a data
 * error or write a review. `initData` reads the station id from the arguments and calls
 * `loadStationDetail`. That method posts the saved token, user id, latitude and longitude to the
 * station-detail endpoint. On the main thread it stores the response in `stationDetail` and fills
 * the operator, parking-price, opening-hours and payment text views. `onViewClicked` reads that
 * same `stationDetail` and `stationId`, so navigation uses whatever detail was last received. The
 * view fields are bound in `initView` and released in `onDestroyView`.
 */
package com.solbedor.yunzhuang.ui.fragment.charing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.ChargingStationDetailInfoBody;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationLocationErrorActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationMsgErrorActivity;
import com.solbedor.yunzhuang.ui.activities.charging.ChargeStationWriteCommentActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChargeStationDetailsFragment extends BaseFragment {
    @BindView(R.id.st_operator)
    SuperTextView stOperator;
    @BindView(R.id.st_chargePrice)
    SuperTextView stChargePrice;
    @BindView(R.id.st_parkPrice)
    SuperTextView stParkPrice;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.st_remarkTitle)
    SuperTextView stRemarkTitle;
    @BindView(R.id.st_remarkValue)
    SuperTextView stRemarkValue;
    @BindView(R.id.iv_serviceStationPile)
    ImageView ivServiceStationPile;
    @BindView(R.id.st_serviceStationPileTitle)
    SuperTextView stServiceStationPileTitle;
    @BindView(R.id.iv_wc)
    ImageView ivWc;
    @BindView(R.id.st_wc)
    SuperTextView stWc;
    @BindView(R.id.iv_simpleSnack)
    ImageView ivSimpleSnack;
    @BindView(R.id.st_simpleSnack)
    SuperTextView stSimpleSnack;
    @BindView(R.id.iv_grogshop)
    ImageView ivGrogshop;
    @BindView(R.id.st_grogshop)
    SuperTextView stGrogshop;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.st_shopping)
    SuperTextView stShopping;
    @BindView(R.id.st_navigation)
    SuperTextView stNavigation;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.cl_navigation)
    ConstraintLayout clNavigation;
    @BindView(R.id.st_errorRecovery)
    SuperTextView stErrorRecovery;
    @BindView(R.id.iv_errorRecovery)
    ImageView ivErrorRecovery;
    @BindView(R.id.cl_errorRecovery)
    ConstraintLayout clErrorRecovery;
    @BindView(R.id.st_estimate)
    SuperTextView stEstimate;
    @BindView(R.id.iv_estimate)
    ImageView ivEstimate;
    @BindView(R.id.cl_estimate)
    ConstraintLayout clEstimate;
    @BindView(R.id.ll_topMain)
    LinearLayout llTopMain;
    @BindView(R.id.st_openTime)
    SuperTextView stOpenTime;
    @BindView(R.id.st_payWay)
    SuperTextView stPayWay;
    private Unbinder unbinder;

    private String stationId;
    /**
     * Starts as an empty body so the click handlers always have an object to read before a
     * successful response replaces it. Until then its fields hold whatever the no-arg constructor
     * leaves.
     */
    private ChargingStationDetailInfoBody stationDetail = new ChargingStationDetailInfoBody();

    /**
     * Needed because Android re-creates fragments through the empty constructor. In that case the
     * id comes back only from the arguments bundle.
     */
    public ChargeStationDetailsFragment() {
    }

    /**
     * Stores the id both in the field and in the arguments. The field alone would be lost on
     * re-creation, which is why `initData` reads it back from the bundle.
     */
    @SuppressLint("ValidFragment")
    public ChargeStationDetailsFragment(String stationId) {
        this.stationId = stationId;
        Bundle args = new Bundle();
        args.putString("stationId", stationId);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments the field keeps its current value, which is null for an instance built
        // with the empty constructor.
        if (getArguments() != null) {
            stationId = getArguments().getString("stationId");
        }
        loadStationDetail();
    }

    /**
     * Builds the request body from three saved values plus `stationId`: the user id, latitude and
     * longitude. The call runs on the io scheduler and delivers on the main thread, because
     * `onNext` writes to views.
     */
    private void loadStationDetail() {
        HttpClient.Builder
                .createJava()
                .getChargingStationDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.chargeStationLocationBody(
                                SPUtils.getInstance().getString("user_id"),
                                stationId,
                                SPUtils.getInstance().getString("latitude"),
                                SPUtils.getInstance().getString("longitude")
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ChargingStationDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class through `addDisposable` so it
                        // can be tracked together with the fragment's others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<ChargingStationDetailInfoBody> info) {
                        // Only code 200 replaces `stationDetail` and updates the views. Any other
                        // code leaves both the previous detail and the view texts as they were.
                        if (info.getCode() == 200) {
                            stationDetail = info.getData();
                            stOperator.setText(stationDetail.getSupplier());
                            stParkPrice.setText(stationDetail.getParkingFeeDesc());
                            stOpenTime.setText(stationDetail.getBusinessHours());
                            stPayWay.setText(stationDetail.getPayMethod());
                        }
                    }

                    // A network or parsing error is swallowed here, so the screen keeps its layout
                    // text and `stationDetail` stays unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charge_station_details;
    }

    /**
     * Releases the bound views. Calling `unbind` a second time throws `IllegalStateException`,
     * because the binding nulls its target on the first call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all three containers and picks the action by view id.
     */
    @OnClick({R.id.cl_navigation, R.id.cl_errorRecovery, R.id.cl_estimate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_navigation:
                // The destination is built from the name and coordinates in `stationDetail`.
                // Clicking before the detail arrives therefore routes to the empty body's values.
                Poi dest = new Poi(stationDetail.getName(), new LatLng(stationDetail.getLatitude(), stationDetail.getLongitude()), "");
                // The start and waypoint arguments are null, and driving mode is requested.
                AmapNaviParams params = new AmapNaviParams(null, null, dest, AmapNaviType.DRIVER);
                params.setUseInnerVoice(true);
                // The application context is passed rather than the fragment's own context.
                AmapNaviPage.getInstance().showRouteActivity(getContext().getApplicationContext(), params, null);
                break;

            case R.id.cl_errorRecovery:
                // Opens an action sheet with the `msg_error` title, a cancel button and one extra
                // entry, `location_error`. The listener sends position -2 to the message-error
                // screen. It sends position 0, the index of the single entry in the array, to the
                // location-error screen. Any other position does nothing.
                new AlertView(getContext().getResources().getString(R.string.msg_error),
                        null, getContext().getResources().getString(R.string.cancel), null,
                        new String[]{
                                getResources().getString(R.string.location_error),
                        }, getContext(), AlertView.Style.ActionSheet, (o, position) -> {
                    switch (position) {
                        case -2:
                            Intent msgError = new Intent(getContext(), ChargeStationMsgErrorActivity.class);
                            // Both error screens, like the comment screen below, receive the
                            // station id under the key "id".
                            msgError.putExtra("id", stationId);
                            ActivityUtils.startActivity(msgError);
                            break;
                        case 0:
                            Intent locationError = new Intent(getContext(), ChargeStationLocationErrorActivity.class);
                            locationError.putExtra("id", stationId);
                            ActivityUtils.startActivity(locationError);
                            break;
                    }
                }).setOthersTextColor(R.color.textColor_alert_button_others).setCancelable(true).show();
                break;

            case R.id.cl_estimate:
                Intent intent = new Intent(getContext(), ChargeStationWriteCommentActivity.class);
                intent.putExtra("id", stationId);
                ActivityUtils.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
