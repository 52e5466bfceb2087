/*
 * Shows a paged list of news items that the user can refresh, page through, search and open, and
 * stops a playing list video once it scrolls out of view. The server list that feeds it is fixed
 * at construction: the default list, a keyword search, the user's collected items, or one given
 * user's collected items. initData wires the views and loads the first page. loadPage builds the
 * request, and its observer either replaces the adapter data (REFRESH) or appends to it
 * (LOAD_MORE), sharing pageIndex with the pull-to-load listener. EventBus events, registered in
 * onCreate, start a new search or an automatic refresh.
 */
package com.solbedor.yunzhuang.ui.fragment.find.information;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.NewsInformationAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.RefreshInformationList;
import com.solbedor.yunzhuang.model.events.SearchHomeContentEvent;
import com.solbedor.yunzhuang.model.response.NewsListBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationEditorActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_editor)
    ImageView ivEditor;
    /**
     * Created in initViews with no data; rows arrive only through setNewData or addData in
     * loadPage.
     */
    private NewsInformationAdapter adapter;
    Unbinder unbinder;
    /**
     * Placeholder shown over the list until the first response with code 200; it is set to null
     * after hiding, so it is hidden at most once.
     */
    SkeletonScreen skeleton;
    /**
     * Sent through searchKeywordBody only while searching is true; each SearchHomeContentEvent
     * replaces it, even when searching is false.
     */
    private String searchKeyword = "";
    boolean searching = false;//是否使用搜索参数
    boolean mineOnly = false;//是否只显示我的信息
    public InformationFragment() {
        // Required empty public constructor
    }


    /**
     * Holds only the most recently received page, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    List<NewsListBody.RecordsBean> records = new ArrayList<>();

    private void initViews(){
        // Pull-to-refresh restarts at page 1. Pull-to-load pre-increments pageIndex, so after page
        // 1 it requests page 2, and onError steps the index back if that request fails.
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout               .setOnLoadMoreListener(layout -> loadPage(++pageIndex,LOAD_MORE));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        adapter = new NewsInformationAdapter(null, Filter.HOMEPAGE_NEWS);
        // 展开媒体信息详情
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<NewsListBody.RecordsBean> adpterRecords = adapter1.getData();
            // A positive newsId is opened in preference to the record's own id; a newsId of 0 or
            // below falls back to getId().
            if(adpterRecords.get(position).newsId>0){
                openDetails(adpterRecords.get(position).newsId);
            }
            else{
                openDetails(adpterRecords.get(position).getId());
            }
        });

        /**
         *  RecyclerView滚动监听
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private int lastVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is read again on every scroll event, so the comparison below
                // always uses the current layout.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // 列表中某个item视频播放并且滚出了屏幕
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //如果滑动的是当前播放的视频
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    String tag = GSYVideoManager.instance().getPlayTag();
                    // Only a video playing under the tag NewsRecommendedAdapter is stopped, and
                    // only once its position leaves the visible range; for example, playPosition 3
                    // with rows 5 to 9 visible.
                    if (tag.equals("NewsRecommendedAdapter") && (playPosition < firstVisible || playPosition > lastVisible)) {
                        // A full-screen video keeps playing; otherwise all videos are released and
                        // the adapter is redrawn so the row drops its player state.
                        if (!GSYVideoManager.isFullState(getActivity()))
                        {
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // The inner recycler view of CustomRecyclerView and the adapter are passed to
        // SkeletonUtils with the skeleton row layout; the returned screen is kept so that loadPage
        // can hide it.
        skeleton = SkeletonUtils.showSkeletonForQuickAdapter(recyclerView.recyclerView,adapter,R.layout.information_list_item_skeleton);
    }
    /**
     * Resets paging and reloads page 1 as a REFRESH, so the result replaces the adapter data; the
     * refresh indicator closes after 500 ms whether or not the request has returned.
     */
    private void refreshData(){
        pageIndex = 1;
        loadPage(pageIndex,REFRESH);
        refreshLayout.finishRefresh(500);
    }
    /**
     * Stores the new keyword and reloads from page 1 only while the views are bound (refreshLayout
     * is non-null); otherwise the keyword is used by the next load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(SearchHomeContentEvent event) {
        //查询回调通知
        Log.e("cje>>> search infor", ""+event.getSearchContent());
        searchKeyword = event.getSearchContent();
        if (refreshLayout != null) {
            refreshData();
        }
    }
    /**
     * Reloads the current pageIndex as a REFRESH, which replaces the adapter data with that page.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadPage(pageIndex,REFRESH);
    }

    /**
     * Request codes are carried through loadPage so that onNext can choose between replacing the
     * list (REFRESH) and extending it (LOAD_MORE).
     */
    private static final int REFRESH = 2000;

    private static final int LOAD_MORE = 2001;
    /**
     * Registration lasts from onCreate to onDestroy, longer than the bound views, so both event
     * handlers check refreshLayout for null before using it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(View view) {
        // The returned Unbinder is released in onDestroyView; it clears the fields bound here.
        unbinder = ButterKnife.bind(this, view);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Starts a refresh on the layout, which fires the refresh listener set in initViews and so
     * calls refreshData. Priority 1 delivers this ahead of priority-0 subscribers on the same
     * thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onSideRefresh(RefreshInformationList info){
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.iv_editor)
    public void onViewClicked() {
        // A missing login flag reads as false, so the user gets a toast and the login screen; only
        // a stored true opens the editor.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ToastUtils.showLong(R.string.please_login);
            ActivityUtils.startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            ActivityUtils.startActivity(new Intent(getActivity(), InformationEditorActivity.class));
        }
    }
    private void openDetails(int id){
        Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
        // The id travels as a decimal string extra under the key informationlist_id.
        intent.putExtra("informationlist_id", String.valueOf(id));
        ActivityUtils.startActivity(intent);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run before the first load, because loadPage's callbacks use adapter,
        // skeleton and refreshLayout.
        initViews();
        loadPage(pageIndex,REFRESH);
    }
    /**
     * When non-empty, selects that user's collected list in loadPage and overrides every other
     * mode.
     */
    private String userId;//指定用户的id

    /**
     * The mode constructors store their choice only in fields, not in fragment arguments. An
     * instance created through the empty constructor therefore shows the default list.
     */
    @SuppressLint("ValidFragment")
    public InformationFragment(boolean searching, String searchKeyword) {
        this.searching = searching;
        this.searchKeyword = searchKeyword;
    }
    @SuppressLint("ValidFragment")
    public InformationFragment(boolean mineOnly) {
        this.mineOnly = mineOnly;
    }

    @SuppressLint("ValidFragment")
    public InformationFragment(String userId) {
        this.userId = userId;
    }

    /**
     * Builds the default list request first, then lets each mode overwrite it in the order
     * searching, mineOnly, userId, so the last matching mode wins; for example, mineOnly true with
     * userId "7" requests user 7's collected items. Every request sends the stored token and a
     * page size of 10.
     */
    private void loadPage(int page, int requestCode) {
        Observable<BaseInfo<NewsListBody>> observable = HttpClient.Builder.createJava().listNews(SPUtils.getInstance().getString("token")
                , JsonUtils.newListMemberPageBody("10", String.valueOf(page), SPUtils.getInstance().getString("user_id")));
        if(searching){
            observable = HttpClient.Builder.createJava().searchNewsList(SPUtils.getInstance().getString("token")
                    , JsonUtils.searchKeywordBody(String.valueOf(page), "10", searchKeyword));
        }
        if(mineOnly){
            observable = HttpClient.Builder.createJava().listMyCollectedNewsPage(SPUtils.getInstance().getString("token")
                    , JsonUtils.collectInformationMemberBody("10", String.valueOf(page), SPUtils.getInstance().getString("user_id")));
        }

        if(!TextUtils.isEmpty(userId)){
            observable = HttpClient.Builder.createJava().listMyCollectedNewsPage(SPUtils.getInstance().getString("token")
                    , JsonUtils.collectInformationMemberBody("10", String.valueOf(page), userId));
        }

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views are touched.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<NewsListBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to addDisposable, inherited from
                        // BaseFragment.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<NewsListBody> value) {
                        // Any other code leaves the list, the skeleton and the footer as they
                        // are.
                        if (value.getCode() == 200) {
                            // Only the first successful response hides the skeleton; later
                            // responses find the field null.
                            if (skeleton != null) {
                                SkeletonUtils.hideSkeleton(skeleton);
                                skeleton = null;
                            }
                            records = value.getData().getRecords();
                            switch (requestCode) {
                                case REFRESH: {
                                    // An empty refresh page shows the empty view with the search
                                    // hint, and the adapter keeps its earlier rows.
                                    if (records.size() == 0) {
                                        recyclerView.setEmptyView(R.mipmap.img_gg_null, "没找到相关资讯，换个词试试！ ");
                                        recyclerView.showEmptyView();
                                    } else {
                                        adapter.setNewData(records);
                                    }
                                    break;
                                }
                                case LOAD_MORE: {
                                    // A non-empty page is appended and the footer closed; an empty
                                    // or null page marks the end, so further loading is shown as
                                    // finished.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only load-more failures are handled. If no later request has changed
                        // pageIndex, it steps back: page 3 failing while pageIndex is still 3
                        // returns it to 2, so the next pull retries page 3. The footer then closes
                        // as failed.
                        if (requestCode == LOAD_MORE) {
                            if (pageIndex == page) {
                                pageIndex--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }



}
