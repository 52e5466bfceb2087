/*
 * Holds RxJava observers that update list and detail views once a like, collection or removal
 * request answers. The caller fills each observer's package-private fields before subscribing.
 * onNext acts only when the response code is 200, while onError, onSubscribe and onComplete do
 * nothing, so a failed request leaves the views unchanged. The like and collection observers work
 * out the shown count from the snapshot the item was loaded with, not from the reply, using the
 * stored flag to tell whether that snapshot already counted this user.
 */
package com.solbedor.yunzhuang.util;

import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.CollectDynamicListAdapter;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseLogicInfoBody;
import com.solbedor.yunzhuang.model.events.InformationDetailsRefresh;
import com.solbedor.yunzhuang.model.response.LikeCancelInfoBody;
import com.solbedor.yunzhuang.model.response.LikeCommitInfoBody;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no members but the like and collection callbacks nested below.
 */
public class CommonLogicUtils {

    /**
     * logicInfo supplies the loaded like flag and count, and likeCountView and likeIcon are
     * updated in place; all three must be set before a successful reply arrives.
     */
    static final class LikeObserver implements Observer<BaseInfo<LikeCommitInfoBody>> {
        BaseLogicInfoBody logicInfo;
        SuperTextView likeCountView;
        ImageView likeIcon;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCommitInfoBody> body) {
            if (body.getCode() == 200) {
                likeIcon.setImageResource(R.mipmap.vlog_icon_zan_sel);
                // Flag "1" means the loaded count already includes this user's like, so it is
                // shown unchanged; otherwise one is added. With a loaded count of "7", flag "1"
                // shows 7 and flag "0" shows 8. A count that is not an integer string makes
                // Integer.valueOf throw.
                if (logicInfo.getLikeFlag().equals("1")) {
                    likeCountView.setText(Integer.valueOf(logicInfo.getLikeCount()) + "");
                } else {
                    likeCountView.setText((Integer.valueOf(logicInfo.getLikeCount()) + 1) + "");
                }
            }
        }

        @Override
        public void onComplete() {

        }
    }

    static final class LikeCancelObserver implements Observer<BaseInfo<LikeCancelInfoBody>> {
        ImageView likeIcon;
        BaseLogicInfoBody logicInfo;
        SuperTextView likeCountView;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCancelInfoBody> body) {
            if (body.getCode() == 200) {
                likeIcon.setImageResource(R.mipmap.vlog_icon_zan_default);
                // Mirror of the like case: flag "1" means the loaded count included this user, so
                // one is taken off. With "7", flag "1" shows 6 and flag "0" shows 7, so liking and
                // unliking repeatedly alternates between the same two values.
                if (logicInfo.getLikeFlag().equals("1")) {
                    likeCountView.setText((Integer.valueOf(logicInfo.getLikeCount()) - 1) + "");
                } else {
                    likeCountView.setText(Integer.valueOf(logicInfo.getLikeCount()) + "");
                }
            }
        }

        @Override
        public void onComplete() {

        }
    }

    static final class CollectionObserver implements Observer<BaseInfo<LikeCommitInfoBody>> {
        BaseLogicInfoBody logicInfo;
        SuperTextView collectionCountView;
        ImageView collectionIcon;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCommitInfoBody> body) {
            // Same rule as the like observer, applied to the collection flag and count: flag "0"
            // with a loaded count of "3" shows 4 after collecting.
            if (body.getCode() == 200) {
                collectionIcon.setImageResource(R.mipmap.information_icon_collection_sel);
                if (logicInfo.getCollectionFlag().equals("1")) {
                    collectionCountView.setText(Integer.valueOf(logicInfo.getCollectionCount()) + "");
                } else {
                    collectionCountView.setText((Integer.valueOf(logicInfo.getCollectionCount()) + 1) + "");
                }
            }
        }

        @Override
        public void onComplete() {

        }
    }

    static final class CollectionCancelObserver implements Observer<BaseInfo<LikeCommitInfoBody>> {
        ImageView collectionIcon;
        BaseLogicInfoBody logicInfo;
        SuperTextView collectionCountView;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCommitInfoBody> body) {
            if (body.getCode() == 200) {
                collectionIcon.setImageResource(R.mipmap.information_icon_collection_default);
                // Flag "1" with a loaded count of "3" shows 2 after uncollecting; flag "0" shows
                // 3.
                if (logicInfo.getCollectionFlag().equals("1")) {
                    collectionCountView.setText((Integer.valueOf(logicInfo.getCollectionCount()) - 1) + "");
                } else {
                    collectionCountView.setText(Integer.valueOf(logicInfo.getCollectionCount()) + "");
                }
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Removes the row at the position captured when the request was built and shows the server's
     * message as a long toast; position must still index the same row when the reply arrives.
     */
    static final class RemoveRowObserver implements Observer<BaseInfo<LikeCommitInfoBody>> {
        int position;
        BaseQuickAdapter adapter;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCommitInfoBody> body) {
            if (body.getCode() == 200) {
                adapter.remove(position);
                ToastUtils.showLong(body.getMsg());
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Same as RemoveRowObserver, but typed to the collected-dynamics adapter.
     */
    static final class RemoveCollectedDynamicObserver implements Observer<BaseInfo<LikeCommitInfoBody>> {
        int position;
        CollectDynamicListAdapter adapter;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCommitInfoBody> body) {
            if (body.getCode() == 200) {
                adapter.remove(position);
                ToastUtils.showLong(body.getMsg());
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Takes the flag and count as plain strings instead of a logic info object and applies the
     * same rule as LikeObserver. After a successful like, it posts an InformationDetailsRefresh on
     * the default EventBus so that subscribers can reload the details.
     */
    static final class InformationLikeObserver implements Observer<BaseInfo<LikeCommitInfoBody>> {
        String likeFlag;
        String likeCount;
        SuperTextView likeCountText;
        ImageView likeIcon;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCommitInfoBody> body) {
            if (body.getCode() == 200) {
                likeIcon.setImageResource(R.mipmap.vlog_icon_zan_sel);
                if (likeFlag.equals("1")) {
                    likeCountText.setText(Integer.valueOf(likeCount) + "");
                } else {
                    likeCountText.setText((Integer.valueOf(likeCount) + 1) + "");
                }
                InformationDetailsRefresh event = new InformationDetailsRefresh();
                EventBus.getDefault().post(event);
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Cancel counterpart: flag "1" subtracts one from the loaded count, flag "0" shows it
     * unchanged, and the same refresh event is posted afterwards.
     */
    static final class InformationLikeCancelObserver implements Observer<BaseInfo<LikeCancelInfoBody>> {
        String likeFlag;
        String likeCount;
        SuperTextView likeCountText;
        ImageView likeIcon;

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseInfo<LikeCancelInfoBody> body) {
            if (body.getCode() == 200) {
                likeIcon.setImageResource(R.mipmap.vlog_icon_zan_default);
                if (likeFlag.equals("1")) {
                    likeCountText.setText((Integer.valueOf(likeCount) - 1) + "");
                } else {
                    likeCountText.setText(Integer.valueOf(likeCount) + "");
                }
                InformationDetailsRefresh event = new InformationDetailsRefresh();
                EventBus.getDefault().post(event);
            }
        }

        @Override
        public void onComplete() {

        }
    }
}
