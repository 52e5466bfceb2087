/*
 * Binds a hot-search news record into the image-and-text row. It uses view type 100 and the same
 * layout as the news image row. The row shows view and comment counts as plain numbers, a title
 * that opens the details screen with getId(), and a horizontal strip of up to three cover
 * pictures. The strip is hidden when the cover list is empty. No cover string is split here. Only
 * the record's cover list is read.
 */
package com.solbedor.yunzhuang.adapter.provider;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.InnerPicAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.SearchHotNewsInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendedImgItemProvider extends BaseItemProvider<SearchHotNewsInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * A fresh list is assigned for each row this provider binds with more than three covers.
     */
    private List<String> coverUrls = new ArrayList<>();
    private final Filter filter;

    public NewsRecommendedImgItemProvider(Filter filter) {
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
    public void convert(BaseViewHolder helper, final SearchHotNewsInfoBody.RecordsBean data, int position) {
        RecyclerView innerrv = helper.getView(R.id.rv_innerPic);
        SuperTextView textTitle = helper.getView(R.id.st_textTitle);
        SuperTextView hits = helper.getView(R.id.st_hits);
        SuperTextView commentCount = helper.getView(R.id.st_commentCount);
        ConstraintLayout mainLayout = helper.getView(R.id.cl_mainLayout);
        hits.setText("" + data.getViewCount());
        commentCount.setText("" + data.getCommentCount());

        textTitle.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
            // Records of this type always pass getId(), and no newsId test is made.
            intent.putExtra("informationlist_id", String.valueOf(data.getId()));
            ActivityUtils.startActivity(intent);
        });
        textTitle.setText(data.getTitle());

        // The cover list must not be null, since size() is called on it directly. An empty list
        // hides the strip.
        if (data.getCoverList().size() > 0) {
            innerrv.setVisibility(View.VISIBLE);
            // The layout manager is rebuilt for each bind, so a recycled row starts with a fresh
            // horizontal layout.
            innerrv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            // With four covers, only entries 0, 1 and 2 go into the strip. Three or fewer are
            // passed through unchanged.
            if (data.getCoverList().size() > 3) {
                // A new list is created so the InnerPicAdapter of an earlier row keeps its own
                // pictures.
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
