/*
 * Shows the member's first saved shipping address and lets the user delete it, open an edit
 * screen, or pick another address. loadAddress fetches the list with the stored token and user_id,
 * keeps only the first entry in memberAddress and either fills the three text views or shows the
 * empty layout. Delete and update both need memberAddress. On success each posts an
 * UpdateAddressEvent on the default EventBus, which this activity receives in addressEvent and
 * answers by loading the list again. A MemberAddressListInfoBody posted on the bus becomes the new
 * content for the current address.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.UpdateAddressEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.addmanag.ShippingAddressActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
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
 * 锁定收件地址页面
 */
public class SelectMemberAddressActivity extends BaseNormalTitleActivity {

    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textMobile)
    TextView textMobile;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textChooseAddress)
    TextView textChooseAddress;
    @BindView(R.id.layoutEdit)
    LinearLayout layoutEdit;
    @BindView(R.id.layoutDelete)
    LinearLayout layoutDelete;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    /**
     * First entry of the last successful list load. Delete and update both send its id, and it
     * is null until a non-empty list arrives and again after an empty one.
     */
    private MemberAddressListInfoBody memberAddress;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_address_page;
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority (0) subscribers for the same
     * event. The body's fields overwrite the address held in memberAddress, which keeps its own
     * id.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void addressChooseEvent(MemberAddressListInfoBody event) {
        saveAddress(event);
    }

    /**
     * Reloads after any UpdateAddressEvent, including those this activity posts after a delete or
     * update, so the screen shows what the server now holds.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void addressEvent(UpdateAddressEvent event) {
        loadAddress();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is undone in onDestroy, so both subscriber methods
        // fire only while the activity exists; MAIN thread mode lets them touch views directly.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be bound before loadAddress, whose callback writes to them.
        ButterKnife.bind(this);

        setTitleText("收货地址");

        loadAddress();
    }

    /**
     * 删除地址
     */
    private void deleteAddress(String mid) {
        HttpClient.Builder.createRelease().deleteVipAddress(
                SPUtils.getInstance().getString("token"),
                JsonUtils.mallMemberIdBody(SPUtils.getInstance().getString("user_id"), mid))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        // Shows the empty layout at once; the reload triggered by the event then
                        // sets the final state from the server's list.
                        layoutEmpty.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new UpdateAddressEvent());
                    }
                });
    }

    /**
     * 获取地址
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
                            // Any code other than 200 leaves memberAddress and the views as they
                            // were.
                            if (listBaseInfo.getCode() == 200) {
                                if (listBaseInfo.getData() != null && listBaseInfo.getData().size() > 0) {
                                    layoutEmpty.setVisibility(View.GONE);
                                    // Only the first entry is used; for example, a list of three
                                    // addresses shows and edits just index 0.
                                    memberAddress = listBaseInfo.getData().get(0);
                                    textName.setText(memberAddress.name);
                                    textMobile.setText(memberAddress.mobile);
                                    // The four parts are joined with no separator.
                                    textAddress.setText(memberAddress.provinceName + memberAddress.cityName + memberAddress.districtName + memberAddress.address);
                                } else {
                                    // Clearing memberAddress makes later delete and update
                                    // requests do nothing until a non-empty list arrives.
                                    memberAddress = null;
                                    textName.setText("");
                                    textMobile.setText("");
                                    textAddress.setText("");
                                    layoutEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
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


    @OnClick({R.id.layoutDelete, R.id.layoutEdit, R.id.textChooseAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textChooseAddress:
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                intent.putExtra("mAddressType", 2);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.layoutEdit:
                Intent intentAddress = new Intent(this, SelectMemberAddAddressActivity.class);
                intentAddress.putExtra("isEdit", true);
                ActivityUtils.startActivity(intentAddress);
                break;
            case R.id.layoutDelete:
                // Without a loaded address there is no id to send, so the click does nothing.
                if (memberAddress != null) {
                    deleteAddress(memberAddress.id);
                }
            default:
                break;
        }
    }


    private void saveAddress(MemberAddressListInfoBody item) {
        // The update targets the id of the currently shown address, so with none loaded the
        // incoming body is dropped rather than sent.
        if (memberAddress == null) {
            return;
        }
        HttpClient.Builder.createRelease().updateVipAddress(SPUtils.getInstance().getString("token"),
                JsonUtils.updateAddressBody(memberAddress.id, item.name, item.provinceId, item.cityId,
                        item.districtId, item.address, item.mobile))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        // The event makes loadAddress refresh the screen, and the toast shows the
                        // server's message.
                        EventBus.getDefault().post(new UpdateAddressEvent());
                        PushToast.getInstance().show("", msg);
                    }
                });
    }
}
