/*
 * Renders album entries as square tiles that are either pictures or videos. Each tile's size comes
 * from the screen width. Picture entries (fileType 1) load their file path from the secure CDN,
 * while other entries parse a cover record from the coverInfo JSON and show the video marker text.
 * Tapping a picture opens a single-image preview; tapping a video sets up the row's embedded
 * player with the secondary CDN address, starts playback and switches to fullscreen.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.MyPhotoAlbum;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ItemPicVideoRvAdapter extends BaseQuickAdapter<MyPhotoAlbum.RecordsBean.PhotoAlbumVOListBean, BaseViewHolder> {

    VlogDetailsPlayerView playerView = null;
    private List<String> picUrls = new ArrayList<>();
    private List<HomeDynamicsInfoBody.RecordsEntityBean.PictureListBean> pictureList = new ArrayList<>();

    public ItemPicVideoRvAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPhotoAlbum.RecordsBean.PhotoAlbumVOListBean item) {
        TextView txtItem = helper.getView(R.id.txt_item);
        RoundedImageView imgItem = helper.getView(R.id.img_item);
        VlogDetailsPlayerView video_player = helper.getView(R.id.video_player);
        RelativeLayout rl = helper.getView(R.id.rl);


        // Three tiles per row after 120 dp of margins: at 1080 px and 3 px per dp, (1080 − 360) /
        // 3 = 240 px, used for both width and height.
        int widthPixels = CommonUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        layoutParams.width = (widthPixels -UIUtil.dip2px(mContext,120 )) / 3;
        layoutParams.height = layoutParams.width;
        rl.setLayoutParams(layoutParams);

        // fileType 1 is a picture here; every other value is handled as a video.
        if (1 == item.getFileType()) {
            txtItem.setVisibility(View.GONE);
            // 图片
            ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.getFilePath(), imgItem, 1);
        } else {
            // 视频
            MallPicturesInfoBody body = ParseUtils.parseObject(item.getCoverInfo(), MallPicturesInfoBody.class);
            // If coverInfo does not parse, no cover loads and txtItem keeps whatever visibility it
            // had.
            if (body != null) {
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + body.getPath(), imgItem, 1);
                txtItem.setVisibility(View.VISIBLE);
            }
        }

        imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == item.getFileType()) {
                    ImageUtils.previewSingleImage(mContext,0,UrlContants.cdnUrlSecure + item.getFilePath(),false);
                } else {
                    // Video playback uses cdnUrlSecondary, while pictures and covers use
                    // cdnUrlSecure.
                    video_player.setUp(UrlContants.cdnUrlSecondary + item.getFilePath(), true, "");
                    video_player.startPlayLogic();
                    video_player.startWindowFullscreen(mContext, false, true);
                }
            }
        });

        //隐藏title
        video_player.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        video_player.getBackButton().setVisibility(View.GONE);
        video_player.setIsTouchWiget(true);
        // The handler casts mContext to Activity, so the adapter must be bound inside an Activity.
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).onBackPressed();
            }
        });
        // The fullscreen button makes the same fullscreen call as the tile tap, without setting up
        // or restarting playback.
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_player.startWindowFullscreen(mContext, false, true);
            }
        });


    }
}
