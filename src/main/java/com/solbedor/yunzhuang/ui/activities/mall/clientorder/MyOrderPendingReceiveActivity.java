/*
 * Lists orders awaiting receipt with pull-to-refresh and pull-up paging. initData binds the views,
 * builds the list and calls refreshData. Refresh and load-more both go through loadOrders, which
 * replaces the rows for mode 2000 and appends them for 2001. The inherited currentPage is shared:
 * refreshData sets it to 1, loadMore raises it first, and failLoadMore lowers it.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderPendingReceiveAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MyOrderPendingReceiveActivity extends BaseNormalTitleActivity{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyOrderPendingReceiveAdapter adapter;
    /**
     * Holds only the latest page returned; the adapter keeps all the rows.
     */
    private List<MyOrderInfoBody.RecordsBean>orders=new ArrayList<>();
    private void initView() {
        refreshLayout.setOnRefreshListener(mRefreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // The adapter is created here with no data and is attached after the layout manager; the
        // first refreshData fills it.
        LinearLayoutManager manager = new LinearLayoutManager(this);adapter= new MyOrderPendingReceiveAdapter(R.layout.item_myorder_pendingreceive_provider,null);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
    private void loadMore() {
        // The page advances before the request. refreshData resets it, and a failed load-more
        // steps it back.
        currentPage++;
        loadOrders(currentPage, 2001);
    }

    private void refreshData() {
        currentPage = 1;
        loadOrders(currentPage, 2000);
        // Closes the header after 500 ms whatever the response.
        refreshLayout.finishRefresh(500);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        setTitleBold("待收货", true);
        initView();
        refreshData();
    }
    // pageSize: 2000 replaces the list, 2001 appends the next page
    private void loadOrders(int page,int pageSize) {
        String token = SPUtils.getInstance().getString("token");
        // The token and user id are read from shared preferences on every call.
        RequestBody content = JsonUtils.collectInformationMemberBody("10", String.valueOf(page), SPUtils.getInstance().getString("user_id"));
      // The request runs on the io scheduler and the callbacks arrive on the main thread, where
      // the rows change.
      HttpClient.Builder.createRelease().queryMemberPendingReceiveOrders(token, content)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseInfo<MyOrderInfoBody>>() {
          @Override
          public void onSubscribe(Disposable d) {
              addDisposable(d);
          }

          @Override
          public void onNext(BaseInfo<MyOrderInfoBody> baseInfo) {
              // A non-200 code leaves the rows untouched and rolls back a load-more.
              if (baseInfo.getCode() == 200) {
                  orders=baseInfo.getData().getRecords();
                  switch (pageSize) {
                      case 2000:
                          // A refresh replaces every row with page 1.
                          adapter.setNewData(orders);
                          break;
                      case 2001:
                          // An empty or null page switches the footer to no-more-data and adds
                          // nothing.
                          if (orders != null && orders.size() > 0) {
                              adapter.addData(orders);
                              refreshLayout.finishLoadMore();
                          } else {
                              refreshLayout.finishLoadMoreWithNoMoreData();
                          }
                          break;
                  }
              } else if (pageSize == 2001) {
                  failLoadMore();
              }
          }

          @Override
          public void onError(Throwable e) {
              // A failed refresh is not handled here; the timed finishRefresh from refreshData
              // closes its header.
              if (pageSize == 2001) {
                  failLoadMore();
              }
          }

          @Override
          public void onComplete() {

          }
      });
    }

    // A failed load-more steps the page back and ends the footer as failed, keeping the rows.
    private void failLoadMore() {
        // Example: a failed request for page 4 sets currentPage to 3, so the next pull-up asks for
        // page 4 again.
        currentPage--;
        refreshLayout.finishLoadMore(false);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order_pending_receive;
    }
}
