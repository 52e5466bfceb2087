/*
 * Shows the stored user's questions as a vertical list, ten per page, with pull-to-refresh and
 * load-more. After initView binds the views, initData wires the listeners and adapter and requests
 * the first page with the inherited currentState. refresh and loadMore both lead to
 * requestQuestions, which builds its body with mineQuestBody and applies results with
 * replaceRecords or appendRecords. Refresh failures leave the list as it is, while load-more
 * failures roll the page back.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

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
import com.solbedor.yunzhuang.adapter.CircleMutualHelpAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CircleMutualHelpListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答列表
 */
public class MineQuestionFragment extends BaseFragment {


     @BindView(R.id.recyclerview)
     RecyclerView recyclerview;
     @BindView(R.id.refreshLayout)
     SmartRefreshLayout refreshLayout;
     /**
      * Set in initView and used in onDestroyView to release the bound views.
      */
     Unbinder unbinder;

    private CircleMutualHelpAdapter adapter;//问答适配器


    //问答列表数据
    private List<CircleMutualHelpListInfoBody.RecordsBean> records=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_question;
    }

    /**
     * Needs the bound views, so it runs in initData after initView.
     */
    private void initViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CircleMutualHelpAdapter(getContext(), getActivity(), Filter.MINE_DYNAMIC_QUESTION);
        recyclerview.setAdapter(adapter);
    }

    /**
     * The page goes up first, e.g. from 2 to 3; if page 3 fails, the handlers bring it back to 2.
     */
    private void loadMore() {
        currentState++;
        requestQuestions(currentState,2001);
    }

    private void refresh() {
        currentState = 1;
        requestQuestions(currentState,2000);
        // The header closes after 500 ms, whether or not the reply has arrived.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Uses currentState unchanged rather than resetting it to 1 as refresh does.
        requestQuestions(currentState, 2000);
    }

    /**
     * 获取问答列表
     *  @param currentPage 有效页面
     * @param mode        加载模式
     */
    private void requestQuestions(int currentPage, int mode) {

        // The token and user id come from SPUtils and the page size is "10". The call runs on io
        // and results arrive on the main thread, where the adapter and footer are updated.
        HttpClient.Builder.createRelease().listMyQuestionPage(
                SPUtils.getInstance().getString("token"), JsonUtils.mineQuestBody(
                        "10",String.valueOf(currentPage),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CircleMutualHelpListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CircleMutualHelpListInfoBody> circleMutualHelpListInfoBodyBaseInfo) {

                        if (circleMutualHelpListInfoBodyBaseInfo.getCode() == 200) {
                            records=circleMutualHelpListInfoBodyBaseInfo.getData().getRecords();

                            // 2000 replaces the list and 2001 appends to it; with any other mode
                            // the page is dropped.
                            switch (mode){//2000:刷新 2001:加载更多
                                case 2000:
                                   adapter.replaceRecords(records);
                                    break;
                                case 2001:
                                    // A null or empty page marks the footer as having no more
                                    // data.
                                    if(records!=null&&records.size()>0) {
                                        adapter.appendRecords(records);
                                        refreshLayout.finishLoadMore();
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }


                        } else if (mode == 2001) {
                            // A rejected load-more restores the previous page number and shows the
                            // footer as failed.
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only load-more reacts to a network error; a failed refresh leaves the
                        // list as it was.
                        if (mode == 2001) {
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
