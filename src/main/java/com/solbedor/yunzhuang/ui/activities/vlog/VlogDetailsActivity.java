/*
 * Shows one vlog in detail: it plays the video, draws the recorded route on an AMap map, and lists
 * who liked the vlog and its comments, page by page. initData reads the intent extras and calls
 * setUpViews to wire the map, player, refresh layout and popups, then loadVlogDetails; each
 * response replaces vlogDetails and bindVlogDetails fills the views from it. Comments go through
 * loadComments, and refresh, load-more and failure rollback all share pageNo. Like taps reload the
 * details with refreshLike set, so the next bind posts a LikeRefreshEvent instead of redrawing the
 * player and map. EventBus is registered in initData and unregistered in onDestroy.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleDynamicDetailsAdapter;
import com.solbedor.yunzhuang.adapter.LineUserAdapter;
import com.solbedor.yunzhuang.base.BaseVlogActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.DeleteVlogEvent;
import com.solbedor.yunzhuang.model.events.CircleDynamicDetailsRefresh;
import com.solbedor.yunzhuang.model.events.CollectionEvent;
import com.solbedor.yunzhuang.model.events.LikeRefreshEvent;
import com.solbedor.yunzhuang.model.likeMember;
import com.solbedor.yunzhuang.model.release.VlogLithography;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.model.response.VLogDetailsInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.type.CommentSourceType;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PathSmoothTool;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.util.ViewUtils;
import com.solbedor.yunzhuang.widgets.behavior.AppBarStateChangeListener;
import com.solbedor.yunzhuang.widgets.dialog.InformationPublishCommentDialog;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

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
 * Detail screen for a single vlog, identified by the "id" intent extra; setup starts in the
 * initData override and the layout comes from getContentLayoutId.
 */
