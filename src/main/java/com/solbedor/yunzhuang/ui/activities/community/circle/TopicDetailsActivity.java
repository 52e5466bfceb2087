/*
 * Shows one topic: a header built from intent extras sits above a two-column staggered list of
 * feed posts filtered by that topic's id, loaded from the server page by page. initData reads the
 * extras, binds views, builds the list and header, then loads the first page. Pull-to-refresh sets
 * the page counter to 1 and replaces the list; load-more increments it and appends. The counter
 * currentPage is shared by loadMore, refresh, loadRecords and failLoadMore. The type code 2000 or
 * 2001 selects replace or append.
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CircleDiscoverTopicDetailsListAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CircleDynamicsListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseDynamicActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailsActivity extends BaseNormalTitleActivity
{
    /**
     * The layout returned here must contain the ids bound below, along with recyclerView and
     * refreshLayout.
     */
    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_topic_details;
    }

    @BindView(R.id.iv_editor)
    ImageView ivEditor;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds only the one topic id, sent as the filter list in every page request.
     */
    private List<String> topicIds = new ArrayList<>();
    private String topicId = "";
    private String topicCover = "";
    private String topicSummary = "";
    private String participantCount = "";
    private String viewCount = "";
    /**
     * Holds the last page received; each successful response overwrites it, so it is not a running
     * total.
     */
    private List<CircleDynamicsListInfoBody.RecordsBean> records = new ArrayList<>();
    /**
     * Created in setupList and used by loadRecords, so setupList must run before the first load.
     */
    private BaseQuickAdapter adapter;
    private String topicTitle = "";

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. The header reads the topic fields,
     * so those must already be filled from the intent.
     */
    private void setupList()
    {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between the two columns to close
        // gaps, so cards keep their column when scrolling back up.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CircleDiscoverTopicDetailsListAdapter(R.layout.circle_discover_topic_details_list_layout, null);
        // Stable ids plus disabled change animations keep cards from flashing when the list data
        // is replaced.
        adapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        addTopicHeader(adapter);
    }

    /**
     * Moves the page forward before the request, and failLoadMore undoes it. For example, if page
     * 3 fails the counter returns to 2, and the next load-more asks for page 3 again.
     */
    private void loadMore()
    {
        currentPage++;
        loadRecords(currentPage, 2001);
    }

    private void refresh()
    {
        currentPage = 1;
        loadRecords(currentPage, 2000);
        // finishRefresh(500) closes the refresh indicator after 500 ms whatever the request
        // returns, because loadRecords never finishes a refresh itself.
        refreshLayout.finishRefresh(500);
    }

    /**
     * The binding calls this no-argument form, so the tapped view is not available here.
     */
    @OnClick(R.id.iv_editor)
    public void onViewClicked()
    {
        ActivityUtils.startActivity(ReleaseDynamicActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Must come before setupList, which uses the bound refreshLayout and recyclerView.
        ButterKnife.bind(this);

        topicTitle = getIntent().getStringExtra("TopicTitle");
        topicId = getIntent().getStringExtra("TopicId");
        topicCover = getIntent().getStringExtra("TopicCover");
        topicSummary = getIntent().getStringExtra("TopicSummary");
        participantCount = getIntent().getStringExtra("TopicParticipantCount");
        viewCount = getIntent().getStringExtra("TopicViewCount");

        setTitleText(topicTitle);

        // The filter list is built once here, and every page request reuses it.
        topicIds.add(topicId);

        findViewById(R.id.iv_share).setOnClickListener(view -> ToastUtils.showLong("分享"));

        setupList();

        // Uses type 2000, so the result replaces the adapter contents; the page sent is whatever
        // currentPage holds at this point.
        loadRecords(currentPage, 2000);
    }

    // type 2000 replaces the list, 2001 appends the next page
    private void loadRecords(int pageIndex, int type)
    {
        // Asks for 10 records per page. A code other than 200 leaves the list as it was. A
        // load-more that errs or gets another code steps the page back and closes the load-more
        // indicator as failed.
        HttpClient.Builder
                .createRelease()
                .listDynamicsFeed(SPUtils.getInstance().getString("token"), JsonUtils.newListTopicBody("10", String.valueOf(pageIndex), topicIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CircleDynamicsListInfoBody>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(BaseInfo<CircleDynamicsListInfoBody> info)
                    {
                        // The request runs on an io thread and results arrive on the main thread,
                        // so the adapter and refreshLayout calls here happen on the UI thread.
                        if (info.getCode() == 200)
                        {
                            records = info.getData().getRecords();

                            switch (type)
                            {
                                case 2000:
                                    // For type 2000 the refresh indicator was already scheduled to
                                    // close by refresh, so only the data changes here.
                                    adapter.setNewData(records);
                                    break;
                                case 2001:
                                    // A null or empty page on load-more counts as the end: the
                                    // indicator switches to no-more-data instead of plain
                                    // finished.
                                    if (records != null && records.size() > 0)
                                    {
                                        adapter.addData(records);
                                        refreshLayout.finishLoadMore();
                                    } else
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    break;
                            }
                        } else if (type == 2001)
                        {
                            failLoadMore();
                        }
                    }

                    // Errors on a type 2000 load are ignored and leave the current list in place.
                    @Override
                    public void onError(Throwable e)
                    {
                        if (type == 2001)
                        {
                            failLoadMore();
                        }
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    // A failed load-more steps the page back and closes the load-more indicator as failed.
    private void failLoadMore()
    {
        currentPage--;
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Inflates the header against the RecyclerView's parent only for layout params, without
     * attaching it. The adapter then shows it above all records. The counts arrive as strings and
     * appear after fixed Chinese labels for reads and participants.
     */
    private void addTopicHeader(BaseQuickAdapter adapter)
    {
        View view = getLayoutInflater().inflate(R.layout.circle_discover_topic_details_list_header_view, (ViewGroup) recyclerView.getParent(), false);

        RoundedImageView riv_topicCover = view.findViewById(R.id.riv_topicCover);
        TextView st_title = (SuperTextView) view.findViewById(R.id.st_title);
        TextView st_viewCount = (SuperTextView) view.findViewById(R.id.st_topicViewCount);
        TextView st_participantCount = (SuperTextView) view.findViewById(R.id.st_topicParticipantCount);
        TextView st_topicSummary = (SuperTextView) view.findViewById(R.id.st_topicSummary);

        // The cover path from the extras is appended to the CDN base URL; the trailing 1 is passed
        // through to ImageUtils unchanged.
        ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + topicCover, riv_topicCover, 1);
        st_title.setText(topicTitle);
        st_viewCount.setText("阅读" + viewCount);
        st_participantCount.setText("参与" + participantCount);
        st_topicSummary.setText(topicSummary);

        adapter.addHeaderView(view);
    }
}
