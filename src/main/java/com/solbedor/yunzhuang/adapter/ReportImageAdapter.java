/*
 * Shows picked report photos as a grid of square cells with an add cell after them, and reports
 * add and delete taps to an ImageCallback along with the tapped position. getItemCount sets how
 * many cells exist from the photo count. onBindViewHolder then decides, per position, whether a
 * cell shows a photo with a delete icon or the add placeholder. Every cell uses one view type, and
 * the adapter only reads the photo list; callbacks receive positions, not photos.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.solbedor.yunzhuang.R;

import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The only view type this adapter reports; onCreateViewHolder inflates a cell only for this
     * value.
     */
    private final int viewType = 2;
    private List<Uri> photos;
    private final Context context;
    /**
     * Static, so the listener set last through any instance is the one every instance sees.
     */
    public static OnPhotoListInnerClickListener innerClickListener;
    private ImageCallback imageCallback;

    public ReportImageAdapter(Context context, List<Uri> photos, ImageCallback imageCallback) {
        this.context = context;
        this.photos = photos;
        this.imageCallback = imageCallback;
    }

    @Override
    public int getItemCount() {
        // Cell count from photo count: 0 gives 1 (add cell only), 1 or 2 give the count plus one
        // add cell, 3 gives 3 with no add cell, and any other count falls to 1.
        switch (photos.size()) {
            case 0:
                return 1;
            case 3:
                return 3;
            case 1:
            case 2:
                return photos.size() + 1;
            default:
                return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhotoListInnerBody) {
            PhotoListInnerBody phoneListInnerBody = (PhotoListInnerBody) holder;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) phoneListInnerBody.imageLayout.getLayoutParams();
            // Each side is a third of the screen width less 56 px, using integer division; a 1080
            // px screen gives (1080 - 56) / 3 = 341 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() - 56) / 3;
            layoutParams.height = (ScreenUtils.getScreenWidth() - 56) / 3;

            phoneListInnerBody.image.setLayoutParams(layoutParams);
            // With an empty list, the single cell is the add placeholder.
            if (photos.size() == 0) {
                phoneListInnerBody.addLayout.setVisibility(View.VISIBLE);
                phoneListInnerBody.deleteIcon.setVisibility(View.GONE);
                phoneListInnerBody.image.setImageResource(R.drawable.edit_bg_f5);
            } else if (position < photos.size()) {
                phoneListInnerBody.image.setImageURI(photos.get(position));
                phoneListInnerBody.addLayout.setVisibility(View.GONE);
                phoneListInnerBody.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                phoneListInnerBody.addLayout.setVisibility(View.VISIBLE);
                phoneListInnerBody.deleteIcon.setVisibility(View.GONE);
                phoneListInnerBody.image.setImageResource(R.drawable.edit_bg_f5);
            }

            // Both listeners capture the position from bind time, so a tap reports the index this
            // cell had when it was last bound.
            phoneListInnerBody.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageCallback.add(position);
                }
            });
            phoneListInnerBody.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageCallback.delete(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_img_item, parent, false);
            return new PhotoListInnerBody(view);
        }

        // Any other view type yields null.
        return null;
    }

    public void setOnPhotoListInnerClickListener(OnPhotoListInnerClickListener onPhotoListInnerClickListener) {
        innerClickListener = onPhotoListInnerClickListener;
    }

    public interface OnPhotoListInnerClickListener {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class PhotoListInnerBody extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final ImageView deleteIcon;
        private final RelativeLayout imageLayout;
        private final LinearLayout addLayout;

        public PhotoListInnerBody(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_pic);
            imageLayout = itemView.findViewById(R.id.rl_img);
            addLayout = itemView.findViewById(R.id.ll_add);
            deleteIcon = itemView.findViewById(R.id.iv_del);
        }

    }

    /**
     * Receives the tapped position: delete comes from a photo cell, add from a placeholder cell.
     */
    public interface ImageCallback {
        void delete(int position);
        void add(int position);
    }

}
