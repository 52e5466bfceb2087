/*
 * Shows one news article's detail screen: the article body in a WebView, a header with author,
 * counts and a strip of like avatars, and a paged, sortable comment list under a collapsing app
 * bar. initViews wires the views, then starts the detail request and the first comment page side
 * by side. The detail response stores contentHtml and loads a bundled asset page, and the WebView
 * client injects that HTML once the page finishes, then hides the skeleton placeholder. Refresh,
 * load-more and the sort popup share pageIndex and sortOrder. EventBus events reload the screen or
 * update the collection flag, and onDestroy tears down the WebView.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.InformationDetailsAdapter;
import com.solbedor.yunzhuang.adapter.LineUserAdapter;
import com.solbedor.yunzhuang.api.JavaScriptBuild;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.CollectionEvent;
import com.solbedor.yunzhuang.model.events.InformationDetailsRefresh;
import com.solbedor.yunzhuang.model.likeMember;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.model.response.NewsDetailsByIdInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.vlog.MsCommentActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.util.WebUtils;
import com.solbedor.yunzhuang.widgets.behavior.AppBarStateChangeListener;
import com.solbedor.yunzhuang.widgets.dialog.InformationPublishCommentDialog;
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

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the base hooks to supply the layout and ask for full-screen content with no title bar;
 * ButterKnife fills the bound fields in initViews.
 */
