/*
 * Shows a recommended feed: a horizontal row of topic categories above a paged vertical list of
 * posts, each filled by an HTTP call that runs on the IO scheduler and is handled on the main
 * thread. initView binds the views and registers with EventBus, initData wires both lists and
 * starts both loads, and onDestroyView undoes the binding and the registration. Pull-to-refresh
 * and load-more both go through loadDynamics, using currentState as the page number. Each record
 * posted on EventBus opens a share sheet whose buttons send the record to a friend, report it,
 * share its first image or toggle its favourite state.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeDynamicFragmentAdapter;
import com.solbedor.yunzhuang.adapter.meisoon.MeishengduoAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.ui.activities.topic.TopicOfConversationActivity;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.pop.VlogSharePopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐动态
 */
public class RecommendDynamicFragment extends BaseFragment {

    @BindView(R.id.cl_shareLayout)
    ConstraintLayout clShareLayout;
    @BindView(R.id.iv_shareTop)
    ImageView ivShareTop;
    @BindView(R.id.rv_topics)
    RecyclerView rvTopic;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.mRecyclerViewMeiSoon)
    RecyclerView mRecyclerViewMeiSoon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in initView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    private HomeDynamicFragmentAdapter topicAdapter;
    private MeishengduoAdapter meiSoonAdapter;

    /**
     * Starts as an empty list until a successful category reply replaces it wholesale.
     */
    private List<TopicCategoryListInfoBody> topicCategories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mei_soon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @BindView field that initView filled.
        unbinder.unbind();
        // Pairs with the register call in initView; EventBus refuses to register the same
        // subscriber twice, so a recreated view would fail in initView without this step.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this,view);
        // From here dyUpdateHomeData receives posted records while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run first, because it creates topicAdapter, which the category reply
        // writes to.
        initViews();
        loadTopicCategories();
    }

    /**
     * Sends an empty JSON object with the stored token; on code 200 the returned list replaces
     * topicCategories and the top row, while any other code or an error leaves the row as it was.
     */
    private void loadTopicCategories() {
        HttpClient.Builder.createSignService()
                .queryTopicCategories(SPUtils.getInstance().getString("token"),
                        RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<TopicCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<List<TopicCategoryListInfoBody>> listBaseInfo) {
                        if (listBaseInfo.getCode() == 200) {
                            topicCategories = listBaseInfo.getData();
                            topicAdapter.setNewData(topicCategories);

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

    private void initViews() {

        // Pulling down restarts at page 1; pulling up asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> loadMore());

        // The first page goes through the load-more path, so it is appended to the empty list, and
        // an empty first reply marks the list as having no more data. The reply is handled on the
        // main thread, so it cannot run before initViews returns, by which point meiSoonAdapter
        // below is set.
        loadDynamics(currentState, 2001);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvTopic.setLayoutManager(linearLayoutManager1);
        // Starts with no data; loadTopicCategories fills it.
        topicAdapter = new HomeDynamicFragmentAdapter(R.layout.home_dynamic_topic_item_layout, null);
        rvTopic.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The topic screen gets the tapped position, its category name and the whole topic
                // list so it can move between topics; any exception in here, including a failed
                // Serializable cast of the list, is printed instead of thrown.
                try {
                    Intent detailsIntent = new Intent(getActivity(), TopicOfConversationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("categoryName", topicAdapter.getItem(position).getCategoryName());
                    bundle.putSerializable("tbItemBeanList", (Serializable) topicAdapter.getData());
                    detailsIntent.putExtras(bundle);
                    ActivityUtils.startActivity(detailsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Starts empty; loadDynamics fills it.
        meiSoonAdapter = new MeishengduoAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewMeiSoon.setLayoutManager(linearLayoutManager);
        mRecyclerViewMeiSoon.setAdapter(meiSoonAdapter);

    }

    /**
     * 数据加载
     */
    private void loadMore() {
        // Advances the page before asking for it, and loadDynamics steps it back on failure: for
        // example 3 becomes 4, a failed reply returns it to 3, and the next pull asks for 4 again.
        currentState++;
        loadDynamics(currentState, 2001);
    }

    /**
     * 数据刷新
     */
    private void refresh() {
        // Resets to page 1 and uses code 2000 so the reply replaces the list instead of being
        // appended to it.
        currentState = 1;
        loadDynamics(currentState, 2000);
        // The refresh header closes after a 500 ms delay whether or not the reply has arrived.
        refreshLayout.finishRefresh(500);
    }

    /**
     * Runs on the main thread for each posted record, before subscribers of lower priority, and
     * builds a new share popup every time; all the click handlers below capture this record.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(HomeDynamicsInfoBody.RecordsEntityBean record){
        // 分享好友弹框
        VlogSharePopup mVlogSharePopup = new VlogSharePopup(getActivity());
        mVlogSharePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mVlogSharePopup.setShowAnimator(Utils.createShowAnimator(mVlogSharePopup.getDisplayAnimateView(), mVlogSharePopup.getHeight(), 1, 1000));
        SuperTextView stCollect = mVlogSharePopup.findViewById(R.id.st_collect);
        SuperTextView stReport = mVlogSharePopup.findViewById(R.id.st_report);
        SuperTextView stDelete = mVlogSharePopup.findViewById(R.id.st_delete);
        View vCutline1 = mVlogSharePopup.findViewById(R.id.v_cutline1);
        View vCutline2 = mVlogSharePopup.findViewById(R.id.v_cutline2);
        View vCutline3 = mVlogSharePopup.findViewById(R.id.v_cutline3);
        ConstraintLayout cl_app = mVlogSharePopup.findViewById(R.id.cl_app);
        SuperTextView stcancel = mVlogSharePopup.findViewById(R.id.st_cancel);
        ConstraintLayout cl_weChat = mVlogSharePopup.findViewById(R.id.cl_weChat);
        mVlogSharePopup.showPopupWindow();
        // Opens the friend list with the chat intention, passing target type "2" and the record's
        // memberId as the target id.
        cl_app.setOnClickListener(view -> {
            Intent mineFriendIntent = new Intent(getActivity(), MineFriendActivity.class);
            mineFriendIntent.putExtra("intention", CommonConstants.intentFriendListChatKey);
            mineFriendIntent.putExtra("targetObjectType", "2");
            mineFriendIntent.putExtra("targetObjectId", record.memberId +"");
            ActivityUtils.startActivity(mineFriendIntent);
        });
        stReport.setOnClickListener(view -> {
            // Reports the record with its id, the current user's id, its memberId and type "3".
            CommonUtils.report(getActivity(), record.id + "", SPUtils.getInstance().getString("user_id"), record.memberId + "", "3");
        });
        stcancel.setOnClickListener(view -> mVlogSharePopup.dismiss());

        cl_weChat.setOnClickListener(view -> {
            // The first video's path is used before the first picture's, each prefixed with the
            // CDN base URL; a record with neither shares nothing. The share layout and its top
            // image view are handed to the helper along with the WeChat API.
            if (record != null && record.videoList != null && record.videoList.size() > 0) {
                ImageUtils.shareImageToWeChat(ivShareTop, UrlContants.cdnUrl + record.videoList.get(0).path, getActivity(), clShareLayout, BaseActivity.wxApi);
            } else {
                if (record != null && record.pictureList != null && record.pictureList.size() > 0) {
                    ImageUtils.shareImageToWeChat(ivShareTop, UrlContants.cdnUrl + record.pictureList.get(0).path, getActivity(), clShareLayout, BaseActivity.wxApi);
                }
            }
        });

        stCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // None of the favourite logic runs when isLoggedIn returns false.
                if(LoginUtils.isLoggedIn(getContext())) {
                    // The local flag flips before the request is sent, and flips back if the
                    // request fails on the network. Only a 200 response shows a success toast.
                    // Both calls use collection type "5".
                    if (record.isCollection) {
                        record.isCollection = false;
                        //取消收藏
                        HttpClient.Builder.createRelease().cancelCollection(SPUtils.getInstance().getString("token"),
                                JsonUtils.collectionSourceBody(String.valueOf(record.id), "5", SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                                            ToastUtils.showShort("取消收藏成功");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Restores the favourite flag that was cleared before the
                                        // request.
                                        record.isCollection = true;
                                        ToastUtils.showShort("网络异常，请稍后重试");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        record.isCollection = true;
                        //收藏
                        HttpClient.Builder.createRelease().commitCollection(SPUtils.getInstance().getString("token"),
                                JsonUtils.collectionSourceBody(String.valueOf(record.id), "5", SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                                            ToastUtils.showShort("收藏成功");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Restores the favourite flag that was set before the
                                        // request.
                                        record.isCollection = false;
                                        ToastUtils.showShort("网络异常，请稍后重试");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }

            }
        });

    }


    /**
     * 查询动态
     *
     * @param pageNo      页码
     * @param requestCode 2000 刷新，2001 加载更多
     */
    private void loadDynamics(int pageNo, int requestCode) {
        // Requests one page of 10 posts for the stored user with the stored token; the
        // subscription is passed to addDisposable.
        HttpClient.Builder.createRelease()
                .listDynamics(SPUtils.getInstance().getString("token"),
                        JsonUtils.newListMemberPageBody(String.valueOf(10), String.valueOf(pageNo), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            // Code 2000 replaces the whole list with the page; 2001 appends it,
                            // or, when records is null or empty, tells the layout there is no more
                            // data so further pulls stop loading.
                            switch (requestCode) {
                                case 2000:
                                    //refresh
                                   meiSoonAdapter.setNewData(baseInfo.getData().records);
                                    break;
                                case 2001:
                                    //loadMore
                                    if (baseInfo.getData().records != null && baseInfo.getData().records.size() > 0) {
                                        meiSoonAdapter.addData(baseInfo.getData().records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (requestCode == 2001) {
                            // A failed load-more gives the page number back so the next pull
                            // retries the same page; a failed refresh changes nothing here.
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as a non-200 reply: only load-more pages are undone, and
                        // false marks the load as failed in the layout.
                        if (requestCode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
