/*
 * Shows one category's topics in a refreshable list. newInstance stores the category id, and
 * loadData re-reads it from the arguments, sets up the adapter and list, and requests the topics.
 * The response fills the adapter, or shows an empty view for an empty list, or an error view for a
 * non-200 code or a failed request. Pull-to-refresh repeats the same request.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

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
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.TopicOfConversationInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TopicOfConversationFragment extends NewBaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mRecyclerView)
    CustomRecyclerView mRecyclerView;

    /**
     * Returned by ButterKnife.bind in createContentView and released in onDestroyView.
     */
    Unbinder unbinder;

    private TopicOfConversationAdapter adapter;

    private int categoryId;


    /**
     * The system rebuilds a fragment through its empty constructor and restores only its
     * arguments. After recreation, the Bundle copy is what loadData relies on, because the field
     * alone would be 0.
     */
    public static TopicOfConversationFragment newInstance(int id) {
        TopicOfConversationFragment fragment = new TopicOfConversationFragment();
        // The id is stored on the field and in the arguments, and later sent as a string in the request body.
        fragment.categoryId = id;
        Bundle args = new Bundle();
        args.putInt("categoryId", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取话题详情列表数据
     */
    private void loadTopics(int time) {
        // The category id is sent as a decimal string together with the stored "token". The
        // request runs on an IO thread and the results come back on the main thread, where the
        // views are updated.
        HttpClient.Builder.createRelease().queryTopicsByCategory(SPUtils.getInstance().getString("token"), JsonUtils.topicConversationBody(categoryId + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<TopicOfConversationInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseInfo<List<TopicOfConversationInfoBody>> listBaseInfo) {
                        if (listBaseInfo.getCode() == 200) {
                            if (listBaseInfo.getData().size() == 0) {
                                mRecyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无话题数据！");
                                mRecyclerView.showEmptyView();
                            } else {
                                adapter.setNewData(listBaseInfo.getData());
                            }
                        } else {
                            mRecyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerView.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRecyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        mRecyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshData());
        // Starts with null data and receives its list through setNewData in onNext.
        adapter = new TopicOfConversationAdapter(R.layout.item_topic_of_conversation, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addDivider(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setProgressView(R.layout.view_progress_layout);
        mRecyclerView.showLoadingView();
    }

    private void refreshData() {
        // Resets the inherited pageNumber to 1 and refetches. The refresh header closes after a
        // 500 ms delay, independent of when the response arrives.
        pageNumber = 1;
        loadTopics(2000);
        refreshLayout.finishRefresh(500);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.base_recy_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        // A stored argument overrides the field, and the field value is the fallback when the key
        // or the arguments are missing.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId", categoryId);
        }
        initRecyclerView();
        loadTopics(2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; refreshLayout and mRecyclerView are null until the view is
        // created again.
        unbinder.unbind();
    }
}
