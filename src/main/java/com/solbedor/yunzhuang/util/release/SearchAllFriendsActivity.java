/*
 * Screen for searching platform users by keyword. The search button, the keyboard's search action
 * and pull-to-refresh all reset currentPage to 1 and call searchUsers with type 2000. Load-more
 * increments currentPage and calls it with 2001. searchUsers sends the stored token and a
 * page/size/keyword body, handles the reply on the main thread, and either replaces or appends
 * rows in SearchAllFriendsAdapter. The activity is registered with EventBus from onCreate to
 * onDestroy. A tapped row posts its user record, and dySelectLocationName receives it and closes
 * the screen.
 */
package com.solbedor.yunzhuang.util.release;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllFriendsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    SuperTextView tv_search;
    @BindView(R.id.rv_seller)
    CustomRecyclerView rvSeller;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SearchAllFriendsAdapter mAdapter;
    /**
     * Epoch-millis time of the last accepted keyboard search. Together with searchInterval (1000
     * ms) it throttles IME_ACTION_SEARCH so quick repeat presses are ignored.
     */
    long lastSearchTime = 0;
    long searchInterval = 1000;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all_friends;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    /**
     * Receives the record posted when a row in SearchAllFriendsAdapter is tapped and only finishes
     * the activity. Priority 1 makes EventBus deliver it here ahead of default-priority
     * subscribers on the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(HomeUserRequestBody.RecordsBeanEntity boon) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to be in place before any row can be tapped. The matching unregister in
        // onDestroy stops EventBus from holding this finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views must be bound before initListeners touches ivBack, refreshLayout, tv_search,
        // rvSeller or etContent; until then those fields are null.
        ButterKnife.bind(this);
        etContent.setHint("搜索平台用户");
        initListeners();
    }

    private void initListeners() {
        ivBack.setOnClickListener(v -> finish());
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshUsers());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreUsers());


        // A button search restarts at page 1 with no throttle, unlike the keyboard action below.
        tv_search.setOnClickListener(view -> {
            currentPage = 1;
            searchUsers(1, 2000, etContent.getText().toString().trim());
        });


        rvSeller.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first successful type-2000 response fills it
        // through setNewData.
        mAdapter = new SearchAllFriendsAdapter(R.layout.mine_friend_item_layout, null);
        rvSeller.setAdapter(mAdapter);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    long currentTime = System.currentTimeMillis();
                    // Example: first press at t=0 runs, sleeps 500 ms and stamps lastSearchTime at
                    // about 500. A press at t=1200 gives 700, which is not above 1000, so it is
                    // skipped. A press at t=1600 gives 1100 and runs.
                    if (currentTime - lastSearchTime > searchInterval) {
                        currentPage = 1;
                        searchUsers(1, 2000, etContent.getText().toString().trim());
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        lastSearchTime = System.currentTimeMillis();
                    }
                    // Returning true consumes the search action even when throttled, so the IME
                    // does not apply its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void loadMoreUsers() {
        // currentPage is advanced before the request; searchUsers rolls it back if this page
        // fails.
        currentPage++;
        searchUsers(currentPage, 2001, etContent.getText().toString().trim());
    }

    private void refreshUsers() {
        currentPage = 1;
        searchUsers(currentPage, 2000, etContent.getText().toString().trim());
        // The refresh header is closed after a 500 ms delay, whether or not the request has
        // answered by then.
        refreshLayout.finishRefresh(500);
    }


    /**
     * type 2000 replaces the list, shows the loading view and lets the footer load again. type
     * 2001 appends a page and reports the result to the load-more footer. Each request asks for 10
     * rows per page.
     */
    private void searchUsers(int page, int type, String name) {
        if (type == 2000) {
            rvSeller.showLoadingView();
            refreshLayout.setNoMoreData(false);
        }
        HttpClient.Builder.createRelease()
                .searchMembers(SPUtils.getInstance().getString("token"), JsonUtils.searchKeywordBody(String.valueOf(page), String.valueOf(10),  name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<HomeUserRequestBody>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo<HomeUserRequestBody> response) {
                try {
                    // Any code other than 200 shows the error view for a search; a failed load-more
                    // keeps the rows.
                    if (response.getCode() == 200) {
                        if (type == 2000) {
                            // For an empty first page, setNewData is not called, so rows from a
                            // previous keyword stay in the adapter while the empty view is shown.
                            if (response.getData() != null && response.getData().records.size() > 0) {
                                mAdapter.setNewData(response.getData().records);
                            } else {
                                rvSeller.setEmptyView(R.mipmap.img_nosearch, "没找到相关用户，换个词试试！");
                                rvSeller.showEmptyView();
                            }
                        } else if (type == 2001) {
                            // An empty page ends paging: the footer keeps its no-more-data state
                            // until the next type-2000 search resets it.
                            if (response.getData() != null && response.getData().records.size() > 0) {
                                mAdapter.addData(response.getData().records);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }
                    } else {
                        if (type == 2001) {
                            // Roll back only if no later load-more has moved currentPage on.
                            // Example: page 3 fails while currentPage is 3, so it returns to 2 and
                            // the next load-more asks for page 3 again.
                            if (currentPage == page) {
                                currentPage--;
                            }
                            refreshLayout.finishLoadMore(false);
                            // Returning here keeps the rows already loaded visible instead of
                            // swapping in the error view.
                            return;
                        }
                        rvSeller.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        rvSeller.showErrorView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures split the same way as a non-200 code: a load-more
                // rolls back its page, and a search shows the error view.
                if (type == 2001) {
                    if (currentPage == page) {
                        currentPage--;
                    }
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                rvSeller.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                rvSeller.showErrorView();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
