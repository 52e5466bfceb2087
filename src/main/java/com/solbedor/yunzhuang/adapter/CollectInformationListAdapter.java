/*
 * Fills each article row in the collected-articles list or the user's own articles list with its
 * title, cover, view count and comment count. Filter decides the detail link: collected rows open
 * InformationDetailsActivity by newsId, own rows by id. The delete text calls
 * BusinessUtils.uncollectAndRemove with the newsId, "1", the row position and this adapter.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CollectInformationListBody;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

//资讯列表
public class CollectInformationListAdapter
        extends BaseQuickAdapter<CollectInformationListBody.RecordsBean, BaseViewHolder> {
    /**
     * Fixed at construction; it decides which id the row click sends to the detail page.
     */
    private final Filter filter;

    public CollectInformationListAdapter(
            int layoutResId, List data, Filter filter) {
        super(layoutResId, data);
        this.filter = filter;
    }

    @Override
    protected void convert(
            final BaseViewHolder holder, final CollectInformationListBody.RecordsBean bean) {
        // Read once at bind time and captured by the delete listener, so deletion uses the
        // position the row had when it was last bound.
        final int adapterPosition = holder.getAdapterPosition();
        holder.setText(R.id.st_title, bean.getTitle());

        TextView deleteTv = holder.getView(R.id.st_delete);
        ImageView imgIv = holder.getView(R.id.img);
        ConstraintLayout mainLayoutCl = holder.getView(R.id.cl_mainLayout);

        //展示图片
        if (ImageUtils.isContextAlive(mContext)) {
            // The view and comment counts are set only inside this liveness check, together with
            // the cover load.
            Glide.with(imgIv)
                    .load(UrlContants.cdnUrlSecure + bean.getCover())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imgIv);
            holder.setText(R.id.st_hits, String.valueOf(bean.getViewCount()));
            holder.setText(R.id.st_commentCount, String.valueOf(bean.getCommentCount()));
        }

        switch (filter) {
            case MINE_COLLECT_INFORMATION: {
                mainLayoutCl.setOnClickListener(
                        v -> {
                            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                            // Both branches send the id as a String under the key
                            // "informationlist_id"; only the source field differs.
                            intent.putExtra(
                                    "informationlist_id",
                                    String.valueOf(bean.getNewsId()));
                            ActivityUtils.startActivity(intent);
                        });

            }
            break;
            case MINE_DYNAMIC_INFORMATION: {
                mainLayoutCl.setOnClickListener(
                        v -> {
                            Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                            intent.putExtra(
                                    "informationlist_id",
                                    String.valueOf(bean.getId()));
                            ActivityUtils.startActivity(intent);
                        });
            }
            break;
            default:
                // For any other Filter value, no row click listener is set here.
                break;
        }

        //取消收藏
        deleteTv.setOnClickListener(
                view -> BusinessUtils.uncollectAndRemove("" + bean.getNewsId(),
                        "1",
                        adapterPosition,
                        this));
    }
}
