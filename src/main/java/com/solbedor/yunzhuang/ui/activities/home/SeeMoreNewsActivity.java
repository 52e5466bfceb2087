/*
 * Lists hot news page by page with pull-to-refresh and load-more, and manages the GSYVideoManager
 * player that rows of the list may use. The refresh and load-more lambdas set the inherited
 * pageIndex and call loadNews, which replaces or appends rows depending on the load mode. A scroll
 * listener releases the player once its row leaves the screen. The lifecycle methods pause, resume
 * and release playback along with the activity.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.NewsRecommendedAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SeeMoreNewsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewsRecommendedAdapter adapter;
    /**
     * Holds only the latest response's records; the accumulated rows live in the adapter.
     */
    List<SearchHotNewsInfoBody.RecordsBean> news = new ArrayList<>();
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_see_more_news;
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadNews(pageIndex, 2000);
            // Ends the header after 500 ms without waiting for the response.
            refreshLayout.finishRefresh(500);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadNews(pageIndex, 2001);
            // Ends the footer after 500 ms; onNext may end it again once the page arrives.
            refreshLayout.finishLoadMore(500);
        });
        //RecyclerView的布局器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; the first successful response fills it.
        adapter = new NewsRecommendedAdapter(null, Filter.HOMEPAGE_NEWS);
        recyclerView.setAdapter(adapter);
        //设置监听器，监听RecyclerView滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both positions are recomputed in each scroll callback before they are read, so their
            // starting values never matter.
            private int firstVisiblePosition;
            private int lastVisiblePosition;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取当前时间点，布局管理器管理的RecyclerView正在屏幕上显示的子View第一个条目
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                //获取当前时间点，布局管理器管理的RecyclerView正在屏幕上显示的子View的最后一个条目
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                //获取当前播放item条目位置
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    //当前播放的位置
                    if (GSYVideoManager.instance().getPlayTag().equals("NewsRecommendedAdapter")) {
                        // The played row counts as off screen when it lies outside the visible
                        // range: with rows 4 to 9 visible, a video at position 2 or 11 is
                        // released, while one at 4 keeps playing.
                        if ((playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)) {
                            //如果滑出去了上面和下面就是要暂停了
                            if (!GSYVideoManager.isFullState(SeeMoreNewsActivity.this)) {
                                GSYVideoManager.releaseAllVideos();
                                // Rebinds all rows so none keeps showing the released player's
                                // state.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("更多资讯", true);
        initView();
        loadNews(pageIndex, 2000);
    }

    // 页面销毁时释放视频
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing after super.onDestroy stops every video once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. If GSYVideoManager.backFromWindowFull returns true nothing else happens;
        // otherwise the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            finish();
            return true;
        }
        // Any other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback together with the activity; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
    /**
     * loadMode 2000 replaces the rows and 2001 appends them; the body carries only "10" and the
     * page number, with no user id or location.
     */
    private void loadNews(int page, int loadMode) {
        HttpClient.Builder.createRelease()
                .searchHotNews(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.newListPageBody("10",
                                String.valueOf(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchHotNewsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<SearchHotNewsInfoBody> newsInfo) {
                        // A non-200 code leaves both the rows and pageIndex unchanged.
                        if (newsInfo.getCode() == 200) {
                            news = newsInfo.getData().getRecords();
                            switch (loadMode) {
                                case 2000:
                                    adapter.setNewData(news);
                                    break;
                                case 2001:
                                    // A null or empty page during load-more marks the footer as
                                    // having no more data.
                                    if (news != null
                                            && news.size() > 0) {
                                        adapter.addData(news);
                                        refreshLayout.finishLoadMore();
                                    }else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The index steps back only if it still equals the failed page, so a
                        // refresh that reset it to 1 during the request is not undone; a failed
                        // page 4 that is still current gives 3.
                        if (loadMode == 2001 && pageIndex == page) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
