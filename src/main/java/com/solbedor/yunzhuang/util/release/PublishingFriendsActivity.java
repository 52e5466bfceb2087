/*
 * Shows the current user's friends in an alphabetically indexed list. initViews binds the views,
 * sets up the list with a sticky-header decoration and an index bar, shows a loading view and
 * starts the request. loadFriends fetches on the io scheduler and hands results on the main thread
 * to showFriends, which gives one sorted list to the adapter, the index bar and the decoration.
 * The screen closes when EventBus delivers a chosen friend or user record, and the search box
 * opens a full friend search.
 */
package com.solbedor.yunzhuang.util.release;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineFriendAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.util.JsonUtils;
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

/**
 * 发布朋友选择时App的好友选择  选择好友
 */
public class PublishingFriendsActivity extends BaseActivity {
    private List<MineFriendCommonBody> friends = new ArrayList<>();
    @BindView(R.id.st_searchFrame)
    SuperTextView stSearchFrame;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    private MineFriendAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    private SuspensionDecoration suspensionDecoration;
    /**
     * This list is shared with the decoration from its construction, so items appended in
     * showFriends reach it; it is only ever appended to, never cleared.
     */
    private List<BaseIndexPinyinBean> indexSourceBeans=new ArrayList<>();

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // initRecyclerView creates the adapter and the decoration that showFriends later uses, so
        // it runs first.
        initRecyclerView();
        loadFriends();

    }

    private void loadFriends() {
        // Sends the stored token and a body built from the stored user_id; the call runs on the io
        // scheduler and its callbacks on the main thread, so they can touch views.
        HttpClient.Builder.createRelease()
                .listMyFriends(SPUtils.getInstance().getString("token"), JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<MineFriendCommonBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<MineFriendCommonBody>> body) {
                        // Only code 200 counts as success; any other code, like a network error
                        // below, replaces the list with the same error view.
                        if (body.getCode() == 200) {
                            friends = body.getData();
                            showFriends();
                        } else {
                            recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                            recyclerView.showErrorView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
                        recyclerView.showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; setNewData fills it once the request succeeds.
        adapter = new MineFriendAdapter(R.layout.mine_friend_item_layout, null);
        recyclerView.setAdapter(adapter);
        recyclerView.showLoadingView();
        // A header count of 1, set to match on the index bar, offsets item positions so section
        // titles and index jumps line up with the data rows.
        suspensionDecoration = new SuspensionDecoration(this, indexSourceBeans)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setColorTitleBg(ColorUtils.getColor(R.color.color_F7F7F7))
                .setColorTitleFont(getResources().getColor(R.color.color_99))
                .setHeaderViewCount(1);
        recyclerView.addItemDecoration(suspensionDecoration);

        //初始化IndexBar
        mIndexBar
                .setNeedRealIndex(true)//索引是否实时根据联系人更新
                .setmLayoutManager(layoutManager)//一定要设置LayoutManager
                .setHeaderViewCount(1);
    }

    private void showFriends() {
        // Sorts the list in place before anything else sees it, so the adapter, index bar and
        // decoration share one order.
        mIndexBar.getDataHelper().sortSourceDatas(friends);
        // An empty list shows the empty view and leaves the adapter without data; the index
        // sources are still updated below.
        if (friends.size() == 0) {
            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无好友数据！");
            recyclerView.showEmptyView();
        } else {
            adapter.setNewData(friends);
        }
        // This call appends rather than replaces, so the decoration, which holds this same list,
        // sees the friends; setmDatas then passes the list to it again explicitly.
        indexSourceBeans.addAll(friends);
        mIndexBar
                .setmSourceDatas(indexSourceBeans)//设置数据
                .invalidate();
        suspensionDecoration.setmDatas(indexSourceBeans);
    }


    @OnClick({R.id.iv_back, R.id.st_searchFrame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_searchFrame:
                //查询全部下添加好友
                ActivityUtils.startActivity(SearchAllFriendsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publishing_friends;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(HomeUserRequestBody.RecordsBeanEntity event) {
        // Both handlers close the screen when a user record or friend is chosen elsewhere and
        // posted on EventBus; the event contents are not read.
        finish();
    }
    //接受联系人选择
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(MineFriendCommonBody event) {
      finish();
    }
}
