/*
 * Shows a 550 dp bottom sheet that lists a vlog's comments page by page, with pull-to-refresh,
 * load-more and a box to post a new comment. onCreateView wires the views and asks for page 1.
 * refreshComments and loadMoreComments both call requestComments, which replaces or appends
 * adapter data according to a mode code, and a successful send triggers a refresh. pageIndex is
 * the state they share: refresh resets it to 1, load-more advances it and onLoadMoreFailed steps
 * it back. List requests add their subscriptions to disposables, which onDestroyView clears.
 */
package com.solbedor.yunzhuang.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.VlogCommentAdapter;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CommentCommitInfoBody;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@SuppressLint("ValidFragment")
public class VlogBottomSheetDialog extends DialogFragment {

    private View rootView;
    private RefreshLayout refreshLayout;
    private SuperTextView sendView;
    private RecyclerView recyclerView;
    private VlogCommentAdapter commentAdapter;
    private ImageView closeView;
    private Activity activity;
    private SuperTextView defaultView;
    private EditText reviewInput;
    /**
     * Highest page requested so far, counted from 1. requestComments has a parameter of the same
     * name, so inside that method the name means the requested page, not this field.
     */
    private int pageIndex = 1;
    /**
     * Holds the records of the latest 200 response and is overwritten by each one.
     */
    private List<CommentListInfoBody.RecordsBean> comments;
    /**
     * Cleared in onDestroyView, which disposes pending list requests so their callbacks do not
     * reach views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Identifies the vlog; it is sent in both the list and the commit request bodies, each time
     * with type "6".
     */
    private String vlogId;

    public VlogBottomSheetDialog(String vlogId) {
        this.vlogId = vlogId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.popup_vlog_publish_comment, container);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        closeView = rootView.findViewById(R.id.iv_close);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        defaultView = rootView.findViewById(R.id.st_default);
        reviewInput = rootView.findViewById(R.id.et_writeReview);
        sendView = rootView.findViewById(R.id.st_send);
        // Gives the pull-to-refresh header white text on a dark background.
        ClassicsHeader header = new ClassicsHeader(activity);
        header.setAccentColor(ContextCompat.getColor(activity, R.color.white));
        header.setBackgroundColor(ContextCompat.getColor(activity, R.color.font_black));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshComments();   //刷新
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadMoreComments();
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data, and the first response fills it through setNewData. It
        // also receives a reference to this dialog.
        commentAdapter = new VlogCommentAdapter(R.layout.vlog_comment_item_layout, null, activity, this);
        recyclerView.setAdapter(commentAdapter);
        // Mode 2000, so page 1 replaces the list.
        requestComments(pageIndex, 2000);
        reviewInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 550 dp converted to pixels for this screen, about 1650 px at a density
        // of 3.
        lp.height = UIUtil.dip2px(activity, 550.0);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    private void refreshComments() {
        // Goes back to page 1 in replace mode. The header closes after 500 ms whether or not the
        // response has arrived.
        pageIndex = 1;
        requestComments(pageIndex, 2000);
        refreshLayout.finishRefresh(500);
    }

    private void loadMoreComments() {
        // The index advances before the request, so pages 2, 3 and onward are asked for in turn;
        // mode 2001 appends.
        pageIndex++;
        requestComments(pageIndex, 2001);

    }

    /**
     * Receives the page whose request failed. Example: after two load-mores pageIndex is 3 and the
     * page-3 request fails, so pageIndex returns to 2 and the next load-more asks for page 3
     * again. finishLoadMore(false) ends the footer animation as a failure.
     */
    private void onLoadMoreFailed(int page) {
        // A sent comment may have refreshed from page 1 meanwhile; then pageIndex is left as it is.
        if (pageIndex == page) {
            pageIndex--;
        }
        refreshLayout.finishLoadMore(false);
    }

    private void sendComment() {
        // The empty check uses the trimmed text, but the sent text is untrimmed with newlines
        // turned into spaces, e.g. "a\nb " is sent as "a b ". The box is cleared only once the
        // comment is stored, so a failed send keeps the typed text.
        if (!TextUtils.isEmpty(reviewInput.getText().toString().trim())) {
            String trim = reviewInput.getText().toString().replaceAll("\n", " ");
            HttpClient.Builder.createRelease().commitComment(SPUtils.getInstance().getString("token"), JsonUtils.commentCommitBody(vlogId, "6",
                    SPUtils.getInstance().getString("user_id"), trim,
                    "0", null, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<CommentCommitInfoBody>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseInfo<CommentCommitInfoBody> commentCommitInfoBodyBaseInfo) {
                    // Only code 200 clears the box and reloads page 1 so the new comment shows;
                    // the server's message is toasted for any code.
                    if (commentCommitInfoBodyBaseInfo.getCode() == 200) {
                        reviewInput.setText("");
                        refreshComments();
                    }
                    ToastUtils.showLong(commentCommitInfoBodyBaseInfo.getMsg());
                }

                @Override
                public void onError(Throwable e) {
                    // A network or parse error keeps the typed text and shows the generic service
                    // error.
                    ToastUtils.showLong(R.string.service_error);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            ToastUtils.showLong(R.string.comment_empty);
        }

    }

    /**
     * The code picks the mode: 2000 replaces the list, 2001 appends to it. Pages hold 10 items.
     * Non-200 responses leave the list as it is; a failed load-more gives its page back and
     * finishes the footer.
     */
    private void requestComments(int pageIndex, int code) {
        // Each request carries the stored token and user_id from SPUtils, plus the requested page
        // as a string.
        HttpClient.Builder.createRelease().listComments(SPUtils.getInstance().getString("token"), JsonUtils.commentListBody(String.valueOf(pageIndex), "10", vlogId, "6", SPUtils.getInstance().getString("user_id"), "10", "0")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<CommentListInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseInfo<CommentListInfoBody> info) {
                if (info.getCode() == 200) {
                    comments = info.getData().getRecords();
                    switch (code) {
                        case 2000:
                            // The list is replaced with the records as received, so an empty page
                            // 1 leaves the list empty.
                            commentAdapter.setNewData(comments);
                            break;
                        case 2001:
                            // An empty or missing page marks the end: the footer switches to
                            // no-more-data and pageIndex keeps its advanced value.
                            if (comments != null && comments.size() > 0) {
                                commentAdapter.addData(comments);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            break;
                    }
                } else if (code == 2001) {
                    // Refresh mode has no failure branch here, because the header was already
                    // closed by the delayed finishRefresh.
                    onLoadMoreFailed(pageIndex);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (code == 2001) {
                    onLoadMoreFailed(pageIndex);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
