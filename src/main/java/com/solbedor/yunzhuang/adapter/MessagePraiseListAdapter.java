/*
 * Binds one row of a praise and reply message list for a RecyclerView through BaseQuickAdapter.
 * Each bind fills in the sender's name, time and avatar. It then parses the item's detail JSON
 * into a list of target entries and picks a layout from the target type and the first entry's
 * parent id. For target type 6, the reply line and the quoted content come from that list, and the
 * last entry supplies the shown content, the picture and the detail jump; other types show the
 * first entry. Click listeners are rebound on every call, and any exception during binding is
 * caught and printed.
 */
package com.solbedor.yunzhuang.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.MessageCommentListInfoBody;
import com.solbedor.yunzhuang.model.response.TargetDetailListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.relationUtils.AtParseUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONObject;

public class MessagePraiseListAdapter extends BaseQuickAdapter<MessageCommentListInfoBody.RecordsBean, BaseViewHolder> {
    private String placeholder = "";

    public MessagePraiseListAdapter(int layoutResId, List<MessageCommentListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each visible position with a recycled holder, so each view
     * touched here must be set or reset for the new item. Steps run in order, and an exception at
     * any step leaves the views after it as they were.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageCommentListInfoBody.RecordsBean item) {
        try {
            ImageView mImgPic = helper.getView(R.id.mImgPic);
            TextView mStvReply = helper.getView(R.id.mStvReply);
            TextView mStvReplyStart = helper.getView(R.id.mStvReplyStart);
            LinearLayout mLinCommentTwo = helper.getView(R.id.mLinCommentTwo);
            CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
            LinearLayout mLinIntentUser = helper.getView(R.id.mLinIntentUser);
            TextView mStvRelationName = helper.getView(R.id.mStvRelationName);
            TextView mStvRelationTime = helper.getView(R.id.mStvRelationTime);
            TextView mStvRelationNameTwo = helper.getView(R.id.mStvRelationNameTwo);
            SuperTextView mStvRelationNameCont = helper.getView(R.id.mStvRelationNameCont);
            TextView mStvRelationContent = helper.getView(R.id.mStvRelationContent);
            LinearLayout mLinIntentDetails = helper.getView(R.id.mLinIntentDetails);

            // Rows are recycled, so these are reset to hidden on every bind.
            mStvReplyStart.setVisibility(View.GONE);
            mStvReply.setVisibility(View.GONE);

            mStvRelationNameTwo.setText(AtParseUtil.stripMentions(item.getContent()));
            mStvRelationName.setText(item.getSenderNickName());
            mStvRelationTime.setText(item.getCreateTime());

            // The avatar URL is the secure CDN base with the sender's image path appended. Type 1
            // is passed here and for the top-level reply picture; the other branches pass 2.
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getSenderHeadImg(), civ_userHeader, 1);

            // 重构数据
            JSONObject payload = new JSONObject(item.getDetail());
            String targetListString = payload.getString("targetDetailList");
            List<TargetDetailListInfoBody> targetDetailList = JSON.parseArray(targetListString, TargetDetailListInfoBody.class);

            // With an empty list this branch sets nothing more, and the reply line stays hidden
            // from the reset above.
            if (item.getTargetType() == 6) {
                if (targetDetailList.size() > 0) {
                    // 如果第一条数据没有父id 则展示自己的名字
                    if (targetDetailList.get(0).parentId <= 0) {
                        mStvReply.setVisibility(View.VISIBLE);
                        mLinCommentTwo.setBackgroundColor(Color.parseColor("#F4F4F4"));

                        // 只设置自己的名字
                        SpannableStringBuilder ssb = new SpannableStringBuilder("" + targetDetailList.get(0).memberNickName);
                        // The click span covers the whole nickname, 0 to its length, so for "Ann"
                        // it spans 0..3 and carries the first entry's member id.
                        ssb.setSpan(new StringUtils.TextClick("" + targetDetailList.get(0).memberId), 0, targetDetailList.get(0).memberNickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mStvReply.setMovementMethod(LinkMovementMethod.getInstance());
                        mStvReply.setText(ssb);
                        // With "Ann" and "Bo" the text becomes "Ann回复@Bo：…". The span below then
                        // runs 5..9 and covers "@Bo：". Its start, nickname length + 2, lands on
                        // "@" because "回复@" is three characters. A single entry names no one
                        // replied to, so the name stays alone.
                        if (targetDetailList.size() > 1) {
                            ssb.append("回复@" + targetDetailList.get(1).memberNickName + "：" + targetDetailList.get(0).text);

                            // 设置被回复人的名字可点
                            ssb.setSpan(new StringUtils.TextClick("" + targetDetailList.get(1).memberId), targetDetailList.get(0).memberNickName.length() + 2,
                                    targetDetailList.get(0).memberNickName.length() + 4 + targetDetailList.get(1).memberNickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // This second setText, carrying both spans if there are two, is what stays
                        // on screen.
                        mStvReply.setMovementMethod(LinkMovementMethod.getInstance());
                        mStvReply.setText(ssb);

                        // 设置最后一条评论的内容
                        StringUtils.setNewsTitleSpan(mStvRelationNameCont,
                                targetDetailList.get(targetDetailList.size() - 1).memberNickName,
                                "" + targetDetailList.get(targetDetailList.size() - 1).memberId,
                                targetDetailList.get(targetDetailList.size() - 1).type);

                        // 展示内容
                        mStvRelationContent.setText(AtParseUtil.stripMentions(targetDetailList.get(targetDetailList.size() - 1).text));

                        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + targetDetailList.get(targetDetailList.size() - 1).memberHeadImg, mImgPic, 1);
                    } else {
                        mStvReply.setVisibility(View.VISIBLE);
                        mLinCommentTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        // 设置个人
                        SpannableStringBuilder clickableSpannable = StringUtils.parseClickableSpans(AtParseUtil.stripMentions(targetDetailList.get(0).text));
                        SpannableStringBuilder ssbTwo = new SpannableStringBuilder("@" + targetDetailList.get(0).memberNickName + "：");
                        // The span 0..length+1 covers the "@" and the name but not the "：". So for
                        // "Bo" the text "@Bo：" is clickable over 0..3.
                        ssbTwo.setSpan(new StringUtils.TextClick("" + targetDetailList.get(0).memberId), 0, targetDetailList.get(0).memberNickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssbTwo.append(clickableSpannable);

                        // 设置自己的名字可点
                        mStvReply.setMovementMethod(LinkMovementMethod.getInstance());
                        mStvReply.setText(ssbTwo);

                        // 设置最后一条评论的内容
                        StringUtils.setNewsTitleSpan(mStvRelationNameCont,
                                targetDetailList.get(targetDetailList.size() - 1).memberNickName,
                                "" + targetDetailList.get(targetDetailList.size() - 1).memberId,
                                targetDetailList.get(targetDetailList.size() - 1).type);

                        // 展示内容
                        mStvRelationContent.setText(AtParseUtil.stripMentions(targetDetailList.get(targetDetailList.size() - 1).text));

                        // Unlike the top-level branch, the picture here loads with type 2.
                        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + targetDetailList.get(targetDetailList.size() - 1).memberHeadImg, mImgPic, 2);
                    }
                }
            } else {
                // Other target types show the first entry rather than the last, though the detail
                // click below still opens the last entry.
                if (targetDetailList != null && targetDetailList.size() > 0) {
                    StringUtils.setNewsTitleSpan(mStvRelationNameCont,
                            targetDetailList.get(0).memberNickName,
                            "" + targetDetailList.get(0).memberId,
                            targetDetailList.get(0).type);

                    // 展示内容
                    mStvRelationContent.setText(AtParseUtil.stripMentions(targetDetailList.get(0).text));

                    ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + targetDetailList.get(0).memberHeadImg, mImgPic, 2);
                }
            }

            // 点击me数据时，跳转个人统一页
            mStvRelationNameTwo.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, item.getReciverId() + ""));

            // 点击回复的发送者名字，跳转到个人中心
            mLinIntentUser.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, item.getSenderId() + ""));

            // 点击展示内容跳转到相对应的详情
            mLinIntentDetails.setOnClickListener(v -> {
                // The adapter position is read when the row is clicked, not when it is bound. The
                // size check skips the jump when the detail array is empty.
                if (targetDetailList != null && targetDetailList.size() > 0) {
                    JumpUtil.openNewsDetailByType(mContext, targetDetailList.get(targetDetailList.size() - 1).type, targetDetailList.get(targetDetailList.size() - 1).id, helper.getAdapterPosition(), 0);
                }
            });
        } catch (Exception e) {
            // Failures are only printed, so a row with bad detail JSON shows whatever was set
            // before the failing step.
            e.printStackTrace();
        }
    }
}
