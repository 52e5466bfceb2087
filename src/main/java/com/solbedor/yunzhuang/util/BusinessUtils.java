/*
 * Static helpers that send like, collect, follow, topic-circle, block-list and message-action
 * requests for the stored user, then update the given views, list adapters, callbacks or EventBus
 * subscribers from the reply. Most methods first read the "user_login_status" flag from SPUtils;
 * when it is false they open LoginActivity and return before any request. Each request is built by
 * HttpClient.Builder.createRelease() with the "token" and "user_id" values read from SPUtils at
 * call time, subscribed on the io scheduler and observed on the Android main thread, so every view
 * change in the observers runs on the UI thread. Six like methods (cancelLikeBody, likeBody,
 * cancelLikeRecord, likeRecord, cancelLikeCount, likeCount) set the icon and count before sending,
 * write the same values again on code 200, and put the previous look back in onError. The other
 * like, collect and follow methods change views only on code 200, except unfollowCallback and
 * followCallback, which act on any reply.
 */
package com.solbedor.yunzhuang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CollectDynamicListAdapter;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.events.CircleDynamicDetailsRefresh;
import com.solbedor.yunzhuang.model.events.CollectionEvent;
import com.solbedor.yunzhuang.model.events.InformationDetailsRefresh;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.events.RefreshQEvents;
import com.solbedor.yunzhuang.model.events.ShiledEvents;
import com.solbedor.yunzhuang.model.response.CircleMutualHelpListInfoBody;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCancelInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;
import com.solbedor.yunzhuang.model.response.MessageReadBody;
import com.solbedor.yunzhuang.model.response.ProblemFocusedBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 各种业务状态的进入条件判断 如：点赞、收藏、关注
 */
public class BusinessUtils {

    /**
     * In this class, cancelLikeBody and likeBody write the parsed like count here just before each
     * use, both before the request and again in onNext, so each display is computed from the
     * bodyInfo read immediately before; being public static, overlapping calls overwrite each
     * other's value.
     */
    public static int likeCountCache;

    /**
     * Unlikes an item: both image views show the default icon at once, then cancelLike is sent.
     * When getLikeFlag is "1" the loaded count is taken to already include this user's like and
     * one is subtracted, otherwise it is shown as is, so "7" with flag "1" shows 6 and with flag
     * "0" shows 7. getLikeCount must be a decimal integer string and getLikeFlag non-null, or
     * Integer.valueOf or equals throws before any request is sent.
     */
    public static void cancelLikeBody(@NonNull BaseLogicInfoBody bodyInfo, ImageView src, ImageView imgLiked, SuperTextView likeCount, String type) {

        // Without a stored login flag the user is sent to LoginActivity and nothing else happens:
        // no icon, count or request changes.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        // The icons change before the request so the tap shows immediately; onError later puts the
        // selected image back if the request fails.
        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_default);
        src.setImageResource(R.mipmap.vlog_icon_zan_default);

