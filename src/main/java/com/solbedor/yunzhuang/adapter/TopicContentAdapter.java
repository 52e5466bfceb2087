/*
 * Renders a topic's content blocks, one per row, choosing the block by the item's type string: an
 * image sized to its own aspect, a text paragraph, an embedded video player or a goods card. A
 * "link" or unknown type leaves every block hidden. convert maps the type to a key, sets each
 * block's visibility for that key, tags the row with its item, and then binds only the matching
 * block. The image path loads asynchronously and checks the row tag before touching views, and the
 * shared videoPath field holds whichever video was bound last.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.TopicContent;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.UIBindUtils;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TopicContentAdapter extends BaseQuickAdapter<TopicContent, BaseViewHolder> {
    /**
     * Context passed in by the constructor and used for Glide loads, dp conversion, image preview
     * and jumps.
     */
    private Context mContext;
    /**
     * Set from the item's content on each video bind and read right after it to build the player
     * URL, so it holds the path of the most recently bound video.
     */
    String videoPath;

    public TopicContentAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicContent item) {
        // A null type throws NullPointerException in the string switch; an unknown type leaves key
        // at -1, which matches no case in the second switch.
        String type = item.type;
        int key = -1;
        switch (type) {
            case "image":
                key = 0;
                break;
            case "text":
                key = 1;
                break;
            case "link":
                key = 2;
                break;
            case "video":
                key = 3;
                break;
            case "goods":
                key = 4;
                break;
            default:
                break;
        }
        // Each block shows only for its own type, so a reused row hides what its last item showed.
        helper.setGone(R.id.mImgCover, false)
                .setGone(R.id.tvContent, key == 1)
                .setGone(R.id.rl_videoplayer, key == 3)
                .setGone(R.id.ll_goods, key == 4);
        // The tag records which item the row currently shows; the image callback compares against
        // it to drop a result that arrives after the row was rebound.
        helper.itemView.setTag(item);
        switch (key) {
            case 0:
                // The bitmap is fetched first only to read its pixel size, so the cover can be
                // sized to the picture's aspect before the real load. The cover stays hidden until
                // that size is known.
                final ImageView cover = helper.getView(R.id.mImgCover);
                // A SimpleTarget with no size asks Glide for the bitmap at its original size, so
                // the width and height read below are the picture's own pixels.
                Glide.with(mContext).asBitmap().load(UrlContants.cdnUrlSecure + item.content).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The row was rebound to another item while the picture loaded.
                        if (helper.itemView.getTag() != item) {
                            return;
                        }
                        int pictureWidth = resource.getWidth();
                        int pictureHeight = resource.getHeight();
                        Log.d("cje>>> width ", "" + pictureWidth);
                        Log.d("cje>>> height ", "" + pictureHeight);
                        // The 40dp margin matches the one taken off the video width below; at
                        // density 3 it is 120px.
                        int margin = UIUtil.dip2px(mContext, 40);

                        UIBindUtils.bindWidthHeight(cover, pictureWidth, pictureHeight, margin);
                        ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.content, cover, 1);
                        // Visibility is set only after the size and the image are applied, so the
                        // cover never shows at a size left over from an earlier item.
                        cover.setVisibility(View.VISIBLE);
                    }
                });
                // With no scheme a tap previews this single picture at index 0; with a scheme the
                // tap opens that link instead.
                cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(item.scheme)) {
                            ImageUtils.previewSingleImage(mContext, 0, UrlContants.cdnUrlSecure + item.content, false);

                        } else {
                            JumpUtil.openUrl(mContext, item.scheme);

                        }
                    }
                });
                break;
            case 1:
                final TextView contentView = helper.getView(R.id.tvContent);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(item.content);
                break;
            case 2:
                break;
            case 3:
                // Width is the screen width minus 40dp, but height is 0.535 of the full screen
                // width. Example: a 1080px screen at density 3 gives width 1080 − 120 = 960 and
                // height (int)(1080 × 0.535) = 577.
                final RelativeLayout videoContainer = helper.getView(R.id.rl_videoplayer);
                ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
                final VlogDetailsPlayerView videoPlayer = helper.getView(R.id.video_player);
                int screenWidth = ScreenUtils.getScreenWidth();
                int bodyWidth = screenWidth - UIUtil.dip2px(mContext, 40);
                layoutParams.width = bodyWidth;
                layoutParams.height = (int) (screenWidth * 0.535);
                videoContainer.setLayoutParams(layoutParams);
                videoContainer.setVisibility(View.VISIBLE);
                // Any exception in the player setup is printed and the steps after it are skipped,
                // so the row can end up without a loaded video.
                try {
                    videoPlayer.getTitleTextView().setVisibility(View.GONE);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.setIsTouchWiget(true);
                    videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoPlayer.startWindowFullscreen(mContext, false, true);
                        }
                    });
                    this.videoPath = item.content;
                    // The video comes from cdnUrlSecondary, while every picture in this adapter,
                    // the video cover included, comes from cdnUrlSecure.
                    videoPlayer.loadCoverImage(UrlContants.cdnUrlSecure + item.cover + UrlContants.imageMediumSuffix, R.drawable.img_default_load);
                    videoPlayer.setUp(UrlContants.cdnUrlSecondary + videoPath, true,
                            "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // The goods card shows a product image over a background template image, plus
                // name, price and description.
                final LinearLayout goodsLayout = helper.getView(R.id.ll_goods);
                goodsLayout.setVisibility(View.VISIBLE);
                RoundedImageView iv_good = helper.getView(R.id.iv_good);
                RoundedImageView rivBg = helper.getView(R.id.riv_bg);
                SuperTextView tv_name = helper.getView(R.id.tv_name);
                SuperTextView tv_price = helper.getView(R.id.rv_price);
                SuperTextView tv_desc = helper.getView(R.id.tv_desc);

                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.path, iv_good, 1);
                ImageUtils.loadImageByType(mContext, UrlContants.cdnUrlSecure + item.template, rivBg, 1);
                tv_name.setText(item.name);
                // The price gets the full-width ￥ sign, so a price of 99 shows ￥99.
                tv_price.setText("￥" + item.price);
                tv_desc.setText(item.desc);

                // A tap jumps only when a scheme is set; with none, the tap does nothing.
                goodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.scheme)) {
                            JumpUtil.openUrl(mContext, item.scheme);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
