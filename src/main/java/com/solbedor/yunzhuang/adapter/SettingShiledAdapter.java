/*
 * Binds each blocked user row to an avatar, a nickname and an unblock button. The avatar URL is
 * the CDN base joined to the user's head image path. Tapping the button opens a confirmation
 * popup, and its confirm callback asks BusinessUtils to unblock that member. The adapter's context
 * must be an Activity, because the callback casts mContext to one and the cast fails otherwise.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.widgets.pop.PopReportBlackList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 设置-屏蔽列表
 */
public class SettingShiledAdapter extends BaseQuickAdapter<LoginBody, BaseViewHolder> {
    private SettingShiledAdapter adapter;
    private String placeholder = "";


    public SettingShiledAdapter(int layoutResId, List<LoginBody> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final LoginBody data) {
        this.adapter = this;

        CircleImageView civ_userHeader = helper.getView(R.id.civ_userHeader);
        SuperTextView st_userName = helper.getView(R.id.st_userName);
        SuperTextView st_shiled = helper.getView(R.id.st_shiled);


        // The head image value is appended to UrlContants.cdnUrlSecure, so getHeadImg() is expected
        // to be a relative path.
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + data.getHeadImg(), civ_userHeader, 2);
        // Joining with an empty string turns a null nickname into the text "null" instead of
        // throwing.
        st_userName.setText(data.getNickName() + "");

        st_shiled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new PopReportBlackList(mContext, "确定要取消屏蔽该用户吗？", mContext.getResources().getString(R.string.ts_shiled_qx),
                        new PopReportBlackList.PopCallback() {
                            @Override
                            public void onConfirm() {
                                // The row data is captured when the row is bound. Each bind
                                // replaces the listener, so the member id sent belongs to the row
                                // whose button was tapped.
                                BusinessUtils.unshieldUser((Activity) mContext, data.memberId);
                            }
                        }).showPopupWindow();
            }
        });
    }
}
