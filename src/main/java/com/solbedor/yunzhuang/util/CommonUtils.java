package com.solbedor.yunzhuang.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CommentCommitInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Actions shared by the community screens: reporting, commenting and deleting one's own dynamics
 * and vlogs.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Opens the report screen for targetId, written by memberId. reportSourceType tells what is
     * reported (e.g. "1" news, "3" dynamic, "6" user, "7" vlog comment). activity may be null: the
     * application context is used then. userId is the reporter, which the report screen reads
     * from the stored login itself.
     */
    public static void report(Activity activity, String targetId, String userId, String memberId, String reportSourceType) {
        Context context = activity != null ? activity : MainApplication.getInstance();
        JumpUtil.openReport(context, reportSourceType, targetId, memberId);
    }

    /**
     * Sends the text of input as a comment on targetId (of commentSourceType) under parentId ("0"
     * for a top-level comment). An empty input only shows a hint. On success the input is
     * cleared; the server's message is shown either way. activity may be null.
     */
    public static void publishComment(Activity activity, final EditText input, String targetId, String commentSourceType, String parentId) {
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            PushToast.getInstance().show("", "评论内容不能为空");
            return;
        }
        HttpClient.Builder.createRelease()
                .commitComment(SPUtils.getInstance().getString("token"),
                        JsonUtils.commentCommitBody(targetId, commentSourceType, SPUtils.getInstance().getString("user_id"),
                                content, parentId, null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CommentCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<CommentCommitInfoBody> info) {
                        if (info.getCode() == 200) {
                            input.setText("");
                        }
                        PushToast.getInstance().show("", info.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        PushToast.getInstance().show("", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletes the user's own dynamic; on success the callback (if any) gets the id with type 1.
     */
    public static void deleteDynamic(Activity activity, final String dynamicId, final DetailsSharePopup.deleteCallback callback) {
        HttpClient.Builder.createRelease()
                .deleteDynamics(SPUtils.getInstance().getString("token"), JsonUtils.memberInfoIdBody(dynamicId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteObserver(dynamicId, 1, callback));
    }

    /**
     * Deletes the user's own vlog; on success the callback (if any) gets the id with type 2.
     */
    public static void deleteVlog(Activity activity, final String vlogId, final DetailsSharePopup.deleteCallback callback) {
        HttpClient.Builder.createRelease()
                .deleteVideoBlog(SPUtils.getInstance().getString("token"), JsonUtils.memberInfoIdBody(vlogId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteObserver(vlogId, 2, callback));
    }

    private static class DeleteObserver implements Observer<BaseInfo> {
        private final String id;
        private final int type;
        private final DetailsSharePopup.deleteCallback callback;

        DeleteObserver(String id, int type, DetailsSharePopup.deleteCallback callback) {
            this.id = id;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseInfo info) {
            if (info.getCode() == 200 && callback != null) {
                callback.onDelete(id, type);
            }
            PushToast.getInstance().show("", info.getMsg());
        }

        @Override
        public void onError(Throwable e) {
            PushToast.getInstance().show("", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }
}
