/*
 * Shows the signed-in user's own posts, using the user id stored in SPUtils, as a paged list with
 * pull-to-refresh and load-more. The base fragment binds the views through initView(View), and
 * initData then builds the adapter, registers for events and loads page 1 behind a loading view.
 * onLazyLoad requests the page held in currentState again as a refresh. Load-more raises
 * currentState before its request and lowers it when the request fails. Delete events remove a
 * matching item, and search events reload from page 1.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.found.MeiShunAdapter;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.events.SearchHomeContentEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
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

public class MyMSFragment extends BaseFragment {
    @BindView(R.id.mRecyclerViewMeiSoon)
    CustomRecyclerView mRecyclerViewMeiSoon;
    private Unbinder unbinder;
    private MeiShunAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String searchContent = "";
    boolean mineOnly = false;
    private List<TopicCategoryListInfoBody> topicList = new ArrayList<>();

    private void setListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentState++;
            // currentState, held by the base fragment, serves as the page number; the spinner
            // closes after 500 ms regardless of the response.
            loadData(currentState, 2001);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void initView() {
        // EventBus rejects a second registration of the same subscriber, so this check lets
        // initView run again without that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setListeners();
        initExtra();

        adapter = new MeiShunAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerViewMeiSoon.setLayoutManager(linearLayoutManager);
        mRecyclerViewMeiSoon.setAdapter(adapter);

        // The loading view is shown before refreshData sends the first request.
        mRecyclerViewMeiSoon.showLoadingView();
        refreshData();
    }

    private void refreshData() {
        // Page 1 with code 2000 makes the response replace the list.
        currentState = 1;
        loadData(currentState, 2000);
        refreshLayout.finishRefresh(500);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeleteEvent event) {
        Log.e("dev>>> 删除 最新", "" + event.getPositon());
        String id = event.getId();
        // the event is broadcast to every list, so the position may lie outside this one
        if (adapter.getData().size() <= event.getPositon()) {
            return;
        }
        // Ids are compared as strings, so an item is removed only when the one at that position is
        // the one the event names.
        String id2 = String.valueOf(adapter.getData().get(event.getPositon()).id);
        if (id.equals(id2)) {
            adapter.remove(event.getPositon());
            adapter.notifyItemChanged(event.getPositon());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(SearchHomeContentEvent event) {
        Log.e("dev>>> search ms", "" + event.getSearchContent());
        searchContent = event.getSearchContent();
        // Each search event reloads from page 1.
        refreshData();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Requests whichever page currentState holds, with code 2000, so the result replaces the
        // adapter's data.
        loadData(currentState, 2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is the one stored by initView(View).
        unbinder.unbind();
    }

    @Override
    protected void initView(View rootView) {
        // initView() below uses these bound fields, so binding must happen before it runs.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    // requestCode: 2000 = refresh, 2001 = load more
    private void loadData(int requestPageNum, int requestCode) {
        String pageNum = requestPageNum + "";
        String pageSize = 10 + "";
        // Always lists the current user's own posts, ten per page.
        Observable<BaseInfo<HomeDynamicsInfoBody>> listHomeDynamic = HttpClient.Builder.createJava().
                listMyDynamics(SPUtils.getInstance().getString("token"),
                        JsonUtils.collectInformationMemberBody(pageSize, pageNum, SPUtils.getInstance().getString("user_id")));

        listHomeDynamic
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<HomeDynamicsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<HomeDynamicsInfoBody> body) {
                        // Any other code, and any error, steps the page back on load-more and
                        // shows the error view on a first load or refresh.
                        if (body.getCode() == 200) {
                            if (body.getData() != null) {
                                switch (requestCode) {
                                    case 2000:
                                        // An empty or null page on refresh shows the no-results
                                        // empty view instead of replacing the list.
                                        if (body.getData().records != null && body.getData().records.size() > 0 && !"[]".equals(body.getData().records)) {
                                            adapter.setNewData(body.getData().records);
                                        } else {
                                            mRecyclerViewMeiSoon.setEmptyView(R.mipmap.img_nosearch, "没找到相关美瞬，换个词试试！");
                                            mRecyclerViewMeiSoon.showEmptyView();
                                        }
                                        break;
                                    case 2001:
                                        // Null records are skipped so addData is never handed
                                        // null.
                                        if (body.getData().records != null) {
                                            adapter.addData(body.getData().records);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else if (requestCode == 2001) {
                            currentState--;
                            // finishLoadMore(false) ends the load-more in a failed state.
                            refreshLayout.finishLoadMore(false);
                        } else {
                            mRecyclerViewMeiSoon.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerViewMeiSoon.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: load-more raises currentState from 2 to 3; if page 3 fails it
                        // drops back to 2, so the next load-more asks for page 3 again.
                        if (requestCode == 2001) {
                            currentState--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            mRecyclerViewMeiSoon.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            mRecyclerViewMeiSoon.showErrorView();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initExtra() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mei_soon;
    }
}
