/*
 * Shows the signed-in member's delivery addresses in a pull-to-refresh list and links to the
 * add-address screen. loadAddresses sends the stored token and user id; code 200 fills the adapter
 * and hides the empty text, code 400 empties it and shows that text. The list reloads on every
 * onResume, on pull-to-refresh and on any ReceivingAddressEvent posted while the activity is
 * registered. The last response code is kept in statusCode and passed on to the add-address
 * screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ReceivingAddressAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.ReceivingAddressEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收货地址
 *
 */
public class ReceivingAddressActivity extends BaseNormalTitleActivity {

    @BindView(R.id.st_addNewAddress)
    SuperTextView stAddNewAddress;
    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //没有地址显示的文案
    @BindView(R.id.st_defaultText)
    SuperTextView stDefaultText;

    //存储请求回来的地址信息集合
    private List<MemberAddressListInfoBody> addressList = new ArrayList<>();
    //地址列表适配器
    private ReceivingAddressAdapter addressAdapter;

    /**
     * Called from initData(Bundle) after binding; the adapter starts with no data and is filled by
     * loadAddresses.
     */
    private void initRefreshAndList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAddresses();
                // finishRefresh(500) ends the spinner after 500 ms whatever the request does, so
                // the indicator never waits for the response.
                refreshLayout.finishRefresh(500);
            }
        });
        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new ReceivingAddressAdapter(R.layout.receiving_address_item_layout, null);
        recyclerView.setAdapter(addressAdapter);
    }

    private void loadAddresses() {
        HttpClient.Builder.createJava()
                .getMemberAddressList(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<MemberAddressListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<MemberAddressListInfoBody>> response) {
                        // Stored before the switch so the add button passes along the latest code.
                        statusCode = response.getCode();
                        switch (statusCode) {
                            case 200:
                                // The adapter's data is replaced, not appended to, so repeated
                                // loads do not duplicate rows.
                                addressList = response.getData();
                                addressAdapter.setNewData(addressList);
                                //地址不为空的情况下，没有地址的默认文案消失
                                stDefaultText.setVisibility(View.GONE);
                                break;
                            // Code 400 shows the no-address text and empties the rows in the
                            // adapter. Other codes and errors leave the screen as it was.
                            case 400:
                                addressList = new ArrayList<>();
                                addressAdapter.setNewData(addressList);
                                stDefaultText.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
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

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_receiving_address;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        //注册事件订阅者
        EventBus.getDefault().register(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up an address added on the add-address screen once the
        // user comes back here.
        loadAddresses();
    }

    /**
     * Stays 0 until the first response arrives, so a tap before then sends "0".
     */
    private int statusCode;

    @OnClick(R.id.st_addNewAddress)
    public void onViewClicked() {

        Intent receivingAddressActivity = new Intent(this, AddAddressActivity.class);
        // The code goes as a string, so 400 is sent as "400".
        receivingAddressActivity.putExtra("code", String.valueOf(statusCode));
        //启动新公共页面添加地址
        ActivityUtils.startActivity(receivingAddressActivity);
    }

    /**
     * Runs on the main thread whenever a ReceivingAddressEvent is posted, and simply reloads the
     * list.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void receivingAddressEvent(ReceivingAddressEvent event) {
        loadAddresses();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("我的收货地址", true);

        initRefreshAndList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件订阅者
        EventBus.getDefault().unregister(this);

    }
}
