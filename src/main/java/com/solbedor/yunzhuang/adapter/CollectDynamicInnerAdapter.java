/*
 * Shows one post's pictures as square thumbnails, all of one view type. Each thumbnail's width is
 * computed from the screen width and its height is set equal to the width. Tapping a thumbnail
 * rebuilds the full list of image URLs and opens the preview at the tapped index.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CollectDynamicsListBody;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

//我的收藏  动态
public class CollectDynamicInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The listener is static, so the last value set is shared by every instance; its interface
     * declares no methods.
     */
    public static OnPhotoListInnerClickListener photoListInnerClickListener;

    private final Context context;
    /**
     * The only view type. getItemViewType always returns it, so onCreateViewHolder always takes
     * the inflate branch.
     */
    private int viewTypePhoto = 2;
    private Activity activity;
    private List<CollectDynamicsListBody.RecordsBean.PictureListBean> pictureList;
    private List<String> imageUrls = new ArrayList<>();


    public CollectDynamicInnerAdapter(Context context,
                                      Activity activity,
                                      List<CollectDynamicsListBody.RecordsBean.PictureListBean> pictureList) {
        this.context = context;
        this.activity = activity;
        this.pictureList = pictureList;
    }

    @Override
    public int getItemCount() {
        // A null picture list gives zero items, so a post without pictures shows an empty grid.
        return pictureList == null ? 0 : pictureList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypePhoto;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PhotoListInnerBody) {
            String contentUrl = pictureList.get(position).getPath();
            PhotoListInnerBody photoListInnerBody = (PhotoListInnerBody) holder;
            // The image view's parent must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) photoListInnerBody.imageView.getLayoutParams();
            // With integer division, a screen 1080 px wide gives (1080 - 20) / 3 = 353 px per
            // side.
            params.width = (ScreenUtils.getScreenWidth() - 20) / 3;
            params.height = params.width;
            photoListInnerBody.imageView.setLayoutParams(params);

            ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + contentUrl, photoListInnerBody.imageView, 1);

            photoListInnerBody.imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The shared URL list is emptied before it is rebuilt, so repeated
                            // taps do not pile up duplicate URLs.
                            if (imageUrls.size() > 0) {
                                imageUrls.clear();
                            }

                            for (int i = 0; i < pictureList.size(); i++) {
                                //组装图片
                                imageUrls.add(UrlContants.cdnUrlSecure + pictureList.get(i).getPath());
                            }
                            // The bind-time position is the index of the tapped picture in the
                            // freshly built URL list.
                            ImageUtils.previewImages(context, position, imageUrls);
                        }
                    });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypePhoto) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.collect_dynamic_inner_item_layout, parent, false);
            return new PhotoListInnerBody(view);
        }
        // Reached only for a view type other than viewTypePhoto.
        return null;
    }

    public void setOnPhotoListInnerClickListener(OnPhotoListInnerClickListener listener) {
        // Assigns the static field through this, so the listener affects all instances.
        this.photoListInnerClickListener = listener;
    }

    public interface OnPhotoListInnerClickListener {

    }


    private class PhotoListInnerBody extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public PhotoListInnerBody(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_pic);
        }
    }

    /**
     * The id is the row position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
