/*
 * Binds a news record into a text-only row (view type 400) with title, author, comment count with
 * 评 appended, and relative publish time. Tapping the cl_details container opens the details
 * screen. The handler sends newsId as a string when newsId is positive, and otherwise sends
 * getId(), under the informationlist_id key. convert reads no cover or image field.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.NewsListBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.util.TimeUtils;

import java.text.ParseException;

/***
 * 纯文本
 */
public class NewsInformationTextNoImgProvider extends BaseItemProvider<NewsListBody.RecordsBean, BaseViewHolder> {

    private final Filter filter;

    public NewsInformationTextNoImgProvider(Filter filter) {
        this.filter = filter;
    }

    @Override
    public int viewType() {
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.information_list_item_noimg_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsListBody.RecordsBean data, int position) {
        SuperTextView stTitle = helper.getView(R.id.st_title);
        SuperTextView tvAuthor = helper.getView(R.id.tv_author);
        // The text values are set through the holder by view id. The fetched tvAuthor reference is
        // not needed for this.
        helper.setText(R.id.tv_author, String.valueOf(data.getAuthor()));
        helper.setText(R.id.st_commentCount, String.valueOf(data.getCommentCount()) + "评");
        // A publish time that fails to parse prints its trace, and st_time is left as it was.
        try {
            String newsDate = TimeUtils.formatDisplayTime(TimeUtils.parseTime(data.getPublishTime()));
            helper.setText(R.id.st_time, "" + newsDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.getView(R.id.cl_details).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
            // The same id choice as the other news rows: positive newsId first, then getId().
            if (data.newsId > 0) {
                intent.putExtra("informationlist_id", String.valueOf(data.newsId));
            } else {
                intent.putExtra("informationlist_id", String.valueOf(data.getId()));
            }
            ActivityUtils.startActivity(intent);
        });

        stTitle.setText(data.getTitle());
    }
}
