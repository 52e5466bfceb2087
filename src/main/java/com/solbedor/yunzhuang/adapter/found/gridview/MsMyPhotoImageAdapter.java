/*
 * Shows album entries, which are photos or mp4 videos, as square cells in a three-column grid.
 * getView recycles item_myphoto views through a holder tag, hides the caption and sizes the
 * surrounding container rather than the image. It picks the image source by file extension: photos
 * load their own file path, and videos load a cover picture parsed from JSON. Only subclasses or
 * code in the same package can build it, because the constructor is protected.
 */
package com.solbedor.yunzhuang.adapter.found.gridview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.MyPhotoAlbum;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Describe：我的相册
 */
public class MsMyPhotoImageAdapter extends ArrayAdapter<MyPhotoAlbum.RecordsBean.PhotoAlbumVOListBean> {

    private Context context;
    /**
     * The same list passed to the superclass; getView reads entries from it by position.
     */
    private List<MyPhotoAlbum.RecordsBean.PhotoAlbumVOListBean> albums;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_myphoto, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.text = convertView.findViewById(R.id.txt_item);
            mViewHolder.image = convertView.findViewById(R.id.img_item);
            mViewHolder.container = convertView.findViewById(R.id.rl);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.text.setVisibility(View.GONE);
        //设置图片宽高为 (手机屏幕宽度-dp )/ 每行显示多少张
        int width = CommonUtils.getScreenWidth(context);
        ViewGroup.LayoutParams params = mViewHolder.container.getLayoutParams();
        // The size goes on the RelativeLayout container, not on the image; on a 1080px screen at
        // density 3, 100dp is 300px, so each side is (1080 - 300) / 3 = 260px.
        params.width = params.height = (width - UIUtil.dip2px(context, 100.0)) / 3;
        mViewHolder.container.setLayoutParams(params);

        MyPhotoAlbum.RecordsBean.PhotoAlbumVOListBean gv = albums.get(position);
        // The comparison is exact and case-sensitive, so any other extension, including null,
        // takes the photo branch.
        if (!"mp4".equals(gv.getExtName())) {
            ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + gv.getFilePath(), mViewHolder.image, 1);
        } else {
            // For videos, coverInfo is a single JSON object whose path names the cover image; it
            // loads with type 2, where photos use type 1.
            MallPicturesInfoBody body = JSON.parseObject(gv.getCoverInfo(), MallPicturesInfoBody.class);
            ImageUtils.loadImageByType(getContext(), UrlContants.cdnUrlSecure + body.getPath(), mViewHolder.image, 2);
        }

        return convertView;

    }

    protected MsMyPhotoImageAdapter(Context context, List<MyPhotoAlbum.RecordsBean.PhotoAlbumVOListBean> albums) {
        // The item layout is fixed to item_myphoto, the same layout getView inflates.
        super(context, R.layout.item_myphoto, albums);
        this.context = context;
        this.albums = albums;
    }

    private class ViewHolder {
        TextView text;
        ImageView image;
        RelativeLayout container;
    }
}
