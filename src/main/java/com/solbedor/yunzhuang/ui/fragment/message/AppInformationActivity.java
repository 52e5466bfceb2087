/*
 * Lists the application records received by the signed-in user, ten per page, and lets the user
 * act on each one. initData binds the views, sets up the list with a loading skeleton, fetches
 * page one and sends a separate business request. Pull-down and pull-up go through requestRecords,
 * using request type 2000 to replace rows and 2001 to append them, and both share the inherited
 * pageNumber. Actions on a row arrive as EventBus events. The matching handler sends the new
 * status to the server and, on success, updates that row's status in place.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemDistributionEntityModel;
import com.solbedor.yunzhuang.itemevent.ItemToPayAttentionEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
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

public class AppInformationActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mRecyclerViewNearby)
    CustomRecyclerView mRecyclerViewNearby;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AppInformationAdapter adapter;
    /**
     * Non-null only until the first 200 response; onNext hides the skeleton once and sets this
     * field to null, so later pages leave it alone.
     */
    SkeletonScreen skeletonScreen;

    /**
     * Runs after ButterKnife.bind in initData. The adapter reaches the list only through
     * SkeletonUtils, which is given the inner recyclerView and a skeleton item layout;
     * requestRecords hides the skeleton on the first 200 response.
     */
    private void initView(){

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshRecords());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreRecords());
        adapter = new AppInformationAdapter(R.layout.item_distribution_application, null);
        mRecyclerViewNearby.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNearby.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));

        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(mRecyclerViewNearby.recyclerView,
                adapter, R.layout.skeleton_item_distribution_application);
    }

    /**
     * Sends the id list [3, 5] with type "3" through BusinessUtils. The success callback is empty,
     * so the result does not change this screen.
     */
    private void requestBusinessInfo(){
        List<Integer> buzz = new ArrayList<>();
        buzz.add(3);
        buzz.add(5);
        BusinessUtils.sendIdListRequest("3", buzz, new BusinessUtils.likeSuccessCallBack() {
            @Override
            public void onSuccess() {

            }
        });
    }

    private void loadMoreRecords() {
        // Incremented before the request; for example, after a refresh the first pull-up asks for
        // page 2 with type 2001. A failed request steps it back.
        pageNumber++;
        requestRecords(pageNumber,2001);
        // The footer is closed after 500 ms whatever the outcome; the 2001 branch in onNext may
        // also finish it or mark it as having no more data.
        refreshLayout.finishLoadMore(500);
    }

    private void refreshRecords() {
        // Resetting to 1 drops load-more progress, and type 2000 makes the response replace the
        // adapter's rows.
        pageNumber = 1;
        requestRecords(pageNumber,2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("申请信息", true);
        initView();
        refreshRecords();
        requestBusinessInfo();
    }

    /**
     * Runs on the main thread for each ItemDistributionEntityModel posted while the activity is
     * registered, and sends that row's new distribution status.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(ItemDistributionEntityModel model) {
        updateDistributionStatus(model);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both subscriber methods receive posts only after this registration; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void userUpdateHomeData(ItemToPayAttentionEntityModel model) {
        updateAttentionStatus(model);
    }
    /**
     * Type 2000 replaces the rows and 2001 appends them; on success, any other value matches no
     * case in the switch and changes nothing.
     */
    private void requestRecords(int pageId,int requestType){

        // The body carries the stored user id, the page number as a string and a fixed page size
        // of "10".
        HttpClient.Builder.createRelease()
                .listReceivedApplyInfo(SPUtils.getInstance().getString("token"),JsonUtils.appRequestEntityBody(SPUtils.getInstance().getString("user_id"),pageId+"","10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<AppInformationEntityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<AppInformationEntityModel> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            if (null != skeletonScreen) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            switch (requestType){
                                case 2000:
                                    // On a refresh, an empty records list shows the empty view
                                    // instead of setting the adapter's data.
                                    if (baseInfo.getData().records.size() == 0) {
                                        mRecyclerViewNearby.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无申请数据！");
                                        mRecyclerViewNearby.showEmptyView();
                                    } else {
                                        adapter.setNewData(baseInfo.getData().records);
                                    }
                                    break;
                                case 2001:
                                    // On load-more, a null or empty page marks the footer as
                                    // having no more data.
                                    if (baseInfo.getData().records != null && baseInfo.getData().records.size()>0){
                                        adapter.addData(baseInfo.getData().records);
                                        refreshLayout.finishLoadMore();
                                    }else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }

                        } else {
                            //请求错误
                            if (requestType == 2001) {
                                // A failed load-more undoes the increment so the same page is
                                // requested next time, and leaves the rows shown with no error
                                // view. For example, if page 3 fails, pageNumber goes back to 2.
                                pageNumber--;
                                return;
                            }
                            mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerViewNearby.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestType == 2001) {
                            pageNumber--;
                            return;
                        }
                        // A transport failure on a refresh uses the network image and message,
                        // unlike the data-loss image and message used for non-200 codes.
                        mRecyclerViewNearby.setErrorView(R.layout.view_onerror_layout, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                        mRecyclerViewNearby.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_distribution_application;
    }

    /**
     * 更新当前状态
     */
    private void updateDistributionStatus(ItemDistributionEntityModel model){

        // Every model field is sent as a string, with model.start as the new status; onSuccess
        // then writes that same value into the row at model.position.
        HttpClient.Builder.createRelease()
                .handleShopDistributionRequest(SPUtils.getInstance().getString("token"),JsonUtils.commitFxStatusBody(model.id + "", model.start + "", model.requestShopId + "", model.requestShopkeeperMemberId + "", model.shopId + "", model.shopkeeperMemberId + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        try {
                            // Sets the row at model.position to the numeric status and redraws
                            // only that row. For example, start "1" with position 3 gives item 3
                            // status 1 and calls notifyItemChanged(3). A non-numeric start, or a
                            // position the adapter returns no item for, throws; the exception is
                            // only printed and the row stays as it was.
                            Objects.requireNonNull(adapter.getItem(model.position)).status = Integer.parseInt(model.start);
                            adapter.notifyItemChanged(model.position);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                });

    }

    /**
     * 更新关注状态
     */
    private void updateAttentionStatus(ItemToPayAttentionEntityModel model) {
        // Sends the new friend status model.start with the record id; on success the row is
        // updated the same way as in updateDistributionStatus, with the same handling of bad
        // input.
        HttpClient.Builder.createRelease()
                .handleFriendRequest(SPUtils.getInstance().getString("token"),JsonUtils.friendsStatusBody(model.start,model.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        try {
                            Objects.requireNonNull(adapter.getItem(model.position)).status = Integer.parseInt(model.start);
                            adapter.notifyItemChanged(model.position);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                });
    }
}
