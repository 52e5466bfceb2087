/*
 * Lists one user's dynamics from listMyCollectedDynamics in a vertical list with pull to refresh
 * and load more. initData restores userId from the arguments, wires the list and loads page 1.
 * Each request sends the inherited currentState page counter and userId. The response either
 * replaces the adapter's records or appends to them, and a failed load-more steps the counter back
 * so the same page is asked for again.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CollectDynamicListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CollectDynamicsListBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonHomeDynamicFragment extends BaseFragment {
   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;
   @BindView(R.id.refreshLayout)
   SmartRefreshLayout refreshLayout;
   private Unbinder unbinder;
   private CollectDynamicListAdapter adapter;
   /**
    * Holds only the latest page received; the adapter keeps the accumulated list.
    */
   private List<CollectDynamicsListBody.RecordsBean> records=new ArrayList<>();
   /**
    * Set by the one-argument constructor and kept in the arguments, from which an instance the
    * system recreates through the no-arg constructor reads it back.
    */
   private String userId;
   /**
    * An instance created this way has a null userId unless arguments are set on it.
    */
   public PersonHomeDynamicFragment() {
   }
   private void initList() {
      refreshLayout.setOnRefreshListener(refreshlayout -> refresh());
      refreshLayout.setOnLoadMoreListener(refreshlayout -> loadMore());
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      adapter = new CollectDynamicListAdapter(getContext(), getActivity(), Filter.MINE_DYNAMIC_DYNAMICS);
      recyclerView.setAdapter(adapter);
   }
   /**
    * For example, after page 2 the next pull up requests page 3.
    */
   private void loadMore() {
      currentState++;
      requestList(currentState, 2001);
   }
   private void refresh() {
      currentState = 1;
      requestList(currentState, 2000);
      // The indicator closes after 500 ms without waiting for the response.
      refreshLayout.finishRefresh(500);
   }
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      unbinder.unbind();
   }
   @SuppressLint("ValidFragment")
   public PersonHomeDynamicFragment(String userId) {
      this.userId=userId;
      Bundle args = new Bundle();
      args.putString("userId", userId);
      // The arguments bundle survives the fragment being recreated, unlike the field set above.
      setArguments(args);
   }
   @Override
   protected void initView(View view) {
      unbinder = ButterKnife.bind(this, view);
   }
   @Override
   protected void initData(Bundle savedInstanceState) {
      // Reading the arguments again covers the case where the no-arg constructor created the
      // instance.
      if (getArguments() != null) {
         userId = getArguments().getString("userId");
      }
      // initList must come first, because refresh and its response callbacks use the adapter and
      // refreshLayout that it sets up.
      initList();
      refresh();
   }
   @Override
   public int getLayoutId() {
      return R.layout.fragment_person_home_dynamic;
   }
   // reType: 2000 刷新，2001 加载更多
   private void requestList(int type, int reType) {
      HttpClient.Builder.createRelease()
          .listMyCollectedDynamics(SPUtils.getInstance().getString("token"),
              JsonUtils.collectInformationMemberBody("10", String.valueOf(type), userId))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<BaseInfo<CollectDynamicsListBody>>() {
             @Override
             public void onSubscribe(Disposable d) {
                addDisposable(d);
             }
             @Override
             public void onNext(BaseInfo<CollectDynamicsListBody> value) {
                if (value.getCode() == 200) {
                   records = value.getData()
                       .getRecords();
                   switch (reType) {
                      case 2000:
                         // A refresh replaces the records even when the page is empty or null.
                         adapter.setRecords(records);
                         break;
                      case 2001:
                         // A null or empty page marks the list as having no more data instead of
                         // appending.
                         if (records != null && records.size() > 0) {
                            adapter.addRecords(records);
                            refreshLayout.finishLoadMore();
                         } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                         }
                         break;
                   }
                } else if (reType == 2001) {
                   // For example, if page 3 fails, the counter returns to 2, and
                   // finishLoadMore(false) ends the load-more as failed.
                   currentState--;
                   refreshLayout.finishLoadMore(false);
                }
             }
             @Override
             public void onError(Throwable e) {
                // A failed refresh changes nothing, so the current list stays.
                if (reType == 2001) {
                   currentState--;
                   refreshLayout.finishLoadMore(false);
                }
             }
             @Override
             public void onComplete() {}
          });
   }
}