public class InformationDetailsActivity extends BaseActivity {
  @BindView(R.id.civ_userHeader) CircleImageView civUserHeader;
  @BindView(R.id.st_userName) SuperTextView stUserName;
  @BindView(R.id.st_followPerson) SuperTextView stFollowPerson;
  @BindView(R.id.st_richTitle) SuperTextView stRichTitle;
  @BindView(R.id.st_richDate) SuperTextView stRichDate;
  @BindView(R.id.st_praise) SuperTextView stPraise;
  @BindView(R.id.st_comment) SuperTextView stComment;
  @BindView(R.id.appbar) AppBarLayout appbar;
  @BindView(R.id.iv_userSex) ImageView ivUserSex;
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.iv_share) ImageView ivShare;
  @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.cl_ceiling) ConstraintLayout clCeiling;
  @BindView(R.id.ll_topMain) LinearLayout llTopMain;
  @BindView(R.id.iv_praise) ImageView ivPraise;
  @BindView(R.id.iv_comment) ImageView ivComment;
  @BindView(R.id.iv_collect) ImageView ivCollect;
  @BindView(R.id.main_content) CoordinatorLayout mainContent;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.recyclerView) CustomRecyclerView mRecyclerView;
  @BindView(R.id.cl_main) ConstraintLayout clMain;
  @BindView(R.id.st_fabulousLower) SuperTextView stFabulousLower;
  @BindView(R.id.st_commentLower) SuperTextView stCommentLower;
  @BindView(R.id.st_writeReview) SuperTextView stWriteReview;
  @BindView(R.id.iv_fabulousLower) ImageView ivFabulousLower;
  @BindView(R.id.st_collect) SuperTextView stCollect;
  @BindView(R.id.st_time) SuperTextView st_time;
  @BindView(R.id.tv_allcomment) TextView tv_allcomment;
  @BindView(R.id.tv_title) AutofitTextView tvTitle;
  @BindView(R.id.st_filtrate) SuperTextView stFiltrate;
  @BindView(R.id.ll_bottomMainII) LinearLayout llBottomMainII;
  @BindView(R.id.webView) WebView webView;
  @BindView(R.id.iv_like) ImageView iv_like;
  @BindView(R.id.iv_like_b) ImageView iv_like_b;
  @BindView(R.id.cl_details) ConstraintLayout cl_details;
  @BindView(R.id.ll_like) LinearLayout ll_like;
  @BindView(R.id.mRecyclerViewPeople) RecyclerView mRecyclerViewPeople;
  @BindView(R.id.mTvNumerUser) TextView mTvNumerUser;
  @BindView(R.id.tv_viewCount) TextView tv_viewCount;
  @BindView(R.id.mTvImgBrowse) TextView mTvImgBrowse;
  @BindView(R.id.mTvImgComment) TextView mTvImgComment;
  @BindView(R.id.mTvImgGive) SuperTextView mTvImgGive;
  /**
   * Read from the "jumpComment" extra with default 0; any nonzero value collapses the app bar
   * after details load, so the comment list is in view.
   */
  private int jumpComment = 0;
  private InformationDetailsCommentPopup commentPopup;
  private WebViewClientBase webViewClient = new WebViewClientBase();
  /**
   * Taken from the "informationlist_id" extra and sent with the detail and comment requests; the
   * publish dialog captures it when it is built.
   */
  private String informationId = "";
  /**
   * Article body HTML from the detail response, handed to the page's insertContent function once
   * the asset page has finished loading.
   */
  private String contentHtml = "";
  /**
   * Reassigned in onNext to each response's page of records; the adapter was built with the first,
   * empty list and then receives pages through setNewData and addData.
   */
  List<CommentListInfoBody.RecordsBean> comments = new ArrayList<>();
  private FragmentManager fragmentManager;
  private InformationPublishCommentDialog publishCommentDialog;
  private BaseQuickAdapter commentAdapter;
  /**
   * Stays true until the first onPageFinished injects the content, so the asset page is loaded and
   * filled only once; later detail reloads leave the WebView as it is.
   */
  private boolean contentLoadPending = true;

  @Override protected int getLayoutId() {
    return R.layout.activity_information_details;
  }

  @Override protected boolean isContentFullScreen() {
    return true;
  }

  @Override protected boolean hasTitleBar() {
    return false;
  }

  /**
   * Inner class, so its callbacks can read and clear contentHtml, contentLoadPending and
   * skeletonScreen.
   */
  private class WebViewClientBase extends WebViewClient {

    @Override public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
      // Cancelling aborts any load whose certificate fails validation, rather than proceeding with
      // it.
      handler.cancel();
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Every navigation is loaded in this same WebView, and returning true tells WebView that the
      // host has handled it.
      view.loadUrl(url);
      return true;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // onPageFinished can fire for later navigations as well; the flag limits injection to the
      // first finished page. contentHtml is already set by then, because loadUrl is only called
      // after the detail response has stored it.
      if (contentLoadPending) {
        webView.evaluateJavascript(JavaScriptBuild.buildJsCall("insertContent", contentHtml), result -> {
        });
        // 清掉加载空缺
        contentLoadPending = false;
        // 隐藏盔甲视图
        if (skeletonScreen != null) {
          // Nulling the reference after hiding keeps a later finished page from hiding it a second
          // time.
          SkeletonUtils.hideSkeleton(skeletonScreen);
          skeletonScreen = null;
        }
      }
    }

    @Override public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
      super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    WebUtils.initWebView(webView);
    webView.setWebViewClient(webViewClient);
    jumpComment = getIntent().getIntExtra("jumpComment", 0);
    // The extras are read before initCommentViews, because the publish dialog built there takes
    // informationId at construction.
    informationId = getIntent().getStringExtra("informationlist_id");
    // The like strip and the comment adapter must exist before the requests start, since both
    // responses write into their adapters.
    initLikeList();
    initCommentViews();
    loadDetails();
    reloadComments();
    stWriteReview.setOnClickListener(this::onViewClicked);
  }

  /**
   * Replaced by each successful detail response; the empty starting instance lets click handlers
   * reach it before the response arrives.
   */
  private NewsDetailsByIdInfoBody details = new NewsDetailsByIdInfoBody();

  /**
   * Sends the stored token and user_id, runs the call on the io scheduler and delivers the result
   * on the main thread, so onSuccess can touch views directly.
   */
  private void loadDetails() {
    HttpClient.Builder.createRelease().getNewsDetail(SPUtils.getInstance().getString("token"), JsonUtils.newsDetailsByIdBody(informationId, SPUtils.getInstance().getString("user_id")))
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", false) {
        @Override
        public void onSuccess(Object data, String msg) {
          details = (NewsDetailsByIdInfoBody) data;
          contentHtml = details.getContent();
          // The asset page is loaded only while content is still pending; on a refresh the current
          // page is kept.
          if (contentLoadPending) webView.loadUrl("file:///android_asset/news.html");
          // Avatar URL is cdnUrlSecure followed by the member's head image path, loaded with type
          // 2 only when canLoadImage is set.
          if (canLoadImage) ImageUtils.loadImageByType(InformationDetailsActivity.this, UrlContants.cdnUrlSecure + details.getMemberHeadImg(), civUserHeader, 2);
          stUserName.setText(details.getMemberNickName());
          stRichTitle.setText(details.getTitle());
          stRichDate.setText(details.getPublishTime());
          authorId = details.getMemberId();

          // Flag "1" means the current user has liked the article; any other value counts as not
          // liked. The local isLike set here is what the like click toggles.
          if (details.getLikeFlag().equals("1")) {
            iv_like.setImageResource(R.mipmap.vlog_icon_zan_sel);
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_sel);
            details.setLike(true);
          } else {
            iv_like.setImageResource(R.mipmap.vlog_icon_zan_default);
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_default);
            details.setLike(false);
          }
          // 获取评论和点赞总数
          stComment.setText(details.getCommentCount() + "");
          stFabulousLower.setText(details.getLikeCount() + "");
          // This text view is filled with the collection count.
          mTvImgBrowse.setText(details.getCollectionCount() + "");
          mTvImgComment.setText(details.getCommentCount() + "");
          mTvImgGive.setText(details.getLikeCount() + "");
          tv_viewCount.setText(details.viewCount);
          // "1" shows followed and "2" shows the send-message label, and both count as attention;
          // "-1" shows the follow label. Any other value leaves the button text and the attention
          // state untouched.
          switch (details.getMemberFollowFlag()) {
            case "1":
              stFollowPerson.setText("已关注");
              details.setAttention(true);
              break;
            case "2":
              stFollowPerson.setText("发消息");
              details.setAttention(true);
              break;
            case "-1":
              stFollowPerson.setText("+ 关注");
              details.setAttention(false);
              break;
          }

          st_time.setText(details.getPublishTime() + "");
          int ac = details.getCommentCount();
          // With no comments the label keeps its layout text and shows no count.
          if (ac > 0) tv_allcomment.setText("全部评论 (" + ac + ")");
          int likeCount = Integer.valueOf(details.getLikeCount());
          if (likeCount > 0) {
            // The member list is rebuilt on each response and capped at the first 10 avatars,
            // while the text keeps the full count; e.g. 25 likes with 30 listed members shows 10
            // avatars and "共有25人点赞".
            likeMembers = new ArrayList<>();
            ll_like.setVisibility(View.VISIBLE);
            List<likeMember> likeMembers = details.likeMemberList;
            if (details.likeMemberList != null && details.likeMemberList.size() > 0 && !"[]".equals(details.likeMemberList)) {
              if (likeMembers.size() > 10) likeMembers = likeMembers.subList(0, 10);
              InformationDetailsActivity.this.likeMembers.addAll(likeMembers);
              likeUserAdapter.setNewData(InformationDetailsActivity.this.likeMembers);
              mTvNumerUser.setText("共有" + likeCount + "人点赞");
            }
          } else ll_like.setVisibility(View.GONE);
          if (jumpComment != 0) {
            // Posting waits until the app bar is laid out; the collapse and the 40 margin match
            // what the collapsed-state listener applies.
            appbar.post(() -> {
              appbar.setExpanded(false);
              UIBindUtils.setViewMargin(InformationDetailsActivity.this, refreshLayout, 40);
            });
          }
        }
      });
  }

  private List<likeMember> likeMembers = new ArrayList<>();

  /**
   * Horizontal avatar strip fed by likeMembers.
   */
  private void initLikeList() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerViewPeople.setLayoutManager(linearLayoutManager);
    mRecyclerViewPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, v, parent, state);
        // A negative right offset on every item except the last makes neighbouring avatars overlap
        // by 20 px. The size is read from the field, which points at the newest list.
        if (parent.getChildPosition(v) != likeMembers.size() - 1) outRect.right = -20;
      }
    });
    likeUserAdapter = new LineUserAdapter(R.layout.item_detail_user, likeMembers);
    mRecyclerViewPeople.setAdapter(likeUserAdapter);
  }

  SkeletonScreen skeletonScreen;

  private void initCommentViews() {
    // The skeleton covers cl_details until onPageFinished injects the article content.
    skeletonScreen = SkeletonUtils.showSkeletonForView(cl_details, R.layout.activity_information_details_skeleton);
    commentPopup = new InformationDetailsCommentPopup(this);
    commentPopup.setPopupGravity(Gravity.BOTTOM);
    commentPopup.setClipChildren(false);
    // 评论列表手动排序按钮
    SuperTextView stHot = commentPopup.findViewById(R.id.st_hot);
    // Each sort button stores its key, reloads from page 1 under that key, then closes the popup.
    stHot.setOnClickListener(v -> {
      sortOrder = "reply_count";
      reloadComments();
      commentPopup.dismiss();
    });
    SuperTextView stTime = commentPopup.findViewById(R.id.st_time);
    stTime.setOnClickListener(v -> {
      sortOrder = "publish_time";
      reloadComments();
      commentPopup.dismiss();
    });
    fragmentManager = getFragmentManager();
    // Built after informationId is set in initViews, so the dialog posts against this article.
    publishCommentDialog = new InformationPublishCommentDialog(InformationDetailsActivity.this, informationId, 0);
    // Pull-to-refresh works only while the app bar is fully expanded (offset 0); any upward scroll
    // gives a negative offset and turns it off.
    appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
      if (verticalOffset >= 0) {
        refreshLayout.setEnableRefresh(true);
      } else {
        refreshLayout.setEnableRefresh(false);
      }
    });
    // All three states hide llBottomMainII; only the collapsed state gives refreshLayout a 40
    // margin.
    appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      @Override public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.EXPANDED) {
          llBottomMainII.setVisibility(View.GONE);
          UIBindUtils.setViewMargin(InformationDetailsActivity.this, refreshLayout, 0);
        } else if (state == State.COLLAPSED) {
          llBottomMainII.setVisibility(View.GONE);
          UIBindUtils.setViewMargin(InformationDetailsActivity.this, refreshLayout, 40);
        } else {
          llBottomMainII.setVisibility(View.GONE);
          UIBindUtils.setViewMargin(InformationDetailsActivity.this, refreshLayout, 0);
        }
      }
    });
    refreshLayout.setOnRefreshListener(refreshLayout -> reloadComments());
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      // The page is advanced before the request; failLoadMore steps it back if the request fails.
      pageIndex++;
      loadComments(pageIndex, 2001, sortOrder);
    });
    GridLayoutManager manager1 = new GridLayoutManager(this, 1);
    mRecyclerView.setLayoutManager(manager1);
    commentAdapter = new InformationDetailsAdapter(R.layout.information_details_item_layout, comments, this, new InformationDetailsAdapter.OnClickListener() {
      @Override public void onExpandChanged(int position) {
        // Only the toggled row is redrawn when a comment expands or collapses.
        commentAdapter.notifyItemChanged(position);
      }
    });
    mRecyclerView.setAdapter(commentAdapter);
  }

  /**
   * Code 2000 makes the response replace the list rather than append to it.
   */
  private void reloadComments() {
    pageIndex = 1;
    loadComments(pageIndex, 2000, sortOrder);
    // Ends the refresh animation after 500 ms, whether or not the response has arrived.
    refreshLayout.finishRefresh(500);
  }

  private int authorId;

  /**
   * Passes the author name as shown in the header, the article id and type "1" to the comment
   * screen.
   */
  private void startCommentActivity() {
    Intent intent = new Intent(this, MsCommentActivity.class);
    intent.putExtra("name", stUserName.getText().toString());
    intent.putExtra("id", details.getId());
    intent.putExtra("type", "1");
    ActivityUtils.startActivity(intent);
  }

  @OnClick({
    R.id.iv_back, R.id.iv_share, R.id.st_fabulousLower, R.id.st_commentLower,
    R.id.st_writeReview, R.id.st_praise, R.id.st_collect, R.id.iv_comment,
    R.id.st_filtrate, R.id.st_followPerson, R.id.iv_like, R.id.iv_like_b, R.id.civ_userHeader
  }) public void onViewClicked(View view) {
    // Also reached from the st_writeReview listener set in initViews.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_share:
        if (details != null) {
          boolean collectFlag = "1".equals(details.getCollectionFlag());
          // The cover can hold comma-separated URLs, and only the first becomes the share image,
          // e.g. "a.jpg,b.jpg" gives "a.jpg"; only this branch sets the static shareType to 3.
          if (details.getCover().contains(",")) {
            String[] split = details.getCover().split(",");
            DetailsSharePopup.shareType = 3;
            sharePopup = new DetailsSharePopup(this, details.getId() + "", details.getMemberId() + "", details.getTitle() + "", "", split[0], collectFlag, 3);
          } else {
            sharePopup = new DetailsSharePopup(this, details.getId() + "", details.getMemberId() + "", details.getTitle() + "", "", details.getCover(), collectFlag, 3);
          }
          ShowPopUpUtils.showDetailsSharePopup(sharePopup);
        }
        break;
      case R.id.iv_like:
      case R.id.iv_like_b:
      case R.id.st_fabulousLower:// 点赞
        // Likes toggle only when the login check passes. The local flag flips first, then
        // BusinessUtils updates both like icons and mTvImgGive with type "1"; the animation plays
        // only when liking.
        if (LoginUtils.isLoginEnabled()) {
          if (details.isLike()) {
            details.setLike(false);
            BusinessUtils.cancelLikeBody(details, iv_like, iv_like_b, mTvImgGive, "1");
          } else {
            details.setLike(true);
            ivFabulousLower.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_like));
            BusinessUtils.likeBody(details, iv_like, iv_like_b, mTvImgGive, "1");
          }
        }
        break;
      case R.id.iv_comment:
        // An animated collapse brings the comment list up under the pinned bar.
        appbar.setExpanded(false, true);
        break;
      case R.id.st_commentLower://资讯详情底部评论
        startCommentActivity();
        break;
      case R.id.st_followPerson:
        // For "-1" and "1" the click toggles follow by the local attention flag, which flips each
        // time, while the server flag string is not changed here; "2" only shows a toast.
        switch (details.getMemberFollowFlag()) {
          case "-1":
          case "1":
            if (details.isAttention()) {
              details.setAttention(false);
              BusinessUtils.unfollowUser(String.valueOf(details.getMemberId()), stFollowPerson);
            } else {
              details.setAttention(true);
              BusinessUtils.followUser(String.valueOf(details.getMemberId()), stFollowPerson);
            }
            break;
          case "2":
            ToastUtils.showShort("发消息");
            break;
        }

        break;
      case R.id.st_filtrate:
        commentPopup.showPopupWindow(stFiltrate);
        break;
      case R.id.st_writeReview:
        // Opens the publish dialog only for a user who passes the login check.
        if (LoginUtils.isLoginEnabled()) publishCommentDialog.show(fragmentManager, "InformationPublishCommentDialog");
        break;
      case R.id.civ_userHeader:
        // Opens the author's homepage by member id.
        JumpUtil.openAboutHomepage(this, details.getMemberId() + "");
        break;
    }
  }

  public DetailsSharePopup sharePopup;

  /**
   * Requests 10 comments of page pageCount for this article in the given sort order; code 2000
   * replaces the list and 2001 appends to it.
   */
  private void loadComments(int pageCount, int requestCode, String sortOrder) {
    HttpClient.Builder.createRelease().listComments(
      SPUtils.getInstance().getString("token"),
      JsonUtils.commentListOrderBody(pageCount + "", 10 + "", informationId, 1 + "", SPUtils.getInstance().getString("user_id"), "2", "0", sortOrder, false)
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(BaseInfo<CommentListInfoBody> info) {
        if (info.getCode() == 200) {
          comments = info.getData().getRecords();

          switch (requestCode) {
            case 2000:
              // An empty first page hides the sort button and shows the empty-state image and
              // text.
              if (comments != null && comments.size() > 0 && !"[]".equals(comments)) {
                stFiltrate.setVisibility(View.VISIBLE);
                commentAdapter.setNewData(comments);
              } else {
                stFiltrate.setVisibility(View.GONE);
                mRecyclerView.setEmptyView(R.mipmap.bg_img_quesheng_default_information, "精彩评论虚位以待~");
                mRecyclerView.showEmptyView();
              }
              break;
            case 2001:
              // An empty page ends paging; e.g. 23 comments come back as pages of 10, 10 and 3,
              // and page 4, being empty, shows the no-more-data footer.
              if (comments != null && comments.size() > 0) {
                commentAdapter.addData(comments);
                refreshLayout.finishLoadMore();
              } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
              }
              break;
          }
          // The header shows the larger of loaded rows and the server count; e.g. a server count
          // of 8 with 12 rows loaded shows 12.
          if (commentAdapter.getData().size() > 0) tv_allcomment.setText("全部评论 (" + Math.max(commentAdapter.getData().size(), details.getCommentCount()) + ")");
        } else if (requestCode == 2001) {
          failLoadMore();
        }
      }

      @Override public void onError(Throwable e) {
        // Network errors are handled like a non-200 code: only a failed load-more is rolled back.
        if (requestCode == 2001) {
          failLoadMore();
        }
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * A failed comment load-more gives its page back and ends the footer as failed, keeping the rows.
   */
  private void failLoadMore() {
    // Without this step back, a retry after a failed page 3 would ask for page 4 and skip page 3.
    pageIndex--;
    refreshLayout.finishLoadMore(false);
  }

  private LineUserAdapter likeUserAdapter;

  /**
   * Detaches the clients, turns off JavaScript, blanks the page, clears history and cache, then
   * destroys the view; setting the field to null makes a second call do nothing.
   */
  void releaseWebView() {
    if (webView != null) {
      // CookieSyncManager must be created before getInstance can be used; removing cookies through
      // the shared CookieManager clears them for every WebView in the app.
      CookieSyncManager.createInstance(this);
      CookieManager.getInstance().removeAllCookie();// 移除关闭当前web容器的所有cookie记录
      CookieSyncManager.getInstance().sync();

      webView.setWebChromeClient(null);
      webView.setWebViewClient(null);
      webView.getSettings().setJavaScriptEnabled(false);
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();
      webView.clearCache(true);
      webView.freeMemory();
      webView.removeAllViews();
      webView.destroy();
      webView = null;
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered for the whole activity lifetime and unregistered in onDestroy, so both
    // subscribers below get events only while the screen exists.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    EventBus.getDefault().unregister(this);
    releaseWebView();
  }

  /**
   * Reloads details and the first comment page; contentLoadPending is already false by then, so
   * the article body stays as first injected.
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN) public void onRefresh(InformationDetailsRefresh informationDetailsRefresh) {
    loadDetails();
    reloadComments();
  }

  /**
   * 更新收藏状态
   * @param collectionEvent 收藏状态变化
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN) public void onRefreshCollectionEvent(CollectionEvent collectionEvent) {
    // Keeps the local flag in step, so the next share popup gets the right collect state.
    if (details != null) details.setCollectionFlag(collectionEvent.isCollection() ? "1" : "0");
  }
}
