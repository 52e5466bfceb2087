/*
 * Loads the circle topic list from the release API so the user can pick a tag for a new dynamic.
 * First setup and each pull-down refresh call loadTopics. It posts an empty JSON body with the
 * stored token on the io scheduler and takes the response on the main thread. The response then
 * fills the adapter, or shows the empty view with a no-topics message or a retry message. Each
 * subscription is passed to the base class's addDisposable instead of being kept here.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.DySelectTagAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CircleTopicListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 选择标签: the topic list for a new dynamic. A tap on a row posts DySelectTagName and closes this
 * screen (see DySelectTagAdapter).
 */
public class DySelectTagActivity extends BaseNormalTitleActivity {

    private CustomRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private DySelectTagAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleBold("选择标签", true);
        // The list layout is shared with the fans screen; its search box is not used here.
        findViewById(R.id.et_search).setVisibility(View.GONE);
        findViewById(R.id.iv_delete).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows, so what shows is decided only by the response.
        adapter = new DySelectTagAdapter(R.layout.dy_select_item_layout, null, this);
        recyclerView.setAdapter(adapter);
        // Topics are not paged: pull-down reloads the whole list and there is no load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            loadTopics();
            // The pull animation ends after a fixed 500 ms, whether or not the request has
            // answered.
            layout.finishRefresh(500);
        });
        loadTopics();
    }

    /*话题*/
    private void loadTopics() {
        // The topic list request takes an empty JSON object as its body.
        RequestBody requestBody = RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}");
        // A new request is built on each call, so a refresh during a running load starts a second
        // one, and whichever answer arrives last decides the list.
        HttpClient.Builder.createRelease()
                .listTopics(SPUtils.getInstance().getString("token"), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<CircleTopicListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<CircleTopicListInfoBody>> info) {
                        // Only code 200 counts as success; any other code shows the retry message
                        // and leaves the adapter's earlier rows in place.
                        if (info.getCode() == 200) {
                            List<CircleTopicListInfoBody> topics = info.getData();
                            if (topics != null && topics.size() > 0) {
                                recyclerView.showContentView();
                                adapter.setNewData(topics);
                            } else {
                                // A null or empty list shows the no-topics message instead of the
                                // failure one.
                                recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无话题！");
                                recyclerView.showEmptyView();
                            }
                        } else {
                            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "加载失败，请下拉重试");
                            recyclerView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end here and show the same retry message as a
                        // code other than 200.
                        recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "加载失败，请下拉重试");
                        recyclerView.showEmptyView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
