/*
 * Binds one feed record that carries several pictures into a list row, filling in the author,
 * text, counters, first topic and three thumbnails, and wiring up the row's click handlers. The
 * adapter uses viewType and layout to pick this provider and inflate its row, then calls convert
 * for each record it binds. Every handler captures the record and the position from bind time.
 * Follow and like clicks change fields on the record itself before calling the business helpers,
 * so a later rebind of the same record shows the toggled state. A share click builds a popup whose
 * delete callback reports the bound position over EventBus.
 */
package com.solbedor.yunzhuang.adapter.meisoon.meiprovider;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.DeleteEvent;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.type.LikeSourceType;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class MeiSoonMultigraphItemProvider extends BaseItemProvider<HomeDynamicsInfoBody.RecordsEntityBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // Must match the type the multi-type adapter assigns to multi-picture records, since the
        // adapter routes each record to the provider whose viewType equals it; the video provider
        // uses 200.
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.item_mei_soon_multigraph;
    }

    /**
     * Holds the popup from the most recent share click and is overwritten by each later click.
     */
    public DetailsSharePopup sharePopup;

    @Override
    public void convert(BaseViewHolder helper, HomeDynamicsInfoBody.RecordsEntityBean record, int position) {
        // All binding runs inside one try, so an exception at any step ends binding for this row
        // and the steps after it are not run.
        try {
            CircleImageView mImgAggregateUser = helper.getView(R.id.mImgAggregateUser);
            ImageView mImgShare = helper.getView(R.id.mImgShare);
            LinearLayout mLinAggregateDetails = helper.getView(R.id.mLinAggregateDetails);
            SuperTextView mTvHomeUserStart = helper.getView(R.id.mTvHomeUserStart);
            TextView mTvAggregateName = helper.getView(R.id.mTvAggregateName);
            TextView mTvAggregateTime = helper.getView(R.id.mTvAggregateTime);
            TextView mTvAggregateContent = helper.getView(R.id.mTvAggregateContent);
            ImageView mImgAggregateOnt = helper.getView(R.id.mImgAggregateOnt);
            ImageView mImgAggregateTwo = helper.getView(R.id.mImgAggregateTwo);
            ImageView mImgAggregateFor = helper.getView(R.id.mImgAggregateFor);
            TextView mTvAggregateNum = helper.getView(R.id.mTvAggregateNum);
            TextView mTvAggregateLabel = helper.getView(R.id.mTvAggregateLabel);
            TextView mTvAggregateLocation = helper.getView(R.id.mTvAggregateLocation);
            TextView mTvAggregateBrowse = helper.getView(R.id.mTvAggregateBrowse);
            TextView mTvAggregateComment = helper.getView(R.id.mTvAggregateComment);
            SuperTextView mTvAggregateLike = helper.getView(R.id.mTvAggregateLike);
            ImageView iv_like = helper.getView(R.id.iv_like);
            LinearLayout ll_user = helper.getView(R.id.ll_user);
            // GONE rather than INVISIBLE, so on the homepage the author block also gives up its
            // space in the layout.
            ll_user.setVisibility(record.isHomepage() ? View.GONE : View.VISIBLE);
            mTvAggregateName.setText(record.memberNickName);
            mTvAggregateTime.setText(record.createTime);
            mTvAggregateContent.setText(record.title);
            mTvAggregateLocation.setText(record.location);
            mTvAggregateBrowse.setText(String.valueOf(record.viewCount));
            mTvAggregateComment.setText(String.valueOf(record.commentCount));
            mTvAggregateLike.setText(String.valueOf(record.likeCount));
            // Only the first topic is shown. An empty list clears the label.
            if (record.topicList.size() > 0) {
                mTvAggregateLabel.setText("#  " + record.topicList.get(0).name);
            } else {
                mTvAggregateLabel.setText("");
            }
            // Counts the pictures beyond the three thumbnails; for example, five pictures give
            // "+2".
            mTvAggregateNum.setText("+" + String.valueOf(record.pictureList.size() - 3));
            // The stored "user_id" preference is compared as a string with the author id, so the
            // follow button is hidden on the user's own posts; INVISIBLE keeps its space, which
            // holds the row layout steady.
            mTvHomeUserStart.setVisibility(("" + record.memberId).equals(SPUtils.getInstance().getString("user_id")) ? View.INVISIBLE : View.VISIBLE);
            // A flag of 1 selects the followed label with grey stroke and fill. Any other value
            // shows the follow label with a white fill and a colored stroke.
            if (record.memberFollowFlag == 1) {
                mTvHomeUserStart.setText("已关注");
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#F3F3F5"));
                mTvHomeUserStart.setSolid(Color.parseColor("#F3F3F5"));
            } else {
                mTvHomeUserStart.setText("加关注");
                mTvHomeUserStart.setStrokeColor(Color.parseColor("#1CB3CA"));
                mTvHomeUserStart.setSolid(Color.parseColor("#FFFFFF"));
            }
            mImgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the record object itself as the event, but this listener is replaced
                    // below before any click can reach it.
                    EventBus.getDefault().post(record);
                }
            });
            mTvHomeUserStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the record before the helper is called, and the
                    // button is passed to the helper so it can act on that same view.
                    if (record.memberFollowFlag == 1) {
                        record.memberFollowFlag = 0;
                        BusinessUtils.followUserLabel(String.valueOf(record.memberId), mTvHomeUserStart, 1);
                    } else {
                        record.memberFollowFlag = 1;
                        BusinessUtils.followUserState(String.valueOf(record.memberId), mTvHomeUserStart, 1);
                    }
                }
            });

            mImgAggregateUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.openAboutHomepage(mContext, record.memberId + "");
                }
            });

            mLinAggregateDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, not the holder's current position.
                    JumpUtil.openMeisoonDetail(mContext, record.id, position);
                }
            });
            // Thumbnails load only when there are more than three pictures; otherwise nothing is
            // loaded into the three image views here.
            if (null != record.pictureList && record.pictureList.size() > 3) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + record.pictureList.get(0).path, mImgAggregateOnt, 1);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + record.pictureList.get(1).path, mImgAggregateTwo, 1);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + record.pictureList.get(2).path, mImgAggregateFor, 1);
            }
            // Avatar path is appended to the same CDN prefix but loaded with type 2, unlike the
            // thumbnails' type 1.
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + record.memberHeadImg, mImgAggregateUser, 2);
            // The icon reflects likeFlag at bind time, while the click handler below decides by
            // isLike().
            iv_like.setImageResource(1 == record.likeFlag ? R.mipmap.vlog_icon_zan_sel : R.mipmap.vlog_icon_zan_default);
            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like state is toggled on the record first, then the current count, flag
                    // and both views go to the helper. The animation plays only when liking.
                    if (record.isLike()) {
                        record.setLike(false);
                        BusinessUtils.cancelLikeCount("" + record.id, record.likeCount, record.likeFlag, iv_like, mTvAggregateLike, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    } else {
                        record.setLike(true);
                        iv_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                        BusinessUtils.likeCount("" + record.id, record.likeCount, record.likeFlag, iv_like, mTvAggregateLike, "" + LikeSourceType.DYNAMICS.getCode(), "1", null);
                    }
                }
            });
            // Replaces the share listener set above
            helper.getView(R.id.mImgShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A static field, so it is set before the popup is built and affects every
                    // DetailsSharePopup instance.
                    DetailsSharePopup.shareType = 1;
                    // The share image is the first picture's path, so pictureList must be
                    // non-empty at click time.
                    sharePopup = new DetailsSharePopup(mContext, "" + record.id, "" + record.memberId, "" + record.title, record.content, record.pictureList.get(0).path, record.isCollection(), 1);
                    sharePopup.setDeleteListener(new DetailsSharePopup.deleteCallback() {
                        @Override
                        public void onDelete(String str, int i) {
                            // The popup's int argument is not used; the event carries the
                            // bind-time position and the popup's string.
                            DeleteEvent deleteEvent = new DeleteEvent(position, str);
                            EventBus.getDefault().post(deleteEvent);
                        }
                    });
                    ShowPopUpUtils.showDetailsSharePopup(sharePopup);
                }
            });
        } catch (Exception E) {
        }
    }
}
