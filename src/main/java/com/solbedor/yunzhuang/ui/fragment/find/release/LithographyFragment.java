/*
 * Shows a paged, vertically scrolling list of vlogs whose request is chosen by the type given to a
 * constructor, and stops video playback when the list scrolls or the screen stops being visible.
 * initData restores type and userId from the arguments. initRecycler then wires pull-to-refresh to
 * refreshData and load-more to loadMoreData, which pass a page number and a load mode of 2000
 * (replace) or 2001 (append) to the loader for the current type. Each loader sends its request on
 * the io scheduler and handles the reply on the main thread, where it hides the skeleton
 * placeholder and replaces or appends adapter rows. EventBus events patch like counts and remove
 * deleted rows in place, with no new request.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.LithographyAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.release.VLogNewBody;
import com.solbedor.yunzhuang.model.release.VlogLithography;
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

public class LithographyFragment extends BaseFragment {
    /**
     * Set by the constructors and read back from the arguments in initData; 0 loadVlogsPage, 1
     * loadHotVlogs, 2 loadUserVlogsFeed, 3 loadLatestVlogs, 4 loadFollowVlogs, 5 loadUserVlogs, 6
     * loadTopicVlogs.
     */
    private int type;
    /**
     * Holds the bindings made in initView; onDestroyView releases them, and after that
     * recyclerview and refreshLayout are null.
     */
    private Unbinder unbinder;
    /**
     * Placeholder rows shown over the list until a reply arrives; whichever loader hides it first
     * sets it to null, so later replies skip the hide.
     */
    SkeletonScreen skeletonScreen;
    /**
     * Only the records of the latest reply, overwritten on each success rather than accumulated;
     * the adapter holds every row shown, including appended pages.
     */
    private List<VlogLithography> vlogs=new ArrayList<>();

    @BindView(R.id.mRecyclerViewMeiSoon) CustomRecyclerView recyclerview;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    /**
     * Created in initRecycler with no data; every loader writes its rows here with setNewData for
     * a refresh and addData for a load-more.
     */
    private LithographyAdapter adapter;

    private String searchKeyword="";
    /**
     * Id of the user whose vlogs are listed; loadTopicVlogs sends it in place of the logged-in
     * user's id, and loadUserVlogs sends it beside that id.
     */
    private String userId;

    /**
     * A fragment rebuilt by the platform comes through this constructor; type and userId then come
     * back from the arguments.
     */
    public LithographyFragment() {
    }

    /**
     * Writes type to both the field and the arguments, so a fragment rebuilt through the
     * no-argument constructor reads the same type back in initData.
     */
    @SuppressLint("ValidFragment")
    public LithographyFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }
    /**
     * Same as the single-argument constructor, but also stores userId in the arguments so that
     * loadTopicVlogs and loadUserVlogs still have it after the fragment is rebuilt.
     */
    @SuppressLint("ValidFragment")
    public LithographyFragment(String userId,int type) {
        this.type = type;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    protected void initView(View rootView) {
        // initRecycler reads recyclerview and refreshLayout, so these bindings have to exist
        // before initData runs.
        unbinder = ButterKnife.bind(this, rootView);

    }

    /**
     * Chooses the request branch in loadVlogsPage and loadUserVlogsFeed; it starts false.
     */
    boolean useLocal =false ;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // When arguments exist they replace the constructor values, so a fragment rebuilt by the
        // platform gets its type and userId back; with no arguments the fields keep whatever the
        // constructor set.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("userId");
        }
        // initRecycler must run first, because the replies to refreshData write to the adapter and
        // skeleton that it creates.
        initRecycler();

        refreshData();
    }


    private void initRecycler() {
        // Subscribes the two Event methods; onDestroy unregisters. EventBus throws if the same
        // subscriber is registered twice, so this runs once for each registration that onDestroy
        // removes.
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshListener((RefreshLayout refresh) ->{
         refreshData();
        });

        refreshLayout.setOnLoadMoreListener((RefreshLayout refresh)->{
           loadMoreData();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is not set on the list here; it is handed to
        // SkeletonUtils.showSkeletonForQuickAdapter at the end of this method.
        adapter = new LithographyAdapter(null);


        // Releases all video playback when a fling begins settling. On reaching idle it also
        // releases playback, but only when the last fully visible row differs from the one
        // recorded at the previous idle.
        recyclerview.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last fully visible position seen at an idle. It starts at -1, which is also
            // RecyclerView.NO_POSITION, so an idle with no fully visible row returns early until
            // some real position has been recorded.
            private int lastPosition = -1;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView,newState);
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:

                        // 不滚动
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int firstPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastPosition1 = layoutManager.findLastVisibleItemPosition();
                            Log.e("cje>>> first",firstPosition+"");
                            Log.e("cje>>> last",lastPosition1+"");
                            // 找到当前划出的Item index
                            int thisPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            // An idle that ends on the same fully visible row as before leaves the
                            // current video playing. For example, two small nudges that both stop
                            // with row 5 fully visible release playback only on the first.
                            if (thisPosition == lastPosition) {
                                return;
                            }
                            lastPosition = thisPosition;
                            Log.e("cje>>> thisPosition",lastPosition+"");
                            // 定位Item view
                            int thisVideoView = thisPosition - firstPosition;
                            Log.e("cje>>> thisVideoView",thisVideoView+"");
                            if (layoutManager != null&&layoutManager.getChildAt(thisVideoView)!= null) {
                                //当前划出的Item,停止播放
                                GSYVideoManager.releaseAllVideos();
                                Log.e("cje>>> releaseAllVideos",thisVideoView+"");
                            }

                        }
                        break;
                    // Playback is released as soon as a fling starts gliding, before the final
                    // position is known.
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("cje>>> SETTLING","SCROLL_STATE_SETTLING");
                        // 着陆

                        GSYVideoManager.releaseAllVideos();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 滑动
                        break;
                }
            }
        });

        // Shows placeholder rows built from item_lithography_skeleton until the first reply; the
        // loaders hide the skeleton through SkeletonUtils.hideSkeleton.
        skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerview.recyclerView, adapter, R.layout.item_lithography_skeleton);
    }




    /**
     * Applies a like change only when the event's type is 1 and its position falls inside the
     * current data. It overwrites that row's like count and flag and rebinds just that row, so the
     * list keeps its scroll position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LikeRefreshEvent event) {
        Log.e("cje>>> 点赞 最新",""+event.getPosition());
        if (adapter.getData().size()>event.getPosition()&&1==event.getType()){
            adapter.getData().get(event.getPosition()).setLikeCount(event.getLikeCount());
            adapter.getData().get(event.getPosition()).setLikeFlag(event.getLikeFlag());
            adapter.notifyItemChanged(event.getPosition());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteVlogEvent event) {
        Log.e("cje>>> 删除 Vlog",""+event.getPositon());
        // A row is removed only when its position is in range and the id stored there, turned into
        // a string, equals the event's id. An event whose position now points at a different vlog
        // is dropped.
        if (adapter.getData().size()>event.getPositon()&&event.getId().equals(String.valueOf(adapter.getData().get(event.getPositon()).getId()))){
            adapter.remove(event.getPositon());
            adapter.notifyItemChanged(event.getPositon());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }

    /**
     * @param page
     * @param loadType 2000 下拉刷新，2001 上拉加载更多
     */
    private void loadHotVlogs(int page , int loadType) {
        // Sends the token and a page body of size 10 with no user id. Unlike the other loaders,
        // this one hides the skeleton only after a refresh that returns rows, 500 ms after they
        // are set; a load-more reply or an empty refresh leaves it showing.
        HttpClient.Builder.createRelease()
                .searchHotVideoBlogFeed(SPUtils.getInstance().getString("token"), JsonUtils.newListPageBody(String.valueOf(10), String.valueOf(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogNewBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> info) {
                        if (info.getCode() == 200) {
                            // Every loadType other than 2000 ends at the return below; only 2001
                            // changes the list. It appends a non-empty page, or on an empty or
                            // null page tells the refresh layout that there is no more data, which
                            // stops further load-more triggers.
                            if (loadType != 2000) {
                                if (loadType == 2001) {
                                    //上拉加载更多
                                    if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                                        adapter.addData(info.getData().getRecords());
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                                return;
                            }

                            //下拉刷新
                            vlogs=info.getData().getRecords();
                            // A null or empty page shows the empty view without calling
                            // setNewData, so rows from an earlier refresh stay in the adapter.
                            if (vlogs !=null&&vlogs.size()>0&&!"[]".equals(vlogs)){
                                adapter.setNewData(vlogs);
                                // new Handler() attaches to the looper of the calling thread,
                                // which is the main thread here because of observeOn. The hide
                                // therefore runs on the UI thread, and clearing the field stops a
                                // second hide.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (skeletonScreen != null) {
                                            SkeletonUtils.hideSkeleton(skeletonScreen);
                                            skeletonScreen=null;
                                        }
                                    }
                                },500);

                            }else {
                                recyclerview.setEmptyView(R.mipmap.img_gg_null,"没找到相关微影，换个词试试！~");
                                recyclerview.showEmptyView();
                            }
                        } else {
                            // A non-200 code or an error empties the list; a failed load-more
                            // keeps it and gives its page back.
                            if (loadType != 2001) {
                                adapter.setNewData(null);
                            } else {
                                currentState--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors follow the same rule as a non-200 code: a
                        // refresh empties the list, and a load-more takes back its page and ends
                        // the footer as failed.
                        if (loadType != 2001) {
                            adapter.setNewData(null);
                        } else {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param page
     * @param loadType 2000 下拉刷新，2001 上拉加载更多
     */
    private void loadLatestVlogs(int page , int loadType) {
        // Sends page size 10 and the logged-in user's id, read from SPUtils under "user_id". Any
        // 200 reply hides the skeleton before the load type is checked, even one with no records.
        HttpClient.Builder.createRelease()
                .listMyVideoBlogFeed(SPUtils.getInstance().getString("token"), JsonUtils.collectInformationMemberBody(String.valueOf(10),page+"",SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogNewBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> info) {
                        if (info.getCode() == 200) {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // Same split as loadHotVlogs: a load-more appends or marks the end and
                            // returns, and only a refresh reaches the code below.
                            if (loadType != 2000) {
                                if (loadType == 2001) {
                                    //上拉加载更多
                                    if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                                        adapter.addData(info.getData().getRecords());
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                                return;
                            }

                            //下拉刷新
                            vlogs=info.getData().getRecords();
                            if (vlogs !=null&&vlogs.size()>0&&!"[]".equals(vlogs)){
                                adapter.setNewData(vlogs);
                            }else {
                                recyclerview.setEmptyView(R.mipmap.img_gg_null,"没找到相关微影，换个词试试！~");
                                recyclerview.showEmptyView();
                            }
                        } else {

                            // A refresh that fails or gets a non-200 code empties the adapter
                            // through setNewData(null), while a failed load-more keeps its rows
                            // and undoes the page increment from loadMoreData.
                            if (loadType != 2001) {
                                adapter.setNewData(null);
                            } else {
                                currentState--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (loadType != 2001) {
                            adapter.setNewData(null);
                        } else {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * @param page 页数
     * @param type 2000 下拉刷新，2001 上拉加载更多
     */
    private void loadVlogsPage(int page , int type) {
        Observable<BaseInfo<VLogNewBody>> observable;
        // Both branches of useLocal send the same listVideoBlogFeed request, with page size 10 and
        // the logged-in user's id.
        if (!useLocal) {
            observable = HttpClient.Builder.createRelease()
                    .listVideoBlogFeed(SPUtils.getInstance().getString("token"), JsonUtils.problemListBody(String.valueOf(10),String.valueOf(page),SPUtils.getInstance().getString("user_id")));
        } else {
            observable = HttpClient.Builder.createRelease()
                    .listVideoBlogFeed(SPUtils.getInstance().getString("token"), JsonUtils.problemListBody(String.valueOf(10),String.valueOf(page),SPUtils.getInstance().getString("user_id")));
        }

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<VLogNewBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseInfo<VLogNewBody> info) {
                if (info.getCode() == 200) {
                    if (skeletonScreen != null) {
                        SkeletonUtils.hideSkeleton(skeletonScreen);
                        skeletonScreen = null;
                    }

                    // vlogs is overwritten before the type check, so after a load-more it holds
                    // just that page, not the whole list.
                    vlogs=info.getData().getRecords();

                    if (type == 2000) {
                        if (vlogs !=null&&vlogs.size()>0&&!"[]".equals(vlogs)){
                            adapter.setNewData(vlogs);
                        }else {
                            recyclerview.setEmptyView(R.mipmap.img_gg_null,"没找到相关微影，换个词试试！~");
                            recyclerview.showEmptyView();
                        }

                    }else if (type == 2001) {
                        if (vlogs !=null&&vlogs.size()>0){
                            adapter.addData(vlogs);
                            refreshLayout.finishLoadMore();
                        }else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (type == 2001) {
                    currentState--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (type == 2001) {
                    currentState--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 加载下一页
     */
    private void loadMoreData() {
        // currentState is the page number shared by every type. It is advanced before the request
        // and is moved back when a load-more request fails or is refused.
        currentState ++;

        // Types outside 0 to 6 send no request, yet the page counter has still moved forward by
        // one.
        if (type==0){
            loadVlogsPage( currentState, 2001);
        }else if(1== type){
            loadHotVlogs( currentState, 2001);
        }else if (2 ==type){
            loadUserVlogsFeed( currentState, 2001);
        } else if (3==type){
            loadLatestVlogs( currentState, 2001);
        }else if (4==type){
            loadFollowVlogs( currentState, 2001);
        }else if(5==type){
            loadUserVlogs( currentState, 2001);
        }else if ( 6==type){
            loadTopicVlogs(currentState,2001);
        }
        // Closes the load-more footer after 500 ms whatever the request does. The reply's own
        // finishLoadMore call, or finishLoadMoreWithNoMoreData for an empty page, sets the final
        // footer state.
        refreshLayout.finishLoadMore(500);
    }

    /**
     * 刷新数据
     */
        private void refreshData() {
            // A refresh always restarts at page 1, so the load-more that follows asks for page 2.
            currentState=1;
            if (type==0){

                loadVlogsPage( currentState, 2000);

            }else if(1== type){
                loadHotVlogs( currentState, 2000);
            }else if (2 ==type){
                loadUserVlogsFeed( currentState, 2000);
            } else if (3==type){
                loadLatestVlogs( currentState, 2000);
            }else if (4==type){
                loadFollowVlogs( currentState, 2000);
            }else if(5==type){
                loadUserVlogs( currentState, 2000);
            }else if ( 6==type){
                loadTopicVlogs(currentState,2000);
            }

            // Ends the refresh animation after 500 ms without waiting for the reply; the rows
            // change whenever the reply arrives.
            refreshLayout.finishRefresh(500);
        }

    /**
     * @param page
     * @param loadType 2000 下拉刷新，2001 上拉加载更多
     */
    private void loadFollowVlogs(int page,int loadType) {
        // Sends the logged-in user's id; errors leave the list as it was, and a failed load-more
        // gives its page back.
        HttpClient.Builder.createRelease().listMyCollectedVlogs(SPUtils.getInstance().getString("token"), JsonUtils.newListMemberPageBody(String.valueOf(10),String.valueOf(page),SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogNewBody>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> info) {
                        if (info.getCode()==200){
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            if (loadType!=2000){
                                if (loadType == 2001) {
                                    //上拉加载更多
                                    if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                                        adapter.addData(info.getData().getRecords());
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                                return;
                            }
                            //下拉刷新
                            vlogs=info.getData().getRecords();
                            if (vlogs !=null&&vlogs.size()>0&&!"[]".equals(vlogs)){
                                adapter.setNewData(vlogs);
                            }else {
                                recyclerview.setEmptyView(R.mipmap.img_gg_null,"哎呀，暂无Vlog数据！");
                                recyclerview.showEmptyView();
                            }
                        }else if (loadType != 2001) {
                            adapter.setNewData(null);
                        } else {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载 userId 对应用户的数据
     * @param page 页数
     * @param type 2000 下拉刷新，2001 上拉加载更多
     */
    private void loadTopicVlogs(int page , int type) {
        // Sends the same listMyCollectedVlogs request as loadFollowVlogs, but with userId from the
        // arguments in place of the logged-in user's id.
        HttpClient.Builder.createRelease()
                .listMyCollectedVlogs(SPUtils.getInstance().getString("token"), JsonUtils.newListMemberPageBody(String.valueOf(10),String.valueOf(page),userId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<VLogNewBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseInfo<VLogNewBody> info) {
                if (info.getCode() == 200) {
                    if (skeletonScreen != null) {
                        SkeletonUtils.hideSkeleton(skeletonScreen);
                        skeletonScreen = null;
                    }

                    if (type == 2000) {
                        // Only a refresh stores its records in vlogs; load-more pages go straight
                        // to the adapter.
                        vlogs=info.getData().getRecords();
                        if (vlogs !=null&&vlogs.size()>0&&!"[]".equals(vlogs)){
                            adapter.setNewData(vlogs);
                        }else {
                            recyclerview.setEmptyView(R.mipmap.img_gg_null,"哎呀，暂无Vlog数据！");
                            recyclerview.showEmptyView();
                        }

                    }else if (type == 2001) {
                        if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0){
                            adapter.addData(info.getData().getRecords());
                            refreshLayout.finishLoadMore();
                        }else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (type != 2001) {
                    adapter.setNewData(null);
                } else {
                    currentState--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (type == 2001) {
                    currentState--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * @param page
     * @param loadType 2000 下拉刷新，2001 上拉加载更多
     */
    private void loadUserVlogsFeed(int page,int loadType) {
        // Non-200 codes and errors leave the list with its earlier rows; a failed load-more gives
        // its page back.
        Observable<BaseInfo<VLogNewBody>> observable;
        // Requests listMyFollowerVideoBlogs with page size 10 and the logged-in user's id.
        if (!useLocal) {
            observable = HttpClient.Builder.createRelease()
                    .listMyFollowerVideoBlogs(SPUtils.getInstance().getString("token"), JsonUtils.problemListBody(String.valueOf(10),String.valueOf(page),SPUtils.getInstance().getString("user_id")));
        } else {
            observable=null;
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogNewBody>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> info) {
                        if (info.getCode()==200){
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // vlogs is set before the load type is checked, so after a load-more
                            // it holds only the appended page.
                            vlogs=info.getData().getRecords();
                            if (loadType!=2000){
                                if (loadType == 2001) {
                                    //上拉加载更多
                                    if (vlogs != null && vlogs.size() > 0) {
                                        adapter.addData(vlogs);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                                return;
                            }
                            //下拉刷新

                            if (vlogs !=null&&vlogs.size()>0&&!"[]".equals(vlogs)){
                                adapter.setNewData(vlogs);
                            }else {
                                recyclerview.setEmptyView(R.mipmap.img_gg_null,"没找到相关微影，换个词试试！~");
                                recyclerview.showEmptyView();
                            }
                        } else if (loadType == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * @param page
     * @param loadType 2000 下拉刷新，2001 上拉加载更多
     */
    private void loadUserVlogs(int page , int loadType) {
        // Sends the logged-in user's id together with userId, the user whose vlogs are shown, with
        // page size 10.
        HttpClient.Builder.createRelease().listMyVideoBlogs(SPUtils.getInstance().getString("token"), JsonUtils.newListMemberBody(String.valueOf(10),String.valueOf(page),SPUtils.getInstance().getString("user_id"),userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogNewBody> >(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogNewBody> info) {
                        if (info.getCode()==200){
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }

                            vlogs=info.getData().getRecords();

                            if (loadType!=2000){
                                if (loadType == 2001) {
                                    //上拉加载更多
                                    if (vlogs != null && vlogs.size() > 0) {
                                        adapter.addData(vlogs);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                                return;
                            }

                            //下拉刷新
                            if (vlogs == null || vlogs.size()==0){

                                if (recyclerview!=null){
                                    recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic,"哎呀，暂无微影数据！");
                                    recyclerview.showEmptyView();
                                }


                            } else {
                                adapter.setNewData(vlogs);

                            }
                        }else if (loadType != 2001){
                            // A non-200 code on refresh shows the error layout instead of
                            // clearing the adapter; a failed load-more keeps the rows.
                            recyclerview.setErrorView(R.layout.view_onerror_layout,R.mipmap.shujudiushipic,"哎呀，数据丢失了！");
                            recyclerview.showErrorView();
                        } else {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error during refresh changes nothing on screen; only a non-200 code
                        // shows the error view.
                        if (loadType == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public boolean isRealVisible() {
        // Reads only the user-visible hint that a pager sets; it does not check whether the
        // fragment is added or its view is shown.
        return getUserVisibleHint();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initRecycler, so events stop reaching this fragment.
        // Releasing the shared video manager also stops a video that is still playing.
        super.onDestroy();
        Log.e("cje>>> onDestroy","");
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views. Replies that arrive after this find recyclerview and
        // refreshLayout null.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        // Stops any video once the fragment is no longer on screen, for example when the app goes
        // to the background.
        super.onStop();
        Log.e("cje>>> onstop","");
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pagers call this when the fragment is switched in or out, and it can come before any
        // view exists. That is fine because the only action is releasing the global video manager.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("cje Fragment", "setUserVisibleHint mName=" + type + " isVisibleToUser:" + isVisibleToUser
                + "\tisVisible:" + isVisible() + "\tisRealVisible:" + isRealVisible());

        //fragment不可见的时候停止播放

        if (!isRealVisible()){
            // Releases playback when this tab is hidden, so its video does not keep playing behind
            // another page.
            GSYVideoManager.releaseAllVideos();
        }
    }


}
