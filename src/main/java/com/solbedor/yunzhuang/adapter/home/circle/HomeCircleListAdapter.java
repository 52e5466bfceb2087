/*
 * Binds ranked users to rows showing an avatar, a rank number, a name, a fan count and a follow
 * button. The button is hidden on the logged-in user's own row. Tapping the row opens the user's
 * homepage. Tapping the button flips memberFollowFlag on the item and hands the request to
 * BusinessUtils together with the button view.
 */
package com.solbedor.yunzhuang.adapter.home.circle;

import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.ActivityRank;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeCircleListAdapter extends BaseQuickAdapter<ActivityRank, BaseViewHolder> {
    public HomeCircleListAdapter(int layoutResId, @Nullable List<ActivityRank> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ActivityRank item) {
        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.headImg, civ_userHeader, 2);
        // The rank text is the layout position plus 4. Position 0 shows "4", and position 6 shows
        // "10".
        helper.setText(R.id.st_No, (helper.getLayoutPosition() + 4) + "");
        helper.setText(R.id.st_name, "" + item.nickName);
        // The fan count is concatenated without formatting; 1200 shows "1200粉丝".
        helper.setText(R.id.st_fans, item.fansCount + "粉丝");
        helper.getView(R.id.cl_fxmainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openAboutHomepage(mContext, item.id);
            }
        });

        final SuperTextView tv_attention = helper.getView(R.id.tv_attention);
        //判断是否是自己  不是自己才展示
        tv_attention.setVisibility(SPUtils.getInstance().getString("user_id").equals(String.valueOf(item.id)) ? View.INVISIBLE : View.VISIBLE);
        StringUtils.setFollowTextByState(mContext, tv_attention, "" + item.memberFollowFlag);
        helper.getView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags 1 and 2 count as followed, so the flag is set to 0 and followUserLabel is
                // called. Any other value sets the flag to 1 and calls followUserState. The flag
                // on the item changes before the request result is known.
                if (item.memberFollowFlag==1 || item.memberFollowFlag==2) {
                    item.memberFollowFlag=0;
                    BusinessUtils.followUserLabel(String.valueOf(item.id), tv_attention, 1);
                }else {
                    item.memberFollowFlag=1;
                    BusinessUtils.followUserState(String.valueOf(item.id), tv_attention, 1);
                }
            }
        });
    }
}
