/*
 * A bottom-docked reply bar for the comment reply list. The comment values come through the
 * constructor and are copied into the fragment arguments; onCreateView reads them back, inflates
 * the input layout, hides its extra entries, wires the word counter and the send button, and opens
 * the keyboard. send() posts the reply on an IO thread, handles the response on the main thread,
 * and closes the dialog straight away. onStart docks the window to the bottom at full width.
 */
package com.solbedor.yunzhuang.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.InformationReplyListRefresh;
import com.solbedor.yunzhuang.model.response.CommentCommitInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.KeybordUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.release.AtEdittext;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Reply input of the comment reply list: the comment input bar (popup_information_publish_comment_rl)
 * at the bottom, hinting "回复 nickName". Sending posts the reply to the parent comment and closes
 * the dialog; once the reply is stored, InformationReplyListRefresh reloads the list.
 */
@SuppressLint("ValidFragment")
public class InformationCommentReplyDialog extends DialogFragment {

    /**
     * Used only for showing and hiding the keyboard; onCreateView replaces it with getActivity().
     */
    private Activity activity;
    private String commentSourceId;
    private String parentId;
    private String nickName;
    private String targetCommentId;
    private String targetMemberId;
    private String commentSourceType;
    /**
     * Set in onCreateView and read by send() and by the response handler.
     */
    private AtEdittext commentInput;

    /**
     * The framework recreates the dialog through this constructor; the comment values then come
     * back from the arguments and the activity is the one it is shown in.
     */
    public InformationCommentReplyDialog() {}

    /**
     * Besides filling the fields, stores every value in the arguments, so an instance recreated
     * through the empty constructor can get them back.
     */
    public InformationCommentReplyDialog(Activity activity, String commentSourceId, String parentId, String nickName,
                                         String targetCommentId, String targetMemberId, String commentSourceType) {
        this.activity = activity;
        this.commentSourceId = commentSourceId;
        this.parentId = parentId;
        this.nickName = nickName;
        this.targetCommentId = targetCommentId;
        this.targetMemberId = targetMemberId;
        this.commentSourceType = commentSourceType;
        // These keys must match the ones onCreateView reads; a renamed key would come back as
        // null.
        Bundle args = new Bundle();
        args.putString("commentSourceId", commentSourceId);
        args.putString("parentId", parentId);
        args.putString("nickName", nickName);
        args.putString("targetCommentId", targetCommentId);
        args.putString("targetMemberId", targetMemberId);
        args.putString("commentSourceType", commentSourceType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebinds the activity each time the view is built, because the empty constructor leaves
        // it null.
        activity = getActivity();
        // The arguments win over the fields. For an instance made with the full constructor they
        // hold the same values.
        if (getArguments() != null) {
            commentSourceId = getArguments().getString("commentSourceId");
            parentId = getArguments().getString("parentId");
            nickName = getArguments().getString("nickName");
            targetCommentId = getArguments().getString("targetCommentId");
            targetMemberId = getArguments().getString("targetMemberId");
            commentSourceType = getArguments().getString("commentSourceType");
        }
        View rootView = inflater.inflate(R.layout.popup_information_publish_comment_rl, container);
        commentInput = rootView.findViewById(R.id.et_inputComment);
        final SuperTextView sendView = rootView.findViewById(R.id.st_send);
        final TextView wordCountView = rootView.findViewById(R.id.tv_wordcount);
        // The reply bar has no @, emoji or full-screen entries.
        rootView.findViewById(R.id.iv_insertAt).setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_insertIcon).setVisibility(View.GONE);
        rootView.findViewById(R.id.iv_unfold).setVisibility(View.GONE);
        rootView.findViewById(R.id.rv_face).setVisibility(View.GONE);
        // A missing nickname gives the hint "回复 " rather than showing "null".
        commentInput.setHint("回复 " + (nickName == null ? "" : nickName));
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Greys the send button while the text is empty and colours it otherwise, and
                // shows the untrimmed length out of 300, for example "12/300". Spaces alone count
                // here, but send() trims them away and then does nothing.
                sendView.setSolid(Color.parseColor(TextUtils.isEmpty(s.toString()) ? "#CCCCCC" : "#1CB3CA"));
                wordCountView.setText(s.toString().length() + "/300");
            }
        });
        // The lambda calls send(), which reads the input's current text at click time.
        sendView.setOnClickListener(v -> send());
        // The input takes focus first so the keyboard opens on it.
        commentInput.requestFocus();
        KeybordUtil.showKeyboard(commentInput, activity);
        return rootView;
    }

    private void send() {
        // Text that is empty after trimming returns early: no request is made and the dialog stays
        // open.
        String content = commentInput.getEtContent().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The token and user_id are read from SPUtils at send time. JsonUtils builds the body from
        // the source id, source type, user id, content, parent id, target comment id and target
        // member id.
        HttpClient.Builder.createRelease()
                .commitComment(SPUtils.getInstance().getString("token"),
                        JsonUtils.commentCommitBody(commentSourceId, commentSourceType, SPUtils.getInstance().getString("user_id"),
                                content, parentId, targetCommentId, targetMemberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<CommentCommitInfoBody> info) {
                        // Only code 200 clears the input and posts the refresh event. Any other
                        // code only shows the server's message.
                        if (info.getCode() == 200 && commentInput != null) {
                            commentInput.setText("");
                        }
                        if (info.getCode() == 200) {
                            EventBus.getDefault().post(new InformationReplyListRefresh());
                        }
                        // Shown for every response code, so the user sees both success and failure
                        // messages.
                        PushToast.getInstance().show("", info.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For a network or parsing failure, only the exception message is shown
                        // and no refresh is posted.
                        PushToast.getInstance().show("", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Hides the keyboard and dismisses right after subscribing, without waiting for the
        // response. The Disposable is not kept, so the request goes on after the dialog closes.
        KeybordUtil.hideKeyboard(commentInput, activity);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a window the dialog keeps its default placement.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Docks the dialog to the bottom, full width and as tall as its content. The transparent
        // background removes the default dialog frame behind the layout.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
