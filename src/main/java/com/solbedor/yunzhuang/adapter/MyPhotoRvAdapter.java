/*
 * Binds each album entry: a day and month label taken from its publish date, and a three-column
 * grid of its photos built by a new ItemPicVideoRvAdapter on every bind.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.MaxRecyclerView;
import com.solbedor.yunzhuang.model.MyPhotoAlbum;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoRvAdapter extends BaseQuickAdapter<MyPhotoAlbum.RecordsBean, BaseViewHolder> {
    private List<String> photoPaths = new ArrayList<>();

    public MyPhotoRvAdapter(int layoutResId, @Nullable List<MyPhotoAlbum.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPhotoAlbum.RecordsBean item) {
        // The date is split on "-", with part 2 shown as the day and part 1 as the month followed
        // by 月. A value with only two parts makes s[2] throw. An empty date leaves the labels from
        // the holder's previous entry.
        if (!TextUtils.isEmpty(item.getPublishDate()) && item.getPublishDate().contains("-")) {
            String[] s = item.getPublishDate().split("-");
            helper.setText(R.id.tv_day, s[2]);
            helper.setText(R.id.tv_m, s[1] + "月");
        }

        List<MyPhotoAlbum.RecordsBean.PhotoAlbumVOListBean> photoAlbumVOList = item.getPhotoAlbumVOList();
        MaxRecyclerView rvPhotoYellow = helper.getView(R.id.rv_photo);
        // Nested scrolling is off so the grid does not scroll on its own inside the outer list.
        rvPhotoYellow.setNestedScrollingEnabled(false);
        ItemPicVideoRvAdapter itemPicAlbumVideoRvAdapter = new ItemPicVideoRvAdapter(R.layout.item_myphoto, photoAlbumVOList);

        rvPhotoYellow.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPhotoYellow.setAdapter(itemPicAlbumVideoRvAdapter);


    }
}
