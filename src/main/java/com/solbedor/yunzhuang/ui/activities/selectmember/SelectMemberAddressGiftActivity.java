/*
 * Asks the member to confirm the shipping address for a new-member gift. On start it requests the
 * member's details and the saved address list. The first address is shown and kept in
 * memberAddress, which both the submit button and the address area depend on. Tapping the address
 * area opens the add-address screen with isEdit set by whether an address is loaded, and an
 * UpdateAddressEvent on the default bus reloads the list. Submitting sends the loaded address's id
 * with the user_id and closes the screen on success.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.UpdateAddressEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.model.response.MemberDetailInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 锁定收货地址询问页面活动
 */
public class SelectMemberAddressGiftActivity extends BaseNormalTitleActivity {
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textMobile)
    TextView textMobile;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.layoutAddress)
    ConstraintLayout layoutAddress;
    /**
     * First address from the last successful list load, or null after an empty list; its id is
     * what submitAddress sends.
     */
    private MemberAddressListInfoBody memberAddress;
    private MemberDetailInfoBody memberDetail;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_address_gift;
    }

    /**
     * Any UpdateAddressEvent reloads the list, such as the one SelectMemberAddressActivity posts
     * after a delete or update while both are alive.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void addressEvent(UpdateAddressEvent event) {
        loadAddress();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy limits event delivery to the
        // activity's lifetime. The subscriber runs on the main thread, so it may update views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleText("收货地址");
        // Both requests start together and can finish in either order; they write to separate
        // fields.
        loadMemberDetail();
        loadAddress();

        layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SelectMemberAddressGiftActivity.this, SelectMemberAddAddressActivity.class);
                // isEdit follows whether an address is currently loaded.
                i.putExtra("isEdit", memberAddress != null);
                ActivityUtils.startActivity(i);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dimmed alpha is only visual; this null check is what keeps submit from
                // running without an address.
                if (memberAddress != null) {
                    submitAddress();
                }
            }
        });
    }

    /**
     * 提交礼品收货地址
     */
    private void submitAddress() {
        // Sends the stored user_id with the id of the loaded address; the caller has already
        // checked that memberAddress is non-null.
        HttpClient.Builder.createRelease().createVipGiftShippingInfo(SPUtils.getInstance().getString("token"),
                JsonUtils.shippingInfoMemberBody(SPUtils.getInstance().getString("user_id"), memberAddress.id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        // Shows the server's message, then closes this screen.
                        PushToast.getInstance().show("", msg);
                        finish();
                    }
                });
    }

    /**
     * 获取地址列表
     */
    private void loadAddress() {
        HttpClient.Builder.createRelease().listVipAddresses(SPUtils.getInstance().getString("token"),
                JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<MemberAddressListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<MemberAddressListInfoBody>> listBaseInfo) {
                        try {
                            if (listBaseInfo.getCode() == 200) {
                                if (listBaseInfo.getData() != null && listBaseInfo.getData().size() > 0) {
                                    // Only index 0 of the list is used.
                                    memberAddress = listBaseInfo.getData().get(0);
                                    textName.setText(memberAddress.name);
                                    textMobile.setText(memberAddress.mobile);
                                    textAddress.setText(memberAddress.provinceName + memberAddress.cityName + memberAddress.districtName + memberAddress.address);
                                    textEmpty.setVisibility(View.GONE);
                                    // Full opacity marks the button as ready, while 0.5 in the
                                    // other branches marks it as having nothing to submit.
                                    btnSubmit.setAlpha(1F);
                                } else {
                                    memberAddress = null;
                                    // Clearing the texts removes a previous address from view when
                                    // the list comes back empty.
                                    textName.setText("");
                                    textMobile.setText("");
                                    textAddress.setText("");
                                    textEmpty.setVisibility(View.VISIBLE);
                                    btnSubmit.setAlpha(0.5F);
                                }
                            } else {
                                // A non-200 code shows the empty hint and dims the button but
                                // leaves memberAddress and the texts from any earlier load in
                                // place, so a click can still submit that earlier id.
                                textEmpty.setVisibility(View.VISIBLE);
                                btnSubmit.setAlpha(0.5F);
                            }
                        } catch (Exception e) {
                            // A failure while reading the response or filling views gets the same
                            // empty-state look.
                            textEmpty.setVisibility(View.VISIBLE);
                            btnSubmit.setAlpha(0.5F);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadMemberDetail() {
        HttpClient.Builder.createRelease().queryVipDetail(
                SPUtils.getInstance().getString("token"),
                JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        // The untyped value is serialized back to JSON with Gson and parsed into
                        // MemberDetailInfoBody.
                        memberDetail = ParseUtils.parseObject(new Gson().toJson(value), MemberDetailInfoBody.class);
                        memberDetail.getVipGiftShippingStatus();
                    }
                });
    }

}
