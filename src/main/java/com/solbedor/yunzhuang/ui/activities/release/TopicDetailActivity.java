/*
 * Shows one topic's detail screen: a cover header in a collapsing app bar, author info, ordered
 * content blocks with attached goods, a strip of users who liked it, and a paged comment list.
 * initViews reads the topic id from the intent, builds the user strip, content list and comment
 * list, then requests the detail and the first comment page. loadTopicDetail hands each parsed
 * response to bindTopicData, which replaces topicBody and rebinds the header views and their click
 * listeners. refreshComments, loadMoreComments and loadComments share displayMode and
 * likeCountKey; tag 2000 replaces the comment list and tag 2001 appends to it. EventBus events
 * received between onCreate and onDestroy trigger reloads or update the collected flag.
 */
package com.solbedor.yunzhuang.ui.activities.release;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleCommentDetailsAdapter;
import com.solbedor.yunzhuang.adapter.LineUserAdapter;
import com.solbedor.yunzhuang.adapter.TopicContentAdapter;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.TopicContent;
import com.solbedor.yunzhuang.model.events.CircleDynamicDetailsRefresh;
import com.solbedor.yunzhuang.model.events.CollectionEvent;
import com.solbedor.yunzhuang.model.goodsVO;
import com.solbedor.yunzhuang.model.likeMember;
import com.solbedor.yunzhuang.model.release.EventTopicBody;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.type.CommentSourceType;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.type.ReportType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.widgets.behavior.AppBarStateChangeListener;
import com.solbedor.yunzhuang.widgets.dialog.InformationPublishCommentDialog;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;
import com.solbedor.yunzhuang.widgets.pop.InformationDetailsCommentPopup;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：专题详情
 */