public class VlogDetailsActivity extends BaseVlogActivity {
    /**
     * Rebuilt on every tap of the more button, so it always reflects the current vlogDetails and
     * collection state.
     */
    public DetailsSharePopup sharePopup;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.detail_player)
    VlogDetailsPlayerView videoPlayer;
    /**
     * Found with findViewById in initData and kept hidden until the first successful details load,
     * because its popup reads vlogDetails.
     */
    private ImageView moreButton2;
    /**
     * Looked up by hand in initData rather than bound by ButterKnife; filled in bindVlogDetails.
     */
    private CircleImageView userAvatar;
    private SuperTextView userName;
    @BindView(R.id.st_vlogTitle)
    SuperTextView stVlogTitle;
    @BindView(R.id.st_commentLower)
    SuperTextView stCommentLower;
    @BindView(R.id.iv_fabulousLower)
    ImageView ivFabulousLower;
    @BindView(R.id.st_fabulousLower)
    SuperTextView stFabulousLower;
    @BindView(R.id.iv_shareTop)
    ImageView ivShareTop;
    @BindView(R.id.cl_topMain)
    ConstraintLayout clTopMain;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.st_vlogContent)
    SuperTextView stVlogContent;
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
    @BindView(R.id.ll_topMain)
    LinearLayout llTopMain;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.st_goEver)
    SuperTextView stGoEver;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;
    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;
    @BindView(R.id.st_filtrate)
    SuperTextView stFiltrate;
    @BindView(R.id.cl_commentLayout)
    ConstraintLayout clCommentLayout;
    @BindView(R.id.tv_viewCount)
    TextView tv_viewCount;
    @BindView(R.id.cl_shareLayout)
    ConstraintLayout clShareLayout;
    @BindView(R.id.ll_bottomMainI)
    LinearLayout llBottomMainI;
    @BindView(R.id.ll_bottomMainII)
    LinearLayout llBottomMainII;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.iv_mapDefault)
    ImageView ivMapDefault;
    @BindView(R.id.tv_allcomment)
    SuperTextView tv_allcomment;
    @BindView(R.id.mTvNumerUser)
    TextView mTvNumerUser;
    @BindView(R.id.iv_like_b)
    ImageView iv_like_b;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.stv_topic)
    SuperTextView stv_topic;
    @BindView(R.id.mRecyclerViewPeople)
    RecyclerView mRecyclerViewPeople;
    @BindView(R.id.nsv_bottom)
    NestedScrollView nsvBottom;

    /**
     * Built in setUpViews with vlogId, then shown from comment taps or at startup when jumpComment
     * is 10005, in both cases only when logged in.
     */
    private InformationPublishCommentDialog commentDialog;
    private FragmentManager fragmentManager;
    private CircleDynamicDetailsAdapter commentAdapter;
    /**
     * False means the content text is limited to two lines; each tap on the content flips it.
     */
    boolean contentExpanded = false;

    private AMap aMap;
    /**
     * Reused across binds; cleared before the start and end markers are added again so markers
     * never pile up.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<MarkerOptions>();

    // 待绘制的点
    List<LatLng> pathPoints = new ArrayList<LatLng>();
    /**
     * Smoothed copy of pathPoints; used for both the drawn polyline and the camera bounds.
     */
    private List<LatLng> polylinePoints;
    private String vlogId;
    // Comment page last requested; refreshComments goes back to 1, a failed load-more one back.
    private int pageNo = 1;
    // Handed to loadComments as its type; the comment list is requested without a sort order.
    private String listType = "";
    /**
     * Never null: starts as an empty body and is replaced whole by each successful details
     * response.
     */
    private VLogDetailsInfoBody vlogDetails = new VLogDetailsInfoBody();

    /**
     * Holds whatever page the last comment response returned; it is also the initial list handed
     * to likeUserAdapter, whose data bindVlogDetails later replaces with setNewData.
     */
    private List<CommentListInfoBody.RecordsBean> comments = new ArrayList<>();
    /**
     * Shown over clMainLayout in setUpViews; set to null after the first successful load so later
     * reloads don't touch it.
     */
    SkeletonScreen skeletonScreen;

    /**
     * Set by the like callbacks; the next bindVlogDetails then posts a LikeRefreshEvent and skips
     * re-rendering counts, player and map, and the flag is cleared once the event is sent.
     */
    private boolean refreshLike = false;
    /**
     * Empty until details are bound, so taps on the avatar or name do nothing before then.
     */
    private String userId = "";
    /**
     * Intent extra: any nonzero value collapses the app bar after binding, and 10005 also opens
     * the comment dialog at startup for a logged-in user.
     */
    private int jumpComment;

    /**
     * Routes taps by view id; like and comment actions go through LoginUtils.isLoggedIn and do
     * nothing here when it returns false.
     */
    @OnClick({2131298219, 2131298215, 2131297007, 2131297873, 2131297931, 2131297117, 2131298216, 2131298228,
            2131297843, 2131296941, 2131298203, 2131296445})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_userHeader:
            case R.id.st_userName:
                if (!TextUtils.isEmpty(userId)) {
                    JumpUtil.openAboutHomepage(this, userId);
                }

                break;
            case R.id.iv_mapDefault:
            case R.id.st_address:
                // The full map only opens once bindVlogDetails has built at least one route point.
                if (pathPoints != null && pathPoints.size() > 0) {
                    JumpUtil.openVlogAmapDetails(VlogDetailsActivity.this, pathPoints, vlogDetails);
                }
                break;
            case R.id.iv_vlogFabulous:
            case R.id.ll_likes:
                toggleLike();
                break;
            case R.id.st_commentLower:
            case R.id.st_writeReview:

                if (LoginUtils.isLoggedIn(VlogDetailsActivity.this)) {
                    commentDialog.show(fragmentManager, "InformationPublishCommentDialog");
                }
                break;
            case R.id.st_vlogContent:
                // Flips the expanded state and the line limit together, then hands the new state,
                // the 2-line limit and the "展开全部" suffix to setExpandableText so the text is
                // redrawn to match.
                if (contentExpanded) {
                    contentExpanded = false;
                    stVlogContent.setMaxLines(2);
                } else {
                    contentExpanded = true;
                    stVlogContent.setMaxLines(Integer.MAX_VALUE);
                }
                ViewUtils.setExpandableText(this, stVlogContent, 2, vlogDetails.getContent(), "  展开全部", R.color.vlog_expand_text, contentExpanded);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定数据
     */
    private void bindVlogDetails() {
        // The header is only rewritten when there are comments; with zero it keeps the text it
        // already has.
        int commentCount = vlogDetails.getCommentCount();
        if (commentCount > 0) {
            tv_allcomment.setText("全部评论 (" + commentCount + ")");
        }
        // The like count arrives as a string; Integer.valueOf throws NumberFormatException on an
        // empty or non-numeric value, which the try block in loadVlogDetails catches.
        int likeNumber = Integer.valueOf(vlogDetails.getLikeCount());
        if (likeNumber > 0) {
            // A fresh list on every bind, so reloading after a like does not duplicate avatars.
            likeMembers = new ArrayList<>();
            ll_like.setVisibility(View.VISIBLE);
            List<likeMember> likeFlag = vlogDetails.likeMemberList;
            if (likeFlag != null && likeFlag.size() > 0 && !"[]".equals(vlogDetails.likeMemberList)) {
                List<likeMember> likeMemberList;
                // Caps the row at ten avatars while the text shows the full total: with 25 likers,
                // the first 10 appear and the text reads 共有25人点赞.
                if (likeFlag.size() > 10) {
                    likeMemberList = likeFlag.subList(0, 10);
                } else {
                    likeMemberList = likeFlag;
                }
                likeMembers.addAll(likeMemberList);
                likeUserAdapter.setNewData(likeMembers);
                mTvNumerUser.setText("共有" + likeNumber + "人点赞");
            }

        } else {
            ll_like.setVisibility(View.GONE);
        }
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + vlogDetails.getMemberHeadImg(), userAvatar, 2);
        userName.setText(vlogDetails.getMemberNickName());
        stVlogTitle.setText(vlogDetails.getTitle());
        userId = vlogDetails.getMemberId() + "";
        StringUtils.setClickableText(stVlogContent, vlogDetails.getContent());
        // Video and cover come from the secondary CDN base; the avatar above uses the secure one.
        String videoUrl = UrlContants.cdnUrlSecondary + vlogDetails.getVideoPath();

        // The address shown is the last recorded point's location: with three points, the third
        // one's text is used.
        if (vlogDetails.getVideoBlogLocationList() != null && vlogDetails.getVideoBlogLocationList().size() > 0) {
            String location = vlogDetails.getVideoBlogLocationList().get(vlogDetails.getVideoBlogLocationList().size() - 1).getLocation();
            stAddress.setText(location);
            ivMapDefault.setImageResource(R.drawable.bg_radius_trans_5);
        } else {
            stAddress.setText("无法获取位置");
            ivMapDefault.setImageResource(R.mipmap.vlog_default_img);
        }
        // -1 is treated as no figure and shown as 0 people.
        if (vlogDetails.getDistrictMemberCount() != -1) {
            stGoEver.setText(vlogDetails.getDistrictMemberCount() + "人去过");
        } else {
            stGoEver.setText("0人去过");
        }

        // topicList comes from the intent extra and is null when the extra is missing; only the
        // first topic is shown, otherwise the label is hidden.
        if (topicList != null && topicList.size() > 0 && !"[]".equals(topicList)) {
            stv_topic.setText(topicList.get(0).name + "");
        } else {
            stv_topic.setVisibility(View.GONE);
        }
        // Copies the server's like flag into the local isLike field, which toggleLike reads to
        // choose between like and unlike.
        if (vlogDetails.getLikeFlag().equals("1")) {
            ivVlogFabulous.setImageResource(R.mipmap.vlog_icon_zan_sel);
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_sel);
            stVlogFabulousCount.setTextColor(ContextCompat.getColor(VlogDetailsActivity.this, R.color.vlog_fabulous));
            vlogDetails.setLike(true);
        } else {
            ivVlogFabulous.setImageResource(R.mipmap.vlog_icon_zan_default);
            iv_like_b.setImageResource(R.mipmap.vlog_icon_zan_default);
            stVlogFabulousCount.setTextColor(ContextCompat.getColor(VlogDetailsActivity.this, R.color.absolute_black));
            vlogDetails.setLike(false);
        }
        // Like refresh path: the event carries type 1, the new count, the new flag and the list
        // position; refreshLike stays set if either string is empty.
        if (refreshLike) {
            if (!TextUtils.isEmpty(vlogDetails.getLikeCount()) && !TextUtils.isEmpty(vlogDetails.getLikeFlag())) {
                EventBus.getDefault().post(new LikeRefreshEvent(1, Integer.valueOf(vlogDetails.getLikeCount()), Integer.valueOf(vlogDetails.getLikeFlag()), position));
                refreshLike = false;
            }
        } else {
            // Full render path, used on the first load and on any reload that did not come from a
            // like; it restarts the player, which is why like reloads skip it.
            stVlogFabulousCount.setText("" + Integer.valueOf(vlogDetails.getLikeCount()));
            stVlogWatchCount.setText("" + vlogDetails.getViewCount());
            tv_viewCount.setText("" + vlogDetails.getViewCount());
            stVlogCommentCount.setText("" + vlogDetails.getCommentCount());

            videoPlayer.loadCoverImage(UrlContants.cdnUrlSecondary + vlogDetails.getCoverPath(), R.drawable.bg_img_default);
            videoPlayer.setUp(videoUrl, true, "");
            videoPlayer.startPlayLogic();

            // The first point gets a marker of type 1 and the last a marker of type 2; with a
            // single point both land on the same spot.
            if (null != aMap) {
                aMap.clear();
                if (markerOptions.size() > 0) {
                    markerOptions.clear();
                }
                // With no locations the method returns here, so the route, camera move and
                // jumpComment collapse below are all skipped.
                if (vlogDetails.getVideoBlogLocationList().size() == 0) {
                    return;
                }
                double firstLatitude = vlogDetails.getVideoBlogLocationList().get(0).getLatitude();
                double firstLongitude = vlogDetails.getVideoBlogLocationList().get(0).getLongitude();
                double lastLatitude = vlogDetails.getVideoBlogLocationList().get(vlogDetails.getVideoBlogLocationList().size() - 1).getLatitude();

                double lastLongitude = vlogDetails.getVideoBlogLocationList().get(vlogDetails.getVideoBlogLocationList().size() - 1).getLongitude();

                MapUtils.addMarker(firstLatitude, firstLongitude, 1, markerOptions);
                MapUtils.addMarker(lastLatitude, lastLongitude, 2, markerOptions);
                aMap.addMarkers(markerOptions, true);
            }
            // Smoothing intensity 4 is applied to the raw points before drawing.
            PathSmoothTool pathSmoothTool = new PathSmoothTool();
            pathSmoothTool.setIntensity(4);
            List<VLogDetailsInfoBody.VideoBlogLocationListBean> locations = vlogDetails.getVideoBlogLocationList();
            // Rebuilt in the order of the location list, so the first point is the start marker's
            // position.
            if(pathPoints.size()>0){
                pathPoints.clear();
            }
            for (int i = 0; i < locations.size(); i++) {
                pathPoints.add(new LatLng(locations.get(i).getLatitude(), locations.get(i).getLongitude()));
            }

            polylinePoints = pathSmoothTool.smoothPath(pathPoints);

            // The camera is fitted to the smoothed path's bounds with 200 px of padding.
            if (pathPoints != null && pathPoints.size() > 0) {
                aMap.addPolyline(new PolylineOptions().addAll(polylinePoints).color(ContextCompat.getColor(VlogDetailsActivity.this, R.color.track_line_vlog)));
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.getLatLngBounds(polylinePoints), 200));
            }
            if(jumpComment != 0){
                // Posted so it runs after the current layout pass; it collapses the app bar and
                // sets a 40 margin on the refresh layout so the comments are in view.
                appbar.post(new Runnable() {
                    @Override
                    public void run() {
                        appbar.setExpanded(false);
                        UIBindUtils.setViewMargin(VlogDetailsActivity.this, refreshLayout, 40);
                    }
                });
            }

        }
    }

    /**
     * Flips the local like state before the request; BusinessUtils gets the current count and
     * flag, and on success the details are reloaded with refreshLike set. Logged-out users get
     * nothing here.
     */
    private void toggleLike() {
        if (LoginUtils.isLoggedIn(VlogDetailsActivity.this)) {
            if (vlogDetails.isLike()) {
                vlogDetails.setLike(false);
                BusinessUtils.cancelLikeCount(vlogDetails.getId() + "", Integer.valueOf(vlogDetails.getLikeCount()), Integer.valueOf(vlogDetails.getLikeFlag()), iv_like_b, stVlogFabulousCount, LikeSourceType.VIDEO_BLOG.getCode() + "", "1", new BusinessUtils.likeSuccessCallBack() {
                    @Override
                    public void onSuccess() {
                        refreshLike = true;
                        loadVlogDetails();
                    }
                });
            } else {
                vlogDetails.setLike(true);

                // The like animation plays only when liking, not when unliking.
                iv_like_b.startAnimation(AnimationUtils.loadAnimation(VlogDetailsActivity.this, R.anim.anim_like));
                BusinessUtils.likeCount(vlogDetails.getId() + "", Integer.valueOf(vlogDetails.getLikeCount()), Integer.valueOf(vlogDetails.getLikeFlag()), iv_like_b, stVlogFabulousCount, LikeSourceType.VIDEO_BLOG.getCode() + "", "1", new BusinessUtils.likeSuccessCallBack() {
                    @Override
                    public void onSuccess() {
                        refreshLike = true;
                        loadVlogDetails();
                    }
                });
            }
        }
    }

    /**
     * Created in initLikeUsers, which must run before any bindVlogDetails calls setNewData on it.
     */
    private LineUserAdapter likeUserAdapter;
    private List<VlogLithography.TopicListBean> topicList = new ArrayList<>();
    private List<likeMember> likeMembers = new ArrayList<>();

    /**
     * Horizontal row of liker avatars. Every item except the last gets a right offset of -20 px so
     * the avatars overlap: with 3 likers, positions 0 and 1 are pulled left and position 2 is not.
     */
    private void initLikeUsers() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPeople.setLayoutManager(linearLayoutManager);
        mRecyclerViewPeople.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) != likeMembers.size() - 1) { //最后一个不设置
                    outRect.right = -20;
                }
            }
        });
        likeUserAdapter = new LineUserAdapter(R.layout.item_detail_user, comments);
        mRecyclerViewPeople.setAdapter(likeUserAdapter);

    }

    /**
     * Token and user id come from SPUtils. On success the skeleton is hidden and nulled so it is
     * hidden only once, then the details are bound.
     */
    private void loadVlogDetails() {
        // The request goes out on the io scheduler and its result is delivered on the main thread,
        // where the views are touched.
        HttpClient.Builder.createRelease()
                .getVideoBlogDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberCurrentBody(vlogId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(VlogDetailsActivity.this, "", false) {
                    @Override
                    public void onSuccess(Object result, String msg) {
                        try {
                            // Shown only now, once vlogDetails holds data the share popup can use.
                            moreButton2.setVisibility(View.VISIBLE);
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // Any exception thrown while binding is printed and swallowed, leaving
                            // whatever views were already set.
                            vlogDetails = (VLogDetailsInfoBody) result;
                            bindVlogDetails();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showToast(int code, String msg) {
                        // Code 601 shows a dialog that cannot be cancelled and whose only button
                        // finishes the activity; every other code only shows a toast.
                        super.showToast(code, msg);
                        switch (code) {
                            default:
                                PushToast.getInstance().show("", msg);
                                break;
                            case 601:
                                AlertDialog.Builder builder = new AlertDialog.Builder(VlogDetailsActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("" + msg);
                                AlertDialog dialog = builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();

                                    }
                                }).setCancelable(false).create();
                                dialog.show();
                                break;
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onRefresh(CircleDynamicDetailsRefresh refrash) {
        refreshComments();
    }

    /**
     * Appends the next page; flag 2001 selects the append path in loadComments.
     */
    private void loadMoreComments() {
        // Advanced before the request; rolled back only if the request fails, not when the page
        // comes back empty.
        pageNo++;
        loadComments(pageNo, 2001, listType);
    }

    /**
     * Restarts at page 1 with flag 2000, which replaces the list. The refresh header is told to
     * finish after 500 ms right away, without waiting for the response.
     */
    private void refreshComments() {
        pageNo = 1;
        loadComments(pageNo, 2000, listType);
        refreshLayout.finishRefresh(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onRefreshCollectionEvent(CollectionEvent event) {
        if (vlogDetails != null) {
            vlogDetails.setCollection(vlogDetails.getCollectionFlag().equals("1"));
            if (event.isCollection()) {
                vlogDetails.setCollectionFlag("1");
            } else {
                vlogDetails.setCollectionFlag("0");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Drops the player callbacks before the activity leaves.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The player's display type is reset to the default before the base onCreate runs.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Tears down the map, releases every player and unregisters from EventBus, matching the
        // register call in initData.
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves window fullscreen if the player is in it; otherwise it finishes
        // directly and does not go through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先返回正常状态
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
        // The map and the video pause together with the activity.
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        // Every resume reloads comments from page 1, including the first one after creation, which
        // is where the first comment page comes from.
        super.onResume();
        refreshComments();
        if (null != mMapView) {
            mMapView.onResume();
        }
        videoPlayer.onVideoResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vlog_details;
    }

    /**
     * List position from the intent, echoed back in LikeRefreshEvent and DeleteVlogEvent.
     */
    int position;

    /**
     * mMapView.onCreate has to run before getMap; the skeleton covers the main layout until
     * loadVlogDetails hides it.
     */
    private void setUpViews(Bundle savedInstanceState) {

        mMapView.onCreate(savedInstanceState);
        skeletonScreen = SkeletonUtils.showSkeletonForView(clMainLayout, R.layout.activity_vlog_details_skeleton);
        if (null == aMap) {
            aMap = mMapView.getMap();
        }
        moreButton2.setOnClickListener(v -> {

            if (vlogDetails != null) {
                // Recomputes isCollection from the current flag so the popup opens with the latest
                // collection state.
                vlogDetails.setCollection(vlogDetails.getCollectionFlag().equals("1"));
            }

            // shareType is static, so it is set right before each popup is built.
            DetailsSharePopup.shareType = 2;
            sharePopup = new DetailsSharePopup(this, vlogDetails.getId() + "", vlogDetails.getMemberId() + "", vlogDetails.getTitle() + ""
                    , vlogDetails.getContent(), vlogDetails.getCoverPath(), vlogDetails.isCollection(), 2);

            sharePopup.setDeleteListener(new DetailsSharePopup.deleteCallback() {
                @Override
                public void onDelete(String objectId, int type) {
                    // Deleting posts the list position and object id so listeners can remove the
                    // item, then closes this screen.
                    DeleteVlogEvent event = new DeleteVlogEvent(position, objectId);
                    EventBus.getDefault().post(event);
                    finish();
                }
            });
            ShowPopUpUtils.showDetailsSharePopup(sharePopup);

        });

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshComments());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreComments());
        // Pull-to-refresh is allowed only while the app bar is fully expanded: an offset of 0
        // enables it and any negative collapse offset disables it.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(false);
            }
        });
        // Both bottom bars are set to GONE in every app bar state.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    llBottomMainI.setVisibility(View.GONE);
                    llBottomMainII.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    llBottomMainI.setVisibility(View.GONE);
                    llBottomMainII.setVisibility(View.GONE);
                } else {
                    llBottomMainI.setVisibility(View.GONE);
                    llBottomMainII.setVisibility(View.GONE);
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        // A one-column grid lays comments out as a vertical list; the adapter starts with no data
        // until refreshComments fills it.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        commentAdapter = new CircleDynamicDetailsAdapter(R.layout.information_details_item_layout, null, this, LikeSourceType.VIDEO_BLOG_COMMENT.getCode() + "");
        mRecyclerView.setAdapter(commentAdapter);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // The logo's bottom margin is taken from the screen height: on a 1920 px screen, 1920 /
        // 45.54 ≈ 42.16, which is cast to 42 and set as -42.
        double v = ScreenUtils.getScreenHeight() / 45.54;
        uiSettings.setLogoBottomMargin(-(int) v);

        //设置返回键
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // The title and back button are hidden, though the back button still gets a listener
        // below.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the player in window fullscreen; the back key leaves it through backFromWindowFull
        // in onKeyDown.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(VlogDetailsActivity.this, false, true);
            }
        });
        fragmentManager = getFragmentManager();
        // Built with vlogId, so initData must read the intent before calling setUpViews.
        commentDialog = new InformationPublishCommentDialog(this, vlogId, CommentSourceType.VIDEO_BLOG.getCode());
        // Opens the comment box straight away when the caller asked for it with 10005 and the user
        // is logged in.
        if(LoginUtils.isLoggedIn(VlogDetailsActivity.this)&&10005 == jumpComment){
            if(LoginUtils.isLoggedIn(VlogDetailsActivity.this)) {
                commentDialog.show(fragmentManager, "InformationPublishCommentDialog");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come before setUpViews, which uses the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        vlogId = getIntent().getStringExtra("id");
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("position", 0);
        jumpComment = bundle.getInt("jumpComment", 0);
        Log.e("dev>>> jumpComment",jumpComment+"");
        // Unchecked cast of a serialized list; it is null when the extra is absent, which
        // bindVlogDetails handles by hiding the topic label.
        topicList = (List<VlogLithography.TopicListBean>) bundle.getSerializable("topicList");
        userName = findViewById(R.id.st_userName);
        userAvatar = findViewById(R.id.civ_userHeader);
        moreButton2 = findViewById(R.id.iv_more);
        moreButton2.setVisibility(View.GONE);
        setUpViews(savedInstanceState);
        // Must run before loadVlogDetails so likeUserAdapter exists when the details are bound.
        initLikeUsers();

        loadVlogDetails();
    }

    /**
     * Requests 10 comments per page. Flag 2000 replaces the list and swaps to the empty view when
     * the page has no items; 2001 appends, or marks no more data when the page is empty. Responses
     * whose code is not 200 leave the list as it is; a failed load-more gives its page back and
     * finishes the footer.
     */
    private void loadComments(int page, int Flag, String type) {
        // The body asks for page `page` with 10 per page for this vlog, plus the user id and the
        // comment-like source code.
        HttpClient.Builder.createRelease()
                .listComments(SPUtils.getInstance().getString("token"),
                        JsonUtils.commentListBody(page + "", 10 + "", vlogId, CommentSourceType.VIDEO_BLOG.getCode() + "", SPUtils.getInstance().getString("user_id"),
                                LikeSourceType.VIDEO_BLOG_COMMENT.getCode() + "", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> commentListInfoBody_body) {
                        if (commentListInfoBody_body.getCode() == 200) {
                            // comments is replaced by this page's records on every 200 response,
                            // whichever flag was used.
                            comments = commentListInfoBody_body.getData().getRecords();
                            switch (Flag) {
                                case 2000:
                                    // An empty first page hides the list and the filter and shows
                                    // the nsvBottom empty view instead.
                                    if (comments.size() > 0) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        stFiltrate.setVisibility(View.VISIBLE);
                                        nsvBottom.setVisibility(View.GONE);
                                        commentAdapter.setNewData(comments);
                                    } else {
                                        mRecyclerView.setVisibility(View.GONE);
                                        stFiltrate.setVisibility(View.GONE);
                                        nsvBottom.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2001:
                                    // An empty or null page on load-more ends paging with
                                    // no-more-data, and the footer then stops asking.
                                    if (null != comments && comments.size() > 0) {
                                        commentAdapter.addData(comments);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (Flag == 2001) {
                            onLoadMoreFailed(page);
                        }
                        // Shows the larger of how many comments are loaded and the server total
                        // set in bindVlogDetails.
                        if (commentAdapter.getData().size() > 0) {
                            // With 3 comments loaded and a server total of 12 it shows 12; with 5
                            // loaded and a total of 0 it shows 5.
                            tv_allcomment.setText("全部评论 (" + Math.max(commentAdapter.getData().size(), vlogDetails.getCommentCount()) + ")");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed refresh needs no cleanup because refreshComments has already
                        // scheduled the header to finish.
                        if (Flag == 2001) {
                            onLoadMoreFailed(page);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With pageNo at 3, a failed request for page 3 sets it back to 2, so the next load-more asks
     * for page 3 again.
     */
    private void onLoadMoreFailed(int page) {
        // A resume or pull may have refreshed from page 1 meanwhile; then pageNo is left as it is.
        if (pageNo == page) {
            pageNo--;
        }
        // Ends the load-more footer and marks the attempt as failed, so the user can try again.
        refreshLayout.finishLoadMore(false);
    }

}