        // A stored count of -1 is replaced by 0 before any arithmetic, so "-1" with flag "0" shows
        // 0.
        likeCountCache = Integer.valueOf(bodyInfo.getLikeCount());
        if ((-1) == likeCountCache) {
            likeCountCache = 0;
        }
        // The flag is compared as a string, so only exactly "1" takes the subtract branch; any
        // other text is treated as not liked.
        if (bodyInfo.getLikeFlag().equals("1")) {
            likeCount.setText("" + (likeCountCache - 1));
        } else {
            likeCount.setText("" + likeCountCache);
        }
        // The body comes from JsonUtils.likeCancelBody with the id turned into a string, the
        // caller's type and the stored user id; the token is a separate argument.
        HttpClient.Builder.createRelease()
                .cancelLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(bodyInfo.getId()), type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCancelInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCancelInfoBody> likeCancelInfoBodyBaseInfo) {
                        // On code 200 the same values are written again; other codes leave the
                        // view as it was set before the request.
                        if (likeCancelInfoBodyBaseInfo.getCode() == 200) {
                            imgLiked.setImageResource(R.mipmap.vlog_icon_zan_default);
                            src.setImageResource(R.mipmap.vlog_icon_zan_default);

                            // Re-reading into the shared likeCountCache here means the value comes
                            // from this bodyInfo even if another call changed the field while the
                            // request was running.
                            likeCountCache = Integer.valueOf(bodyInfo.getLikeCount());

                            if ((-1) == likeCountCache) {
                                likeCountCache = 0;
                            }
                            if (bodyInfo.getLikeFlag().equals("1")) {
                                likeCount.setText("" + (likeCountCache - 1));
                            } else {
                                likeCount.setText("" + likeCountCache);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request restores the liked look: the selected icons return and
                        // the count is rebuilt from the same inputs, so "7" with flag "1" shows 7
                        // again and with flag "0" shows 8.
                        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_sel);
                        src.setImageResource(R.mipmap.vlog_icon_zan_sel);
                        // A local variable is used here instead of likeCountCache, so this
                        // rollback leaves the shared field unchanged.
                        int count = Integer.valueOf(bodyInfo.getLikeCount());
                        if ((-1) == count) {
                            count = 0;
                        }
                        if (bodyInfo.getLikeFlag().equals("1")) {
                            likeCount.setText("" + count);
                        } else {
                            likeCount.setText("" + (count + 1));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Likes an item through commitLike, following the same pattern as cancelLikeBody. Both icons
     * switch to the selected image first. The count gains one only when getLikeFlag is not "1",
     * because with "1" the loaded count already holds this user's like: "4" with flag "0" shows 5,
     * and with flag "1" shows 4.
     */
    public static void likeBody(@NonNull BaseLogicInfoBody bodyInfo, ImageView src, ImageView imgLiked, SuperTextView likeCount, String type) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_sel);
        src.setImageResource(R.mipmap.vlog_icon_zan_sel);

        // -1 is read as 0 here too, so "-1" with flag "0" shows 1.
        likeCountCache = Integer.valueOf(bodyInfo.getLikeCount());
        if ((-1) == likeCountCache) {
            likeCountCache = 0;
        }
        if (bodyInfo.getLikeFlag().equals("1")) {
            likeCount.setText("" + likeCountCache);
        } else {
            likeCount.setText("" + (likeCountCache + 1));
        }
        // commitLike gets the same likeCancelBody payload as cancelLike; only the endpoint differs
        // between liking and unliking.
        HttpClient.Builder.createRelease()
                .commitLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(bodyInfo.getId()), type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        // Code 200 repeats the optimistic update; other codes also keep it, since
                        // only onError reverts.
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            imgLiked.setImageResource(R.mipmap.vlog_icon_zan_sel);
                            src.setImageResource(R.mipmap.vlog_icon_zan_sel);

                            likeCountCache = Integer.valueOf(bodyInfo.getLikeCount());
                            if ((-1) == likeCountCache) {
                                likeCountCache = 0;
                            }
                            if (bodyInfo.getLikeFlag().equals("1")) {
                                likeCount.setText("" + likeCountCache);
                            } else {
                                likeCount.setText("" + (likeCountCache + 1));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the default icons return and the count drops back: "4" with
                        // flag "1" shows 3, and with flag "0" shows 4.
                        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_default);
                        src.setImageResource(R.mipmap.vlog_icon_zan_default);
                        int count = Integer.valueOf(bodyInfo.getLikeCount());
                        if ((-1) == count) {
                            count = 0;
                        }
                        if (bodyInfo.getLikeFlag().equals("1")) {
                            likeCount.setText("" + (count - 1));
                        } else {
                            likeCount.setText("" + count);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Collects an item with commitCollection and changes nothing until the reply arrives; the
     * likeCount parameter is the collection-count view here. On code 200 the selected collection
     * icon is shown with getCollectionCount plus one unless getCollectionFlag is "1": "10" with
     * flag "0" shows 11, and with flag "1" shows 10. Errors and other codes leave both views
     * untouched.
     */
    public static void collectBody(@NonNull BaseLogicInfoBody bodyInfo, ImageView src, SuperTextView likeCount, String type) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        // Collect requests use JsonUtils.collectionSourceBody, while the like methods use
        // likeCancelBody.
        HttpClient.Builder.createRelease()
                .commitCollection(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(String.valueOf(bodyInfo.getId()), type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            src.setImageResource(R.mipmap.information_icon_collection_sel);
                            if (bodyInfo.getCollectionFlag().equals("1")) {
                                likeCount.setText("" + Integer.valueOf(bodyInfo.getCollectionCount()));
                            } else {
                                likeCount.setText("" + (Integer.valueOf(bodyInfo.getCollectionCount()) + 1));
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
     * Likes through commitChargingStationLike and reads the reply as a plain BaseInfo. A single
     * icon changes, and only after code 200. The count is getLikeCount plus one unless getLikeFlag
     * is "1", with no -1 replacement, so "-1" with flag "0" shows 0.
     */
    public static void likeBodyWithIcon(@NonNull BaseLogicInfoBody bodyInfo, ImageView src, SuperTextView likeCount, String type) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        HttpClient.Builder.createRelease()
                .commitChargingStationLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(bodyInfo.getId()), type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            src.setImageResource(R.mipmap.vlog_icon_zan_sel);
                            if (bodyInfo.getLikeFlag().equals("1")) {
                                likeCount.setText("" + Integer.valueOf(bodyInfo.getLikeCount()));
                            } else {
                                likeCount.setText("" + (Integer.valueOf(bodyInfo.getLikeCount()) + 1));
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
     * Sends cancelCarparkCollectionSecondary for the id and type; on code 200 it removes the
     * adapter row at position and shows the server message as a long toast. position is used
     * exactly as passed once the reply arrives, and other codes or errors leave the list as it is.
     */
    public static void removeCollectItem(String id, String type, int position, BaseQuickAdapter adapter) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        HttpClient.Builder.createRelease()
                .cancelCarparkCollectionSecondary(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(id, type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNodataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseNodataInfo baseNodataInfo) {
                        // The reply type here is BaseNodataInfo, read only for its code and
                        // message.
                        if (baseNodataInfo.getCode() == 200) {
                            adapter.remove(position);
                            ToastUtils.showLong(baseNodataInfo.getMsg());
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
     * 点赞记录-取消点赞
     */
    public static void cancelLikeRecord(@NonNull HomeDynamicsInfoBody.RecordsEntityBean recordsEntityBean, ImageView src, SuperTextView likeCount, ImageView imgLiked, TextView likeCountText, String collectionType, String jpushId, likeSuccessCallBack callBack) {
        // Unlikes a home feed record, updating two icons and two count views together. likeFlag
        // and likeCount are int fields, so the test is 1 == likeFlag and no -1 substitution
        // happens: a count of 12 with flag 1 shows 11 on both views, and with flag 0 shows 12. The
        // login check comes first, as in the other helpers.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        // Both icons and both count views are written together so the two displays of this record
        // stay in step.
        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_default);
        src.setImageResource(R.mipmap.vlog_icon_zan_default);

        if (1 == recordsEntityBean.likeFlag) {
            likeCount.setText("" + (recordsEntityBean.likeCount - 1));
            likeCountText.setText("" + (recordsEntityBean.likeCount - 1));
        } else {
            likeCount.setText("" + Integer.valueOf(recordsEntityBean.likeCount));
            likeCountText.setText("" + Integer.valueOf(recordsEntityBean.likeCount));
        }
        HttpClient.Builder.createRelease()
                .cancelLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(recordsEntityBean.id), collectionType, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCancelInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCancelInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            // callBack runs before the views are rewritten and is skipped when
                            // null.
                            if (null != callBack)
                                callBack.onSuccess();
                            imgLiked.setImageResource(R.mipmap.vlog_icon_zan_default);
                            src.setImageResource(R.mipmap.vlog_icon_zan_default);
                            if (1 == recordsEntityBean.likeFlag) {
                                likeCount.setText("" + (recordsEntityBean.likeCount - 1));
                                likeCountText.setText("" + (recordsEntityBean.likeCount - 1));
                            } else {
                                likeCount.setText("" + Integer.valueOf(recordsEntityBean.likeCount));
                                likeCountText.setText("" + Integer.valueOf(recordsEntityBean.likeCount));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_sel);
                        src.setImageResource(R.mipmap.vlog_icon_zan_sel);
                        // On failure the liked look returns: flag 1 shows the original count and
                        // any other flag shows count plus one, so 12 becomes 12 or 13.
                        int count = 1 == recordsEntityBean.likeFlag ? recordsEntityBean.likeCount : recordsEntityBean.likeCount + 1;
                        likeCount.setText("" + count);
                        likeCountText.setText("" + count);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 点赞记录-点赞
     */
    public static void likeRecord(@NonNull HomeDynamicsInfoBody.RecordsEntityBean recordsEntityBean, ImageView src, SuperTextView likeCount, ImageView imgLiked, TextView likeCountText, String collectionType, String jpushId, likeSuccessCallBack callBack) {

        // Likes a feed record in the same way: both icons turn selected at once, and the count
        // gains one only when likeFlag is not 1, so 12 shows 13 with flag 0 and 12 with flag 1. On
        // code 200 a non-null callBack runs before the views are written again. onError restores
        // the default icons and shows count minus one for flag 1, or the count for any other flag.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_sel);
        src.setImageResource(R.mipmap.vlog_icon_zan_sel);

        if (1 == recordsEntityBean.likeFlag) {
            likeCount.setText("" + recordsEntityBean.likeCount);
            likeCountText.setText("" + recordsEntityBean.likeCount);
        } else {
            likeCount.setText("" + (recordsEntityBean.likeCount + 1));
            likeCountText.setText("" + (recordsEntityBean.likeCount + 1));
        }
        HttpClient.Builder.createRelease()
                .commitLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(recordsEntityBean.id), collectionType, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            if (null != callBack)
                                callBack.onSuccess();
                            imgLiked.setImageResource(R.mipmap.vlog_icon_zan_sel);
                            src.setImageResource(R.mipmap.vlog_icon_zan_sel);
                            if (1 == recordsEntityBean.likeFlag) {
                                likeCount.setText("" + recordsEntityBean.likeCount);
                                likeCountText.setText("" + recordsEntityBean.likeCount);
                            } else {
                                likeCount.setText("" + (recordsEntityBean.likeCount + 1));
                                likeCountText.setText("" + (recordsEntityBean.likeCount + 1));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        imgLiked.setImageResource(R.mipmap.vlog_icon_zan_default);
                        src.setImageResource(R.mipmap.vlog_icon_zan_default);
                        int count = 1 == recordsEntityBean.likeFlag ? recordsEntityBean.likeCount - 1 : recordsEntityBean.likeCount;
                        likeCount.setText("" + count);
                        likeCountText.setText("" + count);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消点赞
     */
    public static void cancelLikeCount(@NonNull String id, int likeCount, int likeFlag, ImageView src, SuperTextView likeCountView, String collectionType, String jpushId, likeSuccessCallBack callBack) {
        // Unlike variant that takes the id, count and flag as plain arguments and updates one icon
        // and one count view. It shows likeCount minus one when likeFlag is 1, and likeCount
        // otherwise, so 3 becomes 2 or stays 3. The observer reuses these captured arguments both
        // on success and in onError, where the selected icon returns with 3 or 4.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        src.setImageResource(R.mipmap.vlog_icon_zan_default);

        if (1 == likeFlag) {
            likeCountView.setText("" + (likeCount - 1));
        } else {
            likeCountView.setText("" + Integer.valueOf(likeCount));
        }

        HttpClient.Builder.createRelease()
                .cancelLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(id), collectionType, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCancelInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCancelInfoBody> likeCancelInfoBodyBaseInfo) {
                        if (likeCancelInfoBodyBaseInfo.getCode() == 200) {
                            if (null != callBack)
                                callBack.onSuccess();
                            src.setImageResource(R.mipmap.vlog_icon_zan_default);

                            if (1 == likeFlag) {
                                likeCountView.setText("" + (likeCount - 1));
                            } else {
                                likeCountView.setText("" + Integer.valueOf(likeCount));
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        src.setImageResource(R.mipmap.vlog_icon_zan_sel);
                        likeCountView.setText("" + (1 == likeFlag ? likeCount : likeCount + 1));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 点赞
     */
    public static void likeCount(@NonNull String id, int likeCount, int likeFlag, ImageView src, SuperTextView likeCountView, String collectionType, String jpushId, likeSuccessCallBack callBack) {
        // Like variant of cancelLikeCount using commitLike. It shows the selected icon and
        // likeCount plus one unless likeFlag is 1, so 3 becomes 4 or stays 3. On code 200 it calls
        // a non-null callBack and writes the same values again. On error it shows the default icon
        // with 2 (flag 1) or 3.
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        src.setImageResource(R.mipmap.vlog_icon_zan_sel);

        if (1 == likeFlag) {
            likeCountView.setText("" + Integer.valueOf(likeCount));
        } else {
            likeCountView.setText("" + (Integer.valueOf(likeCount) + 1));
        }

        HttpClient.Builder.createRelease()
                .commitLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(id), collectionType, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCancelInfoBodyBaseInfo) {
                        if (likeCancelInfoBodyBaseInfo.getCode() == 200) {
                            if (null != callBack)
                                callBack.onSuccess();
                            src.setImageResource(R.mipmap.vlog_icon_zan_sel);

                            if (1 == likeFlag) {
                                likeCountView.setText("" + Integer.valueOf(likeCount));
                            } else {
                                likeCountView.setText("" + (Integer.valueOf(likeCount) + 1));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        src.setImageResource(R.mipmap.vlog_icon_zan_default);
                        likeCountView.setText("" + (1 == likeFlag ? likeCount - 1 : likeCount));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uncollects with cancelCollection and changes nothing until the reply. Only on code 200 does
     * it show the default collection icon, with getCollectionCount minus one when
     * getCollectionFlag is "1" and the count unchanged otherwise: "10" gives 9 or 10. onError is
     * empty, so a failed request leaves the views in their collected state.
     */
    public static void uncollectBody(@NonNull BaseLogicInfoBody bodyInfo, ImageView src, SuperTextView likeCount, String type) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        HttpClient.Builder.createRelease()
                .cancelCollection(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(String.valueOf(bodyInfo.getId()), type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            src.setImageResource(R.mipmap.information_icon_collection_default);
                            if (bodyInfo.getCollectionFlag().equals("1")) {
                                likeCount.setText("" + (Integer.valueOf(bodyInfo.getCollectionCount()) - 1));
                            } else {
                                likeCount.setText("" + Integer.valueOf(bodyInfo.getCollectionCount()));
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
     * Collects by id with no view to update. On code 200 it passes a CollectionEvent holding true
     * to EventBus.getDefault().post and shows the server message.
     */
    public static void collectByIds(@NonNull String id, String type) {
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        HttpClient.Builder.createRelease()
                .commitCollection(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(id, type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        // Subscribers to CollectionEvent hear only of code 200; other codes and
                        // failures post nothing and show no message.
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            EventBus.getDefault().post(new CollectionEvent(true));
                            ToastUtils.showShort(likeCommitInfoBodyBaseInfo.getMsg());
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
     * Counterpart of collectByIds through cancelCollection. On code 200 it posts a CollectionEvent
     * holding false, which lets listeners tell an uncollect from a collect, and shows the server
     * message as a short toast.
     */
    public static void uncollectByIds(@NonNull String id, String type) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        HttpClient.Builder.createRelease()
                .cancelCollection(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(id, type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            EventBus.getDefault().post(new CollectionEvent(false));
                            ToastUtils.showShort(likeCommitInfoBodyBaseInfo.getMsg());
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
     * Sends cancelCollection and, on code 200, removes the adapter row at position and shows the
     * message as a long toast. It differs from removeCollectItem only in its endpoint and reply
     * type.
     */
    public static void uncollectAndRemove(String id, String type, int position, BaseQuickAdapter adapter) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        HttpClient.Builder.createRelease()
                .cancelCollection(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(id, type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            // The row index is the one given at call time; nothing here looks the
                            // item up again by id.
                            adapter.remove(position);
                            ToastUtils.showLong(likeCommitInfoBodyBaseInfo.getMsg());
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
     * Same request and success handling as uncollectAndRemove, but the parameter is typed to
     * CollectDynamicListAdapter, and the row is removed through that adapter.
     */
    public static void uncollectAndRemoveDynamic(String id, String type, int position, CollectDynamicListAdapter adapter) {
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        HttpClient.Builder.createRelease()
                .cancelCollection(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(id, type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            adapter.remove(position);
                            ToastUtils.showLong(likeCommitInfoBodyBaseInfo.getMsg());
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
     * likeCount here is a numeric string and likeFlag must be non-null. Nothing changes until code
     * 200. After that, both InformationDetailsRefresh and CircleDynamicDetailsRefresh are passed
     * to EventBus.getDefault().post.
     */
    public static void likeInformation(String id, String likeFlag, String likeCount, ImageView src, SuperTextView likeCountView, String type) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        HttpClient.Builder.createRelease()
                .commitLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(id, type, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LikeCommitInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<LikeCommitInfoBody> likeCommitInfoBodyBaseInfo) {
                        if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                            src.setImageResource(R.mipmap.vlog_icon_zan_sel);
                            // With flag "1" the count is shown unchanged, otherwise plus one, so
                            // "20" shows 20 or 21; the count is parsed only when the reply
                            // arrives.
                            if (likeFlag.equals("1")) {
                                likeCountView.setText("" + Integer.valueOf(likeCount));
                            } else {
                                likeCountView.setText("" + (Integer.valueOf(likeCount) + 1));
                            }
                            EventBus.getDefault().post(new InformationDetailsRefresh());
                            EventBus.getDefault().post(new CircleDynamicDetailsRefresh());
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
         * Unlike counterpart of likeInformation using cancelLike. Views stay as they are until
         * code 200. Then the default icon is shown with likeCount minus one for flag "1" and
         * unchanged otherwise, so "20" shows 19 or 20, and the same two refresh events are posted.
         * likeFlag must be non-null and likeCount a decimal integer string when the reply is
         * handled.
         */
        public static void cancelLikeInformation(String id, String likeFlag, String likeCount, ImageView src, SuperTextView likeCountView, String
        type){

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .cancelLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(id, type, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<LikeCancelInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext (BaseInfo < LikeCancelInfoBody > likeCommitInfoBodyBaseInfo){
                            if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                                src.setImageResource(R.mipmap.vlog_icon_zan_default);
                                if (likeFlag.equals("1")) {
                                    likeCountView.setText("" + (Integer.valueOf(likeCount) - 1));
                                } else {
                                    likeCountView.setText("" + Integer.valueOf(likeCount));
                                }
                                EventBus.getDefault().post(new InformationDetailsRefresh());
                                EventBus.getDefault().post(new CircleDynamicDetailsRefresh());
                            }
                        }

                        @Override
                        public void onError (Throwable e){

                        }

                        @Override
                        public void onComplete () {

                        }
                    });

        }

        /**
         * Follows a problem through commitFollow with the body id and type. On code 200 the button
         * switches to 取消关注 with grey #CCCCCC text and stroke. Other codes and errors leave the
         * button as it was.
         */
        public static void followProblem(@NonNull BaseLogicInfoBody bodyInfo, SuperTextView follow, String type) {

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .commitFollow(SPUtils.getInstance().getString("token"), JsonUtils.problemFocusedBody(bodyInfo.getId(), type, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<ProblemFocusedBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseInfo<ProblemFocusedBody> likeCommitInfoBodyBaseInfo) {
                            if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                                // Text and colours are set directly on the SuperTextView here;
                                // problem follows do not go through a StringUtils helper.
                                follow.setText("取消关注");
                                follow.setStrokeColor(Color.parseColor("#CCCCCC"));
                                follow.setTextColor(Color.parseColor("#CCCCCC"));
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
         * Sends cancelFollow for a record from the mutual help list. On code 200 it is the only
         * follow method that passes a RefreshQEvents to EventBus.getDefault().post, before the button goes
         * back to 关注问题 in #1CB3CA.
         */
        public static void focusProblemFromRecord(@NonNull CircleMutualHelpListInfoBody.RecordsBean bodyInfo, SuperTextView follow, String type) {

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            // The record's own id is preferred; when it is null or empty, the question id is sent
            // instead.
            String id = bodyInfo.getId();
            if (TextUtils.isEmpty(id)) {
                id = bodyInfo.getQuestionId();
            }

            HttpClient.Builder.createRelease()
                    .cancelFollow(SPUtils.getInstance().getString("token"), JsonUtils.problemFocusedBody(id, type, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<ProblemFocusedBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseInfo<ProblemFocusedBody> likeCommitInfoBodyBaseInfo) {
                            if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                                EventBus.getDefault().post(new RefreshQEvents());
                                follow.setText("关注问题");
                                follow.setStrokeColor(Color.parseColor("#1CB3CA"));
                                follow.setTextColor(Color.parseColor("#1CB3CA"));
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
         * Follows a user. On code 200 setFollowTextByState gets state "1" and a NearbyEvent is
         * passed to EventBus.getDefault().post. The server message is shown for every reply, success or not.
         */
        public static void followUser(String id, SuperTextView follow) {

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(id, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo baseInfo) {
                            if (baseInfo.getCode() == 200) {
                                // MainApplication's instance is passed as the context, not the
                                // caller's activity.
                                StringUtils.setFollowTextByState(MainApplication.getInstance(), follow, "1");
                                EventBus.getDefault().post(new NearbyEvent());
                            }
                            ToastUtils.showShort(baseInfo.getMsg());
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
         * Sends commitMemberFollow like followUser, but styles the button itself: 已关注 with #999999
         * text and stroke on a white #FFFFFF fill. Unlike followUser it posts no NearbyEvent; the
         * server message is shown for any reply code.
         */
        public static void followUserState(String id, SuperTextView follow, int pos) {

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(id, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo baseInfo) {
                            if (baseInfo.getCode() == 200) {
                                follow.setText("已关注");
                                follow.setTextColor(Color.parseColor("#999999"));
                                follow.setStrokeColor(Color.parseColor("#999999"));
                                follow.setSolid(Color.parseColor("#FFFFFF"));

                            }
                            ToastUtils.showShort(baseInfo.getMsg());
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
         * Sends cancelFollow with getId and the type, and on code 200 restores the 关注问题 look in
         * #1CB3CA. It matches focusProblemFromRecord except that there is no fallback id and no
         * RefreshQEvents is posted.
         */
        public static void focusProblem(@NonNull BaseLogicInfoBody bodyInfo, SuperTextView follow, String type){
            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .cancelFollow(SPUtils.getInstance().getString("token"), JsonUtils.problemFocusedBody(bodyInfo.getId(), type, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<ProblemFocusedBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseInfo<ProblemFocusedBody> likeCommitInfoBodyBaseInfo) {
                            if (likeCommitInfoBodyBaseInfo.getCode() == 200) {
                                follow.setText("关注问题");
                                follow.setStrokeColor(Color.parseColor("#1CB3CA"));
                                follow.setTextColor(Color.parseColor("#1CB3CA"));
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
      * Unlike counterpart of likeBodyWithIcon through cancelChargingStationLike. Nothing changes
      * until code 200. Then the default icon is shown with getLikeCount minus one for flag "1",
      * and the count unchanged otherwise, so "5" gives 4 or 5. Unlike cancelLikeBody, -1 is not
      * replaced by 0.
      */
     public static void unlikeBody(@NonNull BaseLogicInfoBody bodyInfo, ImageView src, SuperTextView likeCount, String type){
         if (!SPUtils.getInstance().getBoolean("user_login_status")) {
             ActivityUtils.startActivity(LoginActivity.class);
             return;
         }

         HttpClient.Builder.createRelease()
                 .cancelChargingStationLike(SPUtils.getInstance().getString("token"), JsonUtils.likeCancelBody(String.valueOf(bodyInfo.getId()), type, SPUtils.getInstance().getString("user_id")))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<BaseInfo>() {
                     @Override
                     public void onSubscribe(Disposable d) {
                     }

                     @Override
                     public void onNext(BaseInfo baseInfo) {
                         if (baseInfo.getCode() == 200) {
                             src.setImageResource(R.mipmap.vlog_icon_zan_default);
                             if (bodyInfo.getLikeFlag().equals("1")) {
                                 likeCount.setText("" + (Integer.valueOf(bodyInfo.getLikeCount()) - 1));
                             } else {
                                 likeCount.setText("" + Integer.valueOf(bodyInfo.getLikeCount()));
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
       * Unfollows a user. On code 200 setFollowTextByState gets "-1" and a NearbyEvent is passed
       * to EventBus.getDefault().post. The message is shown whatever the code.
       */
      public static void unfollowUser(String id, SuperTextView follow) {

        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }

        HttpClient.Builder.createRelease()
                .cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(id, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo baseInfo) {
                        if (baseInfo.getCode() == 200) {

                            StringUtils.setFollowTextByState(MainApplication.getInstance(), follow, "-1");

                            EventBus.getDefault().post(new NearbyEvent());

                            // Both branches show the message; the split only decides whether the
                            // button and the NearbyEvent are updated.
                            ToastUtils.showShort(baseInfo.getMsg());

                        } else {
                            ToastUtils.showShort(baseInfo.getMsg());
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
      * Leaves the topic circle circleId through quitTopicCircle, with no login check. The reply
      * code is not checked: every reply shows its message, calls callBack.onResult(0) and sets the
      * group button to state "0", so callBack must be non-null. onError is empty, so on failure
      * neither the callback nor the button hears anything.
      */
     public static void unfollowCallback(Context context, String circleId, SuperTextView follow, reqCallBack callBack){

         HttpClient.Builder.createRelease().quitTopicCircle(SPUtils.getInstance().getString("token"),
                 JsonUtils.preservationMemberTopicBody(SPUtils.getInstance().getString("user_id"), circleId))
                 .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo>() {
             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onNext(BaseInfo baseInfo) {
                // PushToast gets an empty first argument and the server message; it runs before
                // the callback and the button change.
                PushToast.getInstance().show("", baseInfo.getMsg());
                 callBack.onResult(0);
                 StringUtils.setGroupStatusButton(MainApplication.getInstance(), follow, "0");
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
         * Sends cancelMemberFollow for the user. On code 200 it sets the button to 关注 with #1CB3CA
         * text and stroke on a white fill, the reverse of the 已关注 look from followUserState. The
         * server message is shown for any reply code.
         */
        public static void followUserLabel(String id, SuperTextView follow, int position) {

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(id, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo baseInfo) {
                            if (baseInfo.getCode() == 200) {
                                follow.setText("关注");
                                follow.setTextColor(Color.parseColor("#1CB3CA"));
                                follow.setStrokeColor(Color.parseColor("#1CB3CA"));
                                follow.setSolid(Color.parseColor("#FFFFFF"));
                            }
                            ToastUtils.showShort(baseInfo.getMsg());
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
         * Removes the user from the block list through removeShieldList, with no login check. The
         * reply goes to an RxObserver built from the activity, an empty string and true. Its
         * onSuccess shows the message, stores false under "isshield" and then posts ShiledEvents,
         * so the flag is written before any listener is told.
         */
        public static void unshieldUser(Activity activity, String id) {

            HttpClient.Builder.createRelease().removeShieldList(SPUtils.getInstance().getString("token"), JsonUtils.reportTargetMemberBody(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<Object>(activity, "",true) {
                        @Override
                        public void onSuccess(Object response, String msg) {

                            PushToast.getInstance().show("", msg);
                            SPUtils.getInstance().put("isshield", false);
                            EventBus.getDefault().post(new ShiledEvents());

                        }
                    });
        }

        /**
         * Sends markMessageRead with a body that names only the stored user id as receiver. No
         * view, event or callback is touched, whatever the reply.
         */
        public static void markMessageRead() {
            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .markMessageRead(SPUtils.getInstance().getString("token"), JsonUtils.messageReceiverBody(SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<MessageReadBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseInfo<MessageReadBody> messageReadBody) {
                            messageReadBody.getCode();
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
         * Same shape as removeCollectItem, but the request goes to
         * cancelChargingStationCollection. On code 200 the row at position is removed and the
         * message shown as a long toast; other codes or errors leave the list untouched.
         */
        public static void removeAdapterItem(String id, String type, int position, BaseQuickAdapter adapter) {

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            HttpClient.Builder.createRelease()
                    .cancelChargingStationCollection(SPUtils.getInstance().getString("token"), JsonUtils.collectionSourceBody(id, type, SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseNodataInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseNodataInfo baseNodataInfo) {
                            if (baseNodataInfo.getCode() == 200) {
                                adapter.remove(position);
                                ToastUtils.showLong(baseNodataInfo.getMsg());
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
         * Sends an action on one message through the markMessageRead endpoint. When the user is
         * not logged in it returns silently, without opening LoginActivity. callBack.onSuccess
         * runs for every delivered reply, whatever its code, but not on error, and callBack must
         * be non-null because it is called without a check.
         */
        public static void sendOptionalRequest(String id, String collectType, int flag, likeSuccessCallBack callBack) {

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                return;
            }
            // A body is built only for flag 1, from the user id, the id and collectType; with any
            // other flag the request is sent with requestBody still null.
            RequestBody requestBody = null;
            if (flag == 1) {
                requestBody = JsonUtils.messageReceiverTypeActionBody(SPUtils.getInstance().getString("user_id"), id, collectType);
            }

            HttpClient.Builder.createRelease()
                    .markMessageRead(SPUtils.getInstance().getString("token"), requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseInfo messageReadBody) {
                            callBack.onSuccess();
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
         * Like sendOptionalRequest, but the body is always built, by messageActionListBody from
         * the user id, the id and the integer list. It returns silently when logged out, and calls
         * callBack.onSuccess for any reply code, so callBack must be non-null.
         */
        public static void sendIdListRequest(String id, List<Integer> integers, likeSuccessCallBack callBack){

            if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                return;
            }
            RequestBody requestBody = JsonUtils.messageActionListBody(SPUtils.getInstance().getString("user_id"), id, integers);

            HttpClient.Builder.createRelease()
                    .markMessageRead(SPUtils.getInstance().getString("token"), requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseInfo messageReadBody) {
                            callBack.onSuccess();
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
         * Joins the topic circle through joinTopicCircle and mirrors unfollowCallback: no login
         * check, no code check. Each reply shows its message, calls callBack.onResult(1) and sets
         * the group button to state "1". Errors reach neither the callback nor the button.
         */
        public static void followCallback(Context context, String circleId, SuperTextView follow, reqCallBack callBack){
            HttpClient.Builder.createRelease().joinTopicCircle(SPUtils.getInstance().getString("token"),JsonUtils.preservationMemberTopicBody(SPUtils.getInstance().getString("user_id"), circleId))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseInfo baseInfo) {
                    PushToast.getInstance().show("", baseInfo.getMsg());
                    callBack.onResult(1);
                    StringUtils.setGroupStatusButton(MainApplication.getInstance(), follow, "1");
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
         * Adds the user to the block list through joinShieldList. On RxObserver success it shows
         * the message, stores true under "isshield" and only then posts ShiledEvents, mirroring
         * unshieldUser.
         */
        public static void shieldUser(Activity activity, String id) {

            HttpClient.Builder.createRelease().joinShieldList(SPUtils.getInstance().getString("token"), JsonUtils.reportTargetMemberBody(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<Object>(activity, "",true) {
                        @Override
                        public void onSuccess(Object response, String msg) {

                            PushToast.getInstance().show("", msg);
                            SPUtils.getInstance().put("isshield", true);

                            EventBus.getDefault().post(new ShiledEvents());

                        }
                    });
        }


     /**
      * Success hook for the like and message-action helpers. The like helpers call it only on code
      * 200 and skip it when null; sendOptionalRequest and sendIdListRequest call it for any
      * delivered reply.
      */
     public interface likeSuccessCallBack{
        void onSuccess();
     }

     /**
      * Receives a result number: unfollowCallback passes 0 and followCallback passes 1 on every
      * reply, while FollowCallbackObserver and UnfollowCallbackObserver pass 200 on success.
      */
     public interface reqCallBack{
        void onResult(int result);
     }

    }
