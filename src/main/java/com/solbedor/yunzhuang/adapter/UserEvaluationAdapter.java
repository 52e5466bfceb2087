/*
 * Binds a charging station's user comments to rows: avatar, nickname, date, text, like count and a
 * like icon that toggles. On each bind the like state is read from the item's like flag and copied
 * into the item, so the click handler reads and flips the item rather than the view. Liking
 * requires a stored login status, and BusinessUtils performs the request and updates the icon and
 * count.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.ChargingStationCommentListInfoBody;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserEvaluationAdapter extends BaseQuickAdapter<ChargingStationCommentListInfoBody.RecordsBean, BaseViewHolder> {

    public UserEvaluationAdapter(int layout, List datas) {
        super(layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingStationCommentListInfoBody.RecordsBean item) {

        CircleImageView civ_headerImg = helper.getView(R.id.civ_headerImg);                             //用户头像
        SuperTextView st_userName = helper.getView(R.id.st_userName);                                   //用户名称
        SuperTextView st_date = helper.getView(R.id.st_date);                                           //评论日期
        SuperTextView st_evaluation = helper.getView(R.id.st_evaluation);                               //评论内容
        ImageView iv_praise = helper.getView(R.id.iv_praise);                                           //点赞图标
        SuperTextView st_praise = helper.getView(R.id.st_praise);                                       //点赞数

        // Avatars load with type 2, while the goods adapters in this package use type 1.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), civ_headerImg, 2);

        st_userName.setText(item.getMemberNickName());
        try {
            // A create time that falls today shows only its last 8 characters; any other time
            // shows its first 10. For a 19-character string that is characters 11 to 18, or 0 to
            // 9. Any failure, such as a null or too-short string, blanks the date.
            if (TimeUtils.isToday(item.getCreateTime())) {
                st_date.setText(item.getCreateTime().substring(item.getCreateTime().length() - 8));
            } else {
                st_date.setText(item.getCreateTime().substring(0, 10));
            }
        } catch (Exception e) {
            st_date.setText("");
        }
        st_evaluation.setText(item.getContent());
        st_praise.setText(item.getLikeCount() + "");

        // The like flag must not be null, and only the exact string "1" counts as liked.
        if (item.getLikeFlag().equals("1")) {
            iv_praise.setImageResource(R.mipmap.vlog_icon_zan_sel);
            item.setLike(true);
        } else {
            iv_praise.setImageResource(R.mipmap.vlog_icon_zan_default);
            item.setLike(false);
        }

        iv_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1、判断是否登录
                if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                    ToastUtils.showLong(R.string.please_login);
                    return;
                }
                // The item's state flips before the call, so a second tap while a request is
                // pending takes the opposite branch.
                if (item.isLike()) {
                    item.setLike(false);
                    BusinessUtils.unlikeBody(item, iv_praise, st_praise, "8");
                } else {
                    item.setLike(true);
                    iv_praise.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                    // Only liking plays the animation. Both BusinessUtils calls pass "8" as given.
                    BusinessUtils.likeBodyWithIcon(item, iv_praise, st_praise, "8");
                }
            }
        });

    }

}
