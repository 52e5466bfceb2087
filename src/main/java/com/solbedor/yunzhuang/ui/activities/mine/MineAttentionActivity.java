/*
 * Shows a paged, searchable list of the members followed by a given member, fetched ten at a time
 * from listMyFollowers and rendered by a MineAttentionAdapter inside a pull-to-refresh recycler
 * view. initData binds views, registers with EventBus, reads the memberId extra, then calls
 * initViews and refreshData. refreshData, pull-to-refresh, onResume and every search-box edit
 * reload page 1 with state 2000, while load-more increments currentPage and requests state 2001.
 * Both request branches send non-200 replies and errors to onLoadFailed, which rolls back
 * currentPage for a failed load-more or shows an error view for a failed first page.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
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
import com.solbedor.yunzhuang.util.SkeletonUtils;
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

public class MineAttentionActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews with no data; filled only by setNewData on a page-1 success or addData
     * on a load-more success.
     */
    private MineAttentionAdapter adapter;
    /**
     * Placeholder shown over the list until the first successful unfiltered response; it is set to
     * null after hiding so it is hidden only once.
     */
    SkeletonScreen skeletonScreen;
    /**
     * Holds only the most recently received page, overwritten on each successful response; the
     * adapter, not this field, holds the accumulated list.
     */
    private List<MineFollowerListInfoBody.RecordsBean> records=new ArrayList<>();
    /**
     * An empty value makes the first load fall back to the stored user_id, so opening the screen
     * without an extra lists the current user's follows.
     */
    private String memberId="";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_attention;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before initViews, which uses recyclerView, refreshLayout and etSearch.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleBold("关注", true);
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the activity is started with no extras, so the empty default
        // then applies.
        memberId = extras != null ? extras.getString("memberId","") : "";
        initViews();
        refreshData();
    }


    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list; the skeleton below covers the list until data arrives.
        adapter = new MineAttentionAdapter(R.layout.mine_attention_item_layout, null, Filter.MINE_ATTENTION);
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerView.recyclerView, adapter, R.layout.skeleton_item_distribution_application);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // Load-more sends the trimmed search text, so the next page uses the same keyword filter
        // as the rows already shown.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            loadAttentionList(currentPage,2001,etSearch.getText().toString().trim());
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The delete icon is shown only while the box holds any character, including
                // spaces.
                if(editable.toString().length()>0) {
                    ivDelete.setVisibility(View.VISIBLE);
                }else {
                    ivDelete.setVisibility(View.GONE);
                }
                // Every edit, cleared or a keyword, resets paging to page 1.
                currentPage=1;
                // Sends the untrimmed text; loadAttentionList trims only for its emptiness test,
                // so "   " takes the unfiltered branch while " ab" is sent as the keyword with its
                // leading space.
                loadAttentionList(currentPage,2000,editable.toString());
            }


        });

    }

    private void refreshData() {
        currentPage=1;
        loadAttentionList(currentPage,2000,etSearch.getText().toString().trim());
        // Ends the refresh animation after 500 ms whether or not the request has returned.
        refreshLayout.finishRefresh(500);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen comes back to the foreground, for example after
        // returning from another screen.
        refreshData();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(NearbyEvent event) {
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // Clearing the text fires afterTextChanged, which hides the icon and reloads page 1
        // without a keyword.
        etSearch.setText("");
    }




    // state 2000 replaces the list, 2001 appends the next page
    private void loadAttentionList(int page, int state,String searchKey) {
        // Resolved lazily on the first request and then kept, so later requests reuse the same id.
        if (TextUtils.isEmpty(memberId)) {
            memberId = SPUtils.getInstance().getString("user_id");
        }
            // A blank keyword selects the unfiltered request body; otherwise the keyword body is
            // built, with the same page size of "10" in both.
            if (TextUtils.isEmpty(searchKey.trim())) {
                HttpClient.Builder.createRelease().listMyFollowers(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody("10", String.valueOf(page),memberId)).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<BaseInfo<MineFollowerListInfoBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                track(d, state);
                            }

                            @Override
                            public void onNext(BaseInfo<MineFollowerListInfoBody> info) {
                                // Any code other than 200 is handled by onLoadFailed, like the
                                // failures that reach onError.
                                if (info.getCode() == 200) {
                                    // Only this unfiltered branch hides the skeleton; the keyword
                                    // branch leaves it as it is.
                                    if (skeletonScreen != null) {
                                        SkeletonUtils.hideSkeleton(skeletonScreen);
                                        skeletonScreen = null;
                                    }
                                    records = info.getData().getRecords();
                                    switch (state) {
                                        case 2000:
                                            // For a page-1 load, an empty result shows the
                                            // empty-data view instead of clearing the adapter.
                                            if (records.size() == 0) {
                                                recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无关注数据！");
                                                recyclerView.showEmptyView();
                                            } else {
                                                adapter.setNewData(records);
                                            }
                                            break;
                                        case 2001:
                                            // An empty or null next page marks the end of the list
                                            // so that load-more stops being offered.
                                            if (records != null && records.size() > 0) {
                                                adapter.addData(records);
                                                refreshLayout.finishLoadMore();
                                            } else {
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    onLoadFailed(page, state);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                onLoadFailed(page, state);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // Same flow as the unfiltered branch, but it never touches the skeleton and uses
                // the empty-search view for a page 1 with no results.
                HttpClient.Builder.createRelease().listMyFollowers(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationKeywordMemberBody("10", String.valueOf(page),memberId,searchKey)).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<BaseInfo<MineFollowerListInfoBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                track(d, state);
                            }

                            @Override
                            public void onNext(BaseInfo<MineFollowerListInfoBody> info) {
                                if (info.getCode() == 200) {
                                    records = info.getData().getRecords();
                                    switch (state) {
                                        case 2000:
                                            if (records.size() == 0) {
                                                recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.img_nosearch, "哎呀，暂无搜索关注数据！");
                                                recyclerView.showEmptyView();
                                            } else {
                                                adapter.setNewData(records);
                                            }
                                            break;
                                        case 2001:
                                            if (records != null && records.size() > 0) {
                                                adapter.addData(records);
                                                refreshLayout.finishLoadMore();
                                            } else {
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    onLoadFailed(page, state);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                onLoadFailed(page, state);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

    }

    /**
     * Keeps every request for disposal at destroy; a new replacing request cancels the previous one.
     */
    private void track(Disposable d, int state) {
        // State 2000 goes through replaceDisposable and any other state goes through
        // addDisposable, so load-more requests do not cancel each other.
        if (state == 2000) {
            replaceDisposable(d);
        } else {
            addDisposable(d);
        }
    }

    private void onLoadFailed(int page, int state) {
        // The page counter is rolled back only if it still equals the failed page. For example, a
        // load-more for page 3 that fails moves currentPage from 3 to 2, but if a refresh has
        // reset it to 1 in the meantime, it stays at 1.
        if (state == 2001) {
            if (currentPage == page) {
                currentPage--;
            }
            refreshLayout.finishLoadMore(false);
        } else {
            // A failed page-1 load replaces the list with the error view, whether the cause was a
            // non-200 code or a thrown error.
            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
            recyclerView.showErrorView();
        }
    }


}
