/*
 * Binds hot dynamics records: the title, view count, comment count and a horizontal strip of at
 * most three pictures, each strip fed by a new InnerPicAdapter. Tapping the row starts
 * DynamicDetailsActivity with the record's id as a string extra named "id". Records with no
 * pictures hide the strip.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.model.response.SearchHotDynamicsInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.DynamicDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicsRecommendedAdapter extends BaseQuickAdapter<SearchHotDynamicsInfoBody.RecordsBean, BaseViewHolder> {

    /**
     * These fields belong to the adapter, not to a row; each bind puts a new list in one of them,
     * fills it and hands it to a new InnerPicAdapter.
     */
    private List<String> firstThreePics = new ArrayList<>();
    private List<String> allPics = new ArrayList<>();
    private Filter filter;

    public DynamicsRecommendedAdapter(int layoutResId, @Nullable List data, Filter f) {
        super(layoutResId, data);
        filter = f;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotDynamicsInfoBody.RecordsBean item) {
        RecyclerView rv_innerPic = helper.getView(R.id.rv_innerPic);

        SuperTextView st_textTitle = helper.getView(R.id.st_textTitle);//动态标题
        SuperTextView st_hits = helper.getView(R.id.st_hits);//浏览数
        SuperTextView st_commentCount = helper.getView(R.id.st_commentCount);//评论数
        ConstraintLayout cl_mainLayout = helper.getView(R.id.cl_mainLayout);
        // Both counts are joined with "" so that the labels receive text.
        st_hits.setText(item.getViewCount() + "");
        st_commentCount.setText(item.getCommentCount() + "");

        cl_mainLayout.setOnClickListener(v -> {
            Intent intentDC = new Intent(mContext, DynamicDetailsActivity.class);
            intentDC.putExtra("id", item.getId() + "");
            ActivityUtils.startActivity(intentDC);
        });

        st_textTitle.setText(item.getTitle());

        // getPictureList must not be null, since its size is read directly.
        if (item.getPictureList().size() > 0) {
            rv_innerPic.setVisibility(View.VISIBLE);
            // A new horizontal layout manager is set on each bind, replacing whatever the recycled
            // row held.
            rv_innerPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });

            // More than three pictures keep only the first three, so five pictures show indices 0
            // to 2. Three or fewer are all shown by the loop, so two pictures show both.
            if (item.getPictureList().size() > 3) {
                firstThreePics = new ArrayList<>();
                firstThreePics.add(item.getPictureList().get(0).getPath());
                firstThreePics.add(item.getPictureList().get(1).getPath());
                firstThreePics.add(item.getPictureList().get(2).getPath());
                // Only the paths are handed on, not the picture objects.
                InnerPicAdapter innerPicAdapter = new InnerPicAdapter(R.layout.inner_pic_layout, firstThreePics);
                rv_innerPic.setAdapter(innerPicAdapter);
            } else {
                allPics = new ArrayList<>();
                for (int i = 0; i < item.getPictureList().size(); i++) {
                    allPics.add(item.getPictureList().get(i).getPath());
                }

                // Each bind builds a new adapter over a new list, so one row's strip never shares
                // a list with another row's strip.
                InnerPicAdapter innerPicAdapter = new InnerPicAdapter(R.layout.inner_pic_layout, allPics);
                rv_innerPic.setAdapter(innerPicAdapter);
            }

        } else {
            // GONE collapses the strip's space. A recycled row may have had it visible, so this
            // branch must set it.
            rv_innerPic.setVisibility(View.GONE);
        }

    }

}
