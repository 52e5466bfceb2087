/*
 * Shows one comment and a paged list of its replies. initData reads the comment's fields from the
 * launching Intent and maps its source type to a like type and an adapter code. It then calls
 * setupViews, which builds the sort popup, reply dialog, refresh handlers and adapter, and through
 * bindViews fills the header. Two requests follow: loadCommentInfo sets the header's like state
 * from a single-record result, and loadComments fills or extends the list at pageNum, ordered by
 * sortField. Pull-to-refresh, the sort popup and an EventBus refresh event all restart from page
 * 1.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.InformationReplyListAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.InformationReplyListRefresh;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.util.ViewUtils;
import com.solbedor.yunzhuang.widgets.dialog.InformationCommentReplyDialog;
import com.solbedor.yunzhuang.widgets.pop.InformationDetailsCommentPopup;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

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

public class InformationReplyListActivity extends BaseNormalTitleActivity {

    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_comment)
    SuperTextView tv_comment;

    /**
     * Running sum of every scroll dy the list reports; a value of 0 or less means the list is back
     * at its top, which decides whether the bottom bar is shown.
     */
    private int scrollY = 0;
    /**
     * Shared by the bottom bar's hide and show animations.
     */
    private Interpolator interpolator = new FastOutSlowInInterpolator();

    // 用户信息
    private String memberHeadImg = "";
    private String memberNickName = "";
    private String memberId = "";
    private String   publishTime = "";
    String content = "";

    private String parentId = "";
    /**
     * Holds the latest page from either request. Each successful response replaces it rather than
     * appending to it, so it reflects only the most recent page.
     */
    List<CommentListInfoBody.RecordsBean> records = new ArrayList<>();
    private String commentSourceId = "";
    private String commentSourceType = "";
    /**
     * Like state of the parent comment as set by loadCommentInfo, where "1" marks it liked. Both
     * values are passed unchanged to the like helpers when the praise icon is tapped.
     */
    private String likeFlag = "0";
    private String likeCount = "0";
    private String likeType = "";
    /**
     * Starts from the IsLike extra and flips on each praise tap before the like helper runs; a
     * single-record result in loadCommentInfo overwrites it.
     */
    private boolean liked = false;
    private String sourceTypeCode = "";


    /**
     * Assigned in bindViews, so these stay null until setupViews has run; the callbacks of both
     * requests rely on that order.
     */
    private SuperTextView praiseText;
    private ImageView praiseIcon;
    SuperTextView filtrateText;

    private InformationCommentReplyDialog replyDialog;
    private FragmentManager fragmentManager;

    /**
     * Whether the header text is shown in full; each tap on the text toggles it.
     */
    boolean expanded = false;

    private BaseQuickAdapter adapter;

    private InformationDetailsCommentPopup commentPopup;

    /**
     * Requests the parent comment's own record using parentId, pageNum, a page size of 10 and
     * "like_count" ordering. Only a result holding exactly one record is used: its like count goes
     * into praiseText, its reply count into the title, and its like flag picks the filled or plain
     * praise icon and sets liked. Any other record count, a non-200 code or an error leaves the
     * header unchanged.
     */
    private void loadCommentInfo() {

        HttpClient
                .Builder
                .createJava()
                .listComments(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.commentListIdOrderBody(
                                parentId,
                                String.valueOf(pageNum),
                                "10",
                                commentSourceId,
                                commentSourceType,
                                SPUtils.getInstance().getString("user_id"),
                                likeType,
                                "0",
                                "like_count",
                                false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> commentListInfoBodyBaseInfo) {
                        if (commentListInfoBodyBaseInfo.getCode() == 200) {
                            records = commentListInfoBodyBaseInfo.getData().getRecords();
                            if (records.size() == 1) {
                                String likeFlag = records.get(0).getLikeFlag();
                                String likeCount = records.get(0).getLikeCount();
                                int replyCount = records.get(0).getReplyCount();

                                InformationReplyListActivity.this.likeFlag = likeFlag;
                                InformationReplyListActivity.this.likeCount = likeCount;
                                praiseText.setText(InformationReplyListActivity.this.likeCount);

                                // For example, a reply count of 5 gives the title "5条回复".
                                setTitleBold(replyCount + "条回复", true);



                                if (InformationReplyListActivity.this.likeFlag.equals("1")) {
                                    praiseIcon.setImageResource(R.mipmap.vlog_icon_zan_sel);
                                    liked = true;
                                } else {
                                    praiseIcon.setImageResource(R.mipmap.vlog_icon_zan_default);
                                    liked = false;
                                }
                            }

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
     * Builds everything that must exist before the first response arrives, so initData calls it
     * only after reading the Intent. The adapter and reply dialog take memberNickName, likeType,
     * commentSourceId and parentId when they are constructed, so later changes to those fields do
     * not reach them.
     */
    private void setupViews() {

        commentPopup = new InformationDetailsCommentPopup(this);
        commentPopup.setPopupGravity(Gravity.BOTTOM);
        commentPopup.setClipChildren(false);
        TextView st_hot = (SuperTextView) commentPopup.findViewById(R.id.st_hot);
        TextView st_time = (SuperTextView) commentPopup.findViewById(R.id.st_time);
        // Each sort option sets sortField and reloads page 1, so later load-more requests keep
        // paging in the chosen order.
        st_hot.setOnClickListener(v -> {
            sortField = "like_count";
            reloadFirstPage();
            commentPopup.dismiss();
        });
        st_time.setOnClickListener(v -> {
            sortField = "publish_time";
            reloadFirstPage();
            commentPopup.dismiss();
        });

        fragmentManager = getFragmentManager();
        // When login is enabled, the dialog opens as soon as the screen is set up; the bottom bar
        // reopens it later.
        replyDialog = new InformationCommentReplyDialog(this,  commentSourceId,  parentId,  memberNickName,  parentId,  memberId,  commentSourceType);
        if (LoginUtils.isLoginEnabled()) {
            replyDialog.show(fragmentManager, "InformationCommentReplyDialog");
        }

        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage());
        // pageNum is advanced before the request, and loadComments moves it back if the page
        // fails, so a retry asks for the same page. For example, from page 1 a load-more requests
        // page 2, and a failure returns pageNum to 1.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;

            loadComments(pageNum, 2001, sortField);
        });

        // A span count of 1 lays the replies out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);

        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new InformationReplyListAdapter(
                R.layout.information_details_item_layout,
                records,
                this,
                memberNickName,
                likeType,
                sourceTypeCode,
                new InformationReplyListAdapter.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Redraws only the tapped row.
                        adapter.notifyItemChanged(position);
                    }
                });

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling toward later items, so the sum returns to 0 only
                // after scrolling back by the same distance.
                scrollY += dy;

                // hide the bottom bar once scrolled down, show it again back at the top
                if (scrollY > 0 && llBottom.getVisibility() == View.VISIBLE) {
                    Utils.animateOut(llBottom, interpolator);
                }
                // Requiring GONE means the bar animates back in only after it has been hidden, so
                // repeated scroll events at the top do not restart the animation.
                if (scrollY <= 0 && llBottom.getVisibility() == View.GONE) {
                    Utils.animateIn(llBottom, interpolator);
                }
            }
        });

        // Must come after the adapter is created. bindViews also assigns praiseText, praiseIcon
        // and filtrateText, which the request callbacks use.
        bindViews(adapter);
    }
    /**
     * Shared by pull-to-refresh and both sort options. loadType 2000 makes the result replace the
     * list instead of being appended. The refresh indicator closes after 500 ms, whenever the
     * request itself completes.
     */
    private void reloadFirstPage() {
        pageNum = 1;
        loadComments(pageNum, 2000, sortField);
        refreshLayout.finishRefresh(500);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_information_reply_list;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so InformationReplyListRefresh events reach
        // onRefresh only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(InformationReplyListRefresh event) {
        // autoRefresh runs the refresh listener set in setupViews, so the event reloads page 1
        // with the on-screen refresh animation.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.ll_bottom)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                // When LoginUtils.isLoginEnabled() returns false, the tap does nothing.
                if (LoginUtils.isLoginEnabled()) {
                    replyDialog.show(fragmentManager, "InformationCommentReplyDialog");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before setupViews, which uses the bound refresh layout, list and
        // bottom bar.
        ButterKnife.bind(this);
        setTitleBold("", true);

        memberId = getIntent().getStringExtra("MemberId");
        commentSourceId = getIntent().getStringExtra("CommentSourceId");
        commentSourceType = getIntent().getStringExtra("CommentSourceType");
        memberHeadImg = getIntent().getStringExtra("MemberHeadImg");
        memberNickName = getIntent().getStringExtra("MemberNickName");
        publishTime = getIntent().getStringExtra("PublishTime");
        content = getIntent().getStringExtra("Content");
        parentId = getIntent().getStringExtra("ParentId");
        // Every extra is read before setupViews because the dialog, the adapter and the header
        // copy these values when they are built.
        liked = getIntent().getBooleanExtra("IsLike", false);


        // map the comment source type to the like source type and the adapter's source code
        switch (commentSourceType) {
            // Switching on a String requires the CommentSourceType extra to be present, because a
            // null value throws NullPointerException. An unmatched type leaves likeType and
            // sourceTypeCode empty. For example, type "2" gives likeType "4" and sourceTypeCode
            // "3".
            case "1":
                likeType = "2";
                sourceTypeCode = "1";
                break;
            case "2":
                likeType = "4";
                sourceTypeCode = "3";
                break;
            case "6":
                likeType = String.valueOf(LikeSourceType.VIDEO_BLOG_COMMENT.getCode());
                sourceTypeCode = "7";
                break;
            case "7":
                likeType = "12";
                sourceTypeCode = "7";
                break;
            default:
                break;
        }

        // setupViews runs before both requests so the views their callbacks touch are already
        // assigned.
        setupViews();
        loadCommentInfo();
        loadComments(pageNum, 2000, sortField);
    }
    /**
     * Fetches one page of 10 replies to parentId at page current, ordered by sortField. loadType
     * 2000 replaces the list and shows the empty page when nothing comes back; 2001 appends, and
     * marks no more data on an empty page. On a non-200 code or an error during load-more, pageNum
     * is stepped back and load-more is closed as failed; a failed first-page load changes nothing.
     */
    private void loadComments(int current, int loadType, String sortField) {

        HttpClient
                .Builder
                .createJava()
                .listComments(
                        SPUtils.getInstance().getString("token"),
                            JsonUtils.commentListOrderBody(
                                    String.valueOf(current),
                                    "10",
                                    commentSourceId,
                                    commentSourceType,
                                    SPUtils.getInstance().getString("user_id"),
                                    likeType,
                                    parentId,
                                    sortField,
                                    false
                        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> commentListInfoBodyBaseInfo) {
                        if (commentListInfoBodyBaseInfo.getCode() == 200) {
                            records = commentListInfoBodyBaseInfo.getData().getRecords();

                            switch (loadType) {
                                case 2000:
                                    // An empty first page hides the sort button and swaps in the
                                    // empty-page layout.
                                    if (records == null || records.size() <= 0 || "[]".equals(records)) {
                                        filtrateText.setVisibility(View.GONE);
                                        adapter.setNewData(records);

                                        mRecyclerView.setEmptyView(R.layout.default_page_nothing, 0, null);
                                        mRecyclerView.showEmptyView();
                                    } else {
                                        filtrateText.setVisibility(View.VISIBLE);
                                        adapter.setNewData(records);
                                    }
                                    break;
                                case 2001:
                                    // Any non-empty page, even a short one, leaves load-more
                                    // available, so paging stops only after a request returns
                                    // nothing.
                                    if (records != null && records.size() > 0) {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        } else if (loadType == 2001) {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }

                        // The title and the button show the reply total the page reports, not how
                        // many replies are loaded so far; a code other than 200 leaves them as they
                        // are.
                        if (commentListInfoBodyBaseInfo.getCode() == 200) {
                            // For example, a total of 12 shows "12条回复" as the title and "全部回复(12)"
                            // on the button.
                            int total = commentListInfoBodyBaseInfo.getData().getTotal();
                            setTitleBold(total + "条回复", true);

                            // The button text changes only when there are replies, so an empty
                            // result keeps the earlier text.
                            if (total > 0) {
                                tv_comment.setText("全部回复(" + total + ")");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more rolls back pageNum here. A failed first-page request
                        // leaves the list as it was, and the refresh indicator closes on the delay
                        // reloadFirstPage already set.
                        if (loadType == 2001) {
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
     * Fills the header for the parent comment from the Intent values and wires its taps. The
     * avatar opens the author's homepage, the sort button opens commentPopup, the text toggles
     * expansion, and the praise icon likes or unlikes parentId.
     */
    private void bindViews(BaseQuickAdapter adapter) {
        CircleImageView headImg = findViewById(R.id.ci_userImg);
        SuperTextView userName = findViewById(R.id.st_userName);
        SuperTextView date = findViewById(R.id.st_date);
        praiseText = findViewById(R.id.st_praise);
        filtrateText = findViewById(R.id.st_filtrate);
        SuperTextView reviewContents = findViewById(R.id.st_reviewContents);
        praiseIcon = findViewById(R.id.iv_praise);

        headImg.setOnClickListener(view -> {
            JumpUtil.openAboutHomepage(this, memberId + "");
        });
        filtrateText.setOnClickListener(v -> {

            commentPopup.showPopupWindow(filtrateText);
        });

        // The avatar URL is the CDN base joined directly to the MemberHeadImg extra.
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + memberHeadImg, headImg, 2);
        userName.setText(memberNickName);
        date.setText(publishTime);

        // Starts collapsed to 3 lines with the "  展开" marker, because expanded is still false
        // here.
        ViewUtils.setExpandableText(this, reviewContents, 3, content, "  展开", R.color.vlog_expand_text, expanded);
        reviewContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    expanded = false;
                } else {
                    expanded = true;
                }
                // Posting the re-render makes it run on a later pass of the UI thread, after the
                // click has been handled.
                reviewContents.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.setExpandableText(InformationReplyListActivity.this, reviewContents, 3, content, "  展开", R.color.vlog_expand_text, expanded);
                    }
                });
            }
        });
        // liked flips before the helper call, so a second tap takes the other branch. The helpers
        // receive likeFlag and likeCount as last set by loadCommentInfo; earlier taps do not
        // change those fields.
        praiseIcon.setOnClickListener(view -> {
            if (liked) {
                liked = false;
                BusinessUtils.cancelLikeInformation(parentId, likeFlag, likeCount, praiseIcon, praiseText, likeType);
            } else {
                liked = true;
                // The like animation plays only when liking, not when cancelling.
                praiseIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_like));
                BusinessUtils.likeInformation(parentId, likeFlag, likeCount, praiseIcon, praiseText, likeType);
            }
        });
    }
}
