/*
 * Binds a news record into the image-and-text row (view type 100). The row shows the author, view
 * count, comment count, relative publish time, a title that opens the details screen, and a
 * horizontal strip of cover pictures. The cover source depends on newsId. When newsId is positive,
 * the comma-separated cover string is split, and every entry is shown. Otherwise the record's
 * cover list is used, capped at its first three entries. When either source has nothing to show,
 * the strip is hidden.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.InnerPicAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.NewsListBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.util.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class NewsInformaticaImgItemProvider extends BaseItemProvider<NewsListBody.RecordsBean, BaseViewHolder> {

    /**
     * Holds the covers of the row being bound. A new list is created before each refill.
     */
    private List<String> coverUrls = new ArrayList<>();
    private final Filter filter;

    public NewsInformaticaImgItemProvider(Filter filter) {
        this.filter = filter;
    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.homepage_news_recommended_img_text;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsListBody.RecordsBean data, int position) {
        RecyclerView innerrv = helper.getView(R.id.rv_innerPic);
        SuperTextView textTitle = helper.getView(R.id.st_textTitle);
        SuperTextView hits = helper.getView(R.id.st_hits);
        SuperTextView commentCount = helper.getView(R.id.st_commentCount);
        SuperTextView st_time = helper.getView(R.id.st_time);
        SuperTextView author = helper.getView(R.id.tv_author);

        // Concatenating with an empty string hands setText text rather than a raw number or
        // object.
        author.setText("" + data.getAuthor());
        hits.setText("" + data.getViewCount());
        // The comment count is shown with the character 评 appended, for example 12 becomes "12评".
        commentCount.setText(data.getCommentCount() + "评");
        try {
            // If the publish time does not parse, the exception is logged and st_time is
            // cleared.
            String newsDate = TimeUtils.formatDisplayTime(TimeUtils.parseTime(data.getPublishTime()));
            helper.setText(R.id.st_time, "" + newsDate);
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.st_time, "");
        }

        // The click handler captures this row's record. It sends newsId as a string when newsId is
        // positive, and otherwise sends getId(), always under the informationlist_id key.
        textTitle.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
            if (data.newsId > 0) {
                intent.putExtra("informationlist_id", String.valueOf(data.newsId));
            } else {
                intent.putExtra("informationlist_id", String.valueOf(data.getId()));
            }
            ActivityUtils.startActivity(intent);
        });
        textTitle.setText(data.getTitle());

        // The choice of cover source follows the same newsId test as the click handler above.
        if (data.newsId > 0) {
            String cover = data.getCover();
            if (!TextUtils.isEmpty(cover)) {
                // A fresh list is needed, not a cleared one, because the InnerPicAdapter built for
                // an earlier row still holds the previous list. Clearing it would change that
                // row's pictures too.
                coverUrls = new ArrayList<>();
                // Splitting "a,b,c" gives three entries. String.split drops trailing empty
                // strings, so "a,b," gives two. A string without a comma is added whole.
                if (cover.contains(",")) {
                    String[] split = cover.split(",");
                    for (int i = 0; i < split.length; i++) {
                        coverUrls.add(split[i]);
                    }
                } else {
                    coverUrls.add(cover);
                }
                innerrv.setVisibility(View.VISIBLE);
                // The layout manager and adapter are rebuilt on every bind, so a recycled row
                // never keeps the previous record's strip.
                innerrv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return true;
                    }
                });
                innerrv.setAdapter(new InnerPicAdapter(R.layout.inner_pic_layout, coverUrls));
            } else {
                innerrv.setVisibility(View.GONE);
            }
        } else {
            // A null or empty cover list hides the strip. GONE also removes the strip's space from
            // the row.
            if (data.getCoverList() != null && data.getCoverList().size() > 0) {
                innerrv.setVisibility(View.VISIBLE);
                innerrv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return true;
                    }
                });
                // Only the first three covers are shown. With five covers, entries 0, 1 and 2 are
                // copied into a new list. With three or fewer, the record's own list is passed as
                // is.
                if (data.getCoverList().size() > 3) {
                    coverUrls = new ArrayList<>();
                    coverUrls.add(data.getCoverList().get(0));
                    coverUrls.add(data.getCoverList().get(1));
                    coverUrls.add(data.getCoverList().get(2));
                    innerrv.setAdapter(new InnerPicAdapter(R.layout.inner_pic_layout, coverUrls));
                } else {
                    innerrv.setAdapter(new InnerPicAdapter(R.layout.inner_pic_layout, data.getCoverList()));
                }
            } else {
                innerrv.setVisibility(View.GONE);
            }
        }
    }


}
