/*
 * Searches the server for users to add as friends while the user types, and pages the results into
 * a list. Typing, pull-to-refresh and a NearbyEvent all restart at page 1 and replace the list.
 * Scrolling to the bottom asks for the page after currentPage and appends it. All three paths go
 * through loadSearchResults, which does nothing when the search key is empty. currentPage is
 * shared state: the refresh paths reset it, and it moves forward only when a non-empty next page
 * arrives.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineAttentionAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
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

public class AddFriendActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineAttentionAdapter adapter;
    /**
     * Holds the latest page returned by the server, not the accumulated list, which lives in the
     * adapter.
     */
    private List<MineFollowerListInfoBody.RecordsBean> records = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole lifetime and unregistered in onDestroy, so
        // NearbyEvents reach onRefresh only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because refreshList touches views and the adapter.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(NearbyEvent nearbyEvent) {
        refreshList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before setupViews, which dereferences the bound recyclerView,
        // refreshLayout and etSearch.
        ButterKnife.bind(this);
        setTitleBold("添加好友", true);
        setupViews();
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first successful search fills it through
        // setNewData.
        adapter = new MineAttentionAdapter(R.layout.message_add_friend_item_layout, null, Filter.MESSAGE_ADD_FRIEND);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshList());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage();
            // The spinner is closed after 500 ms regardless of the response; onNext may also close
            // it, or mark that no more data is available.
            refreshLayout.finishLoadMore(500);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit resets the page, so a new term starts from page 1 in replace mode.
                currentPage = 1;
                // The raw text is passed untrimmed here, unlike the refresh and load-more paths,
                // which trim it.
                loadSearchResults(currentPage, 2000, s.toString());
            }
        });
    }

    private void loadNextPage() {
        // The next page is requested; currentPage advances only when that page arrives.
        loadSearchResults(currentPage + 1, 2001, etSearch.getText().toString().trim());
    }

    private void refreshList() {
        currentPage = 1;
        loadSearchResults(currentPage, 2000, etSearch.getText().toString().trim());
        // finishRefresh is scheduled right after the request starts, not when the response
        // arrives.
        refreshLayout.finishRefresh(500);
    }

    // refreshOrLoad: 2000 replaces the list, 2001 appends the next page
    private void loadSearchResults(int pageNum, int refreshOrLoad, String key) {
        // An empty key sends no request, so clearing the search box leaves the previous results on
        // screen.
        if (!TextUtils.isEmpty(key)) {
            HttpClient.Builder.createJava().searchFriendsToAdd(SPUtils.getInstance().getString("token"),
                    JsonUtils.friendsSizeBody("10", String.valueOf(pageNum), SPUtils.getInstance().getString("user_id"), key)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<MineFollowerListInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // replaceDisposable receives each new subscription as it starts.
                            replaceDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo<MineFollowerListInfoBody> info) {
                            // Any code other than 200 leaves the list and currentPage untouched,
                            // and onError below ignores failures the same way.
                            if (info.getCode() == 200) {
                                records = info.getData().getRecords();
                                switch (refreshOrLoad) {
                                    case 2000:
                                        adapter.setNewData(records);
                                        break;
                                    case 2001:
                                        // Example: currentPage is 3 and a load-more requests page
                                        // 4. Non-empty records are appended and currentPage
                                        // becomes 4. An empty or null page marks no more data and
                                        // leaves currentPage at 3, so the next load-more asks for
                                        // page 4 again.
                                        if (null != records && records.size() > 0) {
                                            adapter.addData(records);
                                            currentPage = pageNum;
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        break;
                                }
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
    }
}
