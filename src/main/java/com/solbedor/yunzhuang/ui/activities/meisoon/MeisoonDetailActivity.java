/*
 * Shows one post's detail screen. initData reads the post id from the intent and sets up the
 * views, then loadDynamicDetail fetches the record and bindDynamic fills the header with text,
 * likes, pictures or a video, while loadComments pages comments into the list. The fetched record
 * lives in the dynamic field, which the click handlers, share popup and like toggle read and
 * change. pageNum and sortType are shared by refresh, load-more and the sort popup. EventBus
 * subscriptions, registered in onCreate and removed in onDestroy, re-fetch the detail when refresh
 * or collection events arrive, and like changes are posted back with the list position received in
 * the intent.
 */
package com.solbedor.yunzhuang.ui.activities.meisoon;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.ButtonGridView;
import com.solbedor.yunzhuang.adapter.CircleCommentDetailsAdapter;
import com.solbedor.yunzhuang.adapter.LineUserAdapter;
import com.solbedor.yunzhuang.adapter.found.gridview.MeisoonImageAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.events.CircleDynamicDetailsRefresh;
import com.solbedor.yunzhuang.model.events.CollectionEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.likeMember;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.type.CommentSourceType;
import com.solbedor.yunzhuang.ui.activities.message.ChatActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.MsCommentActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.widgets.behavior.AppBarStateChangeListener;
import com.solbedor.yunzhuang.widgets.dialog.InformationPublishCommentDialog;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;
import com.solbedor.yunzhuang.widgets.pop.InformationDetailsCommentPopup;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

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
 * Bound view fields stay null until ButterKnife.bind runs at the start of initData, so nothing
 * here may touch them earlier.
 */
public class MeisoonDetailActivity extends BaseNormalTitleActivity {