public class TopicDetailActivity extends BaseImmersiveActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_whiteFold)
    ImageView ivWhiteFold;
    @BindView(R.id.mTvImgComment)
    TextView mTvImgComment;
    @BindView(R.id.st_fabulousLower)
    SuperTextView stFabulousLower;
    @BindView(R.id.st_commentLower)
    SuperTextView stCommentLower;
    @BindView(R.id.iv_fabulousLower)
    ImageView ivFabulousLower;
    @BindView(R.id.ll_bottomMainII)
    LinearLayout llBottomMainII;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.cl_details)
    ConstraintLayout cl_details;
    @BindView(R.id.tv_viewCount)
    TextView tv_viewCount;
    @BindView(R.id.st_filtrate)
    SuperTextView stFiltrate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_allcomment)
    TextView tv_allcomment;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_ll)
    TextView tv_ll;
    @BindView(R.id.mImgUser)
    CircleImageView mImgUser;
    @BindView(R.id.mTvVideoName)
    TextView mTvVideoName;
    @BindView(R.id.mTvNumerUser)
    TextView mTvNumerUser;
    @BindView(R.id.mTvImgBrowse)
    TextView mTvImgBrowse;
    @BindView(R.id.mTvImgGive)
    TextView mTvImgGive;
    @BindView(R.id.mImgShare)
    ImageView mImgShare;
    @BindView(R.id.mLinImgDetails)
    LinearLayout mLinImgDetails;
    @BindView(R.id.mRecyclerViewPeople)
    RecyclerView mRecyclerViewPeople;
    @BindView(R.id.mTvHomeUserStart)
    SuperTextView mTvHomeUserStart;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_like_b)
    ImageView iv_like_b;
    @BindView(R.id.nsv_bottom)
    NestedScrollView nsvBottom;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    private InformationDetailsCommentPopup commentPopup;//评论排列习惯弹窗
    /**
     * Stays empty until initViews reads the "id" extra; the publish dialog and every request use
     * whatever value it holds at that moment.
     */
    private String topicId = "";//专题ID
    private FragmentManager fragmentManager;
    private InformationPublishCommentDialog publishCommentDialog;//发表评论对话框
    private List<String> stringItems = new ArrayList<>();
    private CircleCommentDetailsAdapter commentDetailsAdapter;
    /**
     * Initial backing list for the comment adapter; loadComments later reassigns this field to
     * each response page, while the adapter's data changes only through setNewData and addData.
     */
    private List<CommentListInfoBody.RecordsBean> comments = new ArrayList<>();
    /**
     * Rebuilt on every tap of the fold icon, so each popup reflects the current topicBody and its
     * collected flag.
     */
    public DetailsSharePopup sharePopup;
    /**
     * Shown over the details area in setupComments and hidden on the first successful detail load,
     * then set to null so later reloads do not hide it again.
     */
    SkeletonScreen skeletonScreen;
    /**
     * Starts as an empty body so click handlers and event subscribers have an object before the
     * first response arrives; bindTopicData replaces it with each parsed response.
     */
    private EventTopicBody topicBody = new EventTopicBody();

    /**
     * 初始化评论数据列表
     */
    private void setupComments() {
        skeletonScreen = SkeletonUtils.showSkeletonForView(cl_details,
                R.layout.activity_topic_detail_skeleton);
        selectedItems = new ArrayList<>();

        // Creates contentAdapter here, before loadTopicDetail can reach bindTopicData, which fills
        // it.
        initContentList();

        //设置评论习惯弹框
        commentPopup = new InformationDetailsCommentPopup(this);
        commentPopup.setPopupGravity(Gravity.BOTTOM);
        commentPopup.setClipChildren(false);
        TextView textView3 = (SuperTextView) commentPopup.findViewById(R.id.st_hot);
        TextView textView4 = (SuperTextView) commentPopup.findViewById(R.id.st_time);
        // Switching to reply-count order restarts paging from page 1 through refreshComments, so
        // pages loaded under the old sort key are not mixed with the new order.
        textView3.setOnClickListener(view -> {
            likeCountKey = "reply_count";
            refreshComments();
            commentPopup.dismiss();
        });

        textView4.setOnClickListener(view -> {
            likeCountKey = "publish_time";
            refreshComments();
            commentPopup.dismiss();
        });

        // The platform fragment manager and the dialog built next are reused by every write-review
        // click; the dialog captures topicId, so initViews must read the intent extra before
        // calling setupComments.
        fragmentManager = getFragmentManager();
        //发表评论对话框
        publishCommentDialog = new InformationPublishCommentDialog(this, topicId,
                CommentSourceType.ACTIVITY_PROJECT.getCode());

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); once it
        // starts collapsing the offset is negative and refresh is disabled, so a downward drag
        // moves the header instead of refreshing.
        appbar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            if (verticalOffset >= 0) {
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(false);
            }
            // The fade fraction is the collapse distance divided by 235 dp in pixels; on a 3x
            // density screen that is about 705 px, so an offset of -352 gives about 0.5 and a
            // half-transparent title bar, and offsets of about 705 px or more reach full opacity.
            rlTitle.setBackgroundColor(blendTitleColor(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / UIUtil.dip2px(this, 235)));
        });
        // All three states hide the bottom bar and set the refresh layout margin to 0; only the
        // collapsed state also hides the title bar.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    llBottomMainII.setVisibility(View.GONE);
                    UIBindUtils.setViewMargin(TopicDetailActivity.this, refreshLayout, 0);
                    rlTitle.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    llBottomMainII.setVisibility(View.GONE);
                    UIBindUtils.setViewMargin(TopicDetailActivity.this, refreshLayout, 0);
                    rlTitle.setVisibility(View.GONE);
                } else {
                    llBottomMainII.setVisibility(View.GONE);
                    UIBindUtils.setViewMargin(TopicDetailActivity.this, refreshLayout, 0);
                    rlTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshComments());

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreComments());

        // A one-column grid lays comments out as a vertical list; turning off change animations
        // stops rows from flashing when an item is updated in place, and the cast expects the
        // default item animator.
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager photoManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(photoManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The listener passed here overrides nothing, so comment item actions rely on whatever the
        // adapter does by default.
        commentDetailsAdapter = new CircleCommentDetailsAdapter(R.layout.information_details_item_layout, comments, this, new CircleCommentDetailsAdapter.OnClickListener() {
        });
        mRecyclerView.setAdapter(commentDetailsAdapter);
    }

    /**
     * displayMode is advanced before the request, so after page 1 the next load asks for page 2;
     * loadComments steps it back if that request fails.
     */
    private void loadMoreComments() {
        displayMode++;
        loadComments(displayMode, 2001, likeCountKey);
    }

    /**
     * Resets paging to page 1 with the current sort key; finishRefresh(500) ends the pull
     * indicator after 500 ms whether or not the request has returned.
     */
    private void refreshComments() {
        displayMode = 1;
        loadComments(displayMode, 2000, likeCountKey);
        refreshLayout.finishRefresh(500);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate(Bundle); the second call releases every player
        // held by GSYVideoManager.
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. The activity finishes only when GSYVideoManager.backFromWindowFull
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!GSYVideoManager.backFromWindowFull(this)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on the main thread because both calls end in view updates; it reloads the detail and
     * restarts comments from page 1.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(CircleDynamicDetailsRefresh refresh) {
        loadTopicDetail();
        refreshComments();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefreshCollectionEvent(CollectionEvent event) {
        // Only the local collected flags change; nothing is redrawn. The share popup reads
        // collectionFlag again when it is opened.
        if (topicBody != null) {
            topicBody.setCollection(event.isCollection());
            topicBody.collectionFlag = event.isCollection() ? 1 : 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({2131296866, 2131296884, 2131296958, 2131296883, 2131297938, 2131297694, 2131297478, 2131297254,
            2131298228, 2131297931, 2131297868, 2131297117})
    @android.support.annotation.Nullable
    public void onViewClicked(View view) {
        // IDs without a case here are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_comment://评论
                // Collapsing the app bar with animation brings the comment list into view.
                appbar.setExpanded(false, true);
                break;
            case R.id.ll_likes:
            case R.id.st_fabulousLower://点赞
                if (LoginUtils.isLoginEnabled()) {
                    // The local isLike flag is flipped before the request so the next tap goes the
                    // other way; a likeCount of -1 is sent as 0. On success loadTopicDetail
                    // rebinds the header and resets isLike from the server's likeFlag.
                    if (topicBody.isLike()) {
                        topicBody.setLike(false);
                        BusinessUtils.cancelLikeCount("" + topicBody.getId(), -1 == topicBody.likeCount ? 0 : topicBody.likeCount, topicBody.likeflag, iv_like_b, stFabulousLower, "" + LikeSourceType.ACTIVITY_PROJECT.getCode(), "1", new BusinessUtils.likeSuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                loadTopicDetail();
                            }
                        });
                    } else {
                        topicBody.setLike(true);
                        // The like animation plays only when liking, not when cancelling.
                        ivFabulousLower.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_like));
                        BusinessUtils.likeCount("" + topicBody.getId(), -1 == topicBody.likeCount ? 0 : topicBody.likeCount, topicBody.likeflag, iv_like_b, stFabulousLower, "" + LikeSourceType.ACTIVITY_PROJECT.getCode(), "1", new BusinessUtils.likeSuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                loadTopicDetail();
                            }
                        });
                    }
                }
                break;
            case R.id.rl_writeReview://发表评论
                if (LoginUtils.isLoginEnabled()) {
                    // Both write-review entries open the same dialog instance under the same tag,
                    // and only when LoginUtils allows it.
                    publishCommentDialog.show(fragmentManager, "InformationPublishCommentDialog");
                }
                break;
            case R.id.st_writeReview://发表评论
                if (LoginUtils.isLoginEnabled()) {
                    publishCommentDialog.show(fragmentManager, "InformationPublishCommentDialog");
                }
                break;
            case R.id.st_filtrate://评论筛选
                // The sort popup is anchored to the filter button; its two options set
                // likeCountKey and reload page 1.
                commentPopup.showPopupWindow(stFiltrate);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return false;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, in the one-argument onCreate the platform normally calls, lets the
        // activity receive refresh and collection events until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding must come first because every following step uses the bound views.
        ButterKnife.bind(this);
        topicId = getIntent().getStringExtra("id");
        // Order matters: initPeopleList creates lineUserAdapter and setupComments creates
        // contentAdapter and the skeleton, all of which the detail response handled by
        // loadTopicDetail and bindTopicData uses.
        initPeopleList();//初始化用户
        setupComments();
        loadTopicDetail();
        findViewById(R.id.iv_whiteFold).setOnClickListener(v -> {
            if (topicBody != null) {
                // The share popup reads isCollection, so it is synced from collectionFlag, which
                // collection events keep up to date.
                topicBody.setCollection(topicBody.collectionFlag == 1);
                ReportType reportType = ReportType.ACTIVITY_PROJECT;
                // The static share type is set before the popup is constructed.
                DetailsSharePopup.shareType = reportType.getCode();
                sharePopup = new DetailsSharePopup(this, topicBody.getId() + "", "" + SPUtils.getInstance().getString("user_id"), "" + topicBody.getTitle(), topicBody.getTitle(), topicBody.getCoverPath(), topicBody.isCollection(), reportType.getCode());
                // Deleting from the popup posts a DeleteEvent with the position field and the
                // deleted id, then closes this screen.
                sharePopup.setDeleteListener((id, type) -> {
                    DeleteEvent event = new DeleteEvent(position, id);
                    EventBus.getDefault().post(event);
                    finish();
                });
                ShowPopUpUtils.showDetailsSharePopup(sharePopup);
            }
        });
        refreshComments();
    }

    private void loadTopicDetail() {
        // The request body carries the topic id and the stored user id; the token is read from
        // SPUtils on each call.
        HttpClient.Builder.createRelease()
                .getActivityProjectDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberCurrentBody(topicId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // The response data is untyped, so it is serialized back to JSON with
                            // Gson and parsed into EventTopicBody; any parse or bind exception is
                            // printed and the previous display stays as it was.
                            EventTopicBody resultBean = ParseUtils.parseObject(new Gson().toJson(data), EventTopicBody.class);
                            bindTopicData(resultBean);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void showToast(int code, String msg) {
                        super.showToast(code, msg);
                        // Code 601 shows a non-cancelable dialog whose only button finishes the
                        // activity, so the user cannot remain on the page; other codes get only
                        // the base toast.
                        if (code == 601) {
                            // 提示后关闭页面
                            AlertDialog.Builder builder = new AlertDialog.Builder(TopicDetailActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("" + msg);
                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }

                            }).
                                    setCancelable(false).create().show();

                        }

                    }
                });
    }

    private LineUserAdapter lineUserAdapter;
    private List<likeMember> likeMembers = new ArrayList<>();

    private void initPeopleList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerViewPeople.setLayoutManager(linearLayoutManager);
        mRecyclerViewPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar but the last gets a right offset of -20 px so neighbours overlap;
                // the check reads the likeMembers field at layout time, and bindTopicData replaces
                // that field with a new list.
                if ((parent).getChildPosition(view) != likeMembers.size() - 1) {
                    outRect.right = -20;
                }
            }
        });

        // The adapter starts with the initial empty list; bindTopicData later swaps data in with
        // setNewData.
        lineUserAdapter = new LineUserAdapter(R.layout.item_detail_user, likeMembers);
        mRecyclerViewPeople.setAdapter(lineUserAdapter);

    }

    private TopicContentAdapter contentAdapter;

    private void initContentList() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, which bindTopicData supplies; stable IDs are enabled before
        // setAdapter, as RecyclerView requires.
        contentAdapter = new TopicContentAdapter(this, R.layout.release_topic_item, null);
        contentAdapter.setHasStableIds(true);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv_content.setAdapter(contentAdapter);
    }

    private void bindTopicData(EventTopicBody resultBean) {
        // Replaces the shared topicBody, which the like button, share popup, collection events and
        // comment header read afterwards.
        topicBody = resultBean;
        // With no comments the header text is left unchanged.
        if (topicBody.commentCount > 0) {
            tv_allcomment.setText("全部评论 (" + resultBean.commentCount + ")");
        }

        // A fresh list is built on each bind so avatars do not pile up across reloads; the strip
        // shows at most the first 10 members, e.g. 25 entries show 10 avatars while the caption
        // uses likeCount.
        if (resultBean.likeCount > 0) {
            likeMembers = new ArrayList<>();
            ll_like.setVisibility(View.VISIBLE);
            List<likeMember> list = resultBean.likeMemberList;
            if (list != null && list.size() > 0 && !"[]".equals(resultBean.likeMemberList)) {
                List<likeMember> data = list;
                if (list.size() > 10) {
                    data = list.subList(0, 10);
                }
                likeMembers.addAll(data);
                lineUserAdapter.setNewData(likeMembers);
                mTvNumerUser.setText("共有" + resultBean.likeCount + "人点赞");
            }
        } else {
            ll_like.setVisibility(View.GONE);
        }
        tvTitle.setText(resultBean.getTitle());
        mTvVideoName.setText(resultBean.memberNickName);


        // The cover height is 0.627 of the screen width; a 1080 px wide screen gives (int) 677.16
        // = 677 px.
        ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (screenWidth * 0.627);
        iv_top.setLayoutParams(layoutParams);

        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + resultBean.getCoverPath(), iv_top, 1);
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + resultBean.memberHeadImg, mImgUser, 2);
        // Each of these four texts falls back to "0" when viewCount is -1.
        mTvImgBrowse.setText(-1 == resultBean.viewCount ? "0" : String.valueOf(resultBean.viewCount));
        mTvImgComment.setText(-1 == resultBean.viewCount ? "0" : String.valueOf(resultBean.commentCount));
        mTvImgGive.setText(-1 == resultBean.viewCount ? "0" : String.valueOf(resultBean.likeCount));
        stFabulousLower.setText(-1 == resultBean.viewCount ? "0" : resultBean.likeCount + "");
        tv_viewCount.setText(resultBean.viewCount + "");

        tv_comment.setText(resultBean.commentCount + "条");
        tv_ll.setText(resultBean.viewCount + "次");
        // A timestamp in date-T-time form is shown with every T replaced by a space.
        if (resultBean.getCreateTime().contains("T")) {
            tv_time.setText(resultBean.getCreateTime().replace("T", " "));
        } else {
            tv_time.setText(resultBean.getCreateTime());
        }

        // memberFollowFlag 1 gives the grey followed style, any other value the coloured follow
        // style.
        if (resultBean.memberFollowFlag == 1) {
            mTvHomeUserStart.setText("已关注");
            mTvHomeUserStart.setSolid(ColorUtils.getColor(R.color.color_F4F4F4));
            mTvHomeUserStart.setTextColor(ColorUtils.getColor(R.color.color_99));
            mTvHomeUserStart.setStrokeColor(ColorUtils.getColor(R.color.color_F4F4F4));
        } else {
            mTvHomeUserStart.setText("+ 关注");
            mTvHomeUserStart.setSolid(ColorUtils.getColor(R.color.color_1CB3CA));
            mTvHomeUserStart.setTextColor(ColorUtils.getColor(R.color.white));
            mTvHomeUserStart.setStrokeColor(ColorUtils.getColor(R.color.color_1CB3CA));
        }

        // likeFlag drives the like icon and the isLike flag that the like click handler toggles.
        if (1 == resultBean.likeFlag) {
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_sel);
            resultBean.setLike(true);
        } else {
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_default);
            resultBean.setLike(false);
        }


        // contentList is a JSON array string parsed with fastjson; goods entries are appended
        // after the parsed blocks as "goods" items, so goods show only when contentList is
        // non-empty, and an empty contentList leaves the adapter's previous data in place.
        String contentList = topicBody.getContentList();
        if (!TextUtils.isEmpty(contentList)) {
            List<TopicContent> topicContents = JSON.parseArray(contentList, TopicContent.class);
            if (topicBody.goodsVOList != null && topicBody.goodsVOList.size() > 0) {
                for (goodsVO goodsVO : topicBody.goodsVOList) {
                    topicContents.add(new TopicContent("goods", "", goodsVO));
                }
            }
            contentAdapter.setNewData(topicContents);

        }
        // These listeners are set again on every bind, replacing the previous ones, so they act on
        // the latest resultBean; the follow flag flips before the BusinessUtils call, which
        // receives the button to update.
        mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultBean.memberFollowFlag == 1) {
                    resultBean.memberFollowFlag = 0;
                    BusinessUtils.unfollowUser(String.valueOf(topicBody.getMemberId()), mTvHomeUserStart);
                } else {
                    resultBean.memberFollowFlag = 1;
                    BusinessUtils.followUser(String.valueOf(topicBody.getMemberId()), mTvHomeUserStart);
                }

            }
        });

        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the bound topic body itself to the default EventBus.
                EventBus.getDefault().post(resultBean);
            }
        });

        //跳用户
        mImgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the member id is non-empty.
                if (!TextUtils.isEmpty(topicBody.getMemberId())) {
                    JumpUtil.openAboutHomepage(TopicDetailActivity.this, topicBody.getMemberId() + "");
                }
            }
        });


    }

    private List<String> selectedItems = null;

    /**
     * Sent as the position in DeleteEvent; within this class it keeps its initial value 0.
     */
    int position = 0;

    /**
     * 按比例设置标题栏背景的透明度，完全不透明时切换为深色图标和白色状态栏
     */
    public int blendTitleColor(int fullAlphaColor, float currentOffset) {
        // Alpha is the color's own alpha times the fraction; for an opaque color (alpha 255) and a
        // fraction of 0.5 it is (int) 127.5 = 127.
        int red = Color.red(fullAlphaColor);
        int green = Color.green(fullAlphaColor);
        int blue = Color.blue(fullAlphaColor);

        int alpha = (int) (Color.alpha(fullAlphaColor) * currentOffset);

        // At or past full opacity the icons switch to the dark set and the status bar to white,
        // and alpha is capped at 255; any lower alpha restores the light icons over a transparent
        // status bar. This runs on every app bar offset change.
        if (alpha >= 255) {
            ivBack.setImageResource(R.mipmap.img_b_back);
            ivWhiteFold.setImageResource(R.mipmap.nav_icon_fold_default);
            applyStatusBar(Color.WHITE);
            alpha = 255;
        } else {
            ivBack.setImageResource(R.mipmap.fanhui);
            ivWhiteFold.setImageResource(R.mipmap.fenxiang);
            StatusBarUtil.setTransparent(this);
        }
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 加载评论
     *
     * @param page         第几页
     * @param tag          加载评论的方式，2000 为刷新，2001 为加载更多
     * @param likeCountKey 评论排序字段
     */
    private void loadComments(int page, int tag, String likeCountKey) {
        // The body asks for pages of 10 comments for this topic, in the order given by the sort
        // key.
        HttpClient.Builder.createRelease().listComments(
                SPUtils.getInstance().getString("token"),
                JsonUtils.commentListOrderBody(page + ""
                        , "10", topicId, CommentSourceType.ACTIVITY_PROJECT.getCode() + ""
                        , SPUtils.getInstance().getString("user_id"), LikeSourceType.ACTIVITY_PROJECT_LIKE.getCode() + "", "0", likeCountKey, false)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> commentListInfoBodyBaseInfo) {
                        // Only code 200 updates the list: tag 2000 replaces the adapter data, or
                        // shows the empty panel nsvBottom when the page has no comments; tag 2001
                        // appends and ends loading, or marks that no more data exists when the
                        // page is empty.
                        if (commentListInfoBodyBaseInfo.getCode() == 200) {
                            comments = commentListInfoBodyBaseInfo.getData().getRecords();
                            switch (tag) {
                                case 2000:
                                    if (comments.size() > 0) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        stFiltrate.setVisibility(View.VISIBLE);
                                        nsvBottom.setVisibility(View.GONE);
                                        commentDetailsAdapter.setNewData(comments);
                                    } else {
                                        mRecyclerView.setVisibility(View.GONE);
                                        stFiltrate.setVisibility(View.GONE);
                                        nsvBottom.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2001:
                                    if (comments != null && comments.size() > 0) {
                                        commentDetailsAdapter.addData(comments);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        }
                        // The header shows the larger of the number of loaded comments and the
                        // server's commentCount. This happens only when at least one comment is
                        // loaded.
                        if (commentDetailsAdapter.getData().size() > 0) {
                            tv_allcomment.setText("全部评论 (" + Math.max(commentDetailsAdapter.getData().size(), topicBody.commentCount) + ")");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more failures are handled: displayMode steps back if no later
                        // load has moved it, so the next attempt asks for the same page, e.g. page
                        // 3 fails, displayMode returns to 2 and the retry requests 3 again.
                        // Refresh failures leave the list unchanged.
                        if (tag == 2001) {
                            if (displayMode == page) displayMode--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
