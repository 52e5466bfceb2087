/*
 * Shows one of three paged question lists in a pull-to-refresh layout, picked by category 1, 2 or
 * 3. Each category calls its own HttpClient endpoint but shares the response type, and uses the
 * same adapter class with a different Filter. category comes from the constructor or, after the
 * fragment is recreated, from the "category" argument, which loadData reads before it builds the
 * views and sends the first request. Pulling down, and for category 1 also a RefreshQEvents event,
 * restarts at page 1, while pulling up requests the next value of the inherited pageNumber. A
 * response replaces or appends adapter rows or shows an empty view; every failure goes to
 * onLoadFailed, which also steps pageNumber back after a failed load-more.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleMutualHelpAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.RefreshQEvents;
import com.solbedor.yunzhuang.model.response.CircleMutualHelpListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionQuestionFragment extends NewBaseFragment {
    // 1 = followed questions, 2 = my questions, 3 = my answers
    private int category;
    /**
     * Bound in createContentView and set to null by unbind in onDestroyView.
     */
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds just the last page received; each successful response reassigns it.
     */
    private List<CircleMutualHelpListInfoBody.RecordsBean> records = new ArrayList<>();

    /**
     * Chosen by category in initListViews; for any category other than 1, 2 or 3 it stays null.
     */
    private CircleMutualHelpAdapter adapter;
    /**
     * Package-private; set by ButterKnife.bind and released once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The framework recreates fragments through this constructor; category then comes back from
     * the arguments.
     */
    public AttentionQuestionFragment() {
    }

    /**
     * Registers for events here and unregisters in onDestroyView, so the subscription lasts as
     * long as the view; EventBus throws if the same object registers twice without unregistering
     * in between.
     */
    private void initListViews() {
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(((refreshLayout2) -> refreshData()));
        refreshLayout.setOnLoadMoreListener((refreshLayout2 -> loadNextPage()));

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each category gets the adapter with its own Filter. Example: category 2 builds it with
        // MINE_QUESTION_ASK, and requestList then calls listMyQuestionPage.
        switch (category) {
            case 1:
                adapter = new CircleMutualHelpAdapter(getContext(), getActivity(), Filter.MINE_QUESTION_ATTENTION);
                break;
            case 2:
                adapter = new CircleMutualHelpAdapter(getContext(), getActivity(), Filter.MINE_QUESTION_ASK);
                break;
            case 3:
                adapter = new CircleMutualHelpAdapter(getContext(), getActivity(), Filter.MINE_QUESTION_ANSWER);
                break;
            default:
                break;
        }
        recyclerview.setAdapter(adapter);
        // The progress layout is set before showLoadingView displays it.
        recyclerview.setProgressView(R.layout.view_progress_layout);
        recyclerview.showLoadingView();
    }

    /**
     * Moves the shared counter forward before sending, so the request asks for the new page;
     * onLoadFailed steps it back if the request fails. Example: with pageNumber at 1, a pull-up
     * requests page 2.
     */
    private void loadNextPage() {
        pageNumber += 1;
        requestList(pageNumber, requestCodeHigh);
    }

    /**
     * Resets to page 1; finishRefresh(500) closes the header 500 ms after the request is sent,
     * without waiting for the response.
     */
    private void refreshData() {
        pageNumber = 1;
        requestList(pageNumber, requestCodeLow);
        refreshLayout.finishRefresh(500);

    }

    /**
     * Every category is registered for this event, but only category 1 reacts, by restarting its
     * list from page 1. Delivery is on the main thread, ahead of lower-priority subscribers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(RefreshQEvents event) {
        if (category == 1) {
            refreshData();
        }
    }

    /**
     * The argument takes precedence over the field, and the field is the fallback when the key is
     * missing. Example: a recreated fragment has category 0 from the empty constructor and
     * "category" 3 in its arguments, so it uses listMyAnswers. It then builds the views and
     * requests pageNumber's page as a first load.
     */
    @Override
    protected void loadData() {
        if (getArguments() != null) {
            category = getArguments().getInt("category", category);
        }
        initListViews();
        requestList(pageNumber, requestCodeLow);
    }

    /**
     * Unregistering comes before unbind, so events stop reaching the handler before its views are
     * set to null; a second unbind would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Stores category both in the field and in the arguments Bundle; only the arguments survive
     * when the framework recreates the fragment through the empty constructor. SuppressLint
     * silences the lint check for fragments with non-default constructors.
     */
    @SuppressLint("ValidFragment")
    public AttentionQuestionFragment(int categorys) {
        this.category = categorys;
        Bundle args = new Bundle();
        args.putInt("category", categorys);
        setArguments(args);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_attention_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // FLAG: 2000 = refresh first page, 2001 = load more
    private void requestList(int pageNum, int FLAG) {
        // Every case sends the same mineQuestBody, built from the page number and the SPUtils
        // user_id, to a different endpoint: 1 uses listMyQuestions, 2 uses listMyQuestionPage and
        // 3 uses listMyAnswers. The three observers differ only in the empty-view text.
        switch (category) {
            case 1:
                // The call runs on an IO thread and its observer on the main thread, so the
                // callbacks can update the views.
                HttpClient.Builder.createRelease()
                        .listMyQuestions(SPUtils.getInstance().getString("token"), JsonUtils.mineQuestBody("10", String.valueOf(pageNum), SPUtils.getInstance().getString("user_id")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseInfo<CircleMutualHelpListInfoBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Hands the subscription to the base fragment's addDisposable.
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseInfo<CircleMutualHelpListInfoBody> listInfoBodyBaseInfo) {

                                // Only code 200 counts as success. Any other code goes to
                                // onLoadFailed with the data-lost error view.
                                if (listInfoBodyBaseInfo.getCode() == 200) {
                                    records = listInfoBodyBaseInfo.getData().getRecords();
                                    switch (FLAG) {
                                        case requestCodeLow:
                                            // An empty first page shows the empty view with this
                                            // category's placeholder text; a non-empty one
                                            // replaces the adapter rows through replaceRecords.
                                            if (records.size() == 0) {
                                                recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "关注问题虚位以待～");
                                                recyclerview.showEmptyView();
                                            } else {
                                                adapter.replaceRecords(records);
                                            }
                                            break;
                                        case requestCodeHigh:
                                            // A later page with rows goes through appendRecords
                                            // and ends the footer normally; a null or empty one
                                            // ends load-more with the no-more-data footer.
                                            if (records != null && records.size() > 0) {
                                                adapter.appendRecords(records);
                                                refreshLayout.finishLoadMore();
                                            } else {
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    onLoadFailed(pageNum, FLAG, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request shows the network error view, except on
                                // load-more, which keeps the rows.
                                onLoadFailed(pageNum, FLAG, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                            }

                            // No work on completion; onNext and onError handle the results.
                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            // Same flow as case 1, with listMyQuestionPage and its own empty text.
            case 2:
                HttpClient.Builder.createRelease()
                        .listMyQuestionPage(SPUtils.getInstance().getString("token"), JsonUtils.mineQuestBody("10", String.valueOf(pageNum), SPUtils.getInstance().getString("user_id")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseInfo<CircleMutualHelpListInfoBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseInfo<CircleMutualHelpListInfoBody> listInfoBodyBaseInfo) {

                                if (listInfoBodyBaseInfo.getCode() == 200) {
                                    records = listInfoBodyBaseInfo.getData().getRecords();
                                    switch (FLAG) {
                                        case requestCodeLow:
                                            if (records.size() == 0) {
                                                recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "我的提问虚位以待～");
                                                recyclerview.showEmptyView();
                                            } else {
                                                adapter.replaceRecords(records);
                                            }
                                            break;
                                        case requestCodeHigh:
                                            if (records != null && records.size() > 0) {
                                                adapter.appendRecords(records);
                                                refreshLayout.finishLoadMore();
                                            } else {
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    onLoadFailed(pageNum, FLAG, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                onLoadFailed(pageNum, FLAG, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            // Same flow as case 1, with listMyAnswers and its own empty text.
            case 3:
                HttpClient.Builder.createRelease()
                        .listMyAnswers(SPUtils.getInstance().getString("token"), JsonUtils.mineQuestBody("10", String.valueOf(pageNum), SPUtils.getInstance().getString("user_id")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseInfo<CircleMutualHelpListInfoBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseInfo<CircleMutualHelpListInfoBody> listInfoBodyBaseInfo) {
                                if (listInfoBodyBaseInfo.getCode() == 200) {
                                    records = listInfoBodyBaseInfo.getData().getRecords();
                                    switch (FLAG) {
                                        case requestCodeLow:
                                            if (records.size() == 0) {
                                                recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "精彩回答虚位以待～");
                                                recyclerview.showEmptyView();
                                            } else {
                                                adapter.replaceRecords(records);
                                            }
                                            break;
                                        case requestCodeHigh:
                                            if (records != null && records.size() > 0) {
                                                adapter.appendRecords(records);
                                                refreshLayout.finishLoadMore();
                                            } else {
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    onLoadFailed(pageNum, FLAG, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                onLoadFailed(pageNum, FLAG, R.mipmap.wuwanglpic, "哎呀，网络丢失了！");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            // Any other category sends no request, so the list keeps the loading view shown by
            // initListViews.
            default:
                break;
        }

    }

    /**
     * A failed load-more gives its page back and ends the footer, keeping the loaded rows; a
     * failed first load or refresh shows the error view.
     */
    private void onLoadFailed(int pageNum, int FLAG, int imageRes, String text) {
        if (FLAG == requestCodeHigh) {
            // The step back happens only when no other request has moved the counter since.
            // Example: a load-more for page 3 fails; if pageNumber is still 3, it returns to 2 and
            // the next pull-up retries page 3, but if a refresh has reset it to 1, it stays at 1.
            if (pageNumber == pageNum) pageNumber -= 1;
            refreshLayout.finishLoadMore(false);
        } else {
            // imageRes and text come from the caller: onNext passes the data-lost image and
            // onError passes the network-lost one.
            recyclerview.setErrorView(R.layout.view_onerror_layout, imageRes, text);
            recyclerview.showErrorView();
        }
    }
}
