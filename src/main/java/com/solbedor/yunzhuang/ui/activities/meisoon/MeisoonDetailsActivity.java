/*
 * Shows one content item's details page: it reads the item id from the launching intent, fetches
 * the author, like, view and comment counts and location track, and pages the item's comments into
 * a list. Every server call sends the saved token and user id, runs on an io thread and updates
 * views on the main thread. The like buttons flip a local liked flag before the request and
 * restore it on a network error, while the shown count is always worked out from the count loaded
 * with the details. Comments reload from page one on each resume and append later pages on
 * pull-up, and the collapsing app bar decides which bottom bar shows and whether pull-down refresh
 * is allowed.
 */
package com.solbedor.yunzhuang.ui.activities.meisoon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleDynamicDetailsAdapter;
import com.solbedor.yunzhuang.base.BaseVlogActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCancelInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;
import com.solbedor.yunzhuang.model.response.VLogDetailsInfoBody;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogCommentActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PathSmoothTool;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.behavior.AppBarStateChangeListener;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 美搜内容详情页
 * <pre>
 */

public class MeisoonDetailsActivity extends BaseVlogActivity {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Bottom bar shown while the app bar is expanded or mid-scroll; the state listener in
     * initListeners swaps it with llBottomMainII.
     */
    @BindView(R.id.ll_bottomMainI)
    LinearLayout llBottomMainI;
    @BindView(R.id.ll_bottomMainII)
    LinearLayout llBottomMainII;
    @BindView(R.id.iv_shareTop)
    ImageView ivShareTop;
    @BindView(R.id.cl_shareLayout)
    ConstraintLayout clShareLayout;
    @BindView(R.id.iv_vlogComment)
    ImageView ivVlogComment;
    @BindView(R.id.st_vlogCommentCount)
    SuperTextView stVlogCommentCount;
    @BindView(R.id.iv_vlogFabulous)
    ImageView ivVlogFabulous;
    @BindView(R.id.st_vlogFabulousCount)
    SuperTextView stVlogFabulousCount;
    @BindView(R.id.iv_vlogWatch)
    ImageView ivVlogWatch;
    @BindView(R.id.st_vlogWatchCount)
    SuperTextView stVlogWatchCount;
    /**
     * Empty-state container, made visible by a first-page comment load that returns no records and
     * hidden when records arrive.
     */
    @BindView(R.id.nsv_bottom)
    NestedScrollView nsvBottom;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Shown together with the comment list only when the first page has records.
     */
    @BindView(R.id.st_filtrate)
    SuperTextView stFiltrate;
    @BindView(R.id.iv_fabulousLower)
    ImageView ivFabulousLower;
    @BindView(R.id.st_fabulousLower)
    SuperTextView stFabulousLower;
    @BindView(R.id.st_commentLower)
    SuperTextView stCommentLower;

    private ImageView moreView;

    private SuperTextView userNameView2;
    private CircleImageView avatarView;

    private CircleDynamicDetailsAdapter adapter;

    public DetailsSharePopup sharePopup;

    boolean loading = false;
    private String vlogId;

    /**
     * Track points rebuilt from the details response on each successful details load.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    List<LatLng> locationPoints = new ArrayList<>();
    /**
     * Result of smoothing locationPoints with intensity 4; it is replaced on every successful
     * details load.
     */
    private List<LatLng> smoothedPath;

