/*
 * Binds a comment-notification record into a cell showing the sender's avatar, name and time, the
 * comment text, and a quoted block for the item it refers to. targetType 6 takes the reply path
 * and every other value the post-comment path, and the two build the top text and the quoted block
 * differently. The record's detail field is a JSON object whose targetDetailList array supplies
 * the quoted entries, and its last entry fills the quoted block. Everything runs in one try block,
 * so a parse error or a too-short list stops binding that cell and is only printed.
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
import com.blankj.utilcode.util.SPUtils;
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

public class MessageCommentListAdapter extends BaseQuickAdapter<MessageCommentListInfoBody.RecordsBean, BaseViewHolder>{

    public MessageCommentListAdapter(int layoutResId, List<MessageCommentListInfoBody.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCommentListInfoBody.RecordsBean record) {
      try {
          ImageView iv_replyImg = helper.getView(R.id.mImgPic);
          TextView mStvReply = (SuperTextView) helper.getView(R.id.mStvReply);
          LinearLayout mLinCommentTwo = helper.getView(R.id.mLinCommentTwo);
          CircleImageView user_header = helper.getView(R.id.civ_userHeader);
          LinearLayout mLinIntentUser = helper.getView(R.id.mLinIntentUser);
          TextView mStvRelationName = (SuperTextView) helper.getView(R.id.mStvRelationName);
          TextView mStvRelationTime = (SuperTextView) helper.getView(R.id.mStvRelationTime);
          TextView mStvRelationNameTwo = (SuperTextView) helper.getView(R.id.mStvRelationNameTwo);
          SuperTextView mStvRelationNameCont = helper.getView(R.id.mStvRelationNameCont);
          SuperTextView mStvRelationContent = helper.getView(R.id.mStvRelationContent);
        LinearLayout mLinIntentDetails = helper.getView(R.id.mLinIntentDetails);

          TextView mStvReplyStart = (SuperTextView) helper.getView(R.id.mStvReplyStart);
          // For other target types, the reply button shows only when the receiver id equals the
          // user_id saved in SPUtils. The content is rendered with clickable spans.
          if(record.getTargetType() != 6){
              //动态评论和评论回复
              String loginUserId = SPUtils.getInstance().getString("user_id");
              if(loginUserId.equals(""+record.getReciverId())){//回复人员是否为当前用户
                  mStvReplyStart.setVisibility(View.VISIBLE);
              }else{
                  mStvReplyStart.setVisibility(View.GONE);
              }
              StringUtils.setClickableText(mStvRelationNameTwo,record.getContent());
          }else{
              // INVISIBLE, rather than GONE, keeps the button's space in the layout.
              mStvReplyStart.setVisibility(View.INVISIBLE);
              SpannableStringBuilder textSpan = new SpannableStringBuilder("回复@"+record.receiverNickName+"："
                      );
              StringUtils.TextClick textClick1 = new StringUtils.TextClick(""+record.getReciverId());
              // The span skips the two-character prefix and covers the @ and the name. For
              // receiverNickName "Ann" the text is 回复@Ann：, and the span [2, 6) is "@Ann".
              textSpan.setSpan(textClick1, 2, record.receiverNickName.length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              textSpan.append(StringUtils.parseClickableSpans(record.getContent()));
              // LinkMovementMethod is what lets the clickable spans in this text respond to taps.
              mStvRelationNameTwo.setMovementMethod(LinkMovementMethod.getInstance());
              mStvRelationNameTwo.setText(textSpan);
          }
          mStvRelationName.setText(record.getSenderNickName());
          mStvRelationTime.setText(record.getCreateTime());
          ImageUtils.loadImageByType(mContext,UrlContants.cdnUrlSecure+record.getSenderHeadImg(),user_header,1);
          // detail must be valid JSON with a targetDetailList key. Otherwise the org.json
          // constructor or getString throws, and the rest of the cell is left unbound.
          JSONObject jsonObject = new JSONObject(record.getDetail());
          List<TargetDetailListInfoBody> details = JSON.parseArray(jsonObject.getString("targetDetailList"), TargetDetailListInfoBody.class);
          if(record.getTargetType() == 6){
              if(details.size() > 0){
                  // A positive parentId on the first entry takes the reply-to-reply path. The list
                  // then needs at least two entries, because entry 1 is quoted as the intermediate
                  // reply and the last entry fills the quoted block.
                  if(details.get(0).parentId > 0){//回复的回复
                      mStvReply.setVisibility(View.VISIBLE);
                      // The background colour is set in every branch that shows the block because
                      // recycled cells keep the previous colour: white here, light grey elsewhere.
                      mLinCommentTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                      SpannableStringBuilder textSpan = new SpannableStringBuilder("@"+details.get(1).memberNickName+"："
                      );
                      StringUtils.TextClick textClick11 = new StringUtils.TextClick(""+details.get(1).memberId);
                      // The span [0, name length + 1) covers the @ plus the nickname, so "Bo"
                      // gives [0, 3). The quoted text has its mentions stripped before the
                      // clickable spans are parsed.
                      textSpan.setSpan(textClick11, 0, details.get(1).memberNickName.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                      textSpan.append(StringUtils.parseClickableSpans(AtParseUtil.stripMentions(details.get(1).text)));
                      mStvReply.setMovementMethod(LinkMovementMethod.getInstance());
                      mStvReply.setText(textSpan);
                      StringUtils.setNewsTitleSpan(mStvRelationNameCont,details.get(details.size()-1).memberNickName,""+details.get(details.size()-1).memberId,details.get(details.size()-1).type);
                      StringUtils.setClickableText(mStvRelationContent,details.get(details.size()-1).text);
                      ImageUtils.loadImageByType(mContext,UrlContants.cdnUrlSecure+details.get(details.size()-1).memberHeadImg,iv_replyImg,2);
                  }else{                              //评论的回复
                      mStvReply.setVisibility(View.GONE);
                      mLinCommentTwo.setBackgroundColor(Color.parseColor("#F4F4F4"));
                      // In this branch, the reply button opens the reply list for the first detail
                      // entry's id, passing along the sender's and the comment's fields.
                      helper.getView(R.id.mStvReplyStart).setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              JumpUtil.openInformationReplyList(mContext,""+record.getSenderId(),record.getSenderNickName(),record.getSenderHeadImg(),""+record.getTargetId(),record.getTargetType(),""+record.getCreateTime(),record.getContent(),""+details.get(0).id,"-1");
                          }
                      });
                  }

              }
          }else{                //动态的评论
              mStvReply.setVisibility(View.GONE);
              mLinCommentTwo.setBackgroundColor(Color.parseColor("#F4F4F4"));
              // With a null or empty list, the quoted block is not filled, and the click handler
              // below returns early for the same case.
              if(details != null && details.size() > 0){
                  StringUtils.setNewsTitleSpan(mStvRelationNameCont,details.get(details.size()-1).memberNickName,""+details.get(details.size()-1).memberId,details.get(details.size()-1).type);
                  StringUtils.setClickableText(mStvRelationContent,details.get(details.size()-1).text);
                  ImageUtils.loadImageByType(mContext,UrlContants.cdnUrlSecure+details.get(details.size()-1).memberHeadImg,iv_replyImg,2);
              }
              helper.getView(R.id.mStvReplyStart).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(details == null || details.isEmpty()){
                          return;
                      }
                      JumpUtil.openInformationReplyList(mContext,""+record.getSenderId(),record.getSenderNickName(),record.getSenderHeadImg(),""+record.getTargetId(),record.getTargetType(),""+record.getCreateTime(),record.getContent(),""+details.get(0).id,"-1");
                  }
              });
          }

          // Tapping the sender area opens the sender's homepage. Tapping the quoted block opens
          // the last detail entry by its type and id, together with this row's adapter position,
          // and does nothing when the list is empty.
          mLinIntentUser.setOnClickListener(v -> JumpUtil.openAboutHomepage(mContext, "" + record.getSenderId()));
          mLinIntentDetails.setOnClickListener(v -> {
              if(details != null && !details.isEmpty()){
                  JumpUtil.openNewsDetailByType(mContext, details.get(details.size() - 1).type,
                          details.get(details.size() - 1).id, helper.getAdapterPosition(),0);
              }
          });
      }catch (Exception e) {
          e.printStackTrace();
      }
    }
}
