/*
 * Shows the member's delivery addresses in one or two lists and opens the add-address screens from
 * an action sheet. initData reads the "mAddressType" intent extra. Above 1, only the first list is
 * built and loaded with type 1. Otherwise, both lists are built and loaded with types 1 and 2.
 * loadAddressList fetches a list on the IO scheduler and swaps it into the matching adapter on the
 * main thread. The activity registers on EventBus in onCreate and unregisters in onDestroy, and
 * each event it receives reloads the list named by the event's type.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.AddressRefreshEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.solbedor.yunzhuang.widgets.alert.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressManagementActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mRecyclerViewAddress)
    RecyclerView mRecyclerViewAddress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.st_next)
    SuperTextView stNext;
    /**
     * Labels for the add-address action sheet, filled in initData with one or two entries; the
     * tapped position is matched against these entries in onViewClicked.
     */
    private String[] actionSheetItems;
    /**
     * Adapter for the type 1 list on mRecyclerViewAddress; it is created in both modes.
     */
    private MyAddressManageAdapter addressAdapter;
    /**
     * Adapter for the type 2 list on mRecyclerView; it is created only when mAddressType is 1 or
     * below, so it stays null in single-list mode.
     */
    private MyAddressManageAdapter shippingAdapter;


    /**
     * addressType 1 fills addressAdapter and any other value fills shippingAdapter. The request
     * carries the token and user id stored in SPUtils.
     */
    private void loadAddressList(int addressType) {
        HttpClient.Builder.createRelease()
                .listDeliveryAddresses(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.myAddressRequestBody(SPUtils.getInstance().getString("user_id"), addressType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<MemberAddressListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<MemberAddressListInfoBody>> listBaseInfo) {
                        // Exceptions while applying the data are only printed, so a response for a
                        // list this screen did not create leaves the screen as it was.
                        try {
                            if (listBaseInfo.getCode() == 200) {
                                if (addressType == 1) {
                                    // Empties the list before filling it with the response data. A
                                    // response whose code is not 200 leaves the old rows in place.
                                    addressAdapter.setNewData(null);
                                    addressAdapter.setNewData(listBaseInfo.getData());
                                } else {
                                    shippingAdapter.setNewData(null);
                                    shippingAdapter.setNewData(listBaseInfo.getData());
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

    private void initAddressRecyclerView() {
        // The adapter gets the mAddressType extra, which decides whether tapping a row picks it
        // and closes this screen.
        addressAdapter = new MyAddressManageAdapter(R.layout.item_address_management, null, AddressManagementActivity.this, getIntent().getIntExtra("mAddressType", 0));
        mRecyclerViewAddress.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAddress.setNestedScrollingEnabled(false);
        mRecyclerViewAddress.setAdapter(addressAdapter);
    }

    private void initShippingRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        shippingAdapter = new MyAddressManageAdapter(R.layout.item_address_management, null, AddressManagementActivity.this, getIntent().getIntExtra("mAddressType", 0));
        mRecyclerView.setAdapter(shippingAdapter);
    }

    /**
     * 地址的更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void chargeStationMapRefreshEvent(AddressRefreshEvent event) {
        // Reloads only the list whose type the event carries.
        loadAddressList(event.type);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the two @Subscribe methods to receive anything. Unregistering
        // in onDestroy stops the bus from holding on to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_management;
    }

    @OnClick(R.id.st_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_next:
                // Action sheet with a "取消" cancel button and the entries prepared in initData.
                AlertView mAlertViewExt = new AlertView(null, null, "取消", null, actionSheetItems, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // In single-list mode the sheet has one entry, so every position opens the
                        // mail-address form. In two-list mode, position 0 opens the
                        // direct-delivery form and position 1 opens the mail-address form.
                        if (getIntent().getIntExtra("mAddressType", 0) > 1) {
                            JumpUtil.openAddAddress(AddressManagementActivity.this, null, false, 0);
                        } else {
                            switch (position) {
                                case 0:
                                    JumpUtil.openAddressDistribution(AddressManagementActivity.this, null, false);
                                    break;
                                case 1:
                                    JumpUtil.openAddAddress(AddressManagementActivity.this, null, false, 0);
                                    break;
                            }
                        }
                    }
                });
                mAlertViewExt.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void receivingAddressEvent(MemberAddressListInfoBody event) {
        // Adapters post the address body after setting a default, and in selection mode when a row
        // is tapped; its type picks the list to reload.
        loadAddressList(event.type);
    }

    @Override
    protected void initData(Bundle bundle) {
        setTitleText("我的收货地址");
        // Fills the bound view fields, which the init methods below use, so it has to run before
        // them.
        ButterKnife.bind(this);
        // A missing extra defaults to 0, which gives the two-list mode. Values 2 and up show only
        // the type 1 list.
        if (getIntent().getIntExtra("mAddressType", 0) > 1) {
            actionSheetItems = new String[]{"添加邮寄地址"};
            initAddressRecyclerView();
            loadAddressList(1);
        } else {
            actionSheetItems = new String[]{"添加直接配送地址", "添加邮寄地址"};
            initAddressRecyclerView();
            initShippingRecyclerView();
            loadAddressList(1);
            loadAddressList(2);
        }

    }
}
