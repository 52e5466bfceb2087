/*
 * Shows a searchable, pageable list of a member's followers. initData resolves memberId, initViews
 * chooses the adapter mode and wires the refresh, load-more and search listeners, then refresh
 * loads page 1. Every load goes through loadFans: the search text decides which request body is
 * sent, and type 2000 replaces the rows while 2001 appends. currentPage is shared by refresh,
 * load-more, typing and failure handling. The activity listens on EventBus from onCreate to
 * onDestroy, and any FansEvents triggers a reload of page 1.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MineAttentionAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FansEvents;
import com.solbedor.yunzhuang.model.response.MineFollowerListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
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

public class MineFansActivity extends BaseNormalTitleActivity {
  /**
   * Placeholder rows shown until the first successful unfiltered load hides them; it is then set
   * to null so it is hidden only once.
   */
  SkeletonScreen skeletonScreen;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.recyclerView)
  CustomRecyclerView recyclerView;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  private MineAttentionAdapter adapter;
  /**
   * Holds only the records of the latest response; the adapter keeps the accumulated rows.
   */
  private List<MineFollowerListInfoBody.RecordsBean> fans = new ArrayList<>();
  /**
   * 用户id
   */
  private String memberId = "";
  /**
   * Keeps every request for disposal at destroy; a new replacing request cancels the previous one.
   */
  private void track(Disposable d, int type) {
    if (type == 2000) {
      replaceDisposable(d);
    } else {
      addDisposable(d);
    }
  }

  /**
   * A failed load-more gives its page back and ends the footer, keeping the loaded rows; any other
   * failed load shows the error view.
   */
  private void onLoadFailed(int page, int type) {
    if (type == 2001) {
      // Example: load-more raised currentPage from 2 to 3 and page 3 fails, so it drops back to 2
      // and the next pull asks for 3 again. If a refresh has meanwhile reset it to 1, 3 does not
      // equal 1 and the page is left alone.
      if (currentPage == page) {
        currentPage--;
      }
      refreshLayout.finishLoadMore();
      return;
    }
    recyclerView.setErrorView(R.layout.view_onerror_layout, R.mipmap.shujudiushipic, "哎呀，数据丢失了！");
    recyclerView.showErrorView();
  }

  private void initViews() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // A list of the signed-in user's own fans uses MINE_FANS mode; anyone else's uses TA_FANS. The
    // adapter starts with no data and gets its rows from loadFans.
    if (SPUtils.getInstance().getString("user_id").equals(memberId)) {
      adapter = new MineAttentionAdapter(R.layout.mine_attention_item_layout, null, Filter.MINE_FANS);
    } else {
      adapter = new MineAttentionAdapter(R.layout.mine_attention_item_layout, null, Filter.TA_FANS);
    }
    skeletonScreen = SkeletonUtils.showSkeletonForQuickAdapter(recyclerView.recyclerView, adapter, R.layout.skeleton_item_distribution_application);
    refreshLayout.setOnRefreshListener(refreshlayout -> {
      refresh();
    });
    refreshLayout.setOnLoadMoreListener(refreshLayout -> {
      // Increments before sending, so the request names the next page; onLoadFailed undoes this on
      // failure.
      currentPage++;
      loadFans(currentPage, 2001, etSearch.getText().toString().trim());
    });
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
          ivDelete.setVisibility(View.VISIBLE);
        } else {
          ivDelete.setVisibility(View.GONE);
        }

        // Every change of the query resets to page 1.
        currentPage = 1;
        // Each keystroke sends a new page-1 request. Clearing the field, including through the
        // delete icon, reloads the unfiltered list.
        loadFans(currentPage, 2000, editable.toString().trim());
      }
    });
  }

  private void refresh() {
    currentPage = 1;
    loadFans(currentPage, 2000, etSearch.getText().toString().trim());
    // Ends the refresh animation 500 ms after sending the request, whatever the request's result.
    refreshLayout.finishRefresh(500);
  }

  /**
   * Delivered on the main thread because refresh touches views.
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  public void handleMessage(FansEvents events) {
    refresh();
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

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_mine_fans;
  }

  @OnClick(R.id.iv_delete)
  public void onViewClicked() {
    etSearch.setText("");
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);

    setTitleBold("粉丝", true);
    // A missing or empty memberId means the current user, so it falls back to the stored user id.
    memberId = getIntent().getExtras().getString("memberId", "");
    if (TextUtils.isEmpty(memberId)) {
      memberId = SPUtils.getInstance().getString("user_id");
    }
    // initViews must come first, since refresh reads etSearch and the response handlers use
    // adapter and skeletonScreen.
    initViews();
    refresh();
  }

  /**
   * type 2000 replaces the list, 2001 appends the next page.
   */
  private void loadFans(int page, int type, String params) {
    if (TextUtils.isEmpty(params)) {
      HttpClient.Builder.createJava().getFollowerList(SPUtils.getInstance().getString("token"), JsonUtils.collectInformationFollowBody("10", String.valueOf(page), memberId))
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<MineFollowerListInfoBody>>() {
        @Override
        public void onSubscribe(Disposable d) {
          track(d, type);
        }

        @Override
        public void onNext(BaseInfo<MineFollowerListInfoBody> mineFollowerListInfoBodyBaseInfo) {
          if (mineFollowerListInfoBodyBaseInfo.getCode() == 200) {
            if (skeletonScreen != null) {
              SkeletonUtils.hideSkeleton(skeletonScreen);
              skeletonScreen = null;
            }
            fans = mineFollowerListInfoBodyBaseInfo.getData().getRecords();
            switch (type) {
              case 2000:
                // An empty first page shows the empty view and does not call setNewData.
                if (fans.size() == 0) {
                  recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无粉丝数据！");
                  recyclerView.showEmptyView();
                } else {
                  adapter.setNewData(fans);
                }
                break;
              case 2001:
                // A non-empty page is appended. An empty one marks the footer as having no more
                // data, so further pulls stop.
                if (fans != null && fans.size() > 0) {
                  adapter.addData(fans);
                  refreshLayout.finishLoadMore();
                } else {
                  refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
          } else {
            // Any code other than 200 is a failed load.
            onLoadFailed(page, type);
          }
        }

        @Override
        public void onError(Throwable e) {
          // Network or parsing errors take the same path as a non-200 code.
          onLoadFailed(page, type);
        }

        @Override
        public void onComplete() {
        }
      });
    } else {
      HttpClient.Builder.createJava().getFollowerList(SPUtils.getInstance().getString("token"), JsonUtils.collectInformationKeywordBody("10", String.valueOf(page), memberId, params))
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<MineFollowerListInfoBody>>() {
        @Override
        public void onSubscribe(Disposable d) {
          track(d, type);
        }

        @Override
        public void onNext(BaseInfo<MineFollowerListInfoBody> mineFollowerListInfoBodyBaseInfo) {
          // Matches the unfiltered branch, except that the skeleton is left as it is and the empty
          // view uses search-specific image and text.
          if (mineFollowerListInfoBodyBaseInfo.getCode() == 200) {
            fans = mineFollowerListInfoBodyBaseInfo.getData().getRecords();
            switch (type) {
              case 2000:
                if (fans.size() == 0) {
                  recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.img_nosearch, "哎呀，暂无搜索关注数据！");
                  recyclerView.showEmptyView();
                } else {
                  adapter.setNewData(fans);
                }
                break;
              case 2001:
                if (fans != null && fans.size() > 0) {
                  adapter.addData(fans);
                  refreshLayout.finishLoadMore();
                } else {
                  refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
          } else {
            onLoadFailed(page, type);
          }
        }

        @Override
        public void onError(Throwable e) {
          onLoadFailed(page, type);
        }

        @Override
        public void onComplete() {
        }
      });
    }
  }
}
