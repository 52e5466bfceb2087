/*
 * Binds a news record into a row with one cover image, title, author, comment count and relative
 * publish time (view type 300). The image and the text fields other than the title are set only
 * while ImageUtils.isContextAlive reports the context alive. The title and the click handler are
 * bound in every case. Tapping the cl_details container opens the details screen with newsId when
 * it is positive, and with getId() otherwise.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.NewsListBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.TimeUtils;

import java.text.ParseException;

public class NewsInformationTextImgProvider extends BaseItemProvider<NewsListBody.RecordsBean, BaseViewHolder> {

    private final Filter filter;

    public NewsInformationTextImgProvider(Filter filter) {
        this.filter = filter;
    }

    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.information_list_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsListBody.RecordsBean data, int position) {
        ImageView imgView = helper.getView(R.id.img);
        SuperTextView stTitle = helper.getView(R.id.st_title);
        SuperTextView tvAuthor = helper.getView(R.id.tv_author);
        if (ImageUtils.isContextAlive(mContext)) {
            // A cover that passes isOssUrl is used as a full address. Any other cover is treated
            // as a path and prefixed with the secure CDN base.
            if (isOssUrl(data.getCover())) {
                ImageUtils.loadImageByType(mContext, data.getCover(), imgView, 1);
            } else {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + data.getCover(), imgView, 1);
            }
            helper.setText(R.id.tv_author, String.valueOf(data.getAuthor()));
            helper.setText(R.id.st_commentCount, String.valueOf(data.getCommentCount()) + "评");
            try {
                // The publish time is parsed first and then formatted for display. On a
                // ParseException the trace is printed and st_time is not set on this bind.
                String newsDate = TimeUtils.formatDisplayTime(TimeUtils.parseTime(data.getPublishTime()));
                helper.setText(R.id.st_time, "" + newsDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        helper.getView(R.id.cl_details).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
            // A positive newsId takes priority over getId() as the value of the informationlist_id
            // extra.
            if (data.newsId > 0) {
                intent.putExtra("informationlist_id", String.valueOf(data.newsId));
            } else {
                intent.putExtra("informationlist_id", String.valueOf(data.getId()));
            }
            ActivityUtils.startActivity(intent);
        });

        stTitle.setText(data.getTitle());
    }

    /**
     * Returns true only when the cover contains the yzw-oss substring. A null cover throws
     * NullPointerException here.
     */
    private boolean isOssUrl(String cover) {
        if (cover.contains("yzw-oss")) {
            return true;
        } else {
            return false;
        }
    }
}
