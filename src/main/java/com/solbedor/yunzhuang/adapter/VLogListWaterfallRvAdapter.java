/*
 * Renders vlog search results as cards in a two-column waterfall grid. Each card shows a cover
 * image sized to its aspect ratio, the author's avatar and a duration badge, and opens the vlog's
 * detail page when tapped. Both images are loaded from the CDN prefix joined to the item's stored
 * path.
 */
package com.solbedor.yunzhuang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.VLogSearchInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class VLogListWaterfallRvAdapter extends BaseQuickAdapter<VLogSearchInfoBody.RecordsBean, BaseViewHolder> {
    private final Filter filter;

    public VLogListWaterfallRvAdapter(int layoutResId, List data, Filter filter) {
        super(layoutResId, data);
        this.filter = filter;

    }

    @Override
    protected void convert(BaseViewHolder helper, VLogSearchInfoBody.RecordsBean item) {
        ImageView iv = helper.getView(R.id.iv_img);
        SuperTextView stVideoTime = helper.getView(R.id.st_videoTime);
        CircleImageView header = helper.getView(R.id.civ_headerImg);
        // The cover's height is set before the image loads so that each card takes its own height
        // in the staggered grid. The base width is half the screen minus 10dp, and it is scaled by
        // the cover's height-to-width ratio.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        int imageHeight = ((ScreenUtils.getScreenWidth()/2) - UIUtil.dip2px(mContext, 10)) * (item.getCoverHeight() / item.getCoverWidth());
        layoutParams.height = imageHeight;
        iv.setLayoutParams(layoutParams);

        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getCoverPath(), iv, 4);
        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getMemberHeadImg(), header, 2);
        // The duration is in seconds; the 1000L keeps the multiply in long so large values do not
        // overflow int. It is formatted as "mm:ss", so hours are dropped: 3725 s shows "02:05".
        stVideoTime.setText(StringUtils.formatTime(item.getVideoDuration() * 1000L));
        // Tapping the cover passes the vlog id as a string, along with the value that
        // getParentPosition returns for this item.
        iv.setOnClickListener(v -> JumpUtil.openVlogDetails(mContext, String.valueOf(item.getId()),getParentPosition(item)));
    }


    /**
     * Each row's id is its adapter position, so an item's id changes when rows are inserted or
     * removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
