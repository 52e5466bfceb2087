/*
 * Shows one car park's details, lets the user collect or uncollect it, share it to a friend chat
 * and start in-app driving navigation to it. initData binds views, reads the park id from the
 * launching intent's "id" extra, sets up the title icons and listeners, and then requests the
 * details. Each response replaces parkingDetail, which every click handler reads. Collecting and
 * uncollecting both reload the details when the code is 200, so the collect icon is repainted only
 * from server state. Each request reads the token, user id and stored coordinates from SPUtils,
 * and each subscription is registered through addDisposable.
 */
package com.solbedor.yunzhuang.ui.activities.parking;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.response.ParkingDetailInfoBody;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.pop.SharePopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ParkDetailsActivity extends BaseNormalTitleActivity{

    /**
     * Id of the park to show, taken from the intent's "id" extra. getStringExtra gives null if the
     * caller omitted it, and the value is sent unchanged in every detail request.
     */
    private String parkId;
    private SharePopup sharePopup;

    @BindView(R.id.cl_layoutI)
    ConstraintLayout clLayoutI;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.st_title)
    SuperTextView stTitle;
    @BindView(R.id.st_distance)
    SuperTextView stDistance;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.st_isPublic)
    SuperTextView stIsPublic;
    @BindView(R.id.st_freeTime)
    SuperTextView stFreeTime;
    @BindView(R.id.st_highPrice)
    SuperTextView stHighPrice;
    @BindView(R.id.st_parkingInformation)
    SuperTextView stParkingInformation;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    private ImageView ivCollect;
    private ImageView ivShare;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_park_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must happen before any @BindView field is used, because those fields stay null
        // until this call.
        ButterKnife.bind(this);

        parkId = getIntent().getStringExtra("id");

        ivCollect = findViewById(R.id.iv_collect);
        ivShare = findViewById(R.id.iv_share);


        setTitleBold("车场详情",true);

        showShareIcon();
        showCollectIcon();

        // Listeners are attached before the load finishes. Until the response arrives, they read
        // the default empty parkingDetail.
        initClickListeners();
        loadParkDetail();
    }


    private void initClickListeners(){
        // One popup instance is created for the activity and reused on each share tap.
        sharePopup = new SharePopup(this);
        sharePopup.setPopupGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        sharePopup.setShowAnimator(Utils.createShowAnimator(sharePopup.getDisplayAnimateView(), sharePopup.getHeight(), 1, 1000));
        sharePopup.findViewById(R.id.cl_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing to in-app chat opens the friend list with the chat intention, an object
                // type of "3" and the park id as a string. The same "3" is sent as the type in the
                // collection requests.
                Intent intent = new Intent(ParkDetailsActivity.this, MineFriendActivity.class);
                intent.putExtra("intention",CommonConstants.intentFriendListChatKey);
                intent.putExtra("targetObjectType","3");
                intent.putExtra("targetObjectId",""+parkingDetail.getId());
                startActivity(intent);
            }
        });
        // The report entry is hidden on this screen, and cancel simply dismisses the popup.
        sharePopup.findViewById(R.id.cl_report).setVisibility(View.GONE);
        sharePopup.findViewById(R.id.st_cancel).setOnClickListener(v-> sharePopup.dismiss());
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.showPopupWindow();
            }
        });

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status -1 means the carpark is not collected yet
                if(parkingDetail.getStatus() == -1){
                    // Both branches send the same body of type "3", user id and park id; only the
                    // endpoint differs.
                    HttpClient.Builder.createBaseService().collectCarpark(SPUtils.getInstance().getString("token"),JsonUtils.parkingCollectionBody("3",SPUtils.getInstance().getString("user_id"),""+parkingDetail.getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseNodataInfo info) {
                                    // Success is judged by the body's code field. On 200 the
                                    // details are fetched again, so the icon reflects the new
                                    // status; any other code leaves the screen unchanged without a
                                    // message.
                                    if(info.getCode() == 200){
                                        loadParkDetail();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or parsing errors only show a retry toast, and
                                    // parkingDetail and the icon keep their previous state.
                                    ToastUtils.showShort("操作失败，请重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }else{
                    // Any status other than -1 is treated as collected, so this branch cancels the
                    // collection.
                    HttpClient.Builder.createBaseService().cancelCarparkCollection(SPUtils.getInstance().getString("token"),JsonUtils.parkingCollectionBody("3",SPUtils.getInstance().getString("user_id"),""+parkingDetail.getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNodataInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseNodataInfo info) {
                                    if(info.getCode() == 200){
                                        loadParkDetail();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShort("操作失败，请重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

            }
        });
    }


    private void loadParkDetail(){
        // The body carries the park id, user id and the longitude and latitude strings last saved
        // in SPUtils. The returned interval is shown with a km suffix, so an interval of 2.5 is
        // displayed as "2.5km".
        HttpClient.Builder.createBaseService().getCarparkDetail(SPUtils.getInstance().getString("token"),JsonUtils.parkingBody(parkId,SPUtils.getInstance().getString("user_id"),SPUtils.getInstance().getString("longitude"),SPUtils.getInstance().getString("latitude")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ParkingDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<ParkingDetailInfoBody> info) {
                        if(info.getCode() == 200){
                            // The previous parkingDetail is replaced whole, so share, collect and
                            // navigation use the latest successful response.
                            parkingDetail = info.getData();
                            stTitle.setText(parkingDetail.getName());
                            stDistance.setText(parkingDetail.getInterval()+"km");
                            stAddress.setText(parkingDetail.getAddress());
                            stHighPrice.setText(parkingDetail.getFeeStandard());
                            // The icon follows the same rule as the click handler: -1 shows the
                            // default icon and any other status shows the selected one.
                            if(parkingDetail.getStatus() == -1){
                                ivCollect.setImageResource(R.mipmap.information_icon_collection_default);
                            }else{
                                ivCollect.setImageResource(R.mipmap.information_icon_collection_sel);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the views keep whatever text they already had.
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Starts as an empty body so that handlers fired before the first successful load do not
     * dereference null.
     */
    private ParkingDetailInfoBody parkingDetail = new ParkingDetailInfoBody();
    /**
     * Called through the view binding's debounced listener on iv_right.
     */
    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        // Start and waypoint arguments are null, so only the destination is given. It is a Poi
        // built from the park's name and its latitude and longitude, with an empty poi id, in
        // driving mode.
        AmapNaviParams params = new AmapNaviParams(null, null,new Poi(parkingDetail.getName(),new LatLng(parkingDetail.getLatitude(),parkingDetail.getLongitude()),""), AmapNaviType.DRIVER);
        // Voice guidance uses the SDK's built-in voice.
        params.setUseInnerVoice(true);
        // The application context is passed, and the null callback means no navigation events are
        // reported back to this activity.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
    }

}
