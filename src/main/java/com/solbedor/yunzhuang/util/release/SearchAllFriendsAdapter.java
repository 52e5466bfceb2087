/*
 * Binds each searched user record to a row. The nickname goes into st_userName, and the avatar is
 * loaded from the secure CDN base plus headImg into a circular image. A click on the row root
 * posts the record on the default EventBus, which SearchAllFriendsActivity listens for to close
 * itself.
 */
package com.solbedor.yunzhuang.util.release;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAllFriendsAdapter extends BaseQuickAdapter<HomeUserRequestBody.RecordsBeanEntity, BaseViewHolder> {
    public SearchAllFriendsAdapter(int layout, List data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserRequestBody.RecordsBeanEntity item) {
        LinearLayout ll_root = helper.getView(R.id.cl_mainLayout);
        CircleImageView civ = helper.getView(R.id.civ_userHeader);
        helper.setText(R.id.st_userName, item.getNickName());
        ll_root.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
        });
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.headImg, civ, 2);
    }

}
