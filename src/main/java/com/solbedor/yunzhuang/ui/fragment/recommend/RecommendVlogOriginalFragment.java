/*
 * Shows a two-column grid of vlogs, fetched page by page for the stored user_id, with a horizontal
 * strip of online members and their count above it. A pull-down resets the shared page counter
 * currentState to 1 and reloads both the grid and the strip. A pull-up increments the counter and
 * appends the next page; onLoadMoreFailed gives the page back if the request fails. Loading waits
 * until initData has run and the fragment is visible, and it runs again each time the fragment
 * becomes visible.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.HomeVlogOriginalAdapter;
import com.solbedor.yunzhuang.adapter.OnLineUserAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.OnLineUserInfoBody;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.lineuser.OnLIneUserActivity;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecommendVlogOriginalFragment extends BaseFragment {

    /**
     * Filled with the member count and a fixed suffix once the online-member request succeeds.
     */
    @BindView(R.id.mTvNumerUser)
    TextView mTvNumerUser;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Horizontal list of online members; the decoration added in initView makes neighbouring items
     * overlap.
     */
    @BindView(R.id.mRecyclerViewPeople)
    RecyclerView mRecyclerViewPeople;
    private HomeVlogOriginalAdapter mHomeVlogOriginalAdapter;
    private OnLineUserAdapter mOnLineUserAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the latest page received and is replaced on every successful vlog response; the
     * adapter keeps the accumulated list.
     */
    private List<VLogSearchInfoBody.RecordsBean> records = new ArrayList<>();
    /**
     * Replaced by each successful online-member response; the item decoration reads its size to
     * find the last item, so it has to match what the adapter shows.
     */
    private List<OnLineUserInfoBody.MemberListEntityModel> memberList = new ArrayList<>();

    /**
     * Sets listeners, layout managers and adapters on the views bound in initView(View), so it
     * must run after that binding; both adapters start with no data.
     */
    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> setRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> setLoadMore());
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_divider));
        mHomeVlogOriginalAdapter = new HomeVlogOriginalAdapter(R.layout.home_vlog_original_item_layout, null, Filter.VLOG_ORIGINAL);
        recyclerview.setAdapter(mHomeVlogOriginalAdapter);
        //在线用户
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPeople.setLayoutManager(mLayoutManager);
        mRecyclerViewPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int chilePosition = parent.getChildPosition(view);
                // Every item but the last gets a right offset of -20 px, so the next item is drawn
                // 20 px over it; e.g. with 3 members, positions 0 and 1 are overlapped and
                // position 2 keeps its full width.
                if (chilePosition != memberList.size() - 1) {
                    outRect.right = -20;
                }

            }
        });
        mOnLineUserAdapter = new OnLineUserAdapter(R.layout.item_line_user, null);
        mRecyclerViewPeople.setAdapter(mOnLineUserAdapter);
        mOnLineUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item, whatever its position, opens the same online-user screen.
                ActivityUtils.startActivity(new Intent(getActivity(), OnLIneUserActivity.class));
            }
        });
    }

    /**
     * Set once initData has run; together with isVisibleToUser it keeps a visibility change that
     * arrives before initData from loading into views that are not set up yet.
     */
    private boolean isCreated;
    private boolean isVisibleToUser;

    /**
     * Loads only when both flags are set, so whichever of initData and setUserVisibleHint(true)
     * comes second triggers the first load.
     */
    private void lazyLoadData() {
        if (isCreated && isVisibleToUser) {
            setRefresh();
            loadOnLineUserData();
        }
    }

    /**
     * 获取在线人员
     */
    private void loadOnLineUserData() {
        // Always sends the stored token with the fixed "10" argument and page 1; the result
        // replaces the strip instead of appending to it.
        HttpClient.Builder.createJava().queryOnlineMemberCount(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody("10", String.valueOf(1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<OnLineUserInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<OnLineUserInfoBody> onLineUserInfoBodyBaseInfo) {
                        // On any other code, or on error, the strip and the count keep their
                        // previous content.
                        if (onLineUserInfoBodyBaseInfo.getCode() == 200) {
                            memberList = (onLineUserInfoBodyBaseInfo.getData().memberList);
                            // e.g. a memberCount of 12 shows "12人    在线".
                            mTvNumerUser.setText(onLineUserInfoBodyBaseInfo.getData().memberCount + "人    在线");
                            mOnLineUserAdapter.setNewData(onLineUserInfoBodyBaseInfo.getData().memberList);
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

    /**
     * Resets the counter to 1 before requesting, so a later load-more asks for page 2;
     * finishRefresh(500) closes the header 500 ms later without waiting for either response.
     */
    private void setRefresh() {
        currentState = 1;
        loadOnLineUserData();
        loadRecommendedDishesList(currentState, 2000);
        refreshLayout.finishRefresh(500);

    }

    /**
     * Increments first and then requests the new page, e.g. 1 -> 2; onLoadMoreFailed undoes the
     * increment if the page does not arrive.
     */
    private void setLoadMore() {
        currentState++;
        loadRecommendedDishesList(currentState, 2001);
    }

    /**
     * A failed load-more gives its page back, unless a refresh reset the counter meanwhile, and
     * finishes the footer.
     */
    private void onLoadMoreFailed(int page) {
        // e.g. a load-more for page 3 fails: if nothing changed, the counter drops back to 2; if a
        // refresh set it to 1 in the meantime, it stays at 1.
        if (currentState == page) {
            currentState--;
        }
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws IllegalStateException if it is unbound
        // twice.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every switch to visible, not just the first, goes through lazyLoadData, so both lists
        // reload each time once initData has run.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            lazyLoadData();
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vlog_original;
    }

    private Unbinder unbinder;

    @Override
    protected void initView(View view) {
        // Binds the annotated view fields to the inflated layout; the no-argument initView relies
        // on these fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The flag is set before lazyLoadData so that a fragment that is already visible loads at
        // once; initView must come before it because loading touches the adapters and the refresh
        // layout.
        isCreated = true;
        initView();
        lazyLoadData();
    }

    /**
     * requestCode chooses how the page is applied: 2000 replaces the grid and 2001 appends to it.
     * page is captured so that a failed load-more can be matched against the counter.
     */
    private void loadRecommendedDishesList(int page, int requestCode) {
        // Sends the stored token and user_id with "10" and the page number as strings.
        HttpClient.Builder.createJava().getVlogList(SPUtils.getInstance().getString("token"), JsonUtils.newListMemberBody("10", String.valueOf(page), SPUtils.getInstance().getString("user_id"), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogSearchInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogSearchInfoBody> vLogSearchInfoBodyBaseInfo) {
                        // A refresh with a non-200 code leaves the grid unchanged; a load-more
                        // with a non-200 code counts as a failure.
                        if (vLogSearchInfoBodyBaseInfo.getCode() == 200) {
                            records = vLogSearchInfoBodyBaseInfo.getData().getRecords();
                            switch (requestCode) {
                                case 2000:
                                    //下拉刷新
                                    mHomeVlogOriginalAdapter.setNewData(records);
                                    break;
                                case 2001:
                                    // A null or empty page on load-more marks the end of the list:
                                    // the footer switches to its no-more-data state and the
                                    // counter stays on that page.
                                    if (records != null && records.size() > 0) {
                                        mHomeVlogOriginalAdapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        //上拉加载完成
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (requestCode == 2001) {
                            onLoadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors on a refresh are ignored; setRefresh has already scheduled the
                        // header to close.
                        if (requestCode == 2001) {
                            onLoadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
