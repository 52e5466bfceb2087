/*
 * Shows one mutual-aid question, with its author, pictures and follow state, above a paged list of
 * answers. The question id arrives in the intent extra "id". initData binds the views, builds the
 * popups and the answer list, and then starts two separate requests: one for the question details
 * and one for the first page of answers. loadQuestionDetails fills the header and replaces the
 * questionDetails object that the click handlers read. loadComments either replaces or appends
 * answers, and the refresh, load-more and sort actions share pageIndex and sortField with it. A
 * CircleMutualHelpDetailsEvent on the EventBus reloads both parts.
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleMutualHelpDetailsAdapter;
import com.solbedor.yunzhuang.adapter.CircleMutualHelpListAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.CircleMutualHelpDetailsEvent;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.model.response.QuestionDetailsInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.util.Utils;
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
 * The activity is registered on the default EventBus from onCreate until onDestroy, so onRefresh
 * can fire at any point between them.
 */
public class MutualAidProblemDetailsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.st_comment)
    SuperTextView stComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.st_collect)
    SuperTextView stCollect;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.topRecyclerview)
    RecyclerView topRecyclerview;
    @BindView(R.id.st_helpContent)
    SuperTextView stContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.cl_ceiling)
    ConstraintLayout clCeiling;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.st_filtrate)
    SuperTextView stFiltrate;
    @BindView(R.id.cl_details)
    ConstraintLayout cl_details;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.nsv_bottom)
    NestedScrollView nsvBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rl_writeReview)
    RelativeLayout rlWriteReview;
    @BindView(R.id.st_mineAnswer)
    SuperTextView stMineAnswer;
    @BindView(R.id.st_writeReview)
    SuperTextView stWriteReview;
    @BindView(R.id.st_praise)
    SuperTextView stPraise;
    @BindView(R.id.st_problemFocused)
    SuperTextView stProblemFocused;
    @BindView(R.id.civ_userHeader)
    CircleImageView civUserHeader;
    @BindView(R.id.iv_userSex)
    ImageView ivUserSex;
    @BindView(R.id.st_userName)
    SuperTextView stUserName;
    @BindView(R.id.st_richDate)
    SuperTextView stRichDate;
    @BindView(R.id.st_userAge)
    SuperTextView stUserAge;


    private SharePopup sharePopup;
    /**
     * Sort chooser for the answer list. Each of its two options sets sortField and reloads the
     * answers from page one.
     */
    private InformationDetailsCommentPopup commentPopup;
    /**
     * Skeleton over the details block, created in initViews. The first successful details response
     * hides it and sets this field to null, so later reloads skip the hide.
     */
    SkeletonScreen skeletonScreen;
    /**
     * Read from the intent in initData and sent with the details, answer-list, report and
     * my-answer actions.
     */
    private String questionId = "";
    /**
     * Author id copied from the details response and sent by the report action. It stays 0 until
     * that response arrives.
     */
    private int memberId;
    /**
     * Null until the first details response. Later responses replace it, and the avatar and follow
     * clicks read whichever object is current.
     */
    private QuestionDetailsInfoBody questionDetails;
    private CircleMutualHelpDetailsAdapter pictureAdapter;
    private CircleMutualHelpListAdapter commentAdapter;
    /**
     * Column count of the picture grid. It is chosen again from the picture count on each details
     * response.
     */
    private int spanCount = 3;

    /**
     * Replaced by the records of each first-page answer response. The sort popup opens only while
     * it is non-empty.
     */
    private List<CommentListInfoBody.RecordsBean> comments = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_circle_mutual_help_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. Without it, posted CircleMutualHelpDetailsEvent
        // instances would not reach onRefresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because refreshComments touches refreshLayout directly. With
     * priority 1, EventBus calls this before lower-priority subscribers to the same event in the
     * same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefresh(CircleMutualHelpDetailsEvent event) {
        loadQuestionDetails();
        refreshComments();
    }
    @OnClick({R.id.civ_userHeader, R.id.st_problemFocused, R.id.st_mineAnswer, R.id.st_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_userHeader:
                // The numeric author id is turned into a String for the homepage jump.
                JumpUtil.openAboutHomepage(this, questionDetails.getMemberId()+"");
                break;
            case R.id.st_filtrate:
                // The sort popup opens only when the most recent page-one load returned at least
                // one answer.
                if (comments != null && comments.size() > 0) {
                    commentPopup.showPopupWindow(stFiltrate);
                }
                break;
            case R.id.st_problemFocused:
                // The ids are compared as Strings. On the user's own question a toast saying they
                // cannot follow it appears, and the handler returns before the login check.
                if (String.valueOf(questionDetails.getMemberId()).equals(SPUtils.getInstance().getString("user_id"))){
                    ToastUtils.showLong("不能关注自己的问题");
                    return;
                }
                if (LoginUtils.isLoginEnabled()){
                    // The local flag is flipped before the helper runs, so the next tap takes the
                    // other branch. Both helpers receive the question, the button and the same "1"
                    // argument.
                    if (questionDetails.isFocused()) {
                        questionDetails.setFocused(false);
                        BusinessUtils.focusProblem(questionDetails, stProblemFocused, "1");
                    } else {
                        questionDetails.setFocused(true);
                        BusinessUtils.followProblem(questionDetails, stProblemFocused, "1");
                    }
                }

                break;
            case R.id.st_mineAnswer:
                // The question id is passed under "questionId" so the next screen can load the
                // user's own answer.
                Intent intent = new Intent(this, MineComeAnswerActivity.class);
                intent.putExtra("questionId",questionId);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    private void loadQuestionDetails() {
        // The request carries the stored token and a body built from questionId and the stored
        // user id. It runs on the io scheduler, and results are delivered on the main thread
        // because onSuccess updates views.
        HttpClient.Builder.createRelease()
                .getQuestionDetail(SPUtils.getInstance().getString("token"), JsonUtils.newsDetailsByIdBody(questionId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(MutualAidProblemDetailsActivity.this,"",false) {
                    @Override
                    public void onSuccess(Object t, String msg) {
                        // Only the first success finds a skeleton. Setting the field to null stops
                        // later event-driven reloads from hiding it twice.
                        if (skeletonScreen != null) {
                            SkeletonUtils.hideSkeleton(skeletonScreen);
                            skeletonScreen = null;
                        }
                        questionDetails = (QuestionDetailsInfoBody) t;
                        // The server returns a relative image path, which is prefixed with the CDN
                        // base URL before loading.
                        String user_Height = UrlContants.cdnUrlSecure + questionDetails.getMemberHeadImg();
                        ImageUtils.loadImageByType(MutualAidProblemDetailsActivity.this, user_Height, civUserHeader, 2);
                        // Gender 0 picks one icon. Gender 1 and any other value share the second
                        // icon.
                        switch (questionDetails.getMemberGender()) {
                            case 0:
                                ivUserSex.setImageResource(R.mipmap.community_icon_nan_default);
                                break;
                            case 1:
                                ivUserSex.setImageResource(R.mipmap.community_icon_nv_default);
                                break;
                            default:
                                ivUserSex.setImageResource(R.mipmap.community_icon_nv_default);
                                break;
                        }
                        stUserName.setText(questionDetails.getMemberNickName());
                        stRichDate.setText(questionDetails.getPublishTime());
                        stContent.setText(questionDetails.getContent());
                        memberId = questionDetails.getMemberId();
                        // An age of -1 hides the label. INVISIBLE rather than GONE keeps its space
                        // in the layout. Age 25, for example, shows as "25岁".
                        if (questionDetails.getMemberAge() != -1) {
                            stUserAge.setVisibility(View.VISIBLE);
                            stUserAge.setText(questionDetails.getMemberAge() + "岁");
                        } else {
                            stUserAge.setVisibility(View.INVISIBLE);
                        }
                        // Counts of zero or below all show as "0回答". A count of 3 shows as "3回答".
                        if (questionDetails.getAnswerCount()<=0){
                            stMineAnswer.setText("0回答");
                        } else {
                            stMineAnswer.setText(questionDetails.getAnswerCount() + "回答");
                        }

                        // A followFlag of "1" means the user already follows the question. Setting
                        // isFocused here keeps the follow click in step with the server state. The
                        // label, stroke color and text color change together.
                        if (questionDetails.getFollowFlag().equals("1")) {
                            questionDetails.setFocused(true);
                            stProblemFocused.setText("取消关注");
                            stProblemFocused.setStrokeColor(Color.parseColor("#CCCCCC"));
                            stProblemFocused.setTextColor(Color.parseColor("#CCCCCC"));
                        } else {
                            questionDetails.setFocused(false);
                            stProblemFocused.setText("关注问题");
                            stProblemFocused.setStrokeColor(Color.parseColor("#1CB3CA"));
                            stProblemFocused.setTextColor(Color.parseColor("#1CB3CA"));
                        }

                        // Columns follow the picture count: 1 picture gives 1 column, 2 give 2,
                        // and 0 or 3 and more give 3. For example, 4 pictures lay out as 3 columns
                        // over two rows.
                        List<String> pictureList = questionDetails.getPictureList();
                        if (pictureList.size() == 1) {
                            spanCount = 1;
                        } else if (pictureList.size() == 2) {
                            spanCount = 2;
                        } else {
                            spanCount = 3;
                        }
                        // A new layout manager and adapter are installed on every response, so a
                        // changed spanCount takes effect on reload.
                        topRecyclerview.setLayoutManager(new GridLayoutManager(MutualAidProblemDetailsActivity.this, spanCount));
                        pictureAdapter = new CircleMutualHelpDetailsAdapter(R.layout.circle_mutual_help_details_item_layout, null);
                        topRecyclerview.setAdapter(pictureAdapter);
                        pictureAdapter.setNewData(questionDetails.getPictureList());
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to happen first, because initViews and both loaders use the bound views.
        ButterKnife.bind(this);
        questionId = getIntent().getStringExtra("id");
        setTitleBold("问题详情", true);
        initViews();
        loadQuestionDetails();
        // The share listener is attached after initViews, because sharePopup is created there.
        findViewById(R.id.iv_share).setOnClickListener((view) -> sharePopup.showPopupWindow());
        refreshComments();
    }

    private void initViews() {
        // Placeholder over the details block until loadQuestionDetails succeeds.
        skeletonScreen = SkeletonUtils.showSkeletonForView(cl_details, R.layout.skeleton_activity_circle_mutual_help_details);


        sharePopup = new SharePopup(this);
        sharePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The popup's show animator is built from its display view and its measured height.
        sharePopup.setShowAnimator(Utils.createShowAnimator(sharePopup.getDisplayAnimateView(),
                sharePopup.getHeight(),
                1, 1000));
        // Report uses type "5" with the question id, the current user id and memberId.
        sharePopup.findViewById(R.id.cl_report).setOnClickListener(view -> CommonUtils.report(this,questionId,SPUtils.getInstance().getString("user_id"),memberId+"","5"));

        sharePopup.findViewById(R.id.st_cancel).setOnClickListener(v -> sharePopup.dismiss());
        commentPopup = new InformationDetailsCommentPopup(this);
        commentPopup.setPopupGravity(Gravity.BOTTOM);
        commentPopup.setClipChildren(false);
        // Both options are looked up as SuperTextView and used only as TextView for click
        // handling.
        TextView st_hot = ((SuperTextView) commentPopup.findViewById(R.id.st_hot));
        TextView st_time = ((SuperTextView) commentPopup.findViewById(R.id.st_time));
        // The hot option sorts by like_count and the time option by publish_time. Either one
        // restarts from page one and closes the popup.
        st_hot.setOnClickListener(v -> {
            sortField = "like_count";
            refreshComments();
            commentPopup.dismiss();
        });
        st_time.setOnClickListener(v -> {
            sortField = "publish_time";
            refreshComments();
            commentPopup.dismiss();
        });
        // Pull-to-refresh is allowed only while the app bar is fully expanded, which is an offset
        // of 0. Any collapse gives a negative offset and turns refresh off, so the downward drag
        // scrolls the app bar instead.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(false);
            }
        });
        // Pull-down reloads page one and pull-up loads the next page. Both use the current
        // sortField.
        refreshLayout.setOnRefreshListener(layout -> refreshComments());
        refreshLayout.setOnLoadMoreListener(layout -> loadMoreComments());
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with the comments list. Toggling a row's expansion redraws only that
        // row.
        commentAdapter = new CircleMutualHelpListAdapter(R.layout.information_details_item_layout, comments, this, new CircleMutualHelpListAdapter.OnClickListener() {
                @Override
                public void onExpandToggled(int position) {
                    commentAdapter.notifyItemChanged(position);
                }
            });
        mRecyclerView.setAdapter(commentAdapter);


    }

    private void loadMoreComments() {
        // The page is incremented before the request, and onError in loadComments steps it back if
        // the load-more fails.
        pageIndex++;
        loadComments(pageIndex, 2001, sortField);
    }

    private void refreshComments() {
        // A refresh always restarts at page 1. finishRefresh(500) ends the indicator after a 500
        // ms delay, whatever the request's outcome.
        pageIndex = 1;
        loadComments(pageIndex, 2000, sortField);
        refreshLayout.finishRefresh(500);
    }

    // requestType: 2000 refreshes the list, 2001 appends the next page
    private void loadComments(int page, int requestType, String sortField) {
        // Each page asks for 10 answers, with the given page number and sortField, plus the fixed
        // false argument of answerListBody.
        HttpClient.Builder.createRelease()
                .listAnswers(SPUtils.getInstance().getString("token"), JsonUtils.answerListBody(questionId, SPUtils.getInstance().getString("user_id"), String.valueOf(page), "10", sortField, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentListInfoBody>>(

                ) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable along with the activity's
                        // other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<CommentListInfoBody> t) {
                        // Only code 200 changes the list. Other codes leave the list and the
                        // indicators as they are.
                        if (t.getCode() == 200) {
                            List<CommentListInfoBody.RecordsBean> records = t.getData().getRecords();
                            switch (requestType) {
                                case 2000:
                                    // A refresh swaps the comments field for the new records. The
                                    // field then gates the sort popup, and the list goes to the
                                    // adapter through setNewData.
                                    comments = records;
                                    if (comments.size() > 0) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        stFiltrate.setVisibility(View.VISIBLE);
                                        v_line.setVisibility(View.GONE);
                                        nsvBottom.setVisibility(View.GONE);

                                        commentAdapter.setNewData(comments);

                                    } else {
                                        // With no answers, the list is hidden and nsvBottom is
                                        // shown in its place. The sort control stays visible.
                                        mRecyclerView.setVisibility(View.GONE);
                                        stFiltrate.setVisibility(View.VISIBLE);
                                        v_line.setVisibility(View.GONE);
                                        nsvBottom.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2001:
                                    // A non-empty page is appended, and loading ends normally. A
                                    // null or empty page marks the list as having no more data,
                                    // and pageIndex stays at the page that came back empty.
                                    if (records != null && records.size() > 0) {
                                        commentAdapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more rolls back pageIndex, so a retry asks for the
                        // same page. For example, a failure on page 3 returns pageIndex to 2, and
                        // the next pull-up requests page 3 again. A failed refresh leaves the list
                        // as it was.
                        if (requestType == 2001) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    // Nothing is needed on completion, because onNext already handles every
                    // result.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
