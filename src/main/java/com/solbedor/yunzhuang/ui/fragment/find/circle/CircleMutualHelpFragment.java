/*
 * Shows a vertical list of mutual-help questions with pull-to-refresh, load-more paging and an
 * editor icon that opens ReleaseMutualAidProblemActivity to post a new question. Like the other
 * circle lists, it pages through requestList with the inherited currentState counter, using mode
 * 2000 to replace the list and 2001 to append. It stays registered on the default EventBus from
 * onCreate to onDestroy, so a CircleMutualHelpRefresh event reloads page 1 through refresh()
 * directly. The load-more footer is closed by a timer in loadMore; a response only closes it early
 * when it marks the end of data.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleMutualHelpAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.CircleMutualHelpRefresh;
import com.solbedor.yunzhuang.model.response.CircleMutualHelpListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseMutualAidProblemActivity;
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

public class CircleMutualHelpFragment extends BaseFragment {
    private Unbinder binder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built with the context, the activity and the CIRCLE_MUTUAL_HELP filter, and fed through
     * replaceRecords and appendRecords.
     */
    private CircleMutualHelpAdapter adapter;
    /**
     * Starts empty and afterwards holds just the latest page from requestList.
     */
    private List<CircleMutualHelpListInfoBody.RecordsBean> records = new ArrayList<>();
    @BindView(R.id.iv_editor)
    ImageView iv_editor;


    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();

        });
        // A single vertical column, unlike the staggered grids of the feed pages.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CircleMutualHelpAdapter(getContext(),getActivity(),Filter.CIRCLE_MUTUAL_HELP);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_mutual_help;
    }

    private void loadMore() {
        currentState++;
        // If this page fails, the response callbacks lower currentState back, for example from 3
        // to 2.
        requestList(currentState,2001);
        // The footer closes after 1000 ms whatever the outcome, so a slow or failed request shows
        // no failure state.
        refreshLayout.finishLoadMore(1000);
    }



    private void refresh() {
        currentState = 1;
        requestList(currentState,2000);
        // The header closes after 500 ms independently of the response.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs until the unregister in onDestroy, so the bus stops referencing the
        // fragment once it is destroyed.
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
        // Clears the three view fields and the editor icon's click listener.
        binder.unbind();
    }

    /**
     * Runs on the main thread and calls refresh() directly, so the list goes back to page 1
     * without the header's auto-refresh animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onRefresh(CircleMutualHelpRefresh refresh) {
        refresh();
    }

    @OnClick(R.id.iv_editor)
    public void onViewClicked() {
        // The editor icon opens the screen for posting a new question.
        ActivityUtils.startActivity(ReleaseMutualAidProblemActivity.class);
    }

    @Override
    protected void initView(View rootView) {
        binder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The first load uses the current value of currentState in replace mode.
        requestList(currentState,2000);
    }


    /*数据请求*/
    private void requestList(int page, final int mode) {
        // The body asks for 10 questions of the given page, together with the stored user_id; the
        // token is sent separately.
        HttpClient.Builder.createRelease()
                .listQuestions(SPUtils.getInstance().getString("token"), JsonUtils.problemListBody("10",String.valueOf(page),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CircleMutualHelpListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CircleMutualHelpListInfoBody> info) {
                        // Only code 200 is treated as success.
                        if (info.getCode() == 200) {
                            records = info.getData().getRecords();
                            switch (mode) {
                                case 2000:
                                    // Replace mode shows exactly this page, so an empty result
                                    // empties the list.
                                    adapter.replaceRecords(records);
                                    break;
                                case 2001:
                                    // A non-empty page is appended; the footer has already been
                                    // set to close on the timer from loadMore.
                                    if (records != null && records.size() > 0) {
                                        adapter.appendRecords(records);
                                    } else {
                                        // A null or empty page marks the end, so the footer stops
                                        // triggering loadMore.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (mode == 2001) {
                            currentState--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors roll back appends the same way, and failed refreshes
                        // are ignored.
                        if (mode == 2001) {
                            currentState--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
