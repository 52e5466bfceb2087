/*
 * Shows the received applications of type 1, loaded ten per page, with pull-to-refresh and
 * load-more. currentState is the page counter, and the code passed to loadApplyPage chooses
 * between replacing the rows (2000) and appending them (2001). Accept/reject models for type 1
 * reach updateApplyStatus both through the adapter callback and through an EventBus subscriber. On
 * success, updateApplyStatus writes the new status into the row and redraws it. Subclasses choose
 * which application types are requested by overriding getApplyTypes, which is called on every page
 * load.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemToApplyEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyFriendFragment extends BaseFragment {
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * This is public so that ApplyGoodFragment can update rows after its own requests.
     */
    public AppInformationAdapter adapter;
    @BindView(R.id.recycleView)
    CustomRecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sends the id list 3 and 5 with "3". The callback is empty, so the result has no effect on
     * this screen.
     */
    private void requestBusinessLike() {
        List<Integer> talkingIdList = new ArrayList<>();
        talkingIdList.add(3);
        talkingIdList.add(5);
        BusinessUtils.sendIdListRequest("3", talkingIdList, new BusinessUtils.likeSuccessCallBack() {
            @Override
            public void onSuccess() {

            }
        });
    }


    /**
     * The page counter is incremented before the request. If the load fails, loadApplyPage
     * decrements it again so that the next pull retries the same page. finishLoadMore(500) closes
     * the footer after 500 ms whatever the response.
     */
    private void loadMore() {
        currentState++;
        loadApplyPage(currentState, 2001);
        refreshLayout.finishLoadMore(500);
    }

    /**
     * A refresh always restarts from page 1 and, through code 2000, replaces every row.
     */
    private void refreshData() {
        currentState = 1;
        loadApplyPage(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }

    /**
     * Only type 1 is requested here. The list is placed in the body of every page request.
     */
    public List<Integer> getApplyTypes() {
        List<Integer> list = new ArrayList<>();
        list.add(1);
        return list;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscriber active for
        // the fragment's lifetime, not just while its view exists. EventBus needs at least one
        // @Subscribe method in order to register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields, so recycleView and refreshLayout are null after this
        // point.
        unbinder.unbind();
    }


    /**
     * Handles ItemToApplyEntityModel posts on the main thread with priority 1. It ends in the same
     * updateApplyStatus call as the adapter callback.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void userUpdateHomeData(ItemToApplyEntityModel itemToAgreeEntityModel) {
        Log.e("cje apply", itemToAgreeEntityModel.toString());
        updateApplyStatus(itemToAgreeEntityModel);
    }


    @Override
    public int getLayoutId() {
        return R.layout.recycleview;
    }

    @Override
    protected void initView(View rootView) {
        // The views bound here are used by initData and by every response handler.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // The adapter starts with no data, and the first page fills it through setNewData.
        adapter = new AppInformationAdapter(R.layout.item_distribution_application, null);
        adapter.setCallBack(new reqCallBack() {
            @Override
            public void onApplyItem(ItemToApplyEntityModel model) {
                Log.e("cje apply ", model.toString());
                updateApplyStatus(model);
            }
        });
        recycleView.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        // The loading view is shown before the first page request, which refreshData starts
        // straight away.
        recycleView.showLoadingView();
        refreshData();
        requestBusinessLike();
    }


    /**
     * The type code 2000 means a refresh that replaces the rows, and 2001 means a load-more that
     * appends them. For example, refreshData sends page "1" with size "10", and the next loadMore
     * sends page "2".
     */
    public void loadApplyPage(int current, int type) {
        // The token and user_id are read from SPUtils on each call, so they reflect the currently
        // stored login.
        HttpClient.Builder.createRelease()
                .listReceivedApplyInfo(SPUtils.getInstance().getString("token"), JsonUtils.appRequestApplyBody(SPUtils.getInstance().getString("user_id"), current + "", "10", getApplyTypes()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<AppInformationEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable so it can be disposed
                        // together with the fragment.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<AppInformationEntityModel> response) {
                        // Only code 200 counts as success. Any other code shows the data-lost
                        // error view, except on load-more, which keeps the loaded rows.
                        if (response.getCode() == 200) {
                            // Only the codes 2000 and 2001 are handled, so any other code leaves
                            // the list unchanged.
                            switch (type) {
                                case 2000:
                                    // An empty first page clears the adapter and shows the empty
                                    // placeholder.
                                    if (response.getData().records == null || response.getData().records.size() == 0) {
                                        adapter.setNewData(new ArrayList<>());
                                        recycleView.showEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无申请数据！");
                                        recycleView.finishLoading();
                                    } else {
                                        adapter.setNewData(response.getData().records);
                                    }
                                    break;

                                case 2001:
                                    // Example with 25 records: pages 1 and 2 add 10 rows each,
                                    // page 3 adds 5, and page 4 returns none, which shows the
                                    // no-more-data footer.
                                    if (response.getData().records == null || response.getData().records.size() <= 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        adapter.addData(response.getData().records);
                                        refreshLayout.finishLoadMore();
                                    }
                                    break;
                            }

                        } else {
                            // A failed load-more undoes the page increment and returns without
                            // showing the error view.
                            if (type == 2001) {
                                currentState--;
                                return;
                            }
                            recycleView.showErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recycleView.finishLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error follows the same rule as a failed response code. A
                        // failed refresh shows the network-lost view, which uses a different image
                        // from the data-lost view.
                        if (type == 2001) {
                            currentState--;
                            return;
                        }
                        recycleView.showErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        recycleView.finishLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the decision and the application id. On success, it parses the decision back to an
     * int, stores it as the row's status, and redraws that row so the buttons give way to the
     * label. If the position no longer maps to an item, the exception is printed and the row stays
     * unchanged.
     */
    private void updateApplyStatus(ItemToApplyEntityModel model) {
        HttpClient.Builder.createRelease()
                .handleFriendRequest(SPUtils.getInstance().getString("token"), JsonUtils.friendsStatusBody(model.start, model.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getContext(), "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            AppInformationEntityModel.recordsEntityModel itemToApplyEntityModel = adapter.getItem(model.position);
                            Objects.requireNonNull(itemToApplyEntityModel).status = Integer.parseInt(model.start);
                            adapter.notifyItemChanged(model.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
