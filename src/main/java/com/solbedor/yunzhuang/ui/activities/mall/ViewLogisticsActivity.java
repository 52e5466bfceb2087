/*
 * Shows the shipment tracking for one order. initData reads the "orderId" extra, binds the views,
 * sets the title, builds an empty list adapter and then sends one logistics query with the saved
 * token. On success the response object is turned into QueryLogisticInfoBody: its courier name,
 * tracking number and service phone fill the three header views, and its trace list feeds the
 * adapter. initRecyclerView must run before queryLogistics, because onSuccess writes into the
 * adapter that it creates.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ViewLogisticsAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.QueryLogisticInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewLogisticsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_expressName)
    SuperTextView stExpressName;
    @BindView(R.id.st_waybillNo)
    SuperTextView stWaybillNo;
    @BindView(R.id.st_officialTelephone)
    SuperTextView stOfficialTelephone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String orderId;
    private ViewLogisticsAdapter adapter;
    /**
     * Each successful response replaces this list, so the initial empty list only matters before
     * the first success.
     */
    private List<QueryLogisticInfoBody.LogisticTraceListBean> logisticTraceList=new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_view_logistics;
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, and rows appear only once onSuccess calls setNewData.
        adapter = new ViewLogisticsAdapter(R.layout.item_viewlogistics_layout,null);
        recyclerView.setAdapter(adapter);
    }

    private void queryLogistics() {
        HttpClient.Builder.createRelease()
        .queryLogistic(SPUtils.getInstance().getString("token"), JsonUtils.mallOrderIdBody(this.orderId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxObserver(this,"", true) {
            @Override
            public void onSuccess(Object data, String msg) {
                try {
                    // data arrives as a plain Object, so it is written back to JSON and parsed
                    // again to get a typed body.
                    String json = new Gson().toJson(data);
                    QueryLogisticInfoBody body = ParseUtils.parseObject(json, QueryLogisticInfoBody.class);
                    logisticTraceList = body.getLogisticTraceList();
                    stExpressName.setText(body.getExpressName());
                    stWaybillNo.setText("运单号："+body.getTrackingNumber());
                    stOfficialTelephone.setText("官方电话："+body.getServicePhone());
                    // An empty trace list is neither reversed nor given the extra row, so the
                    // adapter receives it unchanged.
                    if(logisticTraceList.size()>0){
                        // The server order is flipped, and then a row with only acceptStation set
                        // to "已发货" is appended after it. For traces [A, B, C] the adapter gets [C,
                        // B, A, 已发货].
                        Collections.reverse(logisticTraceList);
                        QueryLogisticInfoBody.LogisticTraceListBean bean = new QueryLogisticInfoBody.LogisticTraceListBean();
                        bean.setAcceptStation("已发货");
                        logisticTraceList.add(bean);
                    }
                    adapter.setNewData(logisticTraceList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come first, since every later step uses the bound views.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        setTitleBold("物流详情",true);
        initRecyclerView();
        queryLogistics();
    }
}
