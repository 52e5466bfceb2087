/*
 * Shows the user's delivery addresses in a list and reloads them from the server whenever the
 * screen opens, the list is pulled down, or another screen posts an address event. initData binds
 * the views, builds the adapter using the "mAddressType" intent extra, attaches the empty view and
 * footer, then calls requestAddressList. That method reads the token and user id from
 * SharedPreferences, runs the request off the main thread and hands the parsed list to the
 * adapter. EventBus registration in onCreate is paired with unregistration in onDestroy, and both
 * subscriber methods feed back into requestAddressList.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.AddressRefreshEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址管理
 */
public class ShippingAddressActivity extends BaseNormalTitleActivity  {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleViewAddress)
    RecyclerView recycleViewAddress;
    @BindView(R.id.btn_add)
    QMUIRoundButton btn_add;

    /**
     * Created in initData and shared with requestAddressList, so a response arriving before
     * initData has run would find it null.
     */
    private OnlineAddressAdapter adapter;
    /**
     * The request runs on the io scheduler, and its result is observed on the Android main thread,
     * so the adapter is only touched from the UI thread.
     */
    private void requestAddressList(int type){
        HttpClient.Builder.createJava()
                .listDeliveryAddresses(SPUtils.getInstance().getString("token"),
                        JsonUtils.myAddressRequestBody(SPUtils.getInstance().getString("user_id"),1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object body, String desc) {
                        // The observer delivers an untyped Object, so it is serialised back to
                        // JSON with Gson and parsed again into typed MemberAddressListInfoBody
                        // rows.
                        List<MemberAddressListInfoBody> list = ParseUtils.parseList(new Gson().toJson(body), MemberAddressListInfoBody.class);
                        // The whole data set is replaced rather than appended, so repeated
                        // refreshes never duplicate rows.
                        adapter.setNewData(list);
                    }
                });
    }
    @Override
    protected void initData(Bundle bundle) {
        // Binding has to come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        setTitleText("收货地址");
        // When the extra is absent, the adapter receives 0.
        adapter = new OnlineAddressAdapter(this,getIntent().getIntExtra("mAddressType",0));
        recycleViewAddress.setHasFixedSize(true);
        recycleViewAddress.setLayoutManager(new LinearLayoutManager(this));
        recycleViewAddress.setAdapter(adapter);
        // The RecyclerView's parent serves only as the layout container for inflating the empty
        // view.
        adapter.setEmptyView(R.layout.layout_empty_view_nodata, (ViewGroup) recycleViewAddress.getParent());
        // Inflating with attachToRoot false gives the footer the parent's layout params without
        // adding it to the parent; the adapter owns it instead.
        adapter.addFooterView(LayoutInflater.from(this).inflate(
                R.layout.layout_empty_view_foot, (ViewGroup) recycleViewAddress.getParent(), false));
       requestAddressList(1);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openAddAddress(ShippingAddressActivity.this,null,false,0);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {

            requestAddressList(1);
            // The pull animation is closed after 500 ms whether or not the request has answered by
            // then.
            refreshLayout1.finishRefresh(500);
        });

    }

    /**
     * Delivered on the main thread, so requestAddressList is called there as well. With priority 1
     * it runs ahead of lower-priority subscribers to the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(AddressRefreshEvent addressRefreshEvent) {
        requestAddressList(addressRefreshEvent.type);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration must be matched by the unregister in onDestroy. Otherwise the bus
        // keeps a reference to the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shipping_address;
    }


    /**
     * Any MemberAddressListInfoBody posted on the bus also triggers a reload, using the type
     * carried by that object.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void receivingAddressEvent(MemberAddressListInfoBody memberAddressListInfoBody) {
        requestAddressList(memberAddressListInfoBody.type);
    }
}