    //vlog 详情
    private VLogDetailsInfoBody details = new VLogDetailsInfoBody();
    /**
     * Holds only the most recent page returned by loadComments; the adapter keeps the accumulated
     * list across pages.
     */
    private List<CommentListInfoBody.RecordsBean> comments = new ArrayList<>();


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ms_details;
    }

    /**
     * The name comes from the header text, so before the details response arrives it is whatever
     * the layout shows; the item id is the one read in initData.
     */
    private void openCommentPage() {
        Intent intent = new Intent(MeisoonDetailsActivity.this, VlogCommentActivity.class);
        intent.putExtra("name", userNameView2.getText().toString());
        intent.putExtra("id", vlogId);
        ActivityUtils.startActivity(intent);

    }


    /*
     * 喜欢或者取消喜欢
     */

    private void toggleLike() {
        // Reads the flag set when the details loaded or by a previous tap.
        if (details.isLike()) {
            details.setLike(false);
            HttpClient.Builder.createRelease()
                    .cancelLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(vlogId, "9", SPUtils.getInstance().getString("user_id"))
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<LikeCancelInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo<LikeCancelInfoBody> response) {
                            if (response.getCode() == 200) {
                                ivVlogFabulous.setImageResource(R.mipmap.vlog_fabulous_normal);
                                ivFabulousLower.setImageResource(R.mipmap.vlog_fabulous_normal);
                                // likeFlag "1" means the loaded count already counts this user, so
                                // removing the like subtracts one from it.
                                if (details.getLikeFlag().equals("1")) {
                                    stVlogFabulousCount.setText(Integer.valueOf(details.getLikeCount()) - 1 + "");
                                } else {
                                    stVlogFabulousCount.setText(Integer.valueOf(details.getLikeCount()) + "");
                                }
                                stVlogFabulousCount.setTextColor(ContextCompat.getColor(MeisoonDetailsActivity.this, R.color.absolute_black));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failure: restore the liked flag so the icon and the next tap
                            // agree with the server again.
                            details.setLike(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Animation starts at once; the pressed icon and the count change only after a 200
            // response.
            details.setLike(true);
            ivVlogFabulous.startAnimation(AnimationUtils.loadAnimation(MeisoonDetailsActivity.this, R.anim.anim_like));
            ivFabulousLower.startAnimation(AnimationUtils.loadAnimation(MeisoonDetailsActivity.this, R.anim.anim_like));
            HttpClient.Builder.createRelease()
                    .commitLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(vlogId, "9", SPUtils.getInstance().getString("user_id"))
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo<LikeCommitInfoBody> response) {
                            if (response.getCode() == 200) {
                                ivVlogFabulous.setImageResource(R.mipmap.vlog_fabulous_press);
                                ivFabulousLower.setImageResource(R.mipmap.vlog_fabulous_press);
                                // Already counted in the loaded total, so re-liking shows it
                                // unchanged rather than adding one.
                                if (details.getLikeFlag().equals("1")) {
                                    stVlogFabulousCount.setText(Integer.valueOf(details.getLikeCount()) + "");
                                } else {
                                    stVlogFabulousCount.setText(Integer.valueOf(details.getLikeCount()) + 1 + "");
                                }
                                stVlogFabulousCount.setTextColor(ContextCompat.getColor(MeisoonDetailsActivity.this, R.color.vlog_fabulous));

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failure: restore the unliked flag so the next tap commits
                            // again.
                            details.setLike(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 获取内容详情
     */
    @SuppressLint("SetTextI18n")
    private void loadDetails() {
        // The subscription is registered through addDisposable, unlike the like requests in
        // toggleLike.
        HttpClient.Builder.createRelease()
                .getVideoBlogDetail(SPUtils.getInstance().getString("token"), JsonUtils.memberCurrentBody(vlogId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<VLogDetailsInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<VLogDetailsInfoBody> response) {
                        if (response.getCode() == 200) {
                            details = response.getData();
                            ImageUtils.loadImageByType(MeisoonDetailsActivity.this, UrlContants.cdnUrlSecure + details.getMemberHeadImg(), avatarView, 2);
                            userNameView2.setText(details.getMemberNickName());

                            // Sets the initial icon, count color and liked flag from the server's
                            // likeFlag, so toggleLike's first tap knows whether to cancel or
                            // commit.
                            if (response.getData().getLikeFlag().equals("1")) {
                                ivVlogFabulous.setImageResource(R.mipmap.vlog_fabulous_press);
                                ivFabulousLower.setImageResource(R.mipmap.vlog_fabulous_press);

                                stVlogFabulousCount.setTextColor(ContextCompat.getColor(MeisoonDetailsActivity.this, R.color.vlog_fabulous));
                                response.getData().setLike(true);
                            } else {
                                ivVlogFabulous.setImageResource(R.mipmap.vlog_fabulous_normal);
                                ivFabulousLower.setImageResource(R.mipmap.vlog_fabulous_normal);
                                stVlogFabulousCount.setTextColor(ContextCompat.getColor(MeisoonDetailsActivity.this, R.color.absolute_black));
                                response.getData().setLike(false);
                            }
                            // Integer.valueOf throws on a count that is not a decimal number.
                            stVlogFabulousCount.setText(Integer.valueOf(details.getLikeCount()) + "");
                            stVlogWatchCount.setText(details.getViewCount() + "");
                            stVlogCommentCount.setText(details.getCommentCount() + "");

                            PathSmoothTool pathSmoothTool = new PathSmoothTool();
                            pathSmoothTool.setIntensity(4);

                            List<VLogDetailsInfoBody.VideoBlogLocationListBean> bodys = details.getVideoBlogLocationList();
                            // Clears earlier points so a repeated details load does not join two
                            // tracks into one path.
                            if (locationPoints.size() > 0) {
                                locationPoints.clear();
                            }
                            for (int i = 0; i < bodys.size(); i++) {
                                locationPoints.add(new LatLng(bodys.get(i).getLatitude(), bodys.get(i).getLongitude()));
                            }

                            // Each LatLng is built as latitude then longitude from the location
                            // list, in the order the server returned it.
                            smoothedPath = pathSmoothTool.smoothPath(locationPoints);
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
     * 刷新
     */
    private void refreshComments() {
        // Resets paging so a later load-more continues from page two; the 2000 code makes
        // loadComments replace the list.
        pageNum = 1;
        loadComments(pageNum, 2000, hintText);
        // The argument is the delay in milliseconds before the refresh header closes; it does not
        // wait for the request to finish.
        refreshLayout.finishRefresh(500);
    }

    /**
     * 获取评论列表
     */
    private void loadComments(int pageNo, int end, String hinttext) {
        HttpClient.Builder.createRelease()
                .listComments(SPUtils.getInstance().getString("token"), JsonUtils.commentListBody(String.valueOf(pageNo), "10", vlogId, "6", SPUtils.getInstance().getString("user_id"), "10", "0")
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> response) {
                        if (response.getCode() == 200) {
                            comments = response.getData().getRecords();
                            switch (end) {
                                case 2000:
                                    if (comments.size() > 0) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        stFiltrate.setVisibility(View.VISIBLE);
                                        nsvBottom.setVisibility(View.GONE);
                                        // Replaces the adapter data, dropping any pages appended
                                        // earlier.
                                        adapter.setNewData(comments);
                                    } else {
                                        mRecyclerView.setVisibility(View.GONE);
                                        stFiltrate.setVisibility(View.GONE);
                                        nsvBottom.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2001:
                                    // An empty or null page on load-more tells the footer there is
                                    // nothing more, which stops further load-more calls until a
                                    // refresh.
                                    if (comments != null && comments.size() > 0) {
                                        adapter.addData(comments);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more rolls back the page counter, so the next pull-up
                        // asks for the same page again; a failed refresh leaves the list as it
                        // was.
                        if (end == 2001) {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 加载更多评论
     */
    private void loadMoreComments() {
        // Increment first so the request is for the next page; onError undoes it on failure.
        pageNum++;
        loadComments(pageNum, 2001, hintText);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Set before super.onCreate so the player's display type is in place before the base
        // activity builds its views.
        GSYVideoType.setShowType(0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared video manager's players when this page goes away.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is fully handled here: if a video is full screen it only leaves full screen,
        // otherwise the activity finishes directly and onBackPressed is not reached from the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come first, since everything below and in initListeners uses the bound
        // views.
        ButterKnife.bind(this);
        // Every request on this page is keyed by this id, so it must be set before loadDetails and
        // any comment load.
        vlogId = getIntent().getStringExtra("id");

        userNameView2 = findViewById(R.id.st_userName);
        avatarView = findViewById(R.id.civ_userHeader);
        moreView = findViewById(R.id.iv_more);
        // Creates the adapter before any comment response can arrive, since loadComments' success
        // path calls setNewData or addData on it.
        initListeners(savedInstanceState);
        loadDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the comment page shows the list again from
        // page one.
        refreshComments();
    }

    @OnClick({R.id.iv_fabulousLower, R.id.iv_vlogFabulous, R.id.st_commentLower, R.id.st_vlogCommentCount,
            R.id.st_filtrate, R.id.iv_vlogComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fabulousLower:
            // Upper and lower like buttons share one handler so both icons and the liked flag stay
            // in step.
            case R.id.iv_vlogFabulous:
                toggleLike();
                break;
            case R.id.st_commentLower:
            case R.id.st_vlogCommentCount:
            case R.id.iv_vlogComment:
                openCommentPage();
                break;
            default:
                break;
        }
    }

    /**
     * Wires the share button, pull-to-refresh and load-more, the two app-bar offset listeners, and
     * the comment list.
     */
    private void initListeners(Bundle savedInstanceState) {
        moreView.setOnClickListener(view -> {
            // Static field on the popup class, so it is set on every click before the popup is
            // built.
            DetailsSharePopup.shareType = 1;
            // Built from the details held at click time, so it reflects the latest loaded data, or
            // an empty body if none has arrived.
            sharePopup = new DetailsSharePopup(MeisoonDetailsActivity.this, details.getId() + "",
                    details.getMemberId() + "", details.getTitle() + "",
                    details.getContent(), details.getCoverPath(), details.isCollection(), 1);
            ShowPopUpUtils.showDetailsSharePopup(sharePopup);


        });
        refreshLayout.setOnRefreshListener((refreshLayout) -> refreshComments());

        refreshLayout.setOnLoadMoreListener((refreshLayout) -> loadMoreComments());

        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // An offset of 0 means the app bar is fully expanded; any negative offset means it is
            // partly or fully collapsed, and refresh is disabled so a pull-down scrolls the bar
            // instead.
            if (verticalOffset >= 0) {
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(false);
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and intermediate states both show the first bottom bar; only the fully
                // collapsed state switches to the second.
                if (state == State.EXPANDED) {
                    llBottomMainI.setVisibility(View.VISIBLE);
                    llBottomMainII.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    llBottomMainI.setVisibility(View.GONE);
                    llBottomMainII.setVisibility(View.VISIBLE);
                } else {
                    llBottomMainI.setVisibility(View.VISIBLE);
                    llBottomMainII.setVisibility(View.GONE);
                }
            }
        });

        mRecyclerView.setHasFixedSize(true);
        // A one-column grid lays the comments out as a single vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(manager);
        // Starts with no data; the list is filled by the first comment load.
        adapter = new CircleDynamicDetailsAdapter(R.layout.information_details_item_layout, null, this);
        mRecyclerView.setAdapter(adapter);
    }
}
