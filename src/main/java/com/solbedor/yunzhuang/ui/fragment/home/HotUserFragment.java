/*
 * Lists users one per row with pull-to-refresh and load-more: hot users normally, or users
 * matching a keyword in search mode. The constructor sets the mode and keyword. EventBus delivers
 * both events on the main thread: a SearchHomeContentEvent replaces the keyword, and a FansEvents
 * reloads the list. Every load goes through loadUsers with a page number from the inherited
 * currentState counter and a load type: 2000 replaces the list and 2001 appends to it. The
 * fragment registers with EventBus in initData and unregisters in onDestroyView, so the two calls
 * stay paired over the view's life.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.home.user.HotUserAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FansEvents;
import com.solbedor.yunzhuang.model.events.SearchHomeContentEvent;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.util.JsonUtils;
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

/**
 * 　　<p/>
 * 描述:热门用户Fragment
 * <p/>
 * 　　
 */
@SuppressLint("ValidFragment")
public class HotUserFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private HotUserAdapter adapter;
    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view)
    View view;

    /**
     * Sent only in search mode; stays empty with the no-argument constructor until a search event
     * arrives.
     */
    private String searchKeyword = "";
    /**
     * False picks the hot-user request; true picks the keyword search.
     */
    boolean searchMode = false;

    /**
     * Holds only the records of the last successful response.
     */
    private List<HomeUserRequestBody.RecordsBeanEntity> records = new ArrayList<>();

    public HotUserFragment() {
    }

    /**
     * This constructor takes arguments, which the ValidFragment lint check rejects. Mode and
     * keyword live in fields, not in fragment arguments.
     */
    @SuppressLint("ValidFragment")
    public HotUserFragment(boolean searchMode, String searchKeyword) {
        this.searchMode = searchMode;
        this.searchKeyword = searchKeyword;
    }

    private void initViews() {
        // The search field stays hidden; the keyword comes from the constructor or from
        // SearchHomeContentEvent.
        etSearch.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HotUserAdapter(R.layout.item_home_userhot, null, Filter.MINE_FANS);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances before requesting, so from page 2 this asks for page 3.
            currentState++;
            loadUsers(currentState, 2001);
        });
    }

    private void refreshData() {
        currentState = 1;
        loadUsers(currentState, 2000);
        // Closes the header after 500 ms without waiting for the response.
        refreshLayout.finishRefresh(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(SearchHomeContentEvent event) { //接受搜索页面搜来的
        Log.e("abc>>> search userhot", "" + event.getSearchContent());
        // Changes results only when searchMode is true, since the hot-user request does not send
        // the keyword.
        searchKeyword = event.getSearchContent();
        refreshData();
    }

    //关注状态变化后刷新列表
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void handleMessage(FansEvents events) {
        // Reloads from page 1 so the list shows current follow states; priority 1 makes EventBus
        // deliver here before lower-priority subscribers in the same thread mode.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same object registers twice, so this must not run again before
        // onDestroyView has unregistered.
        EventBus.getDefault().register(this);
        initViews();
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // Clears the text of the search field.
        etSearch.setText("");
    }

    /**
     * 加载用户 接口
     * 搜索模式下按关键词搜索用户, 否则加载热门用户
     */
    private void loadUsers(int currentPage, int loadType) {
        Observable<BaseInfo<HomeUserRequestBody>> observable;
        // Hot users: size, then page, then user id, 10 per page.
        observable = HttpClient.Builder.createRelease().searchHotMembers(SPUtils.getInstance().getString("token"),
                JsonUtils.homeBaseHeadBody(String.valueOf(10), String.valueOf(currentPage), SPUtils.getInstance().getString("user_id")));
        if (searchMode) {
            // Keyword search takes the page before the size, the reverse of the hot-user body, and
            // sends no user id.
            observable = HttpClient.Builder.createRelease().searchMembers(SPUtils.getInstance().getString("token"),
                    JsonUtils.searchKeywordBody(String.valueOf(currentPage), String.valueOf(10), searchKeyword));
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeUserRequestBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeUserRequestBody> body) {
                        if (body.getCode() == 200) {
                            records = body.getData().records;
                            // 2000: 刷新, 2001: 加载下一页
                            switch (loadType) {
                                case 2000:
                                    // A refresh with no records shows the placeholder image and
                                    // hint instead of calling setNewData.
                                    if (records != null && records.size() > 0 && !"[]".equals(records)) {
                                        adapter.setNewData(records);
                                    } else {
                                        recyclerView.setEmptyView(R.mipmap.img_nosearch, "没找到相关用户，换个词试试！");
                                        recyclerView.showEmptyView();
                                    }
                                    break;
                                case 2001:
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        // An empty page marks the end, so further load-more
                                        // gestures stop.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (loadType == 2001) {
                            // A FansEvents refresh may have reset the counter meanwhile.
                            if (currentState == currentPage) currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh leaves the list unchanged; a failed load-more restores
                        // the counter under the same guard, so a refresh that reset it to 1 while
                        // page 4 was loading leaves it at 1.
                        if (loadType == 2001) {
                            if (currentState == currentPage) currentState--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
