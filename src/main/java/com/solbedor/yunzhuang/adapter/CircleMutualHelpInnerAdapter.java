/*
 * Fills the nested picture grid inside a help-question row with one image per URL, sized by how
 * many URLs the row has. Tapping any image opens a preview of the whole set at the tapped index.
 * The constructor keeps the given list by reference, and a null list gives zero items.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleMutualHelpInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<String> imageUrls;
    /**
     * getItemViewType returns this value for every position, and onCreateViewHolder builds a
     * holder only for this type.
     */
    private int itemViewType = 2;
    private Activity activity;
    /**
     * Static, so calling the setter on any instance replaces the listener for every instance.
     */
    public static OnPhotoListInnerClickListener photoClickListener;
    /**
     * Rebuilt on each tap, with the CDN prefix added to every URL.
     */
    private List<String> clickedUrls = new ArrayList<>();

    public CircleMutualHelpInnerAdapter(Context context, Activity activity, List<String> urls) {
        this.context = context;
        this.activity = activity;
        this.imageUrls = urls;
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhotoListInnerBody) {
            final String url = imageUrls.get(position);
            // A single picture is the screen width minus 30dp wide and 0.6 of that tall, with a
            // corner radius of 10. For example, 1080px at density 3 gives 990 × 594.
            if (imageUrls.size() == 1) {
                //如果只有一张
                ViewGroup.LayoutParams layoutParams = ((PhotoListInnerBody) holder).imageView.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth() - UIUtil.dip2px(context, 30);
                layoutParams.height = (int) (layoutParams.width * 0.6);
                ((PhotoListInnerBody) holder).imageView.setLayoutParams(layoutParams);
                ((PhotoListInnerBody) holder).imageView.setCornerRadius(10);
                ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + url, ((PhotoListInnerBody) holder).imageView, 1);
            } else if (imageUrls.size() == 2) {
                // Two pictures are square at (width − 32dp) / 2, which is 492px on that screen.
                // The radius is set back to 0 because a recycled holder may still carry the 10
                // from a single-picture layout.
                ViewGroup.LayoutParams layoutParams = ((PhotoListInnerBody) holder).imageView.getLayoutParams();
                layoutParams.width = (ScreenUtils.getScreenWidth() - UIUtil.dip2px(context, 32)) / 2;
                layoutParams.height = layoutParams.width;
                ((PhotoListInnerBody) holder).imageView.setLayoutParams(layoutParams);
                ((PhotoListInnerBody) holder).imageView.setCornerRadius(0);
                ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + url, ((PhotoListInnerBody) holder).imageView, 1);
            } else {
                // Three or more pictures are square at (width − 33dp) / 3, which is 327px per
                // picture on that same screen.
                ViewGroup.LayoutParams layoutParams = ((PhotoListInnerBody) holder).imageView.getLayoutParams();
                layoutParams.width = (ScreenUtils.getScreenWidth() - UIUtil.dip2px(context, 33)) / 3;
                layoutParams.height = layoutParams.width;
                ((PhotoListInnerBody) holder).imageView.setLayoutParams(layoutParams);
                ((PhotoListInnerBody) holder).imageView.setCornerRadius(0);
                ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + url, ((PhotoListInnerBody) holder).imageView, 1);
            }
            ((PhotoListInnerBody) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps URLs from an earlier tap out of this preview.
                    if (clickedUrls.size() > 0) {
                        clickedUrls.clear();
                    }
                    for (int i = 0; i < imageUrls.size(); i++) {
                        clickedUrls.add(UrlContants.cdnUrlSecure + imageUrls.get(i));
                    }
                    // Uses the position captured when the row was bound, so the preview opens at
                    // that index of the full list.
                    ImageUtils.previewImages(context, position, clickedUrls);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.circle_mutual_help_inner_item_layout, parent, false);
            return new PhotoListInnerBody(view);
        }
        // Any view type other than itemViewType gets null.
        return null;
    }

    public void setOnPhotoListInnerClickListener(OnPhotoListInnerClickListener listener) {
        // Writes the static field, so the last call from any instance wins.
        CircleMutualHelpInnerAdapter.photoClickListener = listener;
    }

    /**
     * Declares no methods.
     */
    public interface OnPhotoListInnerClickListener {

    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id names a slot rather than a URL.
        return position;
    }

    private class PhotoListInnerBody extends RecyclerView.ViewHolder {

        private final RoundedImageView imageView;
        private ConstraintLayout mainLayout;

        public PhotoListInnerBody(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
            mainLayout = itemView.findViewById(R.id.cl_mainLayout);
        }
    }
}
