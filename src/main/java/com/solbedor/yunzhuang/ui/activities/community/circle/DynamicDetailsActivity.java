/*
 * Shows the full detail page of one circle post, identified by the "id" extra: the author header,
 * text, tag, location, a picture banner, like, collect and follow controls, and a paged comment
 * list. initData binds the views, wires the popups and listeners, then starts the detail request
 * and the first comment page. The detail response is kept in detailInfo, and the click handlers
 * read it and flip its flags. Comment requests share pageNum and sortType and use code 2000 to
 * replace the list and 2001 to append to it. A posted CircleDynamicDetailsRefresh event reloads
 * both the details and the comments.
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleDynamicDetailsAdapter;
import com.solbedor.yunzhuang.api.GlideImageLoader;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.CircleDynamicDetailsRefresh;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.model.response.DynamicsDetailInfoBody;
import com.solbedor.yunzhuang.ui.activities.message.ChatActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.dialog.InformationPublishCommentDialog;
import com.solbedor.yunzhuang.widgets.pop.InformationDetailsCommentPopup;
import com.solbedor.yunzhuang.widgets.pop.SharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * The view fields are bound by ButterKnife in initData, not in onCreate, so any code that touches
 * them must run after that bind call.
 */
public class DynamicDetailsActivity extends BaseNormalTitleActivity {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.ll_topMain)
    LinearLayout llTopMain;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_shareTop)
    ImageView ivShareTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.civ_userHeader)
    CircleImageView civUserHeader;
    @BindView(R.id.st_followPerson)
    SuperTextView stFollowPerson;
    @BindView(R.id.st_userName)
    SuperTextView stUserName;
    @BindView(R.id.iv_userSex)
    ImageView ivUserSex;
    @BindView(R.id.st_richTitle)
    SuperTextView stRichTitle;
    @BindView(R.id.st_richDate)
    SuperTextView stRichDate;
    @BindView(R.id.st_userAge)
    SuperTextView stUserAge;
    @BindView(R.id.st_content)
    SuperTextView stContent;
    @BindView(R.id.st_tag)
    SuperTextView stTag;
    @BindView(R.id.st_location)
    SuperTextView stLocation;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.st_collect)
    SuperTextView stCollect;
    @BindView(R.id.st_filtrate)
    SuperTextView stFiltrate;
    @BindView(R.id.st_comment)
    SuperTextView stComment;
    @BindView(R.id.st_praise)
    SuperTextView stPraise;
    @BindView(R.id.rl_writeReview)
    RelativeLayout rlWriteReview;
    @BindView(R.id.st_writeReview)
    SuperTextView stWriteReview;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.cl_shareLayout)
    ConstraintLayout clShareLayout;
    @BindView(R.id.nsv_bottom)
    NestedScrollView nsvBottom;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Stays "" until initData reads the "id" extra. If the extra is absent, getStringExtra returns
     * null. The value is the target of the detail, comment, share and report requests.
     */
    private String dynamicId = "";
    private SharePopup sharePopup;
    /**
     * Holds full CDN URLs, each a cdnUrlSecure prefix plus a picture path, built by loadDetails.
     * It feeds the banner, and its first entry is the image shared to WeChat.
     */
    private List<String> pictureUrls = new ArrayList<>();
    /**
     * Starts as an empty body so the field is not null before the first load. Each successful
     * detail load replaces it, and onViewClicked flips its like, collection and attention flags
     * before calling BusinessUtils.
     */
    private DynamicsDetailInfoBody detailInfo = new DynamicsDetailInfoBody();
    private InformationDetailsCommentPopup commentPopup;
    private FragmentManager fragmentManager;
    private InformationPublishCommentDialog publishCommentDialog;
    /**
     * The author's id copied from the detail response, sent as the reported party when the report
     * option is used.
     */
    private int memberId;
    private CircleDynamicDetailsAdapter adapter;
    /**
     * Rebuilt from detailInfo on every banner click and passed to the image preview.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * This list instance is handed to the adapter in initPopups. loadComments later reassigns the
     * field to each page's records.
     */
    List<CommentListInfoBody.RecordsBean> comments = new ArrayList<>();

    /**
     * 加载详情
     */
    private void loadDetails() {
        // Sends the stored token and a body built from dynamicId and the stored user id. The
        // request runs on the io scheduler and the result is delivered on the main thread, so the
        // views can be set directly in onNext.
        HttpClient.Builder.createJava().getDynamicsDetail(SPUtils.getInstance().getString("token"), JsonUtils.memberCurrentBody(dynamicId, SPUtils.getInstance().getString("user_id"))
                // 开启io线程处理业务逻辑
        ).subscribeOn(Schedulers.io())
                //回调到主线程更新UI
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<DynamicsDetailInfoBody>>() {
            @Override
            public void onSubscribe(Disposable disposable) {


            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(BaseInfo<DynamicsDetailInfoBody> dynamicsDetailInfoBody) {
                // Only code 200 updates the page; any other code leaves every view as it was.
                if (dynamicsDetailInfoBody.getCode() == 200) {
                    detailInfo = dynamicsDetailInfoBody.getData();
                    ImageUtils.loadImageByType(DynamicDetailsActivity.this, UrlContants.cdnUrlSecure +
                            dynamicsDetailInfoBody.getData().getMemberHeadImg(), civUserHeader, 2);
                    // Gender 0 selects the nan icon and any other value selects the nv icon. The
                    // second gender switch further down runs after this one and hides the icon for
                    // values other than 0 and 1.
                    switch (dynamicsDetailInfoBody.getData().getMemberGender()) {
                        case 0:
                            ivUserSex.setImageResource(R.mipmap.community_icon_nan_default);
                            break;
                        case 1:
                            ivUserSex.setImageResource(R.mipmap.community_icon_nv_default);
                            break;
                        default:
                            ivUserSex.setImageResource(R.mipmap.community_icon_nv_default);
                    }
                    stUserName.setText(dynamicsDetailInfoBody.getData().getMemberNickName());
                    stRichTitle.setText(dynamicsDetailInfoBody.getData().getTitle());
                    stRichDate.setText(dynamicsDetailInfoBody.getData().getPublishTime());
                    stContent.setText(dynamicsDetailInfoBody.getData().getContent());
                    memberId = dynamicsDetailInfoBody.getData().getMemberId();
                    // Only the first topic is shown, wrapped in '#'; a topic named "Travel" gives
                    // "#Travel#". INVISIBLE keeps the tag's space in the layout.
                    if (dynamicsDetailInfoBody.getData().getTopicList().size() > 0) {
                        stTag.setVisibility(View.VISIBLE);
                        stTag.setText("#" + dynamicsDetailInfoBody.getData().getTopicList().get(0).getName() + "#");
                    } else {
                        stTag.setVisibility(View.INVISIBLE);
                    }

                    // An age of -1 hides the age view. Any other value is shown with the 岁 suffix,
                    // so 25 becomes "25岁".
                    if (dynamicsDetailInfoBody.getData().getMemberAge() != -1) {
                        stUserAge.setText(dynamicsDetailInfoBody.getData().getMemberAge() + "岁");
                    } else {
                        stUserAge.setVisibility(View.INVISIBLE);
                    }

                    // The old URLs are cleared only when the new response has pictures. A response
                    // with an empty picture list leaves pictureUrls as it was.
                    if (dynamicsDetailInfoBody.getData().getPictureList().size() > 0) {
                        if (pictureUrls.size() > 0) {
                            pictureUrls.clear();
                        }
                        for (int index = 0; index < dynamicsDetailInfoBody.getData().getPictureList().size(); index++) {
                            pictureUrls.add(UrlContants.cdnUrlSecure + dynamicsDetailInfoBody.getData().getPictureList().get(index).getPath());
                        }
                    }
                    //判断点赞状态
                    if (dynamicsDetailInfoBody.getData().getLikeFlag().equals("1")) {
                        // Flag "1" means liked. The boolean is set on the body returned by
                        // getData(), the same accessor detailInfo was assigned from, and the
                        // iv_praise handler toggles on that boolean.
                        ivPraise.setImageResource(R.mipmap.vlog_icon_zan_sel);
                        dynamicsDetailInfoBody.getData().setLike(true);
                    } else {
                        ivPraise.setImageResource(R.mipmap.vlog_icon_zan_default);
                        dynamicsDetailInfoBody.getData().setLike(false);
                    }
                    // Same scheme for collection: "1" shows the selected icon and sets the boolean
                    // that the iv_collect handler reads.
                    if (dynamicsDetailInfoBody.getData().getCollectionFlag().equals("1")) {
                        ivCollect.setImageResource(R.mipmap.information_icon_collection_sel);
                        dynamicsDetailInfoBody.getData().setCollection(true);
                    } else {
                        ivCollect.setImageResource(R.mipmap.information_icon_collection_default);
                        dynamicsDetailInfoBody.getData().setCollection(false);
                    }
                    // Prefixing "" turns the count into a String, so the CharSequence overload of
                    // setText is used instead of setText(int), which treats an int as a resource
                    // id.
                    stCollect.setText("" + dynamicsDetailInfoBody.getData().getCollectionCount());
                    stComment.setText("" + dynamicsDetailInfoBody.getData().getCommentCount());
                    stPraise.setText("" + dynamicsDetailInfoBody.getData().getLikeCount());
                    // The location view is made visible only when the location is non-empty.
                    if (!TextUtils.isEmpty(dynamicsDetailInfoBody.getData().getLocation())) {
                        stLocation.setVisibility(View.VISIBLE);
                        stLocation.setText(dynamicsDetailInfoBody.getData().getLocation());
                    }
                    // "-1" means not followed and shows "+ 关注". "1" shows "已关注". "2" shows "发消息",
                    // which the click handler turns into a chat. Any other value leaves both the
                    // button text and the attention flag unchanged.
                    switch (detailInfo.getMemberFollowFlag()) {
                        case "-1":
                            stFollowPerson.setText("+ 关注");
                            detailInfo.setAttention(false);
                            break;
                        case "1":
                            stFollowPerson.setText("已关注");
                            detailInfo.setAttention(true);
                            break;
                        case "2":
                            stFollowPerson.setText("发消息");
                            detailInfo.setAttention(true);
                            break;
                        default:
                            break;
                    }
                    switch (dynamicsDetailInfoBody.getData().getMemberGender()) {
                        case 0:
                            ivUserSex.setImageResource(R.mipmap.community_icon_nan_default);
                            break;
                        case 1:
                            ivUserSex.setImageResource(R.mipmap.community_icon_nv_default);
                            break;
                        default:
                            ivUserSex.setVisibility(View.INVISIBLE);
                    }
                    // The banner is reconfigured and restarted on each successful load, with a
                    // circle indicator, centered indicators, autoplay and 3000 ms between pages.
                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setBannerAnimation(Transformer.Default);
                    banner.isAutoPlay(true);
                    banner.setDelayTime(3000);
                    banner.setIndicatorGravity(BannerConfig.CENTER);
                    // The banner gets the pictureUrls list itself, filled earlier in this
                    // callback.
                    banner.setImages(pictureUrls);
                    banner.start();
                }

            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 初始化分享、评论弹窗
     */
    private void initPopups() {
        // Builds the share popup, anchored to the bottom center, with the share options described
        // below.
        sharePopup = new SharePopup(this);
        sharePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        sharePopup.setShowAnimator(Utils.createShowAnimator(sharePopup.getDisplayAnimateView(), sharePopup.getHeight(), 1, 1000));
        // In-app sharing opens the friend list with the chat intention key, target type "2" and
        // this post's id as the target.
        sharePopup.findViewById(R.id.cl_app).setOnClickListener(v -> {
            Intent intent = new Intent(DynamicDetailsActivity.this, MineFriendActivity.class);
            intent.putExtra("intention", CommonConstants.intentFriendListChatKey);
            intent.putExtra("targetObjectType", "2");
            intent.putExtra("targetObjectId", dynamicId);
            DynamicDetailsActivity.this.startActivity(intent);
        });
        // The report sends this post's id, the current user id, the author id as a String and the
        // type "3".
        sharePopup.findViewById(R.id.cl_report).setOnClickListener(v -> CommonUtils.report(DynamicDetailsActivity.this, dynamicId, SPUtils.getInstance().getString("user_id")
                , "" + memberId, "3"));
        sharePopup.findViewById(R.id.st_cancel).setOnClickListener(v -> sharePopup.dismiss());
        sharePopup.findViewById(R.id.cl_weChat).setOnClickListener(v -> {
            // Shares the first picture only; with no picture there is nothing to share.
            if (pictureUrls.isEmpty()) {
                return;
            }
            String shareUrl = pictureUrls.get(0);
            ImageUtils.shareImageToWeChat(ivShareTop, shareUrl,
                    DynamicDetailsActivity.this, clShareLayout, BaseActivity.wxApi);
        });

        // The sort popup for comments. Each option sets sortType, reloads from page 1 and then
        // closes the popup.
        commentPopup = new InformationDetailsCommentPopup(this);
        commentPopup.setPopupGravity(Gravity.BOTTOM);
        commentPopup.setClipChildren(false);
        SuperTextView stHot = commentPopup.findViewById(R.id.st_hot);
        SuperTextView stTime = commentPopup.findViewById(R.id.st_time);

        stHot.setOnClickListener(view -> {
            // "reply_count" orders by replies. The time option uses "publish_time".
            sortType = "reply_count";
            refreshComments();
            commentPopup.dismiss();
        });
        stTime.setOnClickListener(view -> {
            sortType = "publish_time";
            refreshComments();
            commentPopup.dismiss();
        });
        //评论弹窗
        fragmentManager = getFragmentManager();
        // The dialog captures dynamicId at this moment, so initData must read the "id" extra
        // before calling initPopups.
        publishCommentDialog = new InformationPublishCommentDialog(dynamicId, 1);
        //设置下拉刷新
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // An offset of 0 means the app bar is fully expanded; collapsing gives negative
            // offsets. Pull-to-refresh is enabled only while fully expanded.
            if (verticalOffset >= 0) {
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(false);
            }
        });
        // Pull-down reloads page 1. Pull-up requests the next page through loadMoreComments.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshComments());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreComments());
        //初始化recyclerView
        mRecyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays the comments out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given the comments list instance that exists at this moment.
        adapter = new CircleDynamicDetailsAdapter(R.layout.information_details_item_layout, comments, this);
        mRecyclerView.setAdapter(adapter);
        //查看大图
        banner.setOnBannerListener(position -> {
            // The URLs are rebuilt from detailInfo's picture list rather than taken from
            // pictureUrls. The clicked banner position then becomes the start index of the
            // preview.
            if (bannerUrls.size() > 0) {
                bannerUrls.clear();
            }
            if (detailInfo.getPictureList() != null && detailInfo.getPictureList().size() > 0) {
                for (int j = 0; j < detailInfo.getPictureList().size(); j++) {
                    bannerUrls.add(UrlContants.cdnUrlSecure
                            + detailInfo.getPictureList().get(j).getPath());
                }

            }
            ImageUtils.previewImages(DynamicDetailsActivity.this, position, bannerUrls);
        });
    }

    /**
     * 加载更多评论
     */
    private void loadMoreComments() {
        // The page is advanced before the request. If a load-more request fails, onError
        // decrements it, so 3 becomes 4 and goes back to 3, and the next attempt asks for the same
        // page.
        pageNum++;
        loadComments(pageNum, 2001, sortType);
    }

    /**
     * 刷新评论
     */
    private void refreshComments() {
        // Resets to page 1 and requests code 2000, which replaces the list. finishRefresh(500)
        // ends the refresh indicator after 500 ms whether or not the response has arrived.
        pageNum = 1;
        loadComments(pageNum, 2000, sortType);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onRefresh receive events. It is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread with priority 1. It reloads the post details and the first comment
     * page whenever a CircleDynamicDetailsRefresh is posted.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(CircleDynamicDetailsRefresh vlogCommentRefresh) {
        loadDetails();
        refreshComments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop, so it stops while the activity is
        // not visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        dynamicId = getIntent().getStringExtra("id");
        showShareIcon();
        initPopups();
        //初始化数据
        loadDetails();
        // The share popup is shown from the iv_share icon, which is looked up directly rather than
        // bound as a field.
        findViewById(R.id.iv_share).setOnClickListener(view -> sharePopup.showPopupWindow());
        refreshComments();
    }

    /**
     * @param page        页码
     * @param requestType 请求类型
     * @param sortType    排序类型
     */
    private void loadComments(int page, int requestType, String sortType) {
        // Sends the page number as a String followed by fixed values, dynamicId, the stored user
        // id and the chosen sortType.
        HttpClient.Builder.createJava().
                listComments(SPUtils.getInstance().getString("token"),
                        JsonUtils.commentListOrderBody(String.valueOf(page), "10",
                                dynamicId, "2", SPUtils.getInstance().getString("user_id"), "4", "0", sortType, false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> commentListInfoBodyBaseInfo) {
                        if (commentListInfoBodyBaseInfo.getCode() == 200) {

                            // The field is replaced by this page's records and no longer refers to
                            // the list the adapter was created with.
                            comments = commentListInfoBodyBaseInfo.getData().getRecords();
                            switch (requestType) {
                                // Code 2000 replaces the list when the page has records and shows
                                // the list and the sort button. An empty first page hides both and
                                // shows the nsvBottom placeholder instead.
                                case 2000:
                                    if (comments.size() > 0) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        stFiltrate.setVisibility(View.VISIBLE);
                                        nsvBottom.setVisibility(View.GONE);
                                        adapter.setNewData(comments);
                                    } else {
                                        mRecyclerView.setVisibility(View.GONE);
                                        stFiltrate.setVisibility(View.GONE);
                                        nsvBottom.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                // Code 2001 appends the records and ends the load-more state. A
                                // null or empty page ends loading with the no-more-data state,
                                // which is how the end of the list is reached.
                                case 2001:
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
                    public void onError(Throwable throwable) {
                        // Only load-more failures roll back pageNum and end the loading state. A
                        // failed refresh leaves the current list on screen.
                        if (requestType == 2001) {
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
     * ButterKnife sends clicks from these seven views here, and view.getId() picks the branch.
     */
    @OnClick({R.id.civ_userHeader, R.id.st_followPerson, R.id.iv_collect, R.id.iv_comment, R.id.iv_praise,
            R.id.rl_writeReview, R.id.st_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_userHeader:
                // Opens the author's homepage, with the member id passed as a String.
                JumpUtil.openAboutHomepage(this, detailInfo.getMemberId() + "");
                break;
            case R.id.st_followPerson:
                // For "-1" and "1" the local attention flag is flipped first, then follow or
                // unfollow is called with the button passed along. For "2" a chat with the author
                // is opened instead.
                switch (detailInfo.getMemberFollowFlag()) {
                    case "-1":
                    case "1":
                        if (detailInfo.isAttention()) {
                            detailInfo.setAttention(false);
                            BusinessUtils.unfollowUser(String.valueOf(detailInfo.getMemberId()), stFollowPerson);
                        } else {
                            detailInfo.setAttention(true);
                            BusinessUtils.followUser(String.valueOf(detailInfo.getMemberId()), stFollowPerson);
                        }
                        break;
                    case "2":
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("memberId", "" + detailInfo.getMemberId());
                        intent.putExtra("nickName", "" + detailInfo.getMemberNickName());
                        ActivityUtils.startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_collect:
                // Collecting requires login. The flag is flipped before the request, and the
                // selected state also plays the like animation.
                if (LoginUtils.isLoggedIn(DynamicDetailsActivity.this)) {
                    if (detailInfo.isCollection()) {
                        detailInfo.setCollection(false);
                        BusinessUtils.uncollectBody(detailInfo, ivCollect, stCollect, "2");
                    } else {
                        detailInfo.setCollection(true);
                        ivCollect.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_like));
                        BusinessUtils.collectBody(detailInfo, ivCollect, stCollect, "2");
                    }
                }
                break;
            case R.id.iv_comment:
                // Collapses the app bar with animation, which scrolls the page toward the comment
                // list.
                appbar.setExpanded(false, true);
                break;
            case R.id.iv_praise:
                // Liking follows the same pattern as collecting: login is checked, the flag is
                // flipped, then the like or cancel request is made with type "3".
                if (LoginUtils.isLoggedIn(DynamicDetailsActivity.this)) {
                    if (detailInfo.isLike()) {
                        detailInfo.setLike(false);
                        BusinessUtils.cancelLikeBody(detailInfo, ivPraise, ivPraise, stPraise, "3");
                    } else {
                        detailInfo.setLike(true);
                        ivPraise.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_like));
                        BusinessUtils.likeBody(detailInfo, ivPraise, ivPraise, stPraise, "3");
                    }
                }
                break;
            case R.id.rl_writeReview:
                if (LoginUtils.isLoggedIn(DynamicDetailsActivity.this)) {
                    // The comment dialog is shown through the FragmentManager saved in initPopups,
                    // under a fixed tag, and only for logged-in users.
                    publishCommentDialog.show(fragmentManager, "InformationPublishCommentDialog");
                }
                break;
            case R.id.st_filtrate:
                // The sort popup opens anchored to the sort button.
                commentPopup.showPopupWindow(stFiltrate);
                break;
            default:
                break;
        }
    }
}
