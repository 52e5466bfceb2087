/*
 * Shows a paged, vertical list of photo albums for the user whose id is stored under "user_id",
 * ten records per page, with pull-to-refresh and load-more. After initView binds the views,
 * initData wires the refresh callbacks and the adapter and requests the current page; onLazyLoad
 * requests that page again. Every request goes through loadPhotoAlbums, whose status argument
 * decides what a response does: 2000 replaces the list or shows the empty view, and 2001 appends.
 * The page number is kept in currentState: refresh resets it to 1, load-more advances it, and a
 * failed load-more steps it back.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyPhotoRvAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.MyPhotoAlbum;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyMeiSoonPhotoFragment extends BaseFragment{
    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView mRecyclerViewMeiSoon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyPhotoRvAdapter photoAdapter;
    private Unbinder viewUnbinder;
    List<MyPhotoAlbum.RecordsBean> albums = new ArrayList<>();
    private String userId;

    public MyMeiSoonPhotoFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so a userId passed here is
     * not restored after recreation; the lint check for this is suppressed.
     */
    @SuppressLint("ValidFragment")
    public MyMeiSoonPhotoFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_new_mei_soon;
    }

    @Override
    protected void initView(View view) {
        // setupViews uses both bound views, so this binding has to happen before initData; the
        // Unbinder kept here is the one onDestroyView releases.
        viewUnbinder= ButterKnife.bind(this,view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViews();
    }



    /**
     * Each gesture closes its own indicator after a fixed 500 ms delay, not when the response
     * arrives, so the spinner stops even while the request is still running.
     */
    private void setupRefresh(){
        // 刷新操作
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            // 下拉刷新
            currentState= 1;
            // Refresh always asks for page 1 with status 2000, so a successful response replaces
            // the adapter data instead of appending to it.
            loadPhotoAlbums(currentState, 2000);
            refreshlayout.finishRefresh(500);
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            // The page advances before the request, e.g. from 2 to 3; a failed response steps it
            // back only if nothing else has changed it in the meantime.
            currentState= currentState+ 1;
            loadPhotoAlbums(currentState, 2001);
            refreshlayout.finishLoadMore(500);
        });
    }

    /**
     * The adapter is created before the first loadPhotoAlbums call because the response callbacks
     * write into photoAdapter and mRecyclerViewMeiSoon.
     */
    private void setupViews() {
        setupRefresh();
        setupExtra();
        // Starts with a null data list; the first successful 2000 response supplies the records.
        photoAdapter = new MyPhotoRvAdapter(R.layout.item_mei_single_graph_my_photo,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMeiSoon.setLayoutManager(layoutManager);
        mRecyclerViewMeiSoon.setAdapter(photoAdapter);
        mRecyclerViewMeiSoon.setProgressView(R.layout.view_progress_layout);
        mRecyclerViewMeiSoon.showLoadingView();
        loadPhotoAlbums(currentState, 2000);
    }


    private void setupExtra() {

    }



    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Uses whatever page currentState holds, with status 2000, so the lazy-load result
        // replaces the list rather than appending to it.
        loadPhotoAlbums(currentState, 2000);
    }

    /**
     * The currentState parameter is the requested page and shadows the field; the callbacks reach
     * the field as MyMeiSoonPhotoFragment.this.currentState. status is 2000 to replace the list or
     * 2001 to append.
     */
    private void loadPhotoAlbums(int currentState, int status) {
        // The token and the user id are read from SPUtils preferences on every call, and the page
        // size is sent as the string "10".
        String token = SPUtils.getInstance().getString("token");
        HttpClient.Builder.createRelease()
                .listPhotoAlbums(token, JsonUtils.collectInformationMemberBody(String.valueOf(10),
                        currentState + "", SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<MyPhotoAlbum>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(BaseInfo<MyPhotoAlbum> baseInfo) {
                        // Only code 200 changes the list; any other code shows the error view, or
                        // steps the page back on load-more. A null data body leaves everything as
                        // it was.
                        if(baseInfo.getCode() == 200){
                            MyPhotoAlbum info = baseInfo.getData();
                            if(info!=null){
                                List<MyPhotoAlbum.RecordsBean> records = info.getRecords();
                                switch (status) {
                                    // A non-null empty page shows the placeholder; a null records
                                    // list falls to the else branch and is passed to setNewData
                                    // unchanged.
                                    case 2000:
                                        //下拉刷新
                                        if(records != null && records.size() == 0){
                                            //空视图占位图展示
                                            mRecyclerViewMeiSoon.setEmptyView(R.layout.comment_view_seat_layout,R.mipmap.zanwushujupic,"哎呀，暂无相册数据！");
                                            mRecyclerViewMeiSoon.showEmptyView();
                                        }else{
                                            //刷新数据
                                            photoAdapter.setNewData(records);
                                        }
                                        break;
                                    case 2001:
                                        //底部加载更多
                                        if(records != null && records.size()>0){
                                            photoAdapter.addData(records);
                                        }
                                        break;
                                }
                            }
                        } else if (status == 2001) {
                            // Steps back only if the field still equals the page this request
                            // asked for. Load-more from page 2 asks for 3, and a failure restores
                            // 2; if a refresh has meanwhile reset the field to 1, it is left
                            // alone.
                            if (MyMeiSoonPhotoFragment.this.currentState == currentState) MyMeiSoonPhotoFragment.this.currentState--;
                        } else {
                            // A non-200 code on a refresh or first load replaces the list with the
                            // data-lost error view.
                            mRecyclerViewMeiSoon.setErrorView(R.layout.view_onerror_layout,R.mipmap.shujudiushipic,"哎呀，数据丢失了！");
                            mRecyclerViewMeiSoon.showErrorView();
                        }
                    }

                    // Transport errors show the network error view, or step the page back on
                    // load-more.
                    @Override
                    public void onError(Throwable e) {
                        if (status == 2001) {
                            // Uses the same guarded step-back as the non-200 path; returning here
                            // keeps the list visible instead of the network error view.
                            if (MyMeiSoonPhotoFragment.this.currentState == currentState) MyMeiSoonPhotoFragment.this.currentState--;
                            return;
                        }
                        mRecyclerViewMeiSoon.setErrorView(R.layout.view_onerror_layout,R.mipmap.wuwanglpic,"哎呀，网络丢失了！");
                        mRecyclerViewMeiSoon.showErrorView();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields again on the view returned by the base class and keeps this Unbinder in
        // createViewUnbinder; onDestroyView releases viewUnbinder, not this one.
        createViewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder createViewUnbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in initView; calling unbind twice on the same binding
        // throws IllegalStateException.
        viewUnbinder.unbind();
    }
}