    @BindView(R.id.ll_topMain)
    LinearLayout llTopMain;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.cl_shareLayout)
    ConstraintLayout clShareLayout;

    @BindView(R.id.iv_shareTop)
    ImageView ivShareTop;

    @BindView(R.id.cl_main)
    ConstraintLayout clMain;

    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;

    @BindView(R.id.iv_userSex)
    ImageView ivUserSex;

    @BindView(R.id.st_userName)
    SuperTextView stUserName;

    @BindView(R.id.civ_userHeader)
    CircleImageView civUserHeader;

    @BindView(R.id.st_followPerson)
    SuperTextView stFollowPerson;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.st_richTitle)
    SuperTextView stRichTitle;

    @BindView(R.id.st_location)
    SuperTextView stLocation;

    @BindView(R.id.st_richDate)
    SuperTextView stRichDate;

    @BindView(R.id.st_content)
    SuperTextView stContent;

    @BindView(R.id.st_tag)
    SuperTextView stTag;

    @BindView(R.id.st_praise)
    SuperTextView stPraise;

    @BindView(R.id.iv_praise)
    ImageView ivPraise;

    @BindView(R.id.st_comment)
    SuperTextView stComment;

    @BindView(R.id.st_collect)
    SuperTextView stCollect;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * The skeleton placeholder is laid over this container from initViews until the first
     * successful detail fetch.
     */
    @BindView(R.id.cl_details)
    ConstraintLayout cl_details;

    @BindView(R.id.video_player)
    VlogDetailsPlayerView videoPlayer;

    /**
     * Sort button for comments; it opens commentPopup and is hidden whenever a refresh returns no
     * comments.
     */
    @BindView(R.id.st_filtrate)
    SuperTextView stFiltrate;

    private InformationDetailsCommentPopup commentPopup;

    /**
     * The app bar state listener sets this to GONE in every state, so it is never shown by this
     * class.
     */
    @BindView(R.id.ll_bottomMainII)
    LinearLayout llBottomMainII;

    /**
     * Shown only when the fetched likeCount is above zero; bindDynamic hides it otherwise.
     */
    @BindView(R.id.ll_like)
    LinearLayout ll_like;

    /**
     * Single-column comment list; an empty refresh swaps in its empty view.
     */
    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;

    @BindView(R.id.mRecyclerViewPeople)
    RecyclerView mRecyclerViewPeople;

    /**
     * Pull-to-refresh here is enabled only while the app bar is fully expanded, and its bottom
     * margin follows the bar's collapsed state.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_writeReview)
    RelativeLayout rlWriteReview;

    @BindView(R.id.st_writeReview)
    SuperTextView stWriteReview;

    @BindView(R.id.st_commentLower)
    SuperTextView stCommentLower;

    @BindView(R.id.st_fabulousLower)
    SuperTextView stFabulousLower;

    @BindView(R.id.iv_comment)
    ImageView ivComment;

    @BindView(R.id.iv_fabulousLower)
    ImageView ivFabulousLower;

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.mImgUser)
    CircleImageView mImgUser;

    @BindView(R.id.mTvVideoName)
    TextView mTvVideoName;

    @BindView(R.id.mTvNumerUser)
    TextView mTvNumerUser;

    @BindView(R.id.mTvHomeUserStart)
    SuperTextView mTvHomeUserStart;

    @BindView(R.id.mImgShare)
    ImageView mImgShare;

    @BindView(R.id.mTvImgTime)
    TextView mTvImgTime;

    @BindView(R.id.mTvImgContent)
    TextView mTvImgContent;

    @BindView(R.id.mTvImgLocation)
    TextView mTvImgLocation;

    @BindView(R.id.mTvImgLabel)
    TextView mTvImgLabel;

    @BindView(R.id.mImgCover)
    ImageView mImgCover;
    //------单张图片-----//

    @BindView(R.id.ll_img_two)
    LinearLayout ll_img_two;

    @BindView(R.id.mImgCoverOne)
    ImageView mImgCoverOne;

    @BindView(R.id.mImgCoverTwo)
    ImageView mImgCoverTwo;
    //----------线性布局两张图片---------//

    @BindView(R.id.gv_img)
    ButtonGridView gv_img;
    //--------多张图片------------//

    @BindView(R.id.rl_videoplayer)
    RelativeLayout rl_videoplayer;
    //-----视频布局---//

    @BindView(R.id.mTvImgBrowse)
    TextView mTvImgBrowse;

    @BindView(R.id.mTvImgComment)
    TextView mTvImgComment;

    @BindView(R.id.mTvImgGive)
    TextView mTvImgGive;

    @BindView(R.id.tv_allcomment)
    TextView tv_allcomment;

    @BindView(R.id.tv_viewCount)
    TextView tv_viewCount;

    @BindView(R.id.st_userAge)
    SuperTextView stUserAge;

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    @BindView(R.id.mLinImgDetails)
    LinearLayout mLinImgDetails;

    @BindView(R.id.mImgVideoCover)
    ImageView mImgVideoCover;
    /**
     * Kept hidden until the first detail fetch succeeds, then opens the share popup built from the
     * current record.
     */
    @BindView(R.id.iv_blackFold)
    ImageView iv_blackFold;
    @BindView(R.id.iv_like_b)
    ImageView iv_like_b;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    private CircleCommentDetailsAdapter commentAdapter;
    private InformationPublishCommentDialog publishCommentDialog;
    /**
     * Read from the "id" intent extra; the detail request, the comment request and the publish
     * dialog all use it, so it must be set before initViews runs.
     */
    private String dynamicId = "";
    private List<String> pendingUrls = new ArrayList<>();
    /**
     * Rebuilt from dynamic.pictureList on every banner click, so it always matches the record
     * bound at that moment.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Reassigned to each fetched page; only a refresh hands this list to the adapter, while
     * load-more appends its items.
     */
    List<CommentListInfoBody.RecordsBean> comments = new ArrayList<>();
    /**
     * Starts as an empty record so handlers that run before the first fetch have an object to
     * read; bindDynamic replaces it on every successful fetch.
     */
    private HomeDynamicsInfoBody.RecordsEntityBean dynamic = new HomeDynamicsInfoBody.RecordsEntityBean();
    /**
     * Created in initViews and cleared and refilled by bindDynamic with full CDN URLs; the preview
     * handlers check it for null and emptiness.
     */
    private List<String> pictureUrls = null;

    //---------图片适配器--------//
    private MeisoonImageAdapter imageAdapter;
    /**
     * Adapter for the horizontal avatar strip of users who liked the post.
     */
    private LineUserAdapter likeUserAdapter;//点赞头像列表
    private FragmentManager fragmentManager;
    /**
     * Non-null only until the first detail response hides it, so later re-fetches skip the
     * skeleton step.
     */
    SkeletonScreen skeletonScreen;
    /**
     * Recreated on each tap of iv_blackFold so it reflects the latest title, media and collection
     * state.
     */
    public DetailsSharePopup sharePopup;
    /**
     * Taken from the "position" intent extra and passed back in DeleteEvent and LikeRefreshEvent.
     */
    int position = 0;
    /**
     * From the "jumpComment" extra. 10005 opens the comment dialog at startup if logged in, and
     * any non-zero value collapses the header after every bind.
     */
    private int jumpToComment = 0;
    /**
     * Set by the like callbacks and cleared by bindDynamic after it posts a LikeRefreshEvent, so
     * one toggle leads to one broadcast.
     */
    private boolean likeChanged = false;//点赞状态是否发生过改变
    /**
     * Backing list for likeUserAdapter; bindDynamic swaps in a new list of at most ten entries.
     */
    private List<likeMember> likeMembers = new ArrayList<>();//点赞用户列表

    /**
     * ButterKnife attaches this handler to every listed view id. The switch then dispatches on the
     * clicked view's id, and ids with no case fall to default and do nothing.
     */
    @OnClick({2131296884, 2131296958, 2131296883, 2131297938, 2131298228, 2131297942, 2131296445, 2131297220,
            2131297221, 2131297222, 2131297255, 2131297117, 2131297868, 2131296903, 2131298444, 2131297484})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The local like flag is flipped before the request. BusinessUtils gets both like
            // icons and both count views to update. On success the detail is re-fetched so
            // bindDynamic re-reads likeFlag and posts the change.
            case R.id.ll_likes://点赞
                // Liking requires login; when isLoginEnabled is false the tap is ignored here.
                if (LoginUtils.isLoginEnabled()) {
                    if (dynamic.isLike()) {
                        dynamic.setLike(false);
                        BusinessUtils.cancelLikeRecord(dynamic, iv_like_b, stFabulousLower, iv_like, mTvImgGive, "3", "1", new BusinessUtils.likeSuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                likeChanged = true;
                                loadDynamicDetail();
                            }
                        });
                    } else {
                        dynamic.setLike(true);
                        // The like animation plays only when liking, not when cancelling.
                        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_like);
                        iv_like_b.startAnimation(animation);
                        BusinessUtils.likeRecord(dynamic, iv_like_b, stFabulousLower, iv_like, mTvImgGive, "3", "1", new BusinessUtils.likeSuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                likeChanged = true;
                                loadDynamicDetail();
                            }
                        });
                    }
                }
                break;
            case R.id.st_followPerson:
                // Flag values -1 and 1 toggle follow state through follow and unfollow requests. A
                // value of 2 opens the chat screen with the author's id and nickname as strings.
                // Any other value does nothing.
                switch (dynamic.memberFollowFlag) {
                    case -1:
                    case 1:
                        if (dynamic.isAttention()) {
                            dynamic.setAttention(false);
                            BusinessUtils.unfollowUser(String.valueOf(dynamic.memberId), stFollowPerson);
                        } else {
                            dynamic.setAttention(true);
                            BusinessUtils.followUser(String.valueOf(dynamic.memberId), stFollowPerson);
                        }
                        break;
                    case 2:
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("memberId", dynamic.memberId + "");
                        intent.putExtra("nickName", dynamic.memberNickName + "");
                        ActivityUtils.startActivity(intent);
                        break;
                }
                break;
            case R.id.st_writeReview:
                if (LoginUtils.isLoginEnabled()) {
                    // The dialog was created in initViews with dynamicId, so it posts against this
                    // record.
                    publishCommentDialog.show(fragmentManager, "InformationPublishCommentDialog");
                }
                break;
            case R.id.st_commentLower:
                startCommentActivity();
                break;
            // Collapsing the app bar with animation triggers the offset listener, which disables
            // pull-to-refresh and sets the collapsed margin.
            case R.id.iv_comment:
                appbar.setExpanded(false, true);
                break;
            case R.id.st_filtrate:
                commentPopup.showPopupWindow(stFiltrate);
                break;
            case R.id.civ_userHeader://用户
                JumpUtil.openAboutHomepage(this, dynamic.memberId + "");
                break;
            // Previews open at index 0 for the single cover and the first of two covers, and at
            // index 1 for the second. For example, with two pictures, tapping mImgCoverTwo opens
            // pictureUrls.get(1).
            case R.id.mImgCover:
                if (pictureUrls != null && pictureUrls.size() > 0)
                    ImageUtils.previewImages(this, 0, pictureUrls);
                break;
            case R.id.mImgCoverOne:
                if (pictureUrls != null && pictureUrls.size() > 0)
                    ImageUtils.previewImages(this, 0, pictureUrls);
                break;
            case R.id.mImgCoverTwo:
                if (pictureUrls != null && pictureUrls.size() > 0)
                    ImageUtils.previewImages(this, 1, pictureUrls);
                break;
            case R.id.mTvImgLocation: //地图
                // Opens a map at the record's latitude and longitude; before the first fetch these
                // come from the empty default record.
                if (dynamic != null)
                    JumpUtil.openLocationAmap(this, dynamic.latitude, dynamic.longitude);
                break;
            default:
                break;
        }

    }

    /**
     * 跳转到评论页
     */
    private void startCommentActivity() {
        // Passes the nickname currently shown in mTvVideoName, the record id as a string and a
        // fixed type "2". It reads whatever record is bound at tap time.
        Intent msCommentActivity = new Intent(this, MsCommentActivity.class);
        msCommentActivity.putExtra("name", mTvVideoName.getText().toString());
        msCommentActivity.putExtra("id", dynamic.id + "");
        msCommentActivity.putExtra("type", "2");
        ActivityUtils.startActivity(msCommentActivity);
    }

    /**
     * 获取详情信息
     */
    private void loadDynamicDetail() {
        // Sends the token and user id stored in SPUtils together with dynamicId. The request runs
        // on the io scheduler and results are delivered on the main thread, so onSuccess can touch
        // views directly.
        HttpClient.Builder.createRelease()
                .getDynamicsRecordDetail(SPUtils.getInstance().getString("token"), JsonUtils.newsDetailsByIdBody(dynamicId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<HomeDynamicsInfoBody.RecordsEntityBean>(this, "", false) {
                    @Override
                    public void onSuccess(HomeDynamicsInfoBody.RecordsEntityBean changeData, String msg) {
                        // Only the first response reveals the share icon and removes the skeleton;
                        // nulling the field makes later fetches skip this.
                        if (skeletonScreen != null) {
                            iv_blackFold.setVisibility(View.VISIBLE);
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                        // Any exception thrown while binding is printed and swallowed, so a
                        // failure midway leaves the views partly updated from the new record.
                        try {
                            if (changeData != null) {
                                bindDynamic(changeData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void showToast(int code, String message) {
                        super.showToast(code, message);
                        // Code 601 shows a non-cancelable dialog with the server message whose
                        // only button finishes this activity; other codes get only the base toast.
                        if (code == 601) {
                            new AlertDialog.Builder(MeisoonDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage("" + message)
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        }
                    }
                });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_meisoon_details;
    }


    /**
     * 点赞用户
     */
    private void initLikeUserList() {
        // Builds a horizontal avatar strip. The decoration gives every item except the last a
        // right offset of -20 px, so neighbouring avatars overlap.
        LinearLayoutManager plm = new LinearLayoutManager(this);
        plm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPeople.setLayoutManager(plm);
        mRecyclerViewPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) == likeMembers.size() - 1) {

                } else {
                    outRect.right = -20;
                }
            }
        });
        // The adapter starts on the initial likeMembers list; bindDynamic later calls setNewData
        // with a new list, so the field and the adapter stay on the same list.
        likeUserAdapter = new LineUserAdapter(R.layout.item_detail_user, likeMembers);
        mRecyclerViewPeople.setAdapter(likeUserAdapter);
    }

    /**
     * 播放器
     */
    private void initVideoPlayer() {
        //隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player in a window-level fullscreen tied to this activity; onKeyDown
                // leaves that mode first when back is pressed.
                videoPlayer.startWindowFullscreen(MeisoonDetailActivity.this, false, true);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The skeleton covers cl_details until loadDynamicDetail's first success hides it;
        // pictureUrls is created here so bindDynamic can clear and fill it.
        skeletonScreen = SkeletonUtils.showSkeletonForView(cl_details, R.layout.activity_meisoon_details_skeleton);
        pictureUrls = new ArrayList<>();
        initVideoPlayer();
        commentPopup = new InformationDetailsCommentPopup(MeisoonDetailActivity.this);
        commentPopup.setPopupGravity(Gravity.BOTTOM);
        commentPopup.setClipChildren(false);
        SuperTextView stHot = commentPopup.findViewById(R.id.st_hot);
        SuperTextView stTime = commentPopup.findViewById(R.id.st_time);
        // The two popup entries set sortType to "reply_count" or "publish_time", reload comments
        // from page 1 in that order, then close the popup.
        stHot.setOnClickListener(v -> {
            sortType = "reply_count";
            refreshComments();
            commentPopup.dismiss();
        });
        stTime.setOnClickListener(v -> {
            sortType = "publish_time";
            refreshComments();
            commentPopup.dismiss();
        });
        fragmentManager = getFragmentManager();
        // Built with dynamicId, so this depends on initData having read the id before calling
        // initViews.
        publishCommentDialog = new InformationPublishCommentDialog(MeisoonDetailActivity.this, dynamicId, CommentSourceType.NEWS.getCode());
        if (LoginUtils.isLoginEnabled()) {
            // Only the value 10005 opens the comment dialog right away; other non-zero values only
            // collapse the header in bindDynamic.
            if (10005 == jumpToComment) {
                if (LoginUtils.isLoginEnabled()) {
                    publishCommentDialog.show(fragmentManager, "InformationPublishCommentDialog");
                }
            }
        }
        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses, so
        // pull-to-refresh works only when the header cannot scroll further down. For example, an
        // offset of -1 already disables it.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(false);
            }
        });
        // Every state hides llBottomMainII; the states differ only in the refresh layout margin,
        // which is 40 when collapsed and 0 when expanded or in between.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    llBottomMainII.setVisibility(View.GONE);
                    UIBindUtils.setViewMargin(MeisoonDetailActivity.this, refreshLayout, 0);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    llBottomMainII.setVisibility(View.GONE);
                    UIBindUtils.setViewMargin(MeisoonDetailActivity.this, refreshLayout, 40);
                } else {
                    //中间状态
                    llBottomMainII.setVisibility(View.GONE);
                    UIBindUtils.setViewMargin(MeisoonDetailActivity.this, refreshLayout, 0);
                }
            }
        });
        // Pull-down reloads page 1 and pull-up fetches the next page, both using the current
        // sortType.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshComments());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreComments());
        GridLayoutManager plm = new GridLayoutManager(MeisoonDetailActivity.this, 1);
        mRecyclerView.setLayoutManager(plm);
        // The adapter starts on the comments list; later pages either replace its data or are
        // appended to it.
        commentAdapter = new CircleCommentDetailsAdapter(R.layout.information_details_item_layout, comments, MeisoonDetailActivity.this,
                new CircleCommentDetailsAdapter.OnClickListener() {

                });
        mRecyclerView.setAdapter(commentAdapter);
        //banner的点击
        this.banner.setOnBannerListener(position -> {
            if (bannerUrls.size() > 0) {
                bannerUrls.clear();
            }
            List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList = dynamic.pictureList;
            if (pictureList != null && pictureList.size() > 0) {
                for (int i = 0; i < dynamic.pictureList.size(); i++) {
                    bannerUrls.add(UrlContants.cdnUrlSecure + dynamic.pictureList.get(i).path);
                }
            }
            ImageUtils.previewImages(MeisoonDetailActivity.this, position, bannerUrls);
        });
    }

    //--------------加载更多评论回复--------------//
    private void loadMoreComments() {
        // The page number is advanced before the request and is rolled back only if the request
        // fails.
        pageNum++;
        // 2001 tells loadComments to append and to roll back pageNum on failure.
        loadComments(pageNum, 2001, sortType);
    }

    //------------加载下拉刷新评论回复--------//
    private void refreshComments() {
        // Resets to page 1 and requests with type 2000, which replaces the adapter data.
        pageNum = 1;
        loadComments(pageNum, 2000, sortType);
        // The refresh indicator is closed after 500 ms without waiting for the response.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the activity closes; the player's own back button
        // also comes here.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases every player managed by GSYVideoManager when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press first leaves window fullscreen if the player is in it. Otherwise the
            // activity finishes directly without calling onBackPressed, and the key is consumed in
            // both cases.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            } else {
                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground; onResume resumes it.
        videoPlayer.onVideoPause();
    }

    /**
     * Posted by other screens to reload both the record and page 1 of the comments.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(CircleDynamicDetailsRefresh refresh) {
        loadDynamicDetail();
        refreshComments();
    }

    /**
     * 刷新收藏状态
     *
     * @param collectionEvent
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefreshCollectionEvent(CollectionEvent collectionEvent) {
        // Sets the new collection state on the current record at once. The re-fetch started on the
        // line above later replaces the record through bindDynamic.
        loadDynamicDetail();
        if (dynamic != null) {
            dynamic.setCollection(collectionEvent.isCollection());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from another screen reloads page
        // 1 with the current sort.
        refreshComments();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-scroll runs only while the activity is started; onStop stops it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order matters: views are bound first, then the intent extras are read, because
        // initViews and the publish dialog need dynamicId.
        ButterKnife.bind(this);
        setTitleBold("美瞬详情",true);
        dynamicId = getIntent().getStringExtra("id");
        Bundle extras = getIntent().getExtras();
        position = extras.getInt("position", 0);
        jumpToComment = extras.getInt("jumpComment", 0);
        Log.e("detail>>> jumpComment", jumpToComment + "");
        showBlackFoldIcon();
        initViews();
        initLikeUserList();
        loadDynamicDetail();
        // Hidden here; the first successful detail response, delivered later on the main thread,
        // makes it visible again.
        iv_blackFold.setVisibility(View.GONE);
        findViewById(R.id.iv_blackFold).setOnClickListener(v -> {
            if (dynamic != null) {
                List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList = dynamic.pictureList;
                // Syncs the record's collection flag from collectionFlag == 1 before the popup
                // reads isCollection.
                dynamic.setCollection(dynamic.collectionFlag == 1);
                DetailsSharePopup.shareType = 1;
                // The share image is the first picture's path, otherwise the first video's path,
                // otherwise an empty string.
                if (pictureList != null && pictureList.size() > 0) {
                    sharePopup = new DetailsSharePopup(this, "" + dynamic.id, "" + dynamic.memberId,
                            "" + dynamic.title, dynamic.content, dynamic.pictureList.get(0).path, dynamic.isCollection(), 1);
                } else {
                    sharePopup = new DetailsSharePopup(this, "" + dynamic.id, "" + dynamic.memberId,
                            "" + dynamic.title, dynamic.content,
                            dynamic.videoList != null && dynamic.videoList.size() > 0 ? dynamic.videoList.get(0).path : "",
                            dynamic.isCollection(), 1);
                }
                // On delete, the list position and id are posted as a DeleteEvent and this screen
                // closes.
                sharePopup.setDeleteListener(new DetailsSharePopup.deleteCallback() {
                    @Override
                    public void onDelete(String id, int type) {
                        DeleteEvent deleteEvent = new DeleteEvent(position, id);
                        EventBus.getDefault().post(deleteEvent);
                        finish();
                    }
                });
                ShowPopUpUtils.showDetailsSharePopup(sharePopup);
            }
        });
        refreshComments();
    }

    //------------视频------------//
    private void playVideo(String coverUrl, String videoUrl) {
        // Shows the cover with a default drawable while it loads, then prepares the player with
        // the video URL.
        videoPlayer.loadCoverImage(coverUrl, R.drawable.bg_img_default);
        videoPlayer.setUp(videoUrl, true, "");
    }

    /**
     * 加载布局
     *
     * @param recordsEntityBean
     */
    private void bindDynamic(HomeDynamicsInfoBody.RecordsEntityBean recordsEntityBean) {
        // Replaces the shared record, so every later click handler and share action reads this
        // response.
        this.dynamic = recordsEntityBean;
        // Writes a global "isshield" preference from memberShieldFlag, where 1 stores true and
        // anything else stores false.
        if (1 == dynamic.memberShieldFlag) {
            SPUtils.getInstance().put("isshield", true);
        } else {
            SPUtils.getInstance().put("isshield", false);
        }
        // Compares the author id as a string with the stored user id and hides the follow button
        // on the user's own post.
        if (("" + dynamic.memberId).equals(SPUtils.getInstance().getString("user_id"))) {
            mTvHomeUserStart.setVisibility(View.GONE);
        } else {
            mTvHomeUserStart.setVisibility(View.VISIBLE);
        }
        int commentCount = dynamic.commentCount;
        // The header count is rewritten only when above zero; with zero comments any earlier text
        // stays.
        if (commentCount > 0) {
            tv_allcomment.setText("全部评论 (" + commentCount + ")");
        }
        int likeCount = dynamic.likeCount;

        if (likeCount > 0) {
            // A new list is built on each bind so avatars from an earlier response do not build
            // up.
            likeMembers = new ArrayList<>();
            ll_like.setVisibility(View.VISIBLE);
            List<likeMember> likeMemberList = recordsEntityBean.likeMemberList;
            if (likeMemberList != null && likeMemberList.size()>0 && !"[]".equals(recordsEntityBean.likeMemberList)){
                //显示最多十个用户信息
                List<likeMember> likeMemberList2 = (likeMemberList.size() > 10) ? likeMemberList.subList(0, 10) : likeMemberList;
                likeMembers.addAll(likeMemberList2);
                likeUserAdapter.setNewData(likeMembers);
                mTvNumerUser.setText("共有" + likeCount + "人点赞");
            }
        } else {
            ll_like.setVisibility(View.GONE);
        }
        // Rebuilt on each bind so image previews use this response's pictures, each prefixed with
        // the secure CDN base.
        pictureUrls.clear();
        List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList = dynamic.pictureList;
        if (pictureList != null && pictureList.size() > 0) {
            for (int i = 0; i < pictureList.size(); i++) {
                pictureUrls.add(UrlContants.cdnUrlSecure + pictureList.get(i).path);
            }
        }

        tvTitle.setText(recordsEntityBean.title);
        mTvVideoName.setText(recordsEntityBean.memberNickName);
        //--------发布时间---------//
        mTvImgTime.setText(recordsEntityBean.createTime);
        //---------内容---------//
        StringUtils.setClickableText(mTvImgContent, recordsEntityBean.content);

        //------地点-----//
        if (!TextUtils.isEmpty(recordsEntityBean.location)) {
            // Locations whose text contains the marker string "不显示" are hidden rather than
            // displayed.
            if (recordsEntityBean.location.contains("不显示")) {
                mTvImgLocation.setVisibility(View.GONE);
            } else {
                mTvImgLocation.setVisibility(View.VISIBLE);
                mTvImgLocation.setText(recordsEntityBean.location);
            }
        } else {
            mTvImgLocation.setVisibility(View.GONE);
        }
        // This view is filled from collectionCount, while tv_viewCount gets viewCount.
        mTvImgBrowse.setText(String.valueOf(recordsEntityBean.collectionCount));
        //-------评论数量-------//

        mTvImgComment.setText(String.valueOf(recordsEntityBean.commentCount));
        //------点赞个数-----//
        mTvImgGive.setText(String.valueOf(recordsEntityBean.likeCount));
        stFabulousLower.setText("" + recordsEntityBean.likeCount);
        tv_viewCount.setText("" + recordsEntityBean.viewCount);
        List<HomeDynamicsInfoBody.RecordsEntityBean.TopicListBean> topicList = recordsEntityBean.topicList;
        // Only the first topic is shown; with no topics the label keeps its previous text.
        if (topicList != null && topicList.size() > 0) {
            mTvImgLabel.setText("# " + recordsEntityBean.topicList.get(0).name);
        }

        List<HomeDynamicsInfoBody.RecordsEntityBean.VideoListBean> videoList = recordsEntityBean.videoList;
        // A record with a video uses only the video branch and its pictures are not laid out. The
        // video needs a non-empty path.
        if (videoList != null && videoList.size() > 0) {
            if (!TextUtils.isEmpty(recordsEntityBean.videoList.get(0).path)) {
                // Sizes the player container from the video's width and height with 32 dp passed
                // in. Once the size is ready it shows the container, hides the single cover and
                // starts setup.
                UIBindUtils.bindWidthHeight(rl_videoplayer, recordsEntityBean.videoList.get(0).width,
                        recordsEntityBean.videoList.get(0).height, UIUtil.dip2px(this, 32d),
                        new UIBindUtils.whCallBack() {
                            @Override
                            public void onSizeReady(int width, int height) {
                                rl_videoplayer.setVisibility(View.VISIBLE);
                                mImgCover.setVisibility(View.GONE);
                                // The cover URL gets a resize suffix built from the size that
                                // bindWidthHeight computed, so the cover matches the fitted player
                                // area.
                                playVideo(UrlContants.cdnUrlSecure + recordsEntityBean.videoList.get(0).coverInfo.getPath() + StringUtils.buildOssResizeUrl(width, height),
                                        UrlContants.cdnUrlSecondary + recordsEntityBean.videoList.get(0).path);
                            }
                        });
                // Sizes the player view itself from the same dimensions and 32 dp value, without a
                // callback.
                UIBindUtils.bindWidthHeight(videoPlayer, recordsEntityBean.videoList.get(0).width,
                        recordsEntityBean.videoList.get(0).height, UIUtil.dip2px(this, 32d));
            }
        } else {
            List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList1 = recordsEntityBean.pictureList;
            if (pictureList1 != null && pictureList1.size() > 0) {
                // Layout depends on the picture count. One picture uses a sized single cover, two
                // use the side-by-side pair, and three to nine use the grid. Counts above nine
                // match no case, so no picture layout is shown.
                switch (recordsEntityBean.pictureList.size()) {
                    case 1:
                        UIBindUtils.bindWidthHeight(mImgCover, recordsEntityBean.pictureList.get(0).width,
                                recordsEntityBean.pictureList.get(0).height, UIUtil.dip2px(this, 32d));
                        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + recordsEntityBean.pictureList.get(0).path, mImgCover, 1);
                        mImgCover.setVisibility(View.VISIBLE);
                        break;//单张图片
                    case 2:
                        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + recordsEntityBean.pictureList.get(0).path, mImgCoverOne, 1);
                        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + recordsEntityBean.pictureList.get(1).path, mImgCoverTwo, 1);
                        ll_img_two.setVisibility(View.VISIBLE);
                        break;//两张图片
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        gv_img.setVisibility(View.VISIBLE);
                        imageAdapter = new MeisoonImageAdapter(this, R.layout.item_nearby_shop_gv, recordsEntityBean.pictureList);
                        gv_img.setAdapter(imageAdapter);
                        // Grid taps preview pictureUrls at the tapped index, which matches the
                        // grid order because both come from pictureList.
                        gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ImageUtils.previewImages(MeisoonDetailActivity.this, position, pictureUrls);
                            }
                        });
                        break;
                }
            }
        }
        /**
         * 用户信息
         */
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + recordsEntityBean.memberHeadImg, mImgUser, 2);
        //--------设置关注按钮文字-----//
        StringUtils.setFollowTextByState(this, mTvHomeUserStart, "" + recordsEntityBean.memberFollowFlag);
        //---判断点赞条件
        if (1 == recordsEntityBean.likeFlag) {
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_sel);
            iv_like.setImageResource(R.mipmap.vlog_icon_zan_sel);
            recordsEntityBean.setLike(true);
        } else {
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_default);
            iv_like.setImageResource(R.mipmap.vlog_icon_zan_default);
            recordsEntityBean.setLike(false);
        }
        //通知列表刷新点赞状态
        if (likeChanged) {
            LikeRefreshEvent event = new LikeRefreshEvent(0, recordsEntityBean.likeCount, recordsEntityBean.likeFlag, position);
            EventBus.getDefault().post(event);
            likeChanged = false;
        }
        // Reassigned on each bind to capture the new record. Flags 1 or 2 set the flag to 0 and
        // call followUserLabel; any other value sets it to 1 and calls followUserState.
        mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int followFlag = recordsEntityBean.memberFollowFlag;
                if (followFlag == 1 || followFlag == 2) {
                    recordsEntityBean.memberFollowFlag = 0;
                    BusinessUtils.followUserLabel(String.valueOf(recordsEntityBean.memberId), mTvHomeUserStart, 1);
                } else {
                    //用户未关注
                    recordsEntityBean.memberFollowFlag = 1;
                    BusinessUtils.followUserState(String.valueOf(recordsEntityBean.memberId), mTvHomeUserStart, 1);
                }
            }
        });
        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the bound record itself on EventBus rather than opening a share popup
                // here.
                EventBus.getDefault().post(recordsEntityBean);
            }
        });
        mImgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.openAboutHomepage(MeisoonDetailActivity.this, recordsEntityBean.memberId + "");
            }
        });
        mLinImgDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen again for this same record's id.
                JumpUtil.openMeisoonDetailById(MeisoonDetailActivity.this, recordsEntityBean.id);
            }
        });
        //从评论入口进入时折叠头部
        if (jumpToComment != 0) {
            // Posted so the collapse runs after layout. It repeats on every bind while
            // jumpToComment is non-zero, including re-fetches after a like.
            appbar.post(new Runnable() {
                @Override
                public void run() {
                    appbar.setExpanded(false);
                    UIBindUtils.setViewMargin(MeisoonDetailActivity.this, refreshLayout, 40);
                }
            });
        }
    }

    /**
     * Requests one page of ten comments for dynamicId, sorted by orderBy. type selects what
     * happens to the result: 2000 replaces the list and 2001 appends to it.
     */
    private void loadComments(int pagenum, int type, String orderBy) {
        HttpClient.Builder.createRelease()
                .listComments(SPUtils.getInstance().getString("token"), JsonUtils.commentListOrderBody("" + pagenum, "10", dynamicId, "2", SPUtils.getInstance().getString("user_id"), "4", "0", orderBy, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable s) {
                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> commentListInfoBodyBaseInfo) {
                        // Only code 200 touches the list; other codes matter only for load-more.
                        if (commentListInfoBodyBaseInfo.getCode() == 200) {
                            comments = commentListInfoBodyBaseInfo.getData().getRecords();
                            // Type 2000 replaces the adapter data and type 2001 appends it. A
                            // non-200 code or onError on type 2001 steps the page back and
                            // finishes the load-more as failed; otherwise they change nothing. An empty
                            // refresh shows the empty view and hides the sort button. An empty
                            // load-more marks the list as having no more data.
                            if (type == 2000) {
                                // An empty refresh leaves the adapter's previous data in place and
                                // shows the empty view over the list.
                                if (comments.size() > 0) {
                                    stFiltrate.setVisibility(View.VISIBLE);
                                    commentAdapter.setNewData(comments);
                                } else {
                                    stFiltrate.setVisibility(View.GONE);
                                    mRecyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.bg_img_quesheng_default_information, "精彩评论虚位以待～");
                                    mRecyclerView.showEmptyView();
                                }
                            } else if (type == 2001) {
                                //更多
                                if (comments != null && comments.size() > 0) {
                                    commentAdapter.addData(comments);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // An empty page ends paging, so further pull-ups stop until a
                                    // refresh resets it.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // This overwrites the header set in bindDynamic with the larger of the
                            // number of comments loaded so far and the total from the detail.
                            if (commentAdapter.getData().size() > 0) {
                                // For example, 10 loaded comments and a detail total of 37 show
                                // 37; 12 loaded with a total of 10 show 12.
                                tv_allcomment.setText("全部评论 (" + Math.max(commentAdapter.getData().size(), dynamic.commentCount) + ")");
                            }
                        } else if (type == 2001) {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (type == 2001) {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
